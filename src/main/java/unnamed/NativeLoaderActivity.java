/*
 * Gates map start-up: onCreate runs a series of checks and either finishes early or calls
 * super.onCreate and moves on to the storage-permission step. checkAndRequestPermissions either
 * calls initActivity directly or issues request code 1. That answer arrives in
 * onRequestPermissionsResult, which refreshes the native network state and then initialises;
 * savedState carries the creation bundle across that gap, and isActive lets an interrupted request
 * be retried once. On Oreo and later the background service is started in onCreate and stopped in
 * onDestroy.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;

import com.autonavi.amapauto.Hook;
import com.autonavi.amapauto.MainMapActivity;
import com.autonavi.amapauto.MapApplication;
import com.autonavi.amapauto.background.AutoBackgroundService;
import com.autonavi.amapauto.jni.GAdaAndroid;

import java.util.Map;

public class NativeLoaderActivity extends NativeMapActivity implements FullScreenActivity {
    protected static final String LOG_TAG = "AutoNativeActivity";
    /**
     * Bundle handed to initActivity. It is set in onCreate just after super.onCreate and read by
     * every initActivity call here.
     */
    public Bundle savedState;
    // Set once the permission check was retried after an interrupted request.
    public boolean isActive;

    static {
        Log.i("Loader", "com.autonavi.amapauto.AutoNativeActivity loader: " + NativeLoaderActivity.class.getClassLoader().toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTrace trace = new MethodTrace(LOG_TAG, this, "onCreate");
        Logger.log(LOG_TAG, "AutoNativeActivity onCreate", new Object[0]);
        // When the guide flag is set, the final branch creates, clears the flag and finishes
        // without any initialisation.
        if (!PermissionState.getGuideActive()) {
            ActivityStateStore.setActive(true);
            trace.step("taskId = " + getTaskId());
            Hook.mark("AutoNativeActivity onCreate begin");
            if (MapApplication.getAutoHandler() == null) {
                // Each early exit still calls super.onCreate before finish, because Android
                // requires an activity's onCreate to call through to its superclass.
                super.onCreate(savedInstanceState);
                finish();
                return;
            }
            Hook.mark("AutoNativeActivity onCreate begin code");
            long state = ActivityStateStore.getState();
            // Any state other than 1 means this activity does not host the map. It brings
            // MainMapActivity forward instead (4194304 is Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            // and finishes.
            if (state != 1) {
                Intent intent = new Intent(this, MainMapActivity.class);
                intent.addFlags(4194304);
                startActivity(intent);
                super.onCreate(savedInstanceState);
                finish();
                trace.exit("brought to front");
                return;
            }
            Hook.mark("AutoNativeActivity onCreate begin state");
            StorageHelper storageHelper = StorageHelper.getInstance();
            // Both conditions must hold: storage is reported as removed and the device matches in
            // shouldFinishForDevice.
            if (storageHelper.isRemoved() && shouldFinishForDevice()) {
                super.onCreate(savedInstanceState);
                finish();
                return;
            }
            Hook.mark("AutoNativeActivity onCreate begin call super");
            // super.onCreate receives the field's current value, not the incoming bundle. The
            // incoming bundle is stored afterwards so checkAndRequestPermissions and the
            // permission callback can pass it to initActivity.
            super.onCreate(this.savedState);
            this.savedState = savedInstanceState;
            checkAndRequestPermissions();
            if (BuildVersionUtil.isOreoOrLater()) {
                AutoBackgroundWorker.getInstance().startAutoBackgroundService(this, true);
            }
            Hook.mark("AutoNativeActivity onCreate end");
            trace.exit();
            return;
        }
        super.onCreate(savedInstanceState);
        PermissionState.setGuideActive(false);
        finish();
    }

    @Override
    public void onSaveInstanceState(Bundle aOutState) {
        super.onSaveInstanceState(aOutState);
        Logger.log(LOG_TAG, "onSaveInstanceState outState:{?}", new Object[]{aOutState});
    }

    public final boolean shouldFinishForDevice() {
        String device = SystemPropertyUtils.getStringProperty("ro.product.device");
        String manufacturer = SystemPropertyUtils.getStringProperty("ro.product.manufacturer");
        // True only on API 23 or lower, when both system properties are present and equal the two
        // literal values; a missing property yields false.
        if (Build.VERSION.SDK_INT <= 23 && device != null && manufacturer != null && device.equals("evb3561sv_w_65_m0") && manufacturer.equals("alps")) {
            Log.i("Activity", "need finish");
            return true;
        }
        return false;
    }

    public final void updateNetworkState() {
        // Reads the default network type from the application context and pushes it to native
        // code; runs just before initActivity after a permission result.
        int netWorkType = AutoNetworkUtil.getDefaultNetWorkType(JniContext.getInstance().getApplication());
        GAdaAndroid.nativeSetNetWorkState(netWorkType);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        super.surfaceCreated(holder);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Calls initActivity when no prompt is needed. It also initialises when a prompt is skipped,
     * and otherwise leaves initialisation to onRequestPermissionsResult.
     */
    public void checkAndRequestPermissions() {
        Logger.log(LOG_TAG, "requestPermissions, isNeedShowPermission={?}", new Object[]{Boolean.valueOf(PermissionState.getShowPermissionStatus())});
        if (PermissionState.getShowPermissionStatus()) {
            Map<String, String> lackOfPermissions = PermissionUtils.getLackOfPermissions(JniContext.getInstance().getApplication().getApplicationContext());
            Logger.log(LOG_TAG, "requestPermissions, lackOfPermissions size={?}", new Object[]{Integer.valueOf(lackOfPermissions == null ? 0 : lackOfPermissions.size())});
            // Runtime permission requests exist from API 23. Below that, or when the lacking map
            // is null or empty, the prompt flag is cleared and initialisation proceeds at once.
            if (lackOfPermissions == null || lackOfPermissions.size() <= 0 || Build.VERSION.SDK_INT < 23) {
                PermissionState.setShowPermissionStatus(false);
                super.initActivity(this.savedState);
                return;
            }
            boolean isNeedFrontMemory = FuncConfig.getInstance().getBoolean("isNeedFrontMemory", true);
            Logger.log(LOG_TAG, "isNeedFrontMemory ={?}", new Object[]{Boolean.valueOf(isNeedFrontMemory)});
            // Only a missing WRITE_EXTERNAL_STORAGE with isNeedFrontMemory enabled triggers a
            // request; in every other case the prompt flag is cleared and initActivity is
            // called here.
            if (!lackOfPermissions.values().contains("android.permission.WRITE_EXTERNAL_STORAGE") || !isNeedFrontMemory) {
                PermissionState.setShowPermissionStatus(false);
                super.initActivity(this.savedState);
                return;
            } else {
                // Request code 1 is what onRequestPermissionsResult keys its initActivity call on.
                requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                return;
            }
        }
        // With no prompt wanted, initialisation runs without looking at missing permissions.
        super.initActivity(this.savedState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger.log(LOG_TAG, "grantResults={?}", new Object[]{Integer.valueOf(grantResults.length)});
        // Android delivers empty arrays when a permission request is interrupted. The first such
        // result re-runs checkAndRequestPermissions, and a later one with code 1 initialises
        // anyway.
        if (permissions == null || permissions.length <= 0) {
            Log.i("AutoNativeActivity", "AutoNativeActivity onRequestPermissionsResult requesPermissions");
            if (!this.isActive) {
                Log.i("AutoNativeActivity", "AutoNativeActivity onRequestPermissionsResult requesPermissions " + this.isActive);
                this.isActive = true;
                checkAndRequestPermissions();
            } else if (requestCode == 1) {
                updateNetworkState();
                super.initActivity(this.savedState);
            }
        } else {
            // Initialisation does not depend on grantResults, so a denied storage permission still
            // reaches initActivity.
            if (requestCode == 1) {
                updateNetworkState();
                super.initActivity(this.savedState);
            }
        }
        // Code 2 results go to ChannelManager, in addition to any code-1 handling above.
        if (requestCode == 2) {
            ChannelManager.getSharedInstance().onPermissionsResult(permissions, grantResults);
        }
    }

    @Override
    public void onDestroy() {
        MethodTrace trace = new MethodTrace(LOG_TAG, this, "onDestroy");
        trace.enter();
        // Pairs with the background service start in onCreate, which also runs only on Oreo and
        // later.
        if (BuildVersionUtil.isOreoOrLater()) {
            AutoBackgroundService.stop(this);
        }
        // A SecurityException from the superclass teardown is printed and swallowed, so the trace
        // still records the exit.
        try {
            super.onDestroy();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        trace.exit();
    }
}
