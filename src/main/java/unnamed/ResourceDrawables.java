package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 * Loads drawables through DrawableManager, so the app's tints are applied, and colour state lists
 * from the context's theme.
 */
public class ResourceDrawables {

    public static Drawable getDrawable(Context context, int resId) {
        return DrawableManager.get().getDrawable(context, resId);
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return context.getColorStateList(resId);
    }
}
