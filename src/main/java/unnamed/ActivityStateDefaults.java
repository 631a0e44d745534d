package unnamed;

import android.app.Activity;

/**
 * What an ActivityHost answers where it keeps no activity of its own: none is there, so none is
 * creating, resumed, in multi-window mode or started from a widget, and none is the map activity.
 */
public final class ActivityStateDefaults {

    public static Activity getActivityDefault(ActivityHost host) {
        return null;
    }

    public static void onViewInflatedDefault(ActivityHost host) {
    }

    public static boolean isWidgetJumpIntentDefault(ActivityHost host) {
        return false;
    }

    public static boolean isActivityCreatingDefault(ActivityHost host) {
        return false;
    }

    public static boolean isInMultiWindowModeDefault(ActivityHost host) {
        return false;
    }

    public static boolean isResumedDefault(ActivityHost host) {
        return false;
    }

    public static boolean isNativeMapActivityDefault(ActivityHost host, Activity activity) {
        return false;
    }
}
