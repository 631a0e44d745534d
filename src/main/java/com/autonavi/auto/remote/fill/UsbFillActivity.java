/*
 * Entry activity that decides, before the main map screen opens, whether the install needs repair
 * and whether to ask for storage permission. onCreate either binds itself as a channel value (when
 * a multi-screen bundle matches the current display) or starts the check chain. When the
 * crash-mode flag is set, the user is offered a crash fix; otherwise runFixFlow checks for
 * tampering and runs a background fix on FixThread. Worker threads report back through main-looper
 * handlers, which show result dialogs, record the outcome with applyFixArgs and continue to
 * handleTamperState. A passing environment check leads to the permission flow and then
 * startMapActivity; failures end in dialogs whose buttons exit the process with distinct codes.
 */
package com.autonavi.auto.remote.fill;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.autonavi.amapauto.MainMapActivity;
import com.autonavi.amapauto.MapApplication;
import com.autonavi.amapauto.framework.TurboConfig;
import com.autonavi.amapautoclone.R;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Iterator;
import java.util.Map;

import unnamed.ActivityStateStore;
import unnamed.ActivityTracker;
import unnamed.ChannelManager;
import unnamed.CollectionStore;
import unnamed.FuncConfig;
import unnamed.PermissionState;
import unnamed.JniContext;
import unnamed.Logger;
import unnamed.MapAppChecker;
import unnamed.PathUtil;
import unnamed.PermissionDialog;
import unnamed.PermissionUtils;
import unnamed.ProcessUtil2;
import unnamed.ServiceInterface;

public class UsbFillActivity extends Activity {
    /**
     * Created only by showPermissionFlow, so it stays null until a permission dialog is needed;
     * onConfigurationChanged and onStop test it for null before touching it.
     */
    public PermissionDialog permissionDialog;

    /**
     * Mode, type and level of the last fix outcome, written by applyFixArgs and read back by
     * onRequestPermissionsResult to report after a permission request; mode 1 marks a failed
     * environment check and mode 2 the tamper fix.
     */
    public int fixMode;

    public int fixType;

    public int fixLevel;

    static {
        Log.i("Loader", "UsbFillActivity new loader: "+UsbFillActivity.class.getClassLoader().toString());
    }

    public UsbFillActivity() {
        this.fixMode = 0;
        this.fixType = 0;
        this.fixLevel = 0;
    }

    /**
     * A SecurityException raised while dispatching a touch is swallowed and the event is treated
     * as consumed, so the activity keeps running instead of crashing.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch(SecurityException e) {
            return true;
        }
    }

    /**
     * Terminal dialog: it cannot be cancelled, so the only ways out are its two buttons, and both
     * end the process.
     */
    public final void showAppErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("应用出现异常错误，无法正常使用，请到navsite.example官网下载使用正式版本重新安装。");
        builder.setPositiveButton("进入官网", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                int waitTime;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse("http://www.navsite.example"));
                // With a handler for the view intent, a chooser opens and the exit waits 500 ms;
                // with none, a toast asks the user to visit the site and the exit waits 3000 ms so
                // the message stays readable before the process dies.
                if(intent.resolveActivity(UsbFillActivity.this.getPackageManager()) != null) {
                    UsbFillActivity.this.startActivity(Intent.createChooser(intent, "请选择浏览器"));
                    waitTime = 500;
                }
                else {
                    waitTime = 3000;
                    Toast.makeText(JniContext.getInstance().getApplication().getApplicationContext(), "请使用浏览器访问navsite.example官网", 1).show();
                }

                // The delayed message runs on the main looper, so finish and exit happen after the
                // chooser or toast has had time to appear; the message value is ignored.
                Handler exitHandler = new Handler(UsbFillActivity.this.getMainLooper()) {
                    public void handleMessage(Message message) {
                        UsbFillActivity.this.finish();
                        Log.i("UsbFillActivity", "System.exit, showAppExceptionDialog setPositiveButton");
                        System.exit(117);
                    }
                };
                exitHandler.sendEmptyMessageDelayed(1, ((long)waitTime));
            }
        });
        builder.setNegativeButton("退出应用", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                UsbFillActivity.this.finish();
                Log.i("UsbFillActivity", "System.exit, showAppExceptionDialog setNegativeButton");
                System.exit(118);
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Shown when the crash-mode flag is set: confirming runs the crash fix, declining skips it and
     * continues with the normal tamper check in runFixFlow.
     */
    public final void showNavStartupErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("检测到导航启动异常，是否尝试修复");
        builder.setMessage("修复可能会清除历史记录");
        builder.setPositiveButton("立即修复", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                UsbFillActivity.this.runCrashModeFix();
            }
        });
        builder.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                UsbFillActivity.this.runFixFlow();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * When the system-prompt config is on, the dialog is shown only while the stored flag is "0"
     * or "false" (for example "1" suppresses it), and confirming stores "1" so it is not shown
     * again; otherwise shouldShowPermissionDialog decides from the missing permissions.
     */
    public final void showPermissionFlow() {
        String showSysPrompt;
        boolean needSystemPrompt = FuncConfig.getInstance().getBoolean("isNeedSystemAuthorizationPromptBox", false);
        Boolean isShowDialog;
        if(needSystemPrompt) {
            showSysPrompt = TurboConfig.getInstance().getString("isShowSysAuthorizationPromptBox", "0");
            Logger.log("UsbFillActivity", "[startMapActivity] isShowSysAuthorizationPromptBox:{?}", new Object[]{showSysPrompt});
            Log.i("UsbFillActivity", "[startMapActivity] isShowSysAuthorizationPromptBox:" + showSysPrompt);
            if(!showSysPrompt.equals("0") && !showSysPrompt.equals("false")) {
                isShowDialog = false;
            }
            else {
                isShowDialog = true;
            }
        }
        else {
            isShowDialog = this.shouldShowPermissionDialog();
        }

        Logger.log("UsbFillActivity", "startMapActivity, isShowPermissionDialog:{?}", new Object[]{isShowDialog});
        Log.i("UsbFillActivity", "startMapActivity, isShowPermissionDialog:" + isShowDialog);
        if(((boolean)isShowDialog)) {
            this.permissionDialog = new PermissionDialog(this, R.style.AutoDialog, needSystemPrompt);
            // The storage hint is only added to the app's own declaration dialog, not to the
            // system-prompt variant.
            if(!needSystemPrompt) {
                this.permissionDialog.setDeclareText(this.buildStoragePermissionHint());
            }

            this.permissionDialog.setConfirmListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if(needSystemPrompt) {
                        TurboConfig.getInstance().setString("isShowSysAuthorizationPromptBox", "1");
                    }

                    UsbFillActivity.this.permissionDialog.dismiss();
                    PermissionState.setGuideActive(false);
                    UsbFillActivity.this.startMapActivity();
                }
            });
            // Rejecting marks the guide as active and closes this activity without opening the map
            // screen.
            this.permissionDialog.setRejectListener(new View.OnClickListener() {
                public void onClick(View view) {
                    UsbFillActivity.this.permissionDialog.dismiss();
                    PermissionState.setGuideActive(true);
                    UsbFillActivity.this.finish();
                }
            });
            this.permissionDialog.setCancelable(false);
            this.permissionDialog.setCanceledOnTouchOutside(false);
            this.permissionDialog.show();
            return;
        }

        // No dialog needed: clear the guide flag and go straight to the map screen.
        PermissionState.setGuideActive(false);
        this.startMapActivity();
    }

    /**
     * In every branch this activity finishes; the map screen is started only when no reset is
     * pending, and a failure to start it is printed and ignored so the finish still happens.
     */
    public final void startMapActivity() {
        Intent intent;
        Log.e("Activity", "startMapActivity");
        Logger.log("UsbFillActivity", "startMapActivity start , taskId = {?}", new Object[]{Integer.valueOf(this.getTaskId())});
        if(PermissionState.isPendingReset()) {
            Logger.log("UsbFillActivity", "startMapActivity but isFinishing , taskId = {?}", new Object[]{Integer.valueOf(this.getTaskId())});
            this.finish();
            return;
        }

        // An active time of 0 selects flag 131072 plus a no-animation exit; any other value starts
        // the map screen with the new-task flag. Both branches forward the incoming intent's data
        // URI when present.
        if(ActivityStateStore.getActiveTime() == 0L) {
            Logger.log("UsbFillActivity", "FLAG_ACTIVITY_BROUGHT_TO_FRONT", new Object[0]);
            intent = new Intent(this, MainMapActivity.class);
            intent.addFlags(131072);
            if(this.getIntent().getData() != null) {
                intent.setData(this.getIntent().getData());
            }

            try {
                this.startActivity(intent);
            }
            catch(Throwable e) {
                e.printStackTrace();
            }

            this.finish();
            this.overridePendingTransition(0, 0);
        }
        else {
            Logger.log("UsbFillActivity", "FLAG_ACTIVITY_NEW_TASK", new Object[0]);
            intent = new Intent(this, MainMapActivity.class);
            intent.addFlags(268435456);
            if(this.getIntent().getData() != null) {
                intent.setData(this.getIntent().getData());
            }

            try {
                this.startActivity(intent);
            }
            catch(Throwable e) {
                e.printStackTrace();
            }

            this.finish();
        }

        Logger.log("UsbFillActivity", "startMapActivity End , taskId = {?}", new Object[]{Integer.valueOf(this.getTaskId())});
    }

    /**
     * On API 23 and later an existing permission dialog reloads its layout after a configuration
     * change, choosing the system-prompt layout when that config is on, matching the variant
     * showPermissionFlow built.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(Build.VERSION.SDK_INT >= 23) {
            if(this.permissionDialog == null) {
                return;
            }

            if(FuncConfig.getInstance().getBoolean("isNeedSystemAuthorizationPromptBox", false)) {
                this.permissionDialog.setContentView(R.layout.layout_permission_declare_2);
                Log.i("UsbFillActivity", "onConfigurationChanged show layout_permission_declare_2");
            }
            else {
                this.permissionDialog.setContentView(R.layout.layout_permission_declare);
                Log.i("UsbFillActivity", "onConfigurationChanged show layout_permission_declare");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Stays -1 when there is no bundle or the display query throws, so a present bundle then
        // only matches if it also stores -1.
        int displayId = -1;
        Bundle multiScreenBundle;
        super.onCreate(savedInstanceState);
        Logger.log("UsbFillActivity", "onCreate, taskId = {?}", new Object[]{Integer.valueOf(this.getTaskId())});
        // Channel value 60001 carries the multi-screen bundle; when absent, the bundle is null and
        // the check chain below always runs unless the debug setting is 1.
        ServiceInterface.ValueHolder holder = ChannelManager.getSharedInstance().getValueHolder(60001);
        if(holder.isPresent()) {
            multiScreenBundle = (Bundle) holder.getValue();
            try {
                int curDisplayId = this.getWindowManager().getDefaultDisplay().getDisplayId();
                Logger.log("UsbFillActivity", "WindowManager.DefaultDisplay curDisplayId:{?},multiScreenBundle:{?}",
                        new Object[]{Integer.valueOf(curDisplayId),
                        multiScreenBundle == null ? "null" : Integer.valueOf(multiScreenBundle.getInt("multi_screen_display_id"))});
                displayId = curDisplayId;
            }
            catch(NullPointerException e) {
                Logger.logError("UsbFillActivity", "ocuur an error!!", e, new Object[0]);
            }

        }
        else {
            multiScreenBundle = null;
        }
        // Runs the repair chain unless the bundle names the current display or the debug setting
        // is 1; in those two cases the activity instead registers itself under channel value 60002
        // and does nothing more.
        if((multiScreenBundle == null || multiScreenBundle.getInt("multi_screen_display_id") != displayId) && JniContext.getInstance().getGlobalSetting("MULTI_SCREEN_CODRIVER_DEBUG", 0) != 1) {
            if(CollectionStore.isCrashMode(JniContext.getInstance().getContext())) {
                // A crash-mode fix needs the user's answer, so when the app is not in the
                // foreground the process exits with code 113 instead of showing the dialog.
                if(!ProcessUtil2.isAppForeground(JniContext.getInstance().getApplication().getApplicationContext())) {
                    Log.i("UsbFillActivity", "System.exit, onCreate !SystemUtils.isAppForeground");
                    System.exit(113);
                    return;
                }

                this.showNavStartupErrorDialog();
            }
            else {
                this.runFixFlow();
            }

            return;
        }
        ChannelManager.getSharedInstance().bindValue(60002, new ServiceInterface.ValueHolder(this));
    }

    /**
     * A SecurityException from the platform teardown is printed and logged so destruction does not
     * crash the process.
     */
    @Override
    public void onDestroy() {
        Logger.log("UsbFillActivity", "onDestroy Start , taskId = {?}", new Object[]{Integer.valueOf(this.getTaskId())});
        try {
            super.onDestroy();
        }
        catch(SecurityException e) {
            e.printStackTrace();
            Logger.log("UsbFillActivity", "onDestroy Exception, taskId " + e, new Object[0]);
        }
        Logger.log("UsbFillActivity", "onDestroy End, taskId = {?}", new Object[]{Integer.valueOf(this.getTaskId())});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is consumed here so it has no effect; other keys use the default handling.
        if(keyCode == 4) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reports the outcome that applyFixArgs stored in the fix fields, but only when the
     * front-memory config is on and the result is for request code 1.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Boolean needFrontMemory = FuncConfig.getInstance().getBoolean("isNeedFrontMemory", true);
        Logger.log("UsbFillActivity", "isNeedFrontMemory ={?}", new Object[]{needFrontMemory});
        if(!((boolean)needFrontMemory)) {
            return;
        }
        if(requestCode != 1) {
            return;
        }
        CollectionStore.reportFixResult(this.fixMode, this.fixType, this.fixLevel, this.getApplication());
    }

    /**
     * Dismisses the permission dialog (ignoring any error) and finishes the activity whenever it
     * stops, so it never survives in the background.
     */
    @Override
    public void onStop() {
        Dialog dialog = permissionDialog;
        if (dialog != null && dialog.isShowing()) {
            try {
                permissionDialog.dismiss();
            } catch (Exception e) {
            }
        }

        if (!this.isFinishing()) {
            this.finish();
        }

        Logger.log("UsbFillActivity", "onStop, will finish. taskId = {?}", new Object[]{Integer.valueOf(this.getTaskId())});
        super.onStop();
    }

    /**
     * A failed environment check records mode 1 and shows the exit-only error dialog, or exits
     * with code 116 when the app is in the background; a passing check continues to the permission
     * flow.
     */
    public final void handleTamperState() {
        if(!MapAppChecker.checkEnvironment(JniContext.getInstance().getContext())) {
            if(!ProcessUtil2.isAppForeground(JniContext.getInstance().getApplication().getApplicationContext())) {
                Log.i("UsbFillActivity", "System.exit, doAfterTamperCrashFix !SystemUtils.isAppForeground");
                System.exit(116);
                return;
            }
            this.applyFixArgs(1, 0, 0);
            this.showAppErrorDialog();
        }
        else {
            this.showPermissionFlow();
        }
    }

    /**
     * Crash fix on a worker thread: the thread clears the crash-mode flag, collects the entries of
     * the root path other than "data", runs the crash fix on them, and posts 1 for success or 0
     * for failure to a main-looper handler that shows the matching dialog.
     */
    public final void runCrashModeFix() {
        Handler handler = new Handler(Looper.getMainLooper()) {
            public void handleMessage(Message msg) {
                // Any what value other than 0 or 1 is ignored.
                if(msg.what != 0) {
                    if(msg.what != 1) {
                        return;
                    }

                    AlertDialog.Builder builderSuccess = new AlertDialog.Builder(UsbFillActivity.this);
                    builderSuccess.setMessage("修复成功");
                    builderSuccess.setPositiveButton("立即重启", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Log.i("UsbFillActivity", "System.exit, doCrashModeFix fix failed setPositiveButton");
                            // Restart goes through the activity tracker's exit with both flags
                            // true; the alternative button finishes and exits with code 115.
                            ActivityTracker.getInstance().exitApp(true, true);
                        }
                    });
                    builderSuccess.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            UsbFillActivity.this.finish();
                            Log.i("UsbFillActivity", "System.exit, doCrashModeFix fix success setNegativeButton");
                            System.exit(115);
                        }
                    });
                    builderSuccess.setCancelable(false);
                    builderSuccess.show();
                    return;
                }

                AlertDialog.Builder builderFail = new AlertDialog.Builder(UsbFillActivity.this);
                builderFail.setMessage("修复失败");
                builderFail.setPositiveButton("重新修复", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Log.i("UsbFillActivity", "System.exit, doCrashModeFix fix failed setPositiveButton");
                        // Retrying starts a fresh worker thread and handler; declining falls back
                        // to runFixFlow, the same path taken when the startup dialog is declined.
                        UsbFillActivity.this.runCrashModeFix();
                    }
                });
                builderFail.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Log.i("UsbFillActivity", "System.exit, doCrashModeFix fix failed setNegativeButton");
                        UsbFillActivity.this.runFixFlow();
                    }
                });
                builderFail.setCancelable(false);
                builderFail.show();
            }
        };

        Thread fixThread = new Thread() {
            public void run() {
                CollectionStore.resetCrashMode(JniContext.getInstance().getContext());
                String path = PathUtil.getRootPath();
                File[] files = new File(path).listFiles(new FilenameFilter() {
                    public boolean accept(File dir, String name) {
                        return !"data".equals(name);
                    }
                });
                int result = CollectionStore.fixCrash(JniContext.getInstance().getContext(), true, true, files) ?
                        1 : 0;

                Message msg = Message.obtain();
                msg.what = result;
                handler.sendMessage(msg);
            }
        };
        fixThread.setName("CrashModeFixThread");
        fixThread.start();
    }

    /**
     * Runs the tamper fix on a FixThread whose ProgressForwarder posts each result code to this
     * main-looper handler.
     */
    public final void runTamperCrashFix() {
        Handler handler = new Handler(Looper.getMainLooper()) {
            public void handleMessage(Message msg) {
                // Code 0 means success: it records mode 2, type 1, reinitialises the application
                // after the native library fix and re-runs the environment check. Any other code
                // records mode 2, type 0 and shows the error dialog.
                if (msg.what != 0) {
                    // result 2 is recorded as level 1, any other failure as level 2
                    int level = msg.what != 2 ? 2 : 1;
                    UsbFillActivity.this.applyFixArgs(2, 0, level);
                    UsbFillActivity.this.showAppErrorDialog();
                } else {
                    UsbFillActivity.this.applyFixArgs(2, 1, 0);
                    MapApplication.instance.initAfterSoCorrupt();
                    UsbFillActivity.this.handleTamperState();
                }
            }
        };

        Thread fixThread = new FixThread(handler);
        fixThread.setName("TamperCrashFixThread");
        fixThread.start();
    }

    /**
     * Returns the storage instructions only on API 23 and later when external-storage write
     * permission is not granted; otherwise the empty string, which leaves the dialog without extra
     * text.
     */
    public final String buildStoragePermissionHint() {
        if (Build.VERSION.SDK_INT < 23) {
            return "";
        }
        StringBuffer hintBuilder = new StringBuffer();
        if (this.getBaseContext().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            hintBuilder.append(getResources().getString(R.string.permission_storage_instructions));
        }
        return hintBuilder.toString();
    }

    /**
     * Decides the dialog and records the decision in PermissionState: true only when front memory
     * is enabled, the API is 23 or later, and the missing-permission map has the storage-write
     * permission among its values. Only the map's keys are logged.
     */
    public final boolean shouldShowPermissionDialog() {
        boolean needFrontMemory = FuncConfig.getInstance().getBoolean("isNeedFrontMemory", true);
        Logger.log("UsbFillActivity", "isNeedFrontMemory ={?}", new Object[]{Boolean.valueOf(needFrontMemory)});
        if (!needFrontMemory) {
            PermissionState.setShowPermissionStatus(false);
            return false;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            Map<String, String> lackOfPermissions = PermissionUtils.getLackOfPermissions(getApplicationContext());
            if (lackOfPermissions != null && lackOfPermissions.size() != 0 && lackOfPermissions.values().contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                PermissionState.setShowPermissionStatus(true);
                Iterator<String> lackIterator = lackOfPermissions.keySet().iterator();
                while (lackIterator.hasNext()) {
                    Log.i("UsbFillActivity", "isShowPermissionDialog, lackOfPermissions=" + ((String) lackIterator.next()));
                }
                return true;
            }
        }
        Log.i("UsbFillActivity", "isShowPermissionDialog, false");
        PermissionState.setShowPermissionStatus( false);
        return false;
    }

    /**
     * Order matters: an untampered install goes straight to the environment check; a tampered one
     * exits with code 114 when in the background, since the fix result needs a dialog, and
     * otherwise starts the tamper fix.
     */
    public final void runFixFlow() {
        if (!CollectionStore.isTampered(JniContext.getInstance().getContext())) {
            handleTamperState();
            return;
        }
        if (!ProcessUtil2.isAppForeground(JniContext.getInstance().getContext())) {
            Log.i("UsbFillActivity", "System.exit, onCreate !SystemUtils.isAppForeground");
            System.exit(114);
            return;
        }
        runTamperCrashFix();
    }

    /**
     * Saves the outcome in the fix fields before reporting, so onRequestPermissionsResult can
     * report it later. With front memory enabled it reports now only if the storage-permission
     * request helper returns true; with it disabled it always reports immediately.
     */
    public final void applyFixArgs(int mode, int type, int level) {
        this.fixMode = mode;
        this.fixType = type;
        this.fixLevel = level;
        Boolean needFrontMemory = FuncConfig.getInstance().getBoolean("isNeedFrontMemory", true);
        Logger.log("UsbFillActivity", "isNeedFrontMemory ={?}", new Object[]{needFrontMemory});
        if(needFrontMemory.booleanValue()) {
            if (PermissionUtils.requestStoragePermission(this)) {
                CollectionStore.reportFixResult(mode, type, level, this.getApplication());
            }
        } else {
            CollectionStore.reportFixResult(mode, type, level, this.getApplication());
        }
    }
}
