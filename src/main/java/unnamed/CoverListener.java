package unnamed;

/**
 * Lifecycle of the map and UI surfaces and of the cover above them. MapEventDispatch holds what
 * each event does when a listener has nothing of its own to do.
 */
public interface CoverListener {
    void onMapCreated();

    void onMapDestroyed();

    void onMapRedrawNeeded();

    void onMapSizeChanged(int width, int height);

    void onUICreated();

    void onUIDestroyed();

    void onUISizeChanged(int width, int height);

    void onCoverVisibleChange(boolean visible);
}
