/*
 * Toggle button whose text styling attributes are applied by a TextTintHelper during construction.
 * The two-argument constructor supplies a fixed default style attribute, and the theme check runs
 * before the helper reads the attributes.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

public class TextStyledToggleButton extends ToggleButton {
    public final TextTintHelper styleHelper;

    public TextStyledToggleButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 16842827);
    }

    public TextStyledToggleButton(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        TintHelper.verifyTheme(this, getContext());
        this.styleHelper = new TextTintHelper(this);
        this.styleHelper.applyAttributes(attributeSet, i);
    }

}
