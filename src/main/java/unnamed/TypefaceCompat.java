package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;
import android.os.Handler;

/**
 * Helper for accessing features in {@link Typeface} in a backwards compatible fashion.
 */
@SuppressLint("NewApi")
public class TypefaceCompat {
    /**
     * Chosen once at class load from the SDK level, newest first. The first matching branch wins.
     */
    public static TypefaceCompatBaseImpl impl;
    public static final BoundedCache<String, Typeface> typefaceCache;
    static {
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            impl = new FontBuilderImpl();
        } else if (android.os.Build.VERSION.SDK_INT >= 28) {
            impl = new TypefaceCompatApi28Impl();
        } else if (android.os.Build.VERSION.SDK_INT >= 26) {
            impl = new TypefaceCompatApi26Impl();
        } else if (android.os.Build.VERSION.SDK_INT >= 24
                && TypefaceCompatApi24Impl.isSupported()) {
            impl = new TypefaceCompatApi24Impl();
        } else if (android.os.Build.VERSION.SDK_INT >= 21) {
            impl = new TypefaceCompatApi21Impl();
        } else {
            impl = new TypefaceCompatBaseImpl();
        }
        // Holds at most 16 typefaces, shared by every loader in this class.
        typefaceCache = new BoundedCache<>(16);
    }

    /**
     * Loads a font resource of type font file and caches the result.
     *
     * @param context A context to be used.
     * @param resources The resources class that gives access to the application resources.
     * @param resId The resource ID of the font file.
     * @param path The path of the font file.
     * @param style The typeface style of this resource.
     * @return A Typeface object for the specified resources.
     */
    public static Typeface createFromResourcesFontFile(Context context,
            Resources resources, int resId, String path, int style) {
        // Only non-null results are cached, so a failed load is tried again next time.
        Typeface typeface = impl.createFromResource(context, resources, resId, path, style);
        if (typeface != null) {
            typefaceCache.put(createResourceKey(resources, resId, style), typeface);
        }
        return typeface;
    }

    /**
     * Creates a Typeface from an array of FontInfo.
     *
     * @param context A context to be used.
     * @param cancellationSignal A signal to cancel fetching fonts.
     * @param fonts An array of FontInfo.
     * @param style A base text style.
     *
     * @return a Typeface object, or null if the reading failed.
     */
    public static Typeface createFromFontFamilyFiles(Context context,
            CancellationSignal cancellationSignal, FontsContractCompat.FontInfo[] fonts, int style) {
        // Unlike the other loaders, this result is not cached.
        return impl.loadFromFontInfos(context, cancellationSignal, fonts, style);
    }

    /**
     * Creates a Typeface from the given typeface with the specified style.
     *
     * @param context A context to be used.
     * @param typeface A parent typeface to be used for searching typeface family.
     * @param weight The desired style.
     *
     * @return A Typeface object for the specified style.
     */
    public static Typeface createWeightStyle(Context context,
            Typeface typeface, int weight) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }

        // On 21 and later family matching is skipped entirely.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            // For API 21+, we can use normal Typeface.create
            return Typeface.create(typeface, weight);
        }
        // Below 21, a matching font family is tried first, with plain Typeface.create as the
        // fallback.
        Typeface result = createFromTypefaceMatch(context,
                typeface, weight);
        if (result != null) {
            return result;
        } else {
            return Typeface.create(typeface, weight);
        }
    }

    /**
     * Example: package app, resId 42, style 1 gives "app-42-1".
     */
    public static String createResourceKey(Resources resources, int resId, int style) {
        return resources.getResourcePackageName(resId) + "-" + resId + "-" + style;
    }

    public static Typeface getCachedTypeface(Resources resources, int resId, int style) {
        return typefaceCache.get(createResourceKey(resources, resId, style));
    }

    /**
     * Loads a typeface for a font family entry and caches the result.
     */
    public static Typeface createFromFontInfo(Context context,
            FontResourcesParser.FontFamilyEntry info, Resources resources, int resId,
            int style, FontResourcesHelper.FontCallback fontCallback, Handler handler, boolean isBlocking) {

        Typeface typeface;
        if (info instanceof FontResourcesParser.FontProviderFamily) {
            FontResourcesParser.FontProviderFamily providerInfo = (FontResourcesParser.FontProviderFamily) info;
            // In blocking mode, fetch strategy 0 decides blocking and the provider timeout
            // applies. Otherwise it blocks only when there is no callback, and the timeout is -1.
            boolean isBlockingFetch = isBlocking ? providerInfo.getFetchStrategy() == 0
                    : fontCallback == null;
            int timeout = isBlocking ? providerInfo.getTimeout() : -1;
            typeface = FontsContractCompat.fetchFonts(context, providerInfo.getRequest(), fontCallback,
                    handler, isBlockingFetch, timeout, style);
        } else {
            // File families load directly, and the callback is told at once. Failure is reported
            // with code -3.
            typeface = impl.createFromFamily(context, (FontResourcesParser.FontFamilyFiles) info, resources, style);
            if (fontCallback != null) {
                if (typeface != null) {
                    fontCallback.onFontRetrieved(typeface, handler);
                } else {
                    fontCallback.onFontRetrieveFailed(-3, handler);
                }
            }
        }

        // Results from both branches are cached under the same resource key; null is never cached.
        if (typeface != null) {
            typefaceCache.put(createResourceKey(resources, resId, style), typeface);
        }
        return typeface;
    }

    public static Typeface createFromTypefaceMatch(Context context,
            Typeface typeface, int weight) {
        // Returns null when the implementation finds no family for the typeface.
        FontResourcesParser.FontFamilyFiles family = impl.findFamily(typeface);
        if (family == null) {
            return null;
        } else {
            // The weight is passed where createFromFamily takes a style.
            return impl.createFromFamily(context, family, context.getResources(), weight);
        }
    }
}
