package unnamed;

/**
 * Lifecycle of the map and UI surfaces and of the cover above them. MapEventDispatch holds what
 * each event does when a listener has nothing of its own to do.
 */
public interface CoverListener {
    default void onMapCreated() {
        MapEventDispatch.dispatchMapCreated(this);
    }

    default void onMapDestroyed() {
        MapEventDispatch.dispatchMapDestroyed(this);
    }

    default void onMapRedrawNeeded() {
        MapEventDispatch.dispatchMapRedrawNeeded(this);
    }

    default void onMapSizeChanged(int width, int height) {
        MapEventDispatch.dispatchMapSizeChanged(this, width, height);
    }

    default void onUICreated() {
        MapEventDispatch.dispatchUICreated(this);
    }

    default void onUIDestroyed() {
        MapEventDispatch.dispatchUIDestroyed(this);
    }

    default void onUISizeChanged(int width, int height) {
        MapEventDispatch.dispatchUISizeChanged(this, width, height);
    }

    default void onCoverVisibleChange(boolean visible) {
        MapEventDispatch.dispatchCoverVisibleChange(this, visible);
    }
}
