package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * What a VisibilityListener does for an event it takes no part in: nothing. Listeners call these
 * for the events they pass over.
 */
public final class LifecycleDispatch {
    public static void dispatchApplicationCreated(VisibilityListener listener, Context context) {
    }

    public static void dispatchActivityCreated(VisibilityListener listener) {
    }

    public static void dispatchActivityStarted(VisibilityListener listener) {
    }

    public static void dispatchActivityResumed(VisibilityListener listener) {
    }

    public static void dispatchActivityPaused(VisibilityListener listener) {
    }

    public static void dispatchActivityStopped(VisibilityListener listener) {
    }

    public static void dispatchActivityDestroyed(VisibilityListener listener) {
    }

    public static void dispatchViewInflated(VisibilityListener listener) {
    }

    public static void dispatchUiTouched(VisibilityListener listener, View view, MotionEvent event) {
    }
}
