package unnamed;

import android.os.SystemClock;

/**
 * Process-wide state of the native map activity. State 1 means no native activity lives (at the
 * start and after it was unloaded), 0 that one was created. It also keeps whether the activity
 * was created before in this process, when it last became active, whether the UI was shown at
 * all, and whether the background service has started.
 */
public class ActivityStateStore {
    public static volatile long state = 1;
    public static volatile int createCount = 0;
    public static volatile long activeTime = 0;
    public static volatile boolean uiShown = false;
    public static volatile boolean backgroundServiceStarted = false;

    public static long getState() {
        return state;
    }

    public static void setState(long newState) {
        if (newState == 0) {
            createCount++;
        }
        state = newState;
    }

    /** True when a native activity was created before in this process. */
    public static boolean isRestarted() {
        return createCount > 0;
    }

    public static void setActive(boolean active) {
        if (active) {
            uiShown = true;
            activeTime = SystemClock.uptimeMillis();
        } else {
            activeTime = 0;
        }
    }

    public static long getActiveTime() {
        return activeTime;
    }

    public static boolean isFirstRunUi() {
        return uiShown;
    }

    public static void setBackgroundServiceStarted(boolean started) {
        backgroundServiceStarted = started;
    }

    public static boolean isBackgroundServiceReady() {
        return backgroundServiceStarted;
    }
}
