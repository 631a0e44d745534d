/*
 * A PopupWindow that reads its overlap-anchor flag and background from style attributes when
 * constructed, and emulates overlapping the anchor below API 21. On those levels the flag is kept
 * in a field, and each showAsDropDown or update call moves the vertical offset up by the anchor's
 * height. On newer levels the flag is handed to PopupCompat and the offsets pass through
 * unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public class AnchorPopupWindow extends PopupWindow {
    /**
     * Evaluated once at class load; true below API 21, the only case where the overlap is emulated
     * here.
     */
    public static final boolean PRE_LOLLIPOP = (Build.VERSION.SDK_INT < 21);

    /**
     * Only written below API 21, so on newer levels it stays false and the offset adjustments
     * below never apply.
     */
    public boolean overlapAnchor;

    public AnchorPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        loadStyleAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    public final void loadStyleAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TintTypedArray a = TintTypedArray.a(context, attrs,
                StyleableAttrs.PopupWindow, defStyleAttr, defStyleRes);
        // Only an explicitly set attribute changes the flag, so an absent attribute leaves the
        // current setting alone.
        if (a.hasValue(StyleableAttrs.PopupWindow_overlapAnchor)) {
            setOverlapAnchor(a.getBoolean(StyleableAttrs.PopupWindow_overlapAnchor, false));
        }
        final Drawable bg = a.getDrawable(StyleableAttrs.PopupWindow_android_popupBackground);
        setBackgroundDrawable(bg);
        // Recycle must follow the last read, so both reads come before it.
        a.recycle();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (PRE_LOLLIPOP && overlapAnchor) {
            // Example: an anchor 48 px tall with yoff 0 gives yoff -48, so the popup starts at the
            // anchor's top instead of below it.
            yoff -= anchor.getHeight();
        }

        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void update(View anchor, int xoff, int yoff, int width, int height) {
        if (PRE_LOLLIPOP && overlapAnchor) {
            yoff -= anchor.getHeight();
        }

        super.update(anchor, xoff, yoff, width, height);
    }


    /**
     * Adds support for overlapAnchor.
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (PRE_LOLLIPOP && overlapAnchor) {
            yoff -= anchor.getHeight();
        }
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    public final void setOverlapAnchor(boolean overlapAnchor) {
        if (PRE_LOLLIPOP) {
            this.overlapAnchor = overlapAnchor;
        } else {
            PopupCompat.setOverlapAnchor(this, overlapAnchor);
        }
    }

}
