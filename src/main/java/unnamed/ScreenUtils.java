package unnamed;

import android.app.Activity;

/**
 * The screen's display mode as the engine takes it: the activity's orientation (1 portrait,
 * 2 landscape).
 */
public class ScreenUtils {

    public static int getDisplayMode(Activity activity) {
        return activity.getResources().getConfiguration().orientation;
    }
}
