package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import java.util.WeakHashMap;

/**
 * Loads drawables by resource id and tints them by the rules of the installed TintDelegate; the
 * tint lists it looks up are kept per context until clearCache.
 */
public final class ResourceManager {
    public static ResourceManager instance;
    public TintDelegate tintDelegate;
    public final WeakHashMap<Context, SparseArray<ColorStateList>> tintLists = new WeakHashMap<>();

    /**
     * The tint rules: a colour list or a tint of its own for a drawable id, a drawable built from
     * others, and the blend mode of an id's tint list.
     */
    public interface TintDelegate {
        ColorStateList getTintList(Context context, int resId);

        boolean applyDrawableTint(Context context, int resId, Drawable drawable);

        boolean tintLayerDrawable(Context context, int resId, Drawable drawable);

        Drawable createDrawable(ResourceManager drawableCache, Context context, int resId);

        PorterDuff.Mode getTintMode(int resId);
    }

    public static synchronized ResourceManager get() {
        if (instance == null) {
            instance = new ResourceManager();
        }
        return instance;
    }

    public synchronized void setTintDelegate(TintDelegate tintDelegate) {
        this.tintDelegate = tintDelegate;
    }

    public synchronized ColorStateList getTintList(Context context, int resId) {
        SparseArray<ColorStateList> lists = tintLists.get(context);
        ColorStateList tint = lists == null ? null : lists.get(resId);
        if (tint == null && tintDelegate != null) {
            tint = tintDelegate.getTintList(context, resId);
            if (tint != null) {
                if (lists == null) {
                    lists = new SparseArray<>();
                    tintLists.put(context, lists);
                }
                lists.put(resId, tint);
            }
        }
        return tint;
    }

    public synchronized Drawable getDrawable(Context context, int resId) {
        return getDrawableIfPresent(context, resId, false);
    }

    /**
     * With failIfNotFound, a drawable that no tint rule covers is dropped and null returned.
     */
    public synchronized Drawable getDrawableIfPresent(Context context, int resId, boolean failIfNotFound) {
        Drawable drawable = tintDelegate == null ? null : tintDelegate.createDrawable(this, context, resId);
        if (drawable == null) {
            drawable = context.getDrawable(resId);
        }
        if (drawable == null) {
            return null;
        }
        ColorStateList tint = getTintList(context, resId);
        if (tint != null) {
            if (DrawableUtils.canSafelyMutate(drawable)) {
                drawable = drawable.mutate();
            }
            drawable.setTintList(tint);
            PorterDuff.Mode mode = tintDelegate.getTintMode(resId);
            if (mode != null) {
                drawable.setTintMode(mode);
            }
        } else if (tintDelegate != null && tintDelegate.tintLayerDrawable(context, resId, drawable)) {
            return drawable;
        } else if ((tintDelegate == null || !tintDelegate.applyDrawableTint(context, resId, drawable)) && failIfNotFound) {
            return null;
        }
        return drawable;
    }

    public synchronized void clearCache(Context context) {
        tintLists.remove(context);
    }

    /**
     * Applies a view's tint for its current state, or clears the colour filter when the tint has
     * neither a list nor a mode.
     */
    public static void tintDrawable(Drawable drawable, TintInfo tint, int[] state) {
        if (DrawableUtils.canSafelyMutate(drawable)) {
            drawable = drawable.mutate();
        }
        if (tint.hasTintList || tint.hasTintMode) {
            ColorStateList list = tint.hasTintList ? tint.tintList : null;
            PorterDuff.Mode mode = tint.hasTintMode ? tint.tintMode : DrawableManager.getDefaultMode();
            drawable.setColorFilter(list == null || mode == null ? null
                    : getPorterDuffColorFilter(list.getColorForState(state, 0), mode));
        } else {
            drawable.clearColorFilter();
        }
    }

    public static PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode mode) {
        return new PorterDuffColorFilter(color, mode);
    }
}
