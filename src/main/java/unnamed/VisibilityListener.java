package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Lifecycle of the application and of the map activity. LifecycleDispatch holds what each event
 * does when a listener has nothing of its own to do.
 */
public interface VisibilityListener {
    void onApplicationCreated(Context context);

    void onActivityCreated();

    void onActivityStarted();

    void onActivityResumed();

    void onActivityPaused();

    void onActivityStopped();

    void onActivityDestroyed();

    void onViewInflated();

    void onUiTouched(View view, MotionEvent event);
}
