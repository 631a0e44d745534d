/*
 * Resolves gravity to absolute form: platform call from API 17, a bit mask below it.
 */
package unnamed;

import android.os.Build;
import android.view.Gravity;

public final class GravityHelper {
    public static int resolveAbsoluteGravity(int gravity, int layoutDirection) {
        return Build.VERSION.SDK_INT >= 17 ? Gravity.getAbsoluteGravity(gravity, layoutDirection) : gravity & (-8388609);
    }
}
