/*
 * Holds a display mode, title, subtitle, icon and ready flag as mutable static fields shared by
 * all callers.
 */
package unnamed;

import android.graphics.Bitmap;

public class UiStateHolder {
    public static int displayMode = 2;
    public static String title = "";
    public static String subtitle = "";
    public static Bitmap icon = null;
    public static boolean isReady = false;
}
