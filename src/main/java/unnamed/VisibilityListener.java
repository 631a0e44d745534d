package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Lifecycle of the application and of the map activity. LifecycleDispatch holds what each event
 * does when a listener has nothing of its own to do.
 */
public interface VisibilityListener {
    default void onApplicationCreated(Context context) {
        LifecycleDispatch.dispatchApplicationCreated(this, context);
    }

    default void onActivityCreated() {
        LifecycleDispatch.dispatchActivityCreated(this);
    }

    default void onActivityStarted() {
        LifecycleDispatch.dispatchActivityStarted(this);
    }

    default void onActivityResumed() {
        LifecycleDispatch.dispatchActivityResumed(this);
    }

    default void onActivityPaused() {
        LifecycleDispatch.dispatchActivityPaused(this);
    }

    default void onActivityStopped() {
        LifecycleDispatch.dispatchActivityStopped(this);
    }

    default void onActivityDestroyed() {
        LifecycleDispatch.dispatchActivityDestroyed(this);
    }

    default void onViewInflated() {
        LifecycleDispatch.dispatchViewInflated(this);
    }

    default void onUiTouched(View view, MotionEvent event) {
        LifecycleDispatch.dispatchUiTouched(this, view, event);
    }
}
