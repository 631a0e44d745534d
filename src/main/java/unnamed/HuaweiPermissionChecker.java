package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Float-window permission on Huawei's EMUI: checked through the app-op, granted in the system manager's float-window list.
 */
public class HuaweiPermissionChecker {
    public static boolean hasPermission(Context context) {
        return RomDetector.checkOverlayOp(context);
    }

    public static void openSettings(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"));
        RomDetector.openSettings(context, intent);
    }
}
