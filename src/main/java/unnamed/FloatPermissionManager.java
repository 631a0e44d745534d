/*
 * Decides whether the app may draw overlay windows and, when it may not, opens a settings page
 * where the user can grant that permission. On API 23 and later, both the check and the request
 * use the platform route: AppOpsManager from API 26, and Settings through reflection from API 23.
 * Older systems go through ROM-specific checker classes chosen by RomDetector. The forced flag set
 * by setOverlayForced makes hasOverlayPermission report false, but only on the paths that reach
 * its final check.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 单例
 * 实现检查用户是否拥有悬浮窗显示权限
 * 当用户没有此权限时，请求跳转到指定页面，让用户授权权限
 */
public class FloatPermissionManager {
    private static final String TAG = "FloatPermissionManager";

    /**
     * volatile, so that the double-checked getInstance sees a fully built instance on every
     * thread.
     */
    public volatile static FloatPermissionManager instance;

    /**
     * When true, hasOverlayPermission returns false on the paths that reach its final check: API
     * 23–25 and the generic branch below API 23. Early returns, such as the first ROM check and
     * API 26 and above, ignore it.
     */
    public boolean isCrashForPermissions = false;


    public FloatPermissionManager(){

    }


    /**
     * Double-checked locking: the unsynchronized test keeps later calls lock-free, and the second
     * test inside the lock stops two threads from both creating an instance.
     */
    public static FloatPermissionManager getInstance() {
        if (instance == null) {
            synchronized (FloatPermissionManager.class) {
                if(instance == null) {
                    instance = new FloatPermissionManager();
                }
            }
        }
        return instance;
    }

    public boolean isOverlayForced() {
        return isCrashForPermissions;
    }

    /**
     * 检查华为机型的悬浮窗显示权限
     */
    public final boolean checkHuaweiPermission(Context context) {
        return HuaweiPermissionChecker.hasPermission(context);
    }

    /**
     * 检查魅族机型的悬浮窗显示权限
     */
    public final boolean checkMeizuPermission(Context context) {
        return MeizuPermissionChecker.hasPermission(context);
    }

    /**
     * 检查小米机型的悬浮窗显示权限
     */
    public final boolean checkXiaomiPermission(Context context) {
        return XiaomiPermissionChecker.hasPermission(context);
    }


    /**
     * 检查360机型的悬浮窗显示权限
     */
    public final boolean check360Permission(Context context) {
        return Permission360Checker.hasPermission(context);
    }

    /**
     * 设置isCrashForPermissions标志
     */
    public void setOverlayForced(boolean command) {
        this.isCrashForPermissions = command;
    }

    /**
     * 请求悬浮窗权限，跳转到悬浮窗设置页面
     * @param context 上下文
     */
    public void requestOverlayPermission(Context context) {
        Logger.log(TAG, "请求悬浮窗显示权限开始", new Object[0]);
        Logger.log(TAG, "请求悬浮窗显示权限->系统SDK_INT：{?}", new Object[]{Build.VERSION.SDK_INT});
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                // The action name is read through reflection rather than by referencing the
                // constant. Any failure, including a missing field or no activity to handle the
                // intent, is logged and swallowed.
                Field field = Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
                Intent intent = new Intent(field.get(null).toString());
                // NEW_TASK is required because the context passed in may not be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                String packageName = context.getPackageName();
                // The package URI makes the settings page open on this app's own entry.
                Uri uri = Uri.parse("package:" + packageName);
                intent.setData(uri);
                context.startActivity(intent);
            } catch (Exception e) {
                Logger.logException(TAG, "请求悬浮窗显示权限->系统SDK_INT：{?}", e, new Object[]{Build.VERSION.SDK_INT});
                Logger.logException(TAG, "请求权限页面打开失败", e, new Object[0]);
            }
            return;
        }
        // Below API 23, the first matching ROM check picks the settings page. If none matches,
        // nothing is opened.
        if (RomDetector.isXiaomi()) {
            XiaomiPermissionChecker.openSettings(context);
        } else if (RomDetector.isMeizu()) {
            MeizuPermissionChecker.openSettings(context);
        } else if (RomDetector.isHuawei()) {
            HuaweiPermissionChecker.openSettings(context);
        } else if (RomDetector.is360()) {
            Permission360Checker.openSettings(context);
        }
    }

    /**
     * 用于判断是否拥有悬浮窗显示权限
     */
    public boolean hasOverlayPermission(Context context) {
        Logger.log(TAG, "判断是否拥有悬浮窗显示权限开始", new Object[0]);
        boolean hasFloatPermission = true;
        // This ROM check runs before any API-level test and returns the checker's result directly,
        // so the forced flag has no effect here. The property read is only logged.
        if (RomDetector.isMeizu()) {
            String meizuProp = SystemPropertyUtils.getSystemProperty("ro.build.display.id", "");
            Logger.log(TAG, "判断是否拥有悬浮窗显示权限->识别为魅族系统：display.id：{?}", new Object[]{meizuProp});
            return checkMeizuPermission(context);
        } else {
            Logger.log(TAG, "判断是否拥有悬浮窗显示权限->当前系统API版本号：VERSION.SDK_INT：{?}", new Object[]{Build.VERSION.SDK_INT});
            boolean canDrawOverlays = false;
            if (Build.VERSION.SDK_INT >= 23) {
                if (Build.VERSION.SDK_INT >= 26) {
                    AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                    // Without the service the check cannot run, so permission is reported as
                    // missing.
                    if (appOpsManager == null) {
                        return false;
                    }
                    // checkOpNoThrow returns a mode instead of throwing.
                    int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), context.getPackageName());
                    int acceptedMaxValue = ChannelManager.getSharedInstance().getIntValue(30031);
                    // A non-zero configured value widens the accepted modes to every mode up to
                    // and including it. Example: with 3, MODE_ALLOWED (0), MODE_IGNORED (1),
                    // MODE_ERRORED (2) and MODE_DEFAULT (3) all count as granted; with 0, only
                    // MODE_ALLOWED does.
                    if (acceptedMaxValue != 0) {
                        // 配置了可接受的最大mode值时，按该值判断
                        canDrawOverlays = mode <= acceptedMaxValue;
                        Logger.log(TAG, "判断是否拥有悬浮窗显示权限->是否可以添加悬浮窗：canDrawOverlays：{?} acceptedMaxValue:{?},mode:{?}", new Object[]{canDrawOverlays, acceptedMaxValue, mode});
                        return canDrawOverlays;
                    }
                    canDrawOverlays = (mode == AppOpsManager.MODE_ALLOWED);
                    Logger.log(TAG, "判断是否拥有悬浮窗显示权限->是否可以添加悬浮窗：canDrawOverlays：{?} mode:{?}", new Object[]{canDrawOverlays, mode});
                    return canDrawOverlays;
                }
                try {
                    Class clazz = Settings.class;
                    // API 23–25 call Settings.canDrawOverlays through reflection. An exception
                    // leaves canDrawOverlays false, so a failure reads as no permission.
                    Method canDrawOverlays2 = clazz.getDeclaredMethod("canDrawOverlays", Context.class);
                    canDrawOverlays = ((Boolean) canDrawOverlays2.invoke(null, context)).booleanValue();
                    Logger.log(TAG, "判断是否拥有悬浮窗显示权限->是否可以添加悬浮窗：canDrawOverlays：{?}", new Object[]{canDrawOverlays});
                } catch (Exception e) {
                    Logger.logException(TAG, "getDeclaredMethod ocuur a error!!", e, new Object[0]);
                }
                hasFloatPermission = canDrawOverlays;
            } else if (RomDetector.isXiaomi()) {
                hasFloatPermission = checkXiaomiPermission(context);
                Logger.log(TAG, "判断是否拥有悬浮窗显示权限->识别为小米系统：hasFloatPermission：{?}", new Object[]{hasFloatPermission});
                return hasFloatPermission;
            } else if (RomDetector.isMeizu()) {
                hasFloatPermission = checkMeizuPermission(context);
                Logger.log(TAG, "判断是否拥有悬浮窗显示权限->识别为魅族系统：hasFloatPermission：{?}", new Object[]{hasFloatPermission});
                return hasFloatPermission;
            } else if (RomDetector.isHuawei()) {
                hasFloatPermission = checkHuaweiPermission(context);
                Logger.log(TAG, "判断是否拥有悬浮窗显示权限->识别为华为系统：hasFloatPermission：{?}", new Object[]{hasFloatPermission});
                return hasFloatPermission;
            } else if (RomDetector.is360()) {
                hasFloatPermission = check360Permission(context);
                Logger.log(TAG, "判断是否拥有悬浮窗显示权限->识别为360系统：hasFloatPermission：{?}", new Object[]{hasFloatPermission});
                return hasFloatPermission;
            } else {
                // An unrecognized ROM below API 23 keeps the default of true, subject to the
                // forced flag below.
                Logger.log(TAG, "判断是否拥有悬浮窗显示权限->识别通用安卓系统：hasFloatPermission：{?}", new Object[]{true});
            }
        }
        if (!isOverlayForced()) {
            return hasFloatPermission;
        } else {
            Logger.log(TAG, "判断是否拥有悬浮窗显示权限->识别通用安卓系统：isCrashForPermissions：{?}", new Object[]{true});
            return false;
        }
    }

}
