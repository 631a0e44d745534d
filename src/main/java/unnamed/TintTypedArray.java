/*
 * Wraps a TypedArray together with its Context. Colour state lists, drawables and fonts given by
 * resource id are loaded through the app's own loaders, with the platform TypedArray as the
 * fallback. The static factories obtain the array from the context. Callers read values and must
 * then call recycle, after which no getter may be used.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

public class TintTypedArray {
    public final Context context;
    /**
     * Created on the first font lookup that has a resource id and reused for later ones.
     */
    public TypedValue cachedValue;
    public final TypedArray typedArray;

    /**
     * Reads from a style resource rather than from XML attributes.
     */
    public static TintTypedArray obtainStyledFromResource(Context context, int resid, int[] attrs) {
        return new TintTypedArray(context, context.obtainStyledAttributes(resid, attrs));
    }

    public static TintTypedArray obtain(Context context, AttributeSet attributeSet, int[] attrs) {
        return new TintTypedArray(context, context.obtainStyledAttributes(attributeSet, attrs));
    }

    /**
     * Also applies the given default style attribute and default style resource.
     */
    public static TintTypedArray obtainWithDefStyle(Context context, AttributeSet attributeSet, int[] attrs, int defStyleAttr, int defStyleRes) {
        return new TintTypedArray(context, context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, defStyleRes));
    }

    public TintTypedArray(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    public Drawable getDrawable(int i) {
        int resourceId;
        // An attribute that holds a resource id is loaded by ResourceDrawables. A value with no
        // id, such as an inline colour, or an absent value falls through to the TypedArray.
        if (this.typedArray.hasValue(i) && (resourceId = this.typedArray.getResourceId(i, 0)) != 0) {
            return ResourceDrawables.getDrawable(this.context, resourceId);
        }
        return this.typedArray.getDrawable(i);
    }

    /**
     * Unlike getDrawable, this has no TypedArray fallback: an attribute without a resource id
     * gives null.
     */
    public Drawable getDrawableIfKnown(int i) {
        int resourceId;
        if (this.typedArray.hasValue(i) && (resourceId = this.typedArray.getResourceId(i, 0)) != 0) {
            return DrawableManager.get().getDrawableIfPresent(this.context, resourceId, true);
        }
        return null;
    }

    public String getString(int i) {
        return this.typedArray.getString(i);
    }

    public CharSequence getText(int i) {
        return this.typedArray.getText(i);
    }

    public int getLayoutDimension(int i, int defValue) {
        return this.typedArray.getLayoutDimension(i, defValue);
    }

    public int getResourceId(int i, int defValue) {
        return this.typedArray.getResourceId(i, defValue);
    }

    public int getInt(int i, int defValue) {
        return this.typedArray.getInt(i, defValue);
    }

    public int getInteger(int i, int defValue) {
        return this.typedArray.getInteger(i, defValue);
    }

    public CharSequence[] getTextArray(int i) {
        return this.typedArray.getTextArray(i);
    }

    public boolean hasValue(int i) {
        return this.typedArray.hasValue(i);
    }

    public int getDimensionPixelSize(int i, int defValue) {
        return this.typedArray.getDimensionPixelSize(i, defValue);
    }

    /**
     * Exposes the underlying array, which is recycled together with this wrapper.
     */
    public TypedArray getTypedArray() {
        return this.typedArray;
    }

    public int getDimensionPixelOffset(int i, int defValue) {
        return this.typedArray.getDimensionPixelOffset(i, defValue);
    }

    public Typeface getFont(int i, int style, FontLoader.FontCallback fontCallback) {
        // An attribute with no resource id gives null without creating the cached value.
        int resourceId = this.typedArray.getResourceId(i, 0);
        if (resourceId == 0) {
            return null;
        }
        if (this.cachedValue == null) {
            this.cachedValue = new TypedValue();
        }
        return FontLoader.getFont(this.context, resourceId, this.cachedValue, style, fontCallback);
    }

    /**
     * Returns the array to the platform; neither this wrapper nor the array may be read
     * afterwards.
     */
    public void recycle() {
        this.typedArray.recycle();
    }

    public boolean getBoolean(int i, boolean defValue) {
        return this.typedArray.getBoolean(i, defValue);
    }

    public float getFloat(int i, float defValue) {
        return this.typedArray.getFloat(i, defValue);
    }

    public int getColor(int i, int defValue) {
        return this.typedArray.getColor(i, defValue);
    }

    public ColorStateList getColorStateList(int i) {
        int resourceId;
        // Tries the resource id first, and falls back to the TypedArray when there is no id or the
        // loader returns null.
        if (this.typedArray.hasValue(i) && (resourceId = this.typedArray.getResourceId(i, 0)) != 0) {
            ColorStateList colorStateList = ResourceDrawables.getColorStateList(this.context, resourceId);
            if (colorStateList != null) {
                return colorStateList;
            }
        }
        return this.typedArray.getColorStateList(i);
    }
}
