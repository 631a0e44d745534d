/*
 * Sets a TextView's text colour and hint colour from the colour entries of a SlotHolder, using the
 * day or night resource of each entry.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

/**
 * Applies text color styles to TextView instances.
 */
public class TextColorApplier {

    public SlotHolder styleSource;

    /**
     * The context argument is not used. Only the holder is stored, and it replaces any earlier
     * one.
     */
    public void setStyle(Context context, SlotHolder styleSource) {
        this.styleSource = styleSource;
    }

    /**
     * Does nothing until a holder is set. Slot C sets the text colour and slot B the hint colour;
     * a null slot leaves that colour unchanged.
     */
    public void applyTextColors(TextView target, boolean isNight) {
        if (styleSource == null) {
            return;
        }

        if (styleSource.getSlotC() != null) {
            ColorStateList colors = resolveColorStateList(target.getContext(), styleSource.getSlotC(), isNight);
            target.setTextColor(colors);
        }

        if (styleSource.getSlotB() != null) {
            ColorStateList hintColors = resolveColorStateList(target.getContext(), styleSource.getSlotB(), isNight);
            target.setHintTextColor(hintColors);
        }
    }

    /**
     * Picks the night resource id when isNight is true, otherwise the skin id.
     * Resources.getColorStateList throws if the chosen id is not a colour resource.
     */
    public final ColorStateList resolveColorStateList(Context context, AdItem textColor, boolean isNight) {
        int colorResId = textColor.getSkinResId();
        if (isNight) {
            colorResId = textColor.getNightResId();
        }
        return context.getResources().getColorStateList(colorResId);
    }
}
