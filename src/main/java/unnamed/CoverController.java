/*
 * Interface for cover components whose lifecycle and visibility callbacks all delegate to
 * ConfigApplier, passing the implementer itself along with any flag or render status. Implementers
 * only supply tryAttachPlugin and getName.
 */
package unnamed;

public interface CoverController extends CoverListener, VisibilityListener {
    void tryAttachPlugin(ActivityHost.LifecycleEvent lifecycleEvent);

    default void apply() {
        ConfigApplier.applyDefault(this);
    }

    default void clear() {
        ConfigApplier.clearDefault(this);
    }

    default void refresh() {
        ConfigApplier.refreshDefault(this);
    }

    default void release() {
        ConfigApplier.releaseDefault(this);
    }

    default void reset() {
        ConfigApplier.resetDefault(this);
    }

    /**
     * Focus changes and cover visibility changes both route to ConfigApplier's apply variants,
     * while the flagged clear, refresh, release and reset overloads use the matching WithFlag
     * methods.
     */
    default void onWindowFocusChanged(boolean z, MapStatusProvider.MapRenderStatus mapRenderStatus) {
        ConfigApplier.applyWithCallback(this, z, mapRenderStatus);
    }

    @Override
    default void onCoverVisibleChange(boolean z) {
        ConfigApplier.applyWithFlag(this, z);
    }

    default void clear(boolean z) {
        ConfigApplier.clearWithFlag(this, z);
    }

    default void refresh(boolean z) {
        ConfigApplier.refreshWithFlag(this, z);
    }

    default void release(boolean z) {
        ConfigApplier.releaseWithFlag(this, z);
    }

    default void reset(boolean z) {
        ConfigApplier.resetWithFlag(this, z);
    }

    String getName();
}
