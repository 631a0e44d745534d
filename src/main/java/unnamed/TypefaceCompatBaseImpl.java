/*
 * Builds Typefaces from font families, resources, streams or font-info arrays, picking the entry
 * closest to the requested style. Resource and stream fonts are copied into a temporary file made
 * by w7, loaded with Typeface.createFromFile, and the file is deleted. Typefaces built by
 * createFromFamily are remembered in a map keyed by the native handle read via reflection, so
 * findFamily can return their family later.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.concurrent.ConcurrentHashMap;

public class TypefaceCompatBaseImpl {

    /**
     * The matcher uses this accessor to read a font's weight (a) and italic flag (b).
     */
    public interface c<T> {
        int a(T t);

        boolean b(T t);
    }

    /**
     * Keyed by the native handle from b(Typeface); a handle of 0 is never stored.
     */
    public ConcurrentHashMap<Long, h7.b> a = new ConcurrentHashMap<>();

    public static <T> T a(T[] fonts, int style, c<T> fontAccessor) {
        // Bit 1 asks for weight 700 and bit 2 for italic. For style 3, a weight-400 italic font
        // scores 600 and a weight-700 upright font scores 1, so the upright bold font wins.
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean targetItalic = (style & 2) != 0;
        T bestMatch = null;
        int bestScore = Integer.MAX_VALUE;
        for (T font : fonts) {
            // weight distance counts double, an italic mismatch adds one
            int score = (Math.abs(fontAccessor.a(font) - targetWeight) * 2) + (fontAccessor.b(font) == targetItalic ? 0 : 1);
            // Because the comparison is strict, ties keep the earlier font; an empty array gives
            // null.
            if (bestMatch == null || bestScore > score) {
                bestMatch = font;
                bestScore = score;
            }
        }
        return bestMatch;
    }

    public final h7.c a(h7.b family, int style) {
        return a(family.a(), style, new c<h7.c>() {
            public int a(h7.c font) {
                return font.e();
            }

            public boolean b(h7.c font) {
                return font.f();
            }
        });
    }

    public h8.f a(h8.f[] fonts, int style) {
        return a(fonts, style, new c<h8.f>() {
            public int a(h8.f font) {
                return font.d();
            }

            public boolean b(h8.f font) {
                return font.e();
            }
        });
    }

    public static long b(Typeface typeface) {
        if (typeface == null) {
            return 0;
        }
        try {
            // Reads the private native_instance field; a null typeface or a failed lookup gives 0.
            Field field = Typeface.class.getDeclaredField("native_instance");
            field.setAccessible(true);
            return ((Number) field.get(typeface)).longValue();
        } catch (NoSuchFieldException e) {
            Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            return 0;
        } catch (IllegalAccessException e2) {
            Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e2);
            return 0;
        }
    }

    public final void a(Typeface typeface, h7.b family) {
        long key = b(typeface);
        // Families are recorded only when the handle could be read.
        if (key != 0) {
            this.a.put(key, family);
        }
    }

    public Typeface createFromFamily(Context context, h7.b family, Resources resources, int style) {
        h7.c bestFont = a(family, style);
        if (bestFont == null) {
            return null;
        }
        // The chosen font's b() and a() values are handed to p7.a together with the requested
        // style.
        Typeface typeface = p7.a(context, resources, bestFont.b(), bestFont.a(), style);
        a(typeface, family);
        return typeface;
    }

    public Typeface createFromResource(Context context, Resources resources, int id, String str, int i) {
        File tmpFile = w7.a(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            // If w7.a returns false the copy is treated as failed and null is returned; the
            // finally block deletes the temp file on every path, including a RuntimeException from
            // loading.
            if (!w7.a(tmpFile, resources, id)) {
                tmpFile.delete();
                return null;
            }
            Typeface createFromFile = Typeface.createFromFile(tmpFile.getPath());
            tmpFile.delete();
            return createFromFile;
        } catch (RuntimeException e) {
            return null;
        } finally {
            tmpFile.delete();
        }
    }

    public Typeface a(Context context, InputStream inputStream) {
        File tmpFile = w7.a(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (!w7.a(tmpFile, inputStream)) {
                tmpFile.delete();
                return null;
            }
            Typeface createFromFile = Typeface.createFromFile(tmpFile.getPath());
            tmpFile.delete();
            return createFromFile;
        } catch (RuntimeException e) {
            return null;
        } finally {
            tmpFile.delete();
        }
    }

    public h7.b findFamily(Typeface typeface) {
        long key = b(typeface);
        if (key == 0) {
            return null;
        }
        return this.a.get(key);
    }

    public Typeface loadFromFontInfos(Context context, CancellationSignal cancellationSignal, h8.f[] fonts, int style) {
        // An empty array gives null; otherwise only the best-matching entry's c() is opened
        // through the content resolver.
        if (fonts.length < 1) {
            return null;
        }
        h8.f bestFontEntry = a(fonts, style);
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(bestFontEntry.c());
            return a(context, inputStream);
        } catch (IOException e) {
            // An IOException gives null, and the finally block hands the stream to w7.a on every
            // path, even when opening failed and it is still null.
            return null;
        } finally {
            w7.a(inputStream);
        }
    }
}
