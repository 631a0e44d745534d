package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * Sizes of the screens and system bars, in pixels: the system bar heights from the framework's
 * dimensions, the main (default) and vice (second) display sizes, and the main screen's current
 * width and height, read again on each getInstance.
 */
public class ScreenMetrics {
    public static int statusBarHeight = systemDimension("status_bar_height");
    public static int navigationBarHeight = systemDimension("navigation_bar_height");
    public static Point mainScreenSize = new Point();
    public static Point viceScreenSize = new Point();
    public static final ScreenMetrics instance = new ScreenMetrics();

    public int width;
    public int height;

    static {
        Context context = AppContextHolder.getContext();
        DisplayManager displayManager = context == null ? null : (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        if (displayManager != null) {
            Display[] displays = displayManager.getDisplays();
            if (displays.length > 0) {
                displays[0].getRealSize(mainScreenSize);
            }
            if (displays.length > 1) {
                displays[1].getRealSize(viceScreenSize);
            }
        }
    }

    public static ScreenMetrics getInstance() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        instance.width = metrics.widthPixels;
        instance.height = metrics.heightPixels;
        return instance;
    }

    public static int systemDimension(String name) {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
