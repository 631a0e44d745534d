package unnamed;

/**
 * Controls a cover view's visibility and lifecycle, and also receives cover and visibility
 * callbacks.
 */
public interface CoverController extends CoverListener, VisibilityListener {
    void tryAttachPlugin(ActivityHost.LifecycleEvent lifecycleEvent);

    void show();

    void hide();

    void open();

    void close();

    void reset();

    void onWindowFocusChanged(boolean z, MapStatusProvider.MapRenderStatus mapRenderStatus);

    @Override
    void onCoverVisibleChange(boolean z);

    void setFirstFlag(boolean z);

    void setSecondFlag(boolean z);

    void setThirdFlag(boolean z);

    void setFourthFlag(boolean z);

    String getTag();
}
