/*
 * Reads attribute values from a TypedArray only when the XML element being parsed names that
 * attribute in the Android namespace. An attribute absent from the XML therefore yields the
 * caller's default, or null, even if a style or theme could supply a value. Color state lists and
 * complex colors are resolved either from an inline color value or by inflating the referenced
 * resource. obtainAttributes supplies the TypedArray, themed when a theme is given.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public class TypedArrayHelper {
    private static final String NAMESPACE = "http://schemas.android.com/apk/res/android";

    /**
     * True when the parser's current element carries the attribute, whatever its value.
     */
    public static boolean hasAttribute(XmlPullParser parser, String attrName) {
        return parser.getAttributeValue(NAMESPACE, attrName) != null;
    }

    public static boolean getNamedBoolean(TypedArray a, XmlPullParser parser, String attrName, int resId, boolean defaultValue) {
        boolean hasAttr = hasAttribute(parser, attrName);
        if (hasAttr) {
            // The default is also passed to the TypedArray, so a named but undefined entry still
            // falls back to it.
            return a.getBoolean(resId, defaultValue);
        }
        return defaultValue;
    }

    public static int getNamedInt(TypedArray a, XmlPullParser parser, String attrName, int resId, int defaultValue) {
        boolean hasAttr = hasAttribute(parser, attrName);
        if (hasAttr) {
            return a.getInt(resId, defaultValue);
        }
        return defaultValue;
    }

    public static int getNamedColor(TypedArray a, XmlPullParser parser, String attrName, int resId, int defaultValue) {
        boolean hasAttr = hasAttribute(parser, attrName);
        if (hasAttr) {
            return a.getColor(resId, defaultValue);
        }
        return defaultValue;
    }

    public static float getNamedFloat(TypedArray a, XmlPullParser parser, String attrName, int resId, float defaultValue) {
        boolean hasAttr = hasAttribute(parser, attrName);
        if (hasAttr) {
            return a.getFloat(resId, defaultValue);
        }
        return defaultValue;
    }

    public static int getNamedResourceId(TypedArray a, XmlPullParser parser, String attrName, int resId, int defaultValue) {
        boolean hasAttr = hasAttribute(parser, attrName);
        if (hasAttr) {
            return a.getResourceId(resId, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Returns null, not an empty string, when the attribute is missing from the XML.
     */
    public static String getNamedString(TypedArray a, XmlPullParser parser, String attrName, int resId) {
        boolean hasAttr = hasAttribute(parser, attrName);
        if (hasAttr) {
            return a.getString(resId);
        }
        return null;
    }

    public static TypedValue peekNamedValue(TypedArray a, XmlPullParser parser, String attrName, int resId) {
        boolean hasAttr = hasAttribute(parser, attrName);
        if (hasAttr) {
            return a.peekValue(resId);
        }
        return null;
    }

    public static ColorStateList getNamedColorStateList(TypedArray a, XmlPullParser parser, Resources.Theme theme, String attrName, int resId) {
        boolean hasAttr = hasAttribute(parser, attrName);
        if (!hasAttr) {
            return null;
        }
        TypedValue value = new TypedValue();
        a.getValue(resId, value);
        // Type 2 is TypedValue.TYPE_ATTRIBUTE, a theme reference that getValue could not resolve,
        // so it is rejected rather than inflated.
        if (value.type == 2) {
            throw new UnsupportedOperationException("Failed to resolve attribute at index " + resId + ": " + value);
        } else if (value.type >= 28 && value.type <= 31) {
            return getColorStateListFromValue(value);
        } else {
            // Any other type is treated as a resource reference, with id 0 used when the entry has
            // none.
            return ColorStateListCompat.inflate(a.getResources(), a.getResourceId(resId, 0), theme);
        }
    }

    public static ColorStateList getColorStateListFromValue(TypedValue value) {
        return ColorStateList.valueOf(value.data);
    }

    /**
     * A missing attribute and an inflation that returns null both fall back to a holder for
     * defaultValue.
     */
    public static ComplexColorHolder getNamedComplexColor(TypedArray a, XmlPullParser parser, Resources.Theme theme, String attrName, int resId, int defaultValue) {
        boolean hasAttr = hasAttribute(parser, attrName);
        if (!hasAttr) {
            return ComplexColorHolder.fromColor(defaultValue);
        }
        TypedValue value = new TypedValue();
        a.getValue(resId, value);
        if (value.type >= 28 && value.type <= 31) {
            return ComplexColorHolder.fromColor(value.data);
        }
        // Non-color values are taken as a resource id, with 0 when there is none.
        int id = a.getResourceId(resId, 0);
        ComplexColorHolder complexColor = ComplexColorHolder.inflate(a.getResources(), id, theme);
        if (complexColor == null) {
            return ComplexColorHolder.fromColor(defaultValue);
        }
        return complexColor;
    }

    public static TypedArray obtainAttributes(Resources res, Resources.Theme theme, AttributeSet set, int[] attrs) {
        // Without a theme, attributes are read unstyled from the resources. With a theme,
        // obtainStyledAttributes is given no default style attribute and no style resource (both
        // 0).
        return theme == null ? res.obtainAttributes(set, attrs) : theme.obtainStyledAttributes(set, attrs, 0, 0);
    }
}
