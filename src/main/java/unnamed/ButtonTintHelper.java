/*
 * Applies the button drawable and its tint for a CompoundButton, from XML attributes and from
 * later setter calls. loadFromAttributes picks the drawable, trying buttonCompat first and falling
 * back to android:button. It routes the tint attributes through CompoundButtonCompat. The setters
 * store the tint list or mode, mark it as set, and re-tint the current drawable through
 * applyButtonTint.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class ButtonTintHelper {
    public final CompoundButton view;
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    /**
     * These flags separate "explicitly set, possibly to null" from "never set"; applyButtonTint
     * only touches the drawable when at least one of them is true.
     */
    public boolean hasTintList = false;
    public boolean hasTintMode = false;
    /**
     * Flipped by toggleSkip.
     */
    public boolean skipNextUpdate;

    public ButtonTintHelper(CompoundButton view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TintTypedArray a = TintTypedArray.obtainWithDefStyle(view.getContext(),
                attrs, StyleableIds.CompoundButton,
                defStyleAttr, 0);

        // Attribute data is saved for the view from the same typed array, so this must happen
        // before the array is recycled in the finally block.
        GravityHelper.saveAttributeDataForStyleable(view, view.getContext(), StyleableIds.CompoundButton,
                attrs, a.getTypedArray(), defStyleAttr, 0);

        try {
            boolean drawableSet = false;

            // buttonCompat takes priority. If its resource is missing, NotFoundException is
            // swallowed and drawableSet stays false, so android:button is tried next.
            if (a.hasValue(StyleableIds.CompoundButton_buttonCompat)) {
                final int resId = a.getResourceId(StyleableIds.CompoundButton_buttonCompat, 0);
                if (resId != 0) {
                    try {
                        view.setButtonDrawable(ResourceDrawables.getDrawable(
                                view.getContext(), resId));
                        drawableSet = true;
                    } catch (Resources.NotFoundException ignored) {
                        // Missing resource: fall back to android:button below.
                    }
                }
            }

            if (!drawableSet && a.hasValue(StyleableIds.CompoundButton_android_button)) {
                final int id = a.getResourceId(StyleableIds.CompoundButton_android_button, 0);
                if (id != 0) {
                    view.setButtonDrawable(ResourceDrawables.getDrawable(view.getContext(), id));
                }
            }

            if (a.hasValue(StyleableIds.CompoundButton_buttonTint)) {
                CompoundButtonCompat.setButtonTintList(view,
                        a.getColorStateList(StyleableIds.CompoundButton_buttonTint));
            }

            if (a.hasValue(StyleableIds.CompoundButton_buttonTintMode)) {
                CompoundButtonCompat.setButtonTintMode(view,
                        TintModeUtils.parseTintMode(a.getInt(StyleableIds.CompoundButton_buttonTintMode, -1),
                                null));
            }
        } finally {
            // Recycled in finally so the typed array is released even if loading a drawable
            // throws.
            a.recycle();
        }
    }

    public ColorStateList getButtonTintList() {
        return buttonTintList;
    }

    public void setButtonTintList(ColorStateList tint) {
        buttonTintList = tint;
        hasTintList = true;

        applyButtonTint();
    }

    public PorterDuff.Mode getButtonTintMode() {
        return buttonTintMode;
    }

    public void setButtonTintMode(PorterDuff.Mode tintMode) {
        buttonTintMode = tintMode;
        hasTintMode = true;

        applyButtonTint();
    }

    public void applyButtonTint() {
        Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(view);

        if (buttonDrawable != null) {
            if (hasTintList || hasTintMode) {
                // The drawable is wrapped and mutated so the tint changes this instance rather
                // than state shared with other users of the same drawable resource.
                buttonDrawable = DrawableCompat.wrap(buttonDrawable).mutate();

                if (hasTintList) {
                    DrawableCompat.setTintList(buttonDrawable, buttonTintList);
                }

                if (hasTintMode) {
                    DrawableCompat.setTintMode(buttonDrawable, buttonTintMode);
                }

                // The drawable (or one of its children) may not have been
                // stateful before applying the tint, so let's try again.
                if (buttonDrawable.isStateful()) {
                    buttonDrawable.setState(view.getDrawableState());
                }

                // The tinted wrapper replaces the original drawable on the view.
                view.setButtonDrawable(buttonDrawable);
            }
        }
    }

    public int adjustWidth(int width) {
        // Below API 17 the button drawable's intrinsic width is added; for example, 100 plus a
        // 32-pixel-wide drawable gives 132. On later versions the width is returned unchanged.
        if (Build.VERSION.SDK_INT < 17) {
            Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(view);
            if (buttonDrawable != null) {
                width += buttonDrawable.getIntrinsicWidth();
            }
        }
        return width;
    }

    /**
     * Alternates between two outcomes. A call with the flag clear sets it and re-applies the tint,
     * and the next call only clears it. As a result, the tint is re-applied on every other call.
     */
    public void toggleSkip() {
        if (skipNextUpdate) {
            skipNextUpdate = false;
        } else {
            skipNextUpdate = true;
            applyButtonTint();
        }
    }
}
