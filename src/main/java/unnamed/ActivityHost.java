/*
 * Contract for whatever hosts the main Activity: it reports lifecycle and window-mode flags,
 * receives the view-inflated callback, and declares enums naming lifecycle milestones and states.
 */
package unnamed;

import android.app.Activity;

public interface ActivityHost {
    Activity getActivity();

    boolean isActivityCreating();

    boolean isInMultiWindowMode();

    boolean isResumed();

    boolean isWidgetJumpIntent();

    void onViewInflated();

    boolean isNativeMapActivity(Activity activity);

    public static enum LifecycleEvent {
        OnApplicationInitiated,
        OnActivityCreated,
        OnViewInflated,
        OnGFrameFirstDraw,
        OnIndexForeground;

        private LifecycleEvent() {
        }
    }

    public static enum LifecycleState {
        Destroyed,
        Created,
        Changed,
        Redrew;

        private LifecycleState() {
        }
    }
}
