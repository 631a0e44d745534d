/*
 * Reads the start and end margins of MarginLayoutParams with the direction-aware getters from API
 * 17, and falls back to the left and right margins on older releases.
 */
package unnamed;

import android.os.Build;
import android.view.ViewGroup;

public final class v8 {
    public static int b(ViewGroup.MarginLayoutParams marginLayoutParams) {
        if (Build.VERSION.SDK_INT >= 17) {
            return marginLayoutParams.getMarginStart();
        }
        return marginLayoutParams.leftMargin;
    }

    public static int a(ViewGroup.MarginLayoutParams marginLayoutParams) {
        if (Build.VERSION.SDK_INT >= 17) {
            return marginLayoutParams.getMarginEnd();
        }
        return marginLayoutParams.rightMargin;
    }
}
