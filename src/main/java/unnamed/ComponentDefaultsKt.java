/*
 * Each helper takes the provider as an explicit _this argument and never reads it, so every
 * instance gets the same result.
 */
package unnamed;

/**
 * Fallback implementations for MapStatusProvider. The state is always Destroyed, every flag reads
 * false, and the setters and event handlers do nothing.
 */
public final class ComponentDefaultsKt {
    public static MapStatusProvider.MapRenderStatus getCurrentState(MapStatusProvider _this) {
        return MapStatusProvider.MapRenderStatus.Destroyed;
    }

    public static void dispatchEventDefault(MapStatusProvider _this, int i) {
    }

    /**
     * The value is dropped, so getCurrentState still returns Destroyed after a set.
     */
    public static void setCurrentState(MapStatusProvider _this, MapStatusProvider.MapRenderStatus value) {
    }

    public static boolean isActiveDefault(MapStatusProvider _this) {
        return false;
    }

    public static boolean isStartedDefault(MapStatusProvider _this) {
        return false;
    }

    public static boolean isCreatedDefault(MapStatusProvider _this) {
        return false;
    }

    public static boolean isAttachedDefault(MapStatusProvider _this) {
        return false;
    }

    public static boolean isHiddenDefault(MapStatusProvider _this) {
        return false;
    }

    public static boolean isEnabledDefault(MapStatusProvider _this) {
        return false;
    }

    public static boolean isFocusedDefault(MapStatusProvider _this) {
        return false;
    }

    public static void onResetDefault(MapStatusProvider _this) {
    }

    /**
     * Both isAttachedDefault and isDetachedDefault return false, so they are not complements of
     * each other.
     */
    public static boolean isDetachedDefault(MapStatusProvider _this) {
        return false;
    }
}
