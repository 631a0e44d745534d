package unnamed;

/**
 * Fallback implementations for MapStatusComponent. The state is always Destroyed, every flag reads
 * false, and the setters and event handlers do nothing.
 */
public final class ComponentDefaultsKt {
    public static MapStatusProvider.MapRenderStatus getCurrentState(MapStatusComponent _this) {
        // Fixed value; setCurrentState does not change what this returns.
        return MapStatusProvider.MapRenderStatus.Destroyed;
    }

    public static void dispatchEventDefault(MapStatusComponent _this, int i) {
    }

    public static void setCurrentState(MapStatusComponent _this, MapStatusProvider.MapRenderStatus value) {
    }

    public static boolean isActiveDefault(MapStatusComponent _this) {
        return false;
    }

    public static boolean isStartedDefault(MapStatusComponent _this) {
        return false;
    }

    public static boolean isCreatedDefault(MapStatusComponent _this) {
        return false;
    }

    public static boolean isAttachedDefault(MapStatusComponent _this) {
        return false;
    }

    public static boolean isHiddenDefault(MapStatusComponent _this) {
        return false;
    }

    public static boolean isEnabledDefault(MapStatusComponent _this) {
        return false;
    }

    public static boolean isFocusedDefault(MapStatusComponent _this) {
        return false;
    }

    public static void onResetDefault(MapStatusComponent _this) {
    }

    public static boolean isDetachedDefault(MapStatusComponent _this) {
        return false;
    }
}
