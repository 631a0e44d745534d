/*
 * Holds one process-wide, mutable WindowManager.LayoutParams. Every getLayoutParams caller gets
 * the same instance, so a change made by one caller is seen by all.
 */
package unnamed;

import android.view.WindowManager;

public class LayoutParamsHolder {
    public static WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

    public static WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }
}
