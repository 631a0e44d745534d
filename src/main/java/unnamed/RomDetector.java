package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Tells which vendor ROM the device runs, and holds what the vendors' float-window permission
 * checks share: the system-alert-window app-op and opening a permission page.
 */
public class RomDetector {
    private static final String TAG = "RomDetector";
    /**
     * AppOpsManager.OP_SYSTEM_ALERT_WINDOW.
     */
    private static final int OP_SYSTEM_ALERT_WINDOW = 24;

    public static boolean isXiaomi() {
        return !TextUtils.isEmpty(SystemPropertyUtils.getSystemProperty("ro.miui.ui.version.name", ""));
    }

    public static boolean isMeizu() {
        String display = SystemPropertyUtils.getSystemProperty("ro.build.display.id", "");
        return display.toLowerCase().contains("flyme") || "meizu".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean is360() {
        return "qiku".equalsIgnoreCase(Build.MANUFACTURER) || Build.MANUFACTURER.contains("360");
    }

    /**
     * Whether the app-op for drawing over other apps is allowed; a device without the op check
     * counts as allowed.
     */
    public static boolean checkOverlayOp(Context context) {
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method checkOp = AppOpsManager.class.getMethod("checkOp", int.class, int.class, String.class);
            int mode = (Integer) checkOp.invoke(manager, OP_SYSTEM_ALERT_WINDOW, Binder.getCallingUid(), context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            Logger.log(TAG, "checkOverlayOp failed", e);
        }
        return true;
    }

    /**
     * Opens the vendor's permission page, or the app's details page when the vendor page is not
     * there.
     */
    public static void openSettings(Context context, Intent vendorPage) {
        vendorPage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(vendorPage);
        } catch (Exception e) {
            Logger.log(TAG, "vendor permission page not found", e);
            Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
            details.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(details);
        }
    }
}
