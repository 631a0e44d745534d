package unnamed;

/**
 * What a CoverListener does for a surface or cover event it takes no part in: nothing. Listeners
 * call these for the events they pass over.
 */
public final class MapEventDispatch {
    public static void dispatchMapCreated(CoverListener listener) {
    }

    public static void dispatchMapDestroyed(CoverListener listener) {
    }

    public static void dispatchMapRedrawNeeded(CoverListener listener) {
    }

    public static void dispatchMapSizeChanged(CoverListener listener, int width, int height) {
    }

    public static void dispatchUICreated(CoverListener listener) {
    }

    public static void dispatchUIDestroyed(CoverListener listener) {
    }

    public static void dispatchUISizeChanged(CoverListener listener, int width, int height) {
    }

    public static void dispatchCoverVisibleChange(CoverListener listener, boolean visible) {
    }
}
