package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Float-window permission on Meizu's Flyme: checked through the app-op, granted on Flyme's app security page.
 */
public class MeizuPermissionChecker {
    public static boolean hasPermission(Context context) {
        return RomDetector.checkOverlayOp(context);
    }

    public static void openSettings(Context context) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.putExtra("packageName", context.getPackageName());
        RomDetector.openSettings(context, intent);
    }
}
