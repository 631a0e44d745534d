package unnamed;

import android.view.MotionEvent;

/**
 * Represents a touch event interceptor/router.
 */
public interface TouchInterceptor {
    /**
     * Dispatches an incoming touch event.
     * 
     * @param event the dispatched motion event
     */
    boolean onTouch(MotionEvent event);
}
