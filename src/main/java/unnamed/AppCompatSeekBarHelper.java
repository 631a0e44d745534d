/*
 * Adds tick-mark support to a SeekBar on top of the inherited helper. loadFromAttributes reads the
 * thumb, tick mark and tick tint from XML. setTickMark and applyTickMarkTint then keep mTickMark
 * attached to the view, tinted and in the view's drawable state. The owning view is expected to
 * pass drawableStateChanged, jumpToCurrentState and drawing on to this helper, and drawTickMarks
 * places the marks along the track.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class AppCompatSeekBarHelper extends RatingBarSkinHelper {
    public ColorStateList mTickMarkTintList = null;
    public PorterDuff.Mode mTickMarkTintMode = null;
    /**
     * Set only when the matching attribute is present, so an absent tint can be told apart from a
     * null one and the drawable's own tint is left alone.
     */
    public boolean mHasTickMarkTint = false;
    public boolean mHasTickMarkTintMode = false;
    public final SeekBar mView;

    public Drawable mTickMark;

    public AppCompatSeekBarHelper(SeekBar view) {
        super(view);
        this.mView = view;
    }

    @Override // unnamed.RatingBarSkinHelper
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        super.loadFromAttributes(attrs, defStyleAttr);
        // Attributes are resolved against defStyleAttr, with 0 passed as the default style
        // resource.
        TintTypedArray tintTypedArray = TintTypedArray.obtainWithDefStyle(this.mView.getContext(), attrs, StyleableAttrs.AppCompatSeekBar, defStyleAttr, 0);
        SeekBar seekBar = this.mView;
        GravityHelper.saveAttributeDataForStyleable(seekBar, seekBar.getContext(), StyleableAttrs.AppCompatSeekBar, attrs, tintTypedArray.getTypedArray(), defStyleAttr, 0);
        // The thumb is replaced only when a drawable comes back for a resource id; otherwise the
        // SeekBar keeps its own thumb.
        Drawable drawableIfKnown = tintTypedArray.getDrawableIfKnown(StyleableAttrs.AppCompatSeekBar_android_thumb);
        if (drawableIfKnown != null) {
            this.mView.setThumb(drawableIfKnown);
        }
        setTickMark(tintTypedArray.getDrawable(StyleableAttrs.AppCompatSeekBar_tickMark));
        if (tintTypedArray.hasValue(StyleableAttrs.AppCompatSeekBar_tickMarkTintMode)) {
            this.mTickMarkTintMode = TintModeUtils.parseTintMode(tintTypedArray.getInt(StyleableAttrs.AppCompatSeekBar_tickMarkTintMode, -1), this.mTickMarkTintMode);
            this.mHasTickMarkTintMode = true;
        }
        if (tintTypedArray.hasValue(StyleableAttrs.AppCompatSeekBar_tickMarkTint)) {
            this.mTickMarkTintList = tintTypedArray.getColorStateList(StyleableAttrs.AppCompatSeekBar_tickMarkTint);
            this.mHasTickMarkTint = true;
        }
        tintTypedArray.recycle();
        // Needed a second time: setTickMark above ran applyTickMarkTint before the tint fields
        // were read, so only this call applies the tint from XML.
        applyTickMarkTint();
    }

    /**
     * The old drawable is detached so its invalidations stop reaching the view. The new one is
     * bound to the view and synced to its state. The view redraws even when null is passed, so old
     * marks disappear.
     */
    public void setTickMark(Drawable drawable) {
        Drawable previous = this.mTickMark;
        if (previous != null) {
            previous.setCallback(null);
        }
        this.mTickMark = drawable;
        if (drawable != null) {
            drawable.setCallback(this.mView);
            DrawableCompat.setTintList(drawable, GravityHelper.getTintList(this.mView));
            if (drawable.isStateful()) {
                drawable.setState(this.mView.getDrawableState());
            }
            // This may replace mTickMark with a wrapped, mutated drawable, so code must read the
            // field again rather than keep using drawable.
            applyTickMarkTint();
        }
        this.mView.invalidate();
    }

    /**
     * Does nothing unless a tint or tint mode was set. mutate keeps the tint from spreading to
     * other drawables that share the same constant state.
     */
    public final void applyTickMarkTint() {
        Drawable drawable = this.mTickMark;
        if (drawable != null && (this.mHasTickMarkTint || this.mHasTickMarkTintMode)) {
            this.mTickMark = DrawableCompat.wrap(drawable.mutate());
            if (this.mHasTickMarkTint) {
                DrawableCompat.setTintList(this.mTickMark, this.mTickMarkTintList);
            }
            if (this.mHasTickMarkTintMode) {
                DrawableCompat.setTintMode(this.mTickMark, this.mTickMarkTintMode);
            }
            if (this.mTickMark.isStateful()) {
                this.mTickMark.setState(this.mView.getDrawableState());
            }
        }
    }

    public void drawableStateChanged() {
        Drawable drawable = this.mTickMark;
        // Invalidates only when setState reports that the drawable's look changed.
        if (drawable != null && drawable.isStateful() && drawable.setState(this.mView.getDrawableState())) {
            this.mView.invalidateDrawable(drawable);
        }
    }

    public void jumpToCurrentState() {
        Drawable drawable = this.mTickMark;
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }
    }

    // Draws one tick mark per step, evenly spaced across the padded track.
    public void drawTickMarks(Canvas canvas) {
        int halfWidth;
        int halfHeight;
        if (this.mTickMark != null) {
            int max = this.mView.getMax();
            // A max of 0 or 1 draws nothing. For example, width 300, paddings 10 and 10 and max 4
            // give a spacing of 70, so five marks are centred at x = 10, 80, 150, 220 and 290.
            if (max > 1) {
                int intrinsicWidth = this.mTickMark.getIntrinsicWidth();
                int intrinsicHeight = this.mTickMark.getIntrinsicHeight();
                if (intrinsicWidth >= 0) {
                    halfWidth = intrinsicWidth / 2;
                } else {
                    // An unknown intrinsic size (negative) falls back to a 2-pixel box.
                    halfWidth = 1;
                }
                if (intrinsicHeight >= 0) {
                    halfHeight = intrinsicHeight / 2;
                } else {
                    halfHeight = 1;
                }
                // The bounds are centred on the origin, so each translate puts the mark's centre
                // on its track point.
                this.mTickMark.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
                float width = ((float) ((this.mView.getWidth() - this.mView.getPaddingLeft()) - this.mView.getPaddingRight())) / ((float) max);
                int save = canvas.save();
                canvas.translate((float) this.mView.getPaddingLeft(), (float) (this.mView.getHeight() / 2));
                for (int tick = 0; tick <= max; tick++) {
                    this.mTickMark.draw(canvas);
                    canvas.translate(width, 0.0f);
                }
                // Undoes every translation so the rest of the view's drawing is unaffected.
                canvas.restoreToCount(save);
            }
        }
    }
}
