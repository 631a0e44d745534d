/*
 * Adds support tinting to an ImageView. It keeps two optional TintInfo records: imageTint, set
 * through the setters, and internalTint. A scratch TintInfo is reused for tints read back from the
 * view. Each change of image or tint ends in applySupportImageTint. That method prefers the view's
 * own tint on platforms that support it, then imageTint, then internalTint. loadFromAttributes
 * reads srcCompat and the tint attributes from XML when the view is inflated.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewHelper {
    public TintInfo imageTint;
    public final ImageView imageView;
    public TintInfo internalTint;
    public TintInfo tmpInfo;

    public ImageViewHelper(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * The drawable passes through TintModeUtils.fixDrawable before any tint is applied. An
     * ImageView with no drawable is left untouched.
     */
    public void applySupportImageTint() {
        Drawable drawable = this.imageView.getDrawable();
        if (drawable != null) {
            TintModeUtils.fixDrawable(drawable);
        }
        if (drawable != null) {
            // The view's own tint is tried only when isFrameworkTintAvailable holds. When it
            // applies nothing, imageTint is used, and internalTint only when imageTint is null.
            if (!isFrameworkTintAvailable() || !applyTintFromResources(drawable)) {
                TintInfo tintInfo = this.imageTint;
                if (tintInfo != null) {
                    DrawableManager.tintDrawable(drawable, tintInfo, this.imageView.getDrawableState());
                    return;
                }
                TintInfo tintInfo2 = this.internalTint;
                if (tintInfo2 != null) {
                    DrawableManager.tintDrawable(drawable, tintInfo2, this.imageView.getDrawableState());
                }
            }
        }
    }

    public final boolean applyTintFromResources(Drawable drawable) {
        // tmpInfo is created once and cleared on each call, so no values carry over between calls.
        if (this.tmpInfo == null) {
            this.tmpInfo = new TintInfo();
        }
        TintInfo tintInfo = this.tmpInfo;
        tintInfo.clear();
        ColorStateList tintList = ImageViewCompat.getImageTintList(this.imageView);
        if (tintList != null) {
            tintInfo.hasTintList = true;
            tintInfo.tintList = tintList;
        }
        PorterDuff.Mode tintMode = ImageViewCompat.getImageTintMode(this.imageView);
        if (tintMode != null) {
            tintInfo.hasTintMode = true;
            tintInfo.tintMode = tintMode;
        }
        // Returns false when the view has neither a tint list nor a tint mode, so the caller falls
        // back to the support tints.
        if (!tintInfo.hasTintList && !tintInfo.hasTintMode) {
            return false;
        }
        DrawableManager.tintDrawable(drawable, tintInfo, this.imageView.getDrawableState());
        return true;
    }

    public final boolean isFrameworkTintAvailable() {
        int i = Build.VERSION.SDK_INT;
        // Above API 21, true only while internalTint is set; on API 21 always true; below 21
        // always false.
        return i > 21 ? this.internalTint != null : i == 21;
    }

    public ColorStateList getSupportImageTintList() {
        TintInfo tintInfo = this.imageTint;
        if (tintInfo != null) {
            return tintInfo.tintList;
        }
        return null;
    }

    public PorterDuff.Mode getSupportImageTintMode() {
        TintInfo tintInfo = this.imageTint;
        if (tintInfo != null) {
            return tintInfo.tintMode;
        }
        return null;
    }

    public boolean hasOverlappingRendering() {
        Drawable background = this.imageView.getBackground();
        // A ripple background on API 21+ reports no overlapping rendering; every other case
        // reports true.
        if (Build.VERSION.SDK_INT >= 21 && (background instanceof RippleDrawable)) {
            return false;
        }
        return true;
    }

    public void setImageResource(int i) {
        // Resource id 0 clears the image; a nonzero id loads the drawable, fixes it and sets it.
        // In both cases the tint is reapplied.
        if (i != 0) {
            Drawable drawable = ResourceDrawables.getDrawable(this.imageView.getContext(), i);
            if (drawable != null) {
                TintModeUtils.fixDrawable(drawable);
            }
            this.imageView.setImageDrawable(drawable);
        } else {
            this.imageView.setImageDrawable(null);
        }
        applySupportImageTint();
    }

    public void setSupportImageTintList(ColorStateList colorStateList) {
        // imageTint is created lazily; the matching has-flag marks the value as set even when it
        // is null.
        if (this.imageTint == null) {
            this.imageTint = new TintInfo();
        }
        TintInfo tintInfo = this.imageTint;
        tintInfo.tintList = colorStateList;
        tintInfo.hasTintList = true;
        applySupportImageTint();
    }

    public void setSupportImageTintMode(PorterDuff.Mode mode) {
        if (this.imageTint == null) {
            this.imageTint = new TintInfo();
        }
        TintInfo tintInfo = this.imageTint;
        tintInfo.tintMode = mode;
        tintInfo.hasTintMode = true;
        applySupportImageTint();
    }

    public void loadFromAttributes(AttributeSet attributeSet, int i) {
        TintTypedArray typedArray = TintTypedArray.obtainStyledAttributes(this.imageView.getContext(), attributeSet, StyleableAttrs.AppCompatImageView, i, 0);
        ImageView imageView = this.imageView;
        GravityHelper.saveAttributeDataForStyleable(imageView, imageView.getContext(), StyleableAttrs.AppCompatImageView, attributeSet, typedArray.getWrappedTypeArray(), i, 0);
        try {
            Drawable drawable = this.imageView.getDrawable();
            // srcCompat is read only when the view has no drawable yet. -1 is the sentinel for a
            // missing attribute.
            if (drawable == null) {
                int resourceId = typedArray.getResourceId(StyleableAttrs.AppCompatImageView_srcCompat, -1);
                if (resourceId != -1) {
                    drawable = ResourceDrawables.getDrawable(this.imageView.getContext(), resourceId);
                    if (drawable != null) {
                        this.imageView.setImageDrawable(drawable);
                    }
                }
            }
            if (drawable != null) {
                TintModeUtils.fixDrawable(drawable);
            }
            // Tint attributes go through ImageViewCompat, so applyTintFromResources later reads
            // them back from the view.
            if (typedArray.hasValue(StyleableAttrs.AppCompatImageView_tint)) {
                ImageViewCompat.setImageTintList(this.imageView, typedArray.getColorStateList(StyleableAttrs.AppCompatImageView_tint));
            }
            if (typedArray.hasValue(StyleableAttrs.AppCompatImageView_tintMode)) {
                ImageViewCompat.setImageTintMode(this.imageView, TintModeUtils.parseTintMode(typedArray.getInt(StyleableAttrs.AppCompatImageView_tintMode, -1), null));
            }
        } finally {
            // The typed array is recycled in finally, even when a lookup throws.
            typedArray.recycle();
        }
    }
}
