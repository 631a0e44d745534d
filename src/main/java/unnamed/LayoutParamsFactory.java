package unnamed;

import android.view.WindowManager;

/**
 * Makes the window parameters that a float window is added with.
 */
public class LayoutParamsFactory {
    public static WindowManager.LayoutParams newLayoutParams() {
        return new WindowManager.LayoutParams();
    }
}
