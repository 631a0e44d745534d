/*
 * Resolves colours from the current theme. A single attribute is read through a shared one-slot
 * buffer into TintTypedArray, either as a ColorStateList or as a plain colour. resolveThemeColor
 * returns the list's disabled-state colour when the list is stateful; otherwise it scales the
 * plain colour's alpha by the theme's disabledAlpha. checkAppCompatTheme only logs an error when
 * the theme lacks the windowActionBar attribute.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

public class TintHelper {

    /**
     * Gives each thread its own reusable TypedValue, so theme lookups don't allocate one per call.
     */
    public static final ThreadLocal<TypedValue> TL_TYPED_VALUE = new ThreadLocal<>();

    public static final int[] DISABLED_STATE_SET = new int[]{-android.R.attr.state_enabled};
    public static final int[] FOCUSED_STATE_SET = new int[]{android.R.attr.state_focused};
    public static final int[] PRESSED_STATE_SET = new int[]{android.R.attr.state_pressed};
    public static final int[] CHECKED_STATE_SET = new int[]{android.R.attr.state_checked};
    public static final int[] EMPTY_STATE_SET = new int[0];

    /**
     * Reused by both single-attribute lookups: each writes its attribute into slot 0 just before
     * reading, so the array index is always 0.
     */
    public static final int[] SINGLE_ATTR_BUFFER = new int[1];

    public static void checkAppCompatTheme(View v, Context context) {
        final TypedArray a = context.obtainStyledAttributes(StyleableAttrs.AppCompatTheme);
        try {
            // The presence of windowActionBar serves as the marker of an AppCompat theme; a
            // missing one is only logged, never thrown.
            if (!a.hasValue(StyleableAttrs.AppCompatTheme_windowActionBar)) {
                Log.e("ThemeUtils", "View " + v.getClass() + " is an AppCompat widget that can only be used with a "
                        + "Theme.AppCompat theme (or descendant).");
            }
        } finally {
            a.recycle();
        }
    }

    public static int resolveThemeColor(Context context, int attr) {
        ColorStateList csl = getThemeColorStateList(context, attr);
        if (csl != null && csl.isStateful()) {
            // The default colour is the fallback when no entry matches the disabled state.
            return csl.getColorForState(DISABLED_STATE_SET, csl.getDefaultColor());
        }
        // If the ColorStateList isn't stateful, apply the theme's disabledAlpha to the attribute's color

        final TypedValue tv = getTypedValue();
        // Passing true resolves references, so tv holds the float value directly.
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, tv, true);

        return applyAlphaFactor(context, attr, tv.getFloat());
    }

    public static int resolveThemeInt(Context context, int attr) {
        SINGLE_ATTR_BUFFER[0] = attr;

        TintTypedArray a = TintTypedArray.a(context, null, SINGLE_ATTR_BUFFER);
        try {
            // Returns 0 when the attribute has no value.
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    public static TypedValue getTypedValue() {
        TypedValue tv = TL_TYPED_VALUE.get();
        // Created on first use in each thread and then kept.
        if (tv == null) {
            tv = new TypedValue();
            TL_TYPED_VALUE.set(tv);
        }
        return tv;
    }

    public static int applyAlphaFactor(Context context, int attr, float factor) {
        final int color = resolveThemeInt(context, attr);
        // Example: a colour with alpha 255 and a factor of 0.5 gives round(127.5) = 128 as the new
        // alpha, and the RGB part is unchanged.
        return ColorUtils.c(color, Math.round(Color.alpha(color) * factor));
    }

    public static ColorStateList getThemeColorStateList(Context context, int attr) {
        SINGLE_ATTR_BUFFER[0] = attr;

        TintTypedArray a = TintTypedArray.a(context, null, SINGLE_ATTR_BUFFER);
        try {
            return a.getColorStateList(0);
        } finally {
            a.recycle();
        }
    }

}
