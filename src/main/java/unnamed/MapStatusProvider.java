/*
 * Declares queries and setters for map page, guidance and render state; MapRenderStatus names the
 * three render states, Destroyed, Created and Swapped.
 */
package unnamed;

public interface MapStatusProvider {
    enum MapRenderStatus {
        Destroyed,
        Created,
        Swapped
    }

    MapRenderStatus getMapRenderStatus();

    boolean isGFrameFirstDrew();

    boolean isGuiding();

    boolean isGuidingLastFore();

    boolean isIndexFragmentForeground();

    boolean isInitFinished();

    boolean isMainPage();

    boolean isMapBufferSwapped();

    boolean isWarnChecked();

    void setMapRenderStatus(MapRenderStatus mapRenderStatus);

    void onStateChange(int state);

    void reset();
}
