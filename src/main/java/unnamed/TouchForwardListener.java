/*
 * Hands a touch that starts on a host view over to a popup list. Forwarding mode begins when a
 * drag leaves the host. It also begins when the press outlasts a medium timeout, but only if the
 * host is not long-clickable. Once forwarding, each event is shifted into the list's coordinates
 * and given to its onForwardedEvent. onTouch drives the state, onTouchForwarded detects the start,
 * forwardToPopup performs the hand-off, and two runnables posted on the host run the timed steps.
 * The forwarding flag and activePointerId are shared across these paths and are reset when the
 * host detaches.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public abstract class TouchForwardListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    public final View host;
    /**
     * Scratch buffer reused by offsetToScreen and offsetToView for getLocationOnScreen, so the two
     * must run one after the other.
     */
    public final int[] hostLocation = new int[2];

    public boolean forwarding;
    public int activePointerId;

    public final float touchSlop;
    public final int tapTimeout;
    public final int longPressTimeout;
    public Runnable disallowInterceptRunnable;
    public Runnable longPressRunnable;

    public abstract MenuPresenter getPopup();

    public abstract boolean shouldForward();

    public TouchForwardListener(View host) {
        this.host = host;
        host.setLongClickable(true);
        host.addOnAttachStateChangeListener(this);

        touchSlop = ViewConfiguration.get(host.getContext()).getScaledTouchSlop();
        // For example, with a 100 ms tap timeout and a 500 ms long-press timeout, longPressTimeout
        // becomes 300 ms.
        tapTimeout = ViewConfiguration.getTapTimeout();

        // Use a medium-press timeout. Halfway between tap and long-press.
        longPressTimeout = (tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        forwarding = false;
        // Resetting here stops a later gesture from starting in forwarding mode or with a stale
        // pointer id.
        activePointerId = MotionEvent.INVALID_POINTER_ID;

        if (disallowInterceptRunnable != null) {
            host.removeCallbacks(disallowInterceptRunnable);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        final boolean wasForwarding = forwarding;
        final boolean forwarding;
        if (wasForwarding) {
            // While forwarding, events go to the popup. Once it stops handling them, the popup is
            // dismissed, and because dismissPopup returns true, forwarding ends.
            forwarding = forwardToPopup(event) || !dismissPopup();
        } else {
            // Forwarding may start only when a drag has left the host and the subclass agrees
            // through shouldForward.
            forwarding = onTouchForwarded(event) && shouldForward();
            if (forwarding) {
                // Make sure we cancel any ongoing drags.
                final long now = SystemClock.uptimeMillis();
                final MotionEvent cancelEvent =
                        MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                // The synthetic cancel ends the host's own press handling before the popup takes
                // over.
                host.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
            }
        }

        this.forwarding = forwarding;
        // Returning wasForwarding as well means the event that ends forwarding is still consumed.
        return forwarding || wasForwarding;
    }

    public final boolean onTouchForwarded(MotionEvent event) {
        final View src = host;
        if (!src.isEnabled()) {
            return false;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stores the first pointer's id so that MOVE events keep tracking the same finger
                // even if pointer indices change.
                activePointerId = event.getPointerId(0);
                if (disallowInterceptRunnable == null) {
                    disallowInterceptRunnable = new DisallowInterceptRunnable();
                }
                // After tapTimeout the parent is told not to intercept; after longPressTimeout,
                // onLongPress may start forwarding.
                src.postDelayed(disallowInterceptRunnable, tapTimeout);
                if (longPressRunnable == null) {
                    longPressRunnable = new LongPressRunnable();
                }
                src.postDelayed(longPressRunnable, longPressTimeout);
                break;
            case MotionEvent.ACTION_MOVE:
                final int activePointerIndex = event.findPointerIndex(activePointerId);
                if (activePointerIndex >= 0) {
                    final float x = event.getX(activePointerIndex);
                    final float y = event.getY(activePointerIndex);
                    // Moving outside the host's bounds widened by touchSlop counts as a drag-out,
                    // which starts forwarding.
                    if (!isInsideView(src, x, y, touchSlop)) {
                        cancelPendingCallbacks();
                        src.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                cancelPendingCallbacks();
                break;
        }

        return false;
    }

    public final void cancelPendingCallbacks() {
        if (longPressRunnable != null) {
            host.removeCallbacks(longPressRunnable);
        }
        if (disallowInterceptRunnable != null) {
            host.removeCallbacks(disallowInterceptRunnable);
        }
    }

    /**
     * Posted after tapTimeout, so a press held that long keeps the parent from taking over the
     * gesture.
     */
    public class DisallowInterceptRunnable implements Runnable {
        @Override
        public void run() {
            final ViewParent parent = host.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    public final boolean forwardToPopup(MotionEvent event) {
        View src = host;
        DropDownListView dst;
        final MenuPresenter popup = getPopup();
        if (popup == null || !popup.isShowing()) {
            dst = null;
        } else {
            // The list must be a DropDownListView, because forwarding relies on its
            // onForwardedEvent.
            dst = (DropDownListView) popup.getListView();
            if ((dst == null) || !dst.isShown()) {
                dst = null;
            }
        }

        if (dst == null) {
            return false;
        }

        // Translate the event from the host's coordinates into the list's coordinates.
        MotionEvent e = MotionEvent.obtainNoHistory(event);
        // Translation goes through screen coordinates. For example, with the host at screen
        // (100,200) and the list at (100,260), a touch at host (10,5) becomes screen (110,205) and
        // then list (10,-55).
        offsetToScreen(src, e);
        offsetToView(dst, e);
        final boolean handled = dst.onForwardedEvent(e, activePointerId);
        e.recycle();

        // UP and CANCEL return false even when handled, so onTouch then dismisses the popup and
        // leaves forwarding mode.
        return handled && event.getActionMasked() != MotionEvent.ACTION_CANCEL &&
                event.getActionMasked() != MotionEvent.ACTION_UP;
    }

    /**
     * Checks against the view's own size widened by slop on every side. With width 100 and slop 8,
     * x counts as inside from -8 up to, but not including, 108.
     */
    public static boolean isInsideView(final View view, final float x, final float y,
                                       final float slop) {
        final float offset = -slop;
        return (x >= offset
                && y >= offset
                && x < ((view.getRight() - view.getLeft()) + slop)
                && y < ((view.getBottom() - view.getTop()) + slop));
    }

    public final boolean offsetToScreen(View src, MotionEvent event) {
        final int[] loc = hostLocation;
        src.getLocationOnScreen(loc);
        event.offsetLocation(loc[0], loc[1]);
        return true;
    }

    public final boolean offsetToView(View dst, MotionEvent event) {
        final int[] loc = hostLocation;
        dst.getLocationOnScreen(loc);
        event.offsetLocation(-loc[0], -loc[1]);
        return true;
    }

    public boolean dismissPopup() {
        final MenuPresenter popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        // Returns true whether or not a popup was showing, which onTouch relies on to end
        // forwarding.
        return true;
    }

    public void onLongPress() {
        cancelPendingCallbacks();

        final View src = host;
        // The constructor sets the host long-clickable, so this path continues only if that flag
        // is later cleared.
        if (!src.isEnabled() || src.isLongClickable()) {
            // Ignore long-press if the view is disabled or has its own
            // handler.
            return;
        }

        if (!shouldForward()) {
            return;
        }

        // Just disallow intercept event if can not perform long-click.
        src.getParent().requestDisallowInterceptTouchEvent(true);

        // Make sure we cancel any ongoing source event stream.
        final long now = SystemClock.uptimeMillis();
        final MotionEvent e = MotionEvent.obtain(now, now,
                MotionEvent.ACTION_CANCEL, 0, 0, 0);
        src.onTouchEvent(e);
        e.recycle();

        // Setting the flag directly makes the next onTouch call route events to the popup.
        forwarding = true;
    }

    /**
     * Posted on ACTION_DOWN and removed by cancelPendingCallbacks on UP, CANCEL, or a drag-out.
     */
    public class LongPressRunnable implements Runnable {
        @Override
        public void run() {
            onLongPress();
        }
    }
}
