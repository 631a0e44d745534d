/*
 * Keeps a View's background tint in step with its background drawable, using two TintInfo layers:
 * backgroundTint, set through setSupportBackgroundTintList and setSupportBackgroundTintMode, and
 * internalBackgroundTint, looked up from the background resource id through DrawableManager.
 * loadFromAttributes seeds both from XML. onSetBackgroundDrawable or onSetBackgroundResource must
 * be called whenever the view's background changes, so the internal layer is dropped or looked up
 * again. Every path ends in applySupportBackgroundTint, which tints the current background from
 * the view-level tint when framework tinting is chosen, otherwise from backgroundTint, otherwise
 * from internalBackgroundTint.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class BackgroundTintHelper {
    public TintInfo backgroundTint;
    /**
     * -1 means no known resource id, as after a plain drawable is set.
     */
    public int backgroundResId = -1;
    public TintInfo internalBackgroundTint;
    public final DrawableManager tintManager;
    /**
     * Scratch object reused by applyFrameworkTintIfNeeded; it is cleared before each use, so
     * nothing carries over between calls.
     */
    public TintInfo tmpTintInfo;
    public final View view;

    public BackgroundTintHelper(View view2) {
        this.view = view2;
        this.tintManager = DrawableManager.get();
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TintTypedArray backgroundTintList = TintTypedArray.obtainWithDefStyle(this.view.getContext(), attrs, StyleableAttrs.ViewBackgroundHelper, defStyleAttr, 0);
        View view2 = this.view;
        // Stores the raw attribute data for the view before any value is read, while the typed
        // array is still open.
        GravityHelper.saveAttributeDataForStyleable(view2, view2.getContext(), StyleableAttrs.ViewBackgroundHelper, attrs, backgroundTintList.getTypedArray(), defStyleAttr, 0);
        try {
            if (backgroundTintList.hasValue(StyleableAttrs.ViewBackgroundHelper_android_background)) {
                this.backgroundResId = backgroundTintList.getResourceId(StyleableAttrs.ViewBackgroundHelper_android_background, -1);
                // A background resource that DrawableManager has a tint list for seeds the
                // internal layer; a null list leaves it unset.
                ColorStateList tintList = this.tintManager.getTintList(this.view.getContext(), this.backgroundResId);
                if (tintList != null) {
                    setInternalBackgroundTint(tintList);
                }
            }
            if (backgroundTintList.hasValue(StyleableAttrs.ViewBackgroundHelper_backgroundTint)) {
                GravityHelper.setSupportBackgroundTintList(this.view, backgroundTintList.getColorStateList(StyleableAttrs.ViewBackgroundHelper_backgroundTint));
            }
            if (backgroundTintList.hasValue(StyleableAttrs.ViewBackgroundHelper_backgroundTintMode)) {
                GravityHelper.setSupportBackgroundTintMode(this.view, TintModeUtils.parseTintMode(backgroundTintList.getInt(StyleableAttrs.ViewBackgroundHelper_backgroundTintMode, -1), null));
            }
        } finally {
            // Runs even if a read throws, so the typed array is always released.
            backgroundTintList.recycle();
        }
    }

    public void onSetBackgroundDrawable(Drawable background) {
        // A drawable set directly has no resource id, so the id is forgotten and the internal tint
        // dropped.
        this.backgroundResId = -1;
        setInternalBackgroundTint((ColorStateList) null);
        applySupportBackgroundTint();
    }

    public void onSetBackgroundResource(int resId) {
        this.backgroundResId = resId;
        DrawableManager drawableManager = this.tintManager;
        // With no DrawableManager the internal tint is cleared, the same as for a resource that
        // has no tint list.
        setInternalBackgroundTint(drawableManager != null ? drawableManager.getTintList(this.view.getContext(), resId) : null);
        applySupportBackgroundTint();
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        if (this.backgroundTint == null) {
            this.backgroundTint = new TintInfo();
        }
        this.backgroundTint.tintList = tint;
        // The flag is set even when tint is null, so backgroundTint stays non-null and still wins
        // over the internal tint in applySupportBackgroundTint.
        this.backgroundTint.hasTintList = true;
        applySupportBackgroundTint();
    }

    public ColorStateList getSupportBackgroundTintList() {
        TintInfo tintInfo = this.backgroundTint;
        return tintInfo != null ? tintInfo.tintList : null;
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (this.backgroundTint == null) {
            this.backgroundTint = new TintInfo();
        }
        this.backgroundTint.tintMode = tintMode;
        this.backgroundTint.hasTintMode = true;
        applySupportBackgroundTint();
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        TintInfo tintInfo = this.backgroundTint;
        return tintInfo != null ? tintInfo.tintMode : null;
    }

    public void applySupportBackgroundTint() {
        Drawable background = this.view.getBackground();
        if (background == null) {
            return;
        }
        // Framework tinting is tried first. The explicit tint applies only when framework tinting
        // is not chosen, or when the view reports neither a list nor a mode. The internal tint is
        // used only when there is no explicit tint.
        if (!shouldUseFrameworkTint() || !applyFrameworkTintIfNeeded(background)) {
            TintInfo tintInfo = this.backgroundTint;
            if (tintInfo != null) {
                DrawableManager.tintDrawable(background, tintInfo, this.view.getDrawableState());
                return;
            }
            TintInfo tintInfo2 = this.internalBackgroundTint;
            if (tintInfo2 != null) {
                DrawableManager.tintDrawable(background, tintInfo2, this.view.getDrawableState());
            }
        }
    }

    public final boolean shouldUseFrameworkTint() {
        int sdkVersion = Build.VERSION.SDK_INT;
        // Above API 21 the framework path is taken only when an internal tint exists; on exactly
        // 21 it is always taken; below 21 it never is. For example, on API 28 with no internal
        // tint this returns false and the explicit tint is used.
        if (sdkVersion > 21) {
            return this.internalBackgroundTint != null;
        }
        return sdkVersion == 21;
    }

    public final boolean applyFrameworkTintIfNeeded(Drawable background) {
        if (this.tmpTintInfo == null) {
            this.tmpTintInfo = new TintInfo();
        }
        TintInfo info = this.tmpTintInfo;
        info.clear();
        // The list and mode come from the view through GravityHelper, not from this helper's
        // fields.
        ColorStateList tintList = GravityHelper.getSupportBackgroundTintList(this.view);
        if (tintList != null) {
            info.hasTintList = true;
            info.tintList = tintList;
        }
        PorterDuff.Mode tintMode = GravityHelper.getSupportBackgroundTintMode(this.view);
        if (tintMode != null) {
            info.hasTintMode = true;
            info.tintMode = tintMode;
        }
        // Returning false lets applySupportBackgroundTint fall back to its own TintInfo layers.
        if (!info.hasTintList && !info.hasTintMode) {
            return false;
        }
        DrawableManager.tintDrawable(background, info, this.view.getDrawableState());
        return true;
    }

    public void setInternalBackgroundTint(ColorStateList tintList) {
        if (tintList != null) {
            if (this.internalBackgroundTint == null) {
                this.internalBackgroundTint = new TintInfo();
            }
            this.internalBackgroundTint.tintList = tintList;
            this.internalBackgroundTint.hasTintList = true;
        } else {
            // The object is dropped, not just its fields, because shouldUseFrameworkTint tests
            // internalBackgroundTint for null.
            this.internalBackgroundTint = null;
        }
        applySupportBackgroundTint();
    }
}
