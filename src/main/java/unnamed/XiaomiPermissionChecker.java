package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Float-window permission on Xiaomi's MIUI: checked through the app-op, granted on MIUI's permission editor.
 */
public class XiaomiPermissionChecker {
    public static boolean hasPermission(Context context) {
        return RomDetector.checkOverlayOp(context);
    }

    public static void openSettings(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", context.getPackageName());
        RomDetector.openSettings(context, intent);
    }
}
