/*
 * Implements the child side of Android nested scrolling for one view. startNestedScroll walks up
 * the ancestors to find a parent that accepts the scroll and stores it per input type: 0 for touch
 * and 1 for non-touch. Pre-scroll, scroll and fling dispatches then forward distances to that
 * stored parent through ViewParentHelper. stopNestedScroll notifies the parent and clears it.
 * Every dispatch returns false without calling anything while nested scrolling is disabled or no
 * parent is stored for the type. Window offsets are reported as how far the view moved while the
 * parent handled the event.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

public class NestedScrollingChildHelper {
    /**
     * Starts false, so nothing is dispatched and no parent is searched until it is enabled.
     */
    public boolean nestedScrollingEnabled;
    public ViewParent nestedScrollingParentNonTouch;
    public ViewParent nestedScrollingParentTouch;
    public int[] tempOffset;
    public final View view;

    public NestedScrollingChildHelper(View view) {
        this.view = view;
    }

    public void setNestedScrollingEnabled(boolean enabled) {
        // When the flag is currently on, the view is handed to GravityHelper.stopNestedScroll
        // before the new value is stored, whatever that value is.
        if (this.nestedScrollingEnabled) {
            GravityHelper.stopNestedScroll(this.view);
        }

        this.nestedScrollingEnabled = enabled;
    }

    public boolean isNestedScrollingEnabled() {
        return this.nestedScrollingEnabled;
    }

    public void stopNestedScroll(int type) {
        // Only types 0 and 1 map to a stored parent; any other type gets null, so the call does
        // nothing.
        ViewParent parent = this.getNestedScrollingParentForType(type);
        if (parent != null) {
            ViewParentHelper.onStopNestedScroll(parent, this.view, type);
            // Clearing the slot lets the next startNestedScroll for this type search the ancestors
            // again.
            this.setNestedScrollingParentForType(type, null);
        }
    }

    public boolean hasNestedScrollingParent(int type) {
        return this.getNestedScrollingParentForType(type) != null;
    }

    /**
     * Returns true only when a parent is stored for the type and at least one delta is non-zero. A
     * consumed array from the caller is passed through as given; only the internal buffer is
     * zeroed first.
     */
    public final boolean dispatchNestedScrollInternal(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        if (this.isNestedScrollingEnabled()) {
            ViewParent parent = this.getNestedScrollingParentForType(type);
            if (parent == null) {
                return false;
            }

            // When all four deltas are zero the parent is not called, any offset array is reset to
            // zero, and the result is false.
            if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
                int startX = 0;
                int startY = 0;
                if (offsetInWindow != null) {
                    // The view's window position is sampled before and after the parent's
                    // callback, so the offset ends as the view's movement. For example, at (0,
                    // 300) before and (0, 260) after, the offset becomes (0, -40).
                    this.view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }

                // Falls back to the shared two-int buffer, zeroed so the parent starts from clean
                // values.
                if (consumed == null) {
                    consumed = this.getTempOffset();
                    consumed[0] = 0;
                    consumed[1] = 0;
                }

                ViewParentHelper.onNestedScroll(parent, this.view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
                if (offsetInWindow != null) {
                    this.view.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }

                return true;
            }

            if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }

        return false;
    }

    public boolean startNestedScroll(int axes, int type) {
        // An already stored parent for this type means the scroll is in progress, so the search is
        // skipped and true is returned.
        if (this.hasNestedScrollingParent(type)) {
            return true;
        } else {
            if (this.isNestedScrollingEnabled()) {
                ViewParent parent = this.view.getParent();
                View child = this.view;

                while(parent != null) {
                    // Each ancestor is asked with the direct child on the path and the original
                    // view as target. child moves up only when the ancestor is a View, so a
                    // non-View parent leaves the previous child in place.
                    if (ViewParentHelper.onStartNestedScroll(parent, child, this.view, axes, type)) {
                        // The parent is stored before the accepted callback, so
                        // hasNestedScrollingParent is already true during that callback.
                        this.setNestedScrollingParentForType(type, parent);
                        ViewParentHelper.onNestedScrollAccepted(parent, child, this.view, axes, type);
                        return true;
                    }

                    if (parent instanceof View) {
                        child = (View)parent;
                    }

                    parent = parent.getParent();
                }
            }

            return false;
        }
    }

    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        // Uses touch type 0 and lets the parent's consumed values land in the internal buffer,
        // where they are discarded.
        return this.dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, 0, null);
    }

    public void dispatchNestedScrollNoResult(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        // Same dispatch with an explicit type and consumed array, but the boolean result is
        // dropped.
        this.dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
    }

    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        if (this.isNestedScrollingEnabled()) {
            ViewParent parent = this.getNestedScrollingParentForType(type);
            if (parent == null) {
                return false;
            }

            if (dx != 0 || dy != 0) {
                int startX = 0;
                int startY = 0;
                if (offsetInWindow != null) {
                    this.view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }

                if (consumed == null) {
                    consumed = this.getTempOffset();
                }

                // Unlike the scroll path, the consumed array is zeroed even when the caller
                // supplied it, so it holds only what this parent consumed.
                consumed[0] = 0;
                consumed[1] = 0;
                ViewParentHelper.onNestedPreScroll(parent, this.view, dx, dy, consumed, type);
                if (offsetInWindow != null) {
                    this.view.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }

                // True only when the parent took part of the delta. For example, dy = 30 with the
                // parent consuming 10 gives consumed[1] = 10 and true.
                return consumed[0] != 0 || consumed[1] != 0;
            }

            if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }

        return false;
    }

    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        if (this.isNestedScrollingEnabled()) {
            // Flings go only to the touch-type parent; a non-touch parent never receives them.
            ViewParent parent = this.getNestedScrollingParentForType(0);
            if (parent != null) {
                return ViewParentHelper.onNestedFling(parent, this.view, velocityX, velocityY, consumed);
            }
        }

        return false;
    }

    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        if (this.isNestedScrollingEnabled()) {
            ViewParent parent = this.getNestedScrollingParentForType(0);
            if (parent != null) {
                return ViewParentHelper.onNestedPreFling(parent, this.view, velocityX, velocityY);
            }
        }

        return false;
    }

    public final ViewParent getNestedScrollingParentForType(int type) {
        ViewParent parent;
        // 0 selects the touch parent and 1 the non-touch parent; any other value yields null.
        switch(type) {
            case 0:
                parent = this.nestedScrollingParentTouch;
                break;
            case 1:
                parent = this.nestedScrollingParentNonTouch;
                break;
            default:
                parent = null;
        }

        return parent;
    }

    public final void setNestedScrollingParentForType(int type, ViewParent p) {
        // Types other than 0 and 1 are ignored without error.
        switch(type) {
            case 0:
                this.nestedScrollingParentTouch = p;
                break;
            case 1:
                this.nestedScrollingParentNonTouch = p;
        }

    }

    /**
     * Lazily allocated and shared by both dispatch paths; each call overwrites its contents.
     */
    public final int[] getTempOffset() {
        if (this.tempOffset == null) {
            this.tempOffset = new int[2];
        }

        return this.tempOffset;
    }
}
