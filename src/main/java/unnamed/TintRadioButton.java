/*
 * Radio button that routes the tinting of its background, button drawable and compound drawables
 * through three helpers built in the constructor. Each setter or drawable change is applied by the
 * platform through super first and then passed to the matching helper. Getters read tint lists and
 * modes back from the helpers. The superclass constructor may call these overrides before the
 * final helper fields are assigned, while they are still null, which is why each one checks for
 * null.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * An {@link android.widget.RadioButton RadioButton} which supports tinting of its compound button drawable and its background.
 */
public class TintRadioButton extends RadioButton implements TintableBackgroundView, TintableCompoundButton {

    public final BackgroundTintHelper backgroundHelper;
    public final ButtonTintHelper buttonHelper;
    public final TextTintHelper textHelper;

    public TintRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, StyleAttrs.radioButtonStyle);
    }

    public TintRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped before super so the button inflates with the themed context that
        // checkAppCompatTheme then inspects.
        super(ThemeContextWrapper.wrap(context), attrs, defStyleAttr);

        // Checks the wrapped context returned by getContext, not the original argument.
        TintHelper.checkAppCompatTheme(this, getContext());

        // Each helper reads its own attributes from the same attrs and defStyleAttr.
        buttonHelper = new ButtonTintHelper(this);
        buttonHelper.loadFromAttributes(attrs, defStyleAttr);

        backgroundHelper = new BackgroundTintHelper(this);
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr);

        textHelper = new TextTintHelper(this);
        textHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        if (backgroundHelper != null)
            backgroundHelper.applySupportBackgroundTint();
        if (textHelper != null) {
            textHelper.applyCompoundDrawablesTints();
        }
    }

    @Override
    public int getCompoundPaddingLeft() {
        // The button helper may adjust the left padding reserved for the button drawable; until
        // the helper exists, the platform value is used.
        int superCounpoundPaddingLeft = super.getCompoundPaddingLeft();
        return buttonHelper != null ? buttonHelper.getCompoundPaddingLeft(superCounpoundPaddingLeft) : superCounpoundPaddingLeft;
    }

    @Override
    public ColorStateList getSupportBackgroundTintList() {
        // Returns null until the helper exists.
        return backgroundHelper != null ? backgroundHelper.getSupportBackgroundTintList() : null;
    }

    @Override
    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return backgroundHelper != null ? backgroundHelper.getSupportBackgroundTintMode() : null;
    }

    public ColorStateList getSupportButtonTintList() {
        return buttonHelper != null ? buttonHelper.getSupportButtonTintList() : null;
    }

    public PorterDuff.Mode getSupportButtonTintMode() {
        return buttonHelper != null ? buttonHelper.getSupportButtonTintMode() : null;
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // Forwards to the helper only after super has set the drawable, and only once the helper
        // exists.
        super.setBackgroundDrawable(background);
        if (backgroundHelper != null)
            backgroundHelper.onSetBackgroundDrawable(background);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (backgroundHelper != null)
            backgroundHelper.onSetBackgroundResource(resId);
    }

    @Override
    public void setButtonDrawable(Drawable drawable) {
        super.setButtonDrawable(drawable);
        if (buttonHelper != null)
            buttonHelper.onSetButtonDrawable();
    }

    @Override
    public void setButtonDrawable(int resId) {
        // Resolves the resource through ResourceDrawables so that the Drawable overload, and with
        // it the helper notification, handles both cases.
        setButtonDrawable(ResourceDrawables.getDrawable(getContext(), resId));
    }

    @Override
    public void setSupportBackgroundTintList(ColorStateList tintList) {
        // Tint settings made before the helper exists are dropped.
        if (backgroundHelper != null)
            backgroundHelper.setSupportBackgroundTintList(tintList);
    }

    @Override
    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (backgroundHelper != null)
            backgroundHelper.setSupportBackgroundTintMode(tintMode);
    }

    @Override
    public void setSupportButtonTintList(ColorStateList tint) {
        // Button tint calls go only to the button helper; nothing happens while it is null.
        if (buttonHelper != null)
            buttonHelper.setSupportButtonTintList(tint);
    }

    @Override
    public void setSupportButtonTintMode(PorterDuff.Mode tintMode) {
        if (buttonHelper != null)
            buttonHelper.setSupportButtonTintMode(tintMode);
    }
}
