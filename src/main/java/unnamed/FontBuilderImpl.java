/*
 * Builds Typeface objects with the android.graphics.fonts Font and FontFamily builders, either
 * from font files opened through a ContentResolver or from font resources. Each loader puts every
 * font it manages to build into one FontFamily: the first font starts the family and later ones
 * are appended. It then wraps the family with Typeface.CustomFallbackBuilder, using a style
 * derived from the int flags. A loader that builds no font returns null instead of a Typeface. The
 * stream and best-entry methods throw on every call instead of loading anything.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public class FontBuilderImpl extends BaseTypefaceFactory {
    public FontBuilderImpl() {
    }

    @Override
    public FontFetcher.FontResult findBestFontEntry(FontFetcher.FontResult[] fontResults, int i) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public Typeface loadFromStream(Context context, InputStream inputStream) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public Typeface loadFromFontInfos(Context context, CancellationSignal cancellationSignal, FontFetcher.FontResult[] fontResults, int i) {
        // Stays null until the first font loads, which is how the end of the method tells whether
        // any entry succeeded.
        FontFamily.Builder builder = null;
        ContentResolver contentResolver = context.getContentResolver();
        int length = fontResults.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                break;
            }
            FontFetcher.FontResult fontResult = fontResults[index];
            try {
                // The cancellation signal goes to the resolver with the open. An IOException while
                // opening, building or closing skips only this entry, and the loop moves on to the
                // next one.
                ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(fontResult.getUri(), "r", cancellationSignal);
                if (openFileDescriptor == null) {
                    if (openFileDescriptor != null) {
                        openFileDescriptor.close();
                    }
                } else {
                    try {
                        // Slant 1 marks italic and 0 upright; weight and TTC index are copied from
                        // the result.
                        Font font = new Font.Builder(openFileDescriptor).setWeight(fontResult.getWeight()).setSlant(fontResult.isItalic() ? 1 : 0).setTtcIndex(fontResult.getTtcIndex()).build();
                        if (builder == null) {
                            builder = new FontFamily.Builder(font);
                        } else {
                            builder.addFont(font);
                        }
                    } catch (Throwable t) {
                        // Any failure while building, IOException included, closes the descriptor
                        // here first. An IOException then reaches the outer catch and skips the
                        // entry, while other errors leave the method.
                        if (openFileDescriptor != null) {
                            try {
                                openFileDescriptor.close();
                            } catch (Throwable closeError) {
                                // close failure is ignored; the original error is rethrown
                            }
                        }
                        throw t;
                    }
                    if (openFileDescriptor != null) {
                        openFileDescriptor.close();
                    }
                }
            } catch (IOException e) {
            }
            index++;
        }
        if (builder == null) {
            return null;
        }
        // Bit 1 of i selects weight 700 over 400 and bit 2 selects slant 1. For example, i = 3
        // gives FontStyle(700, 1) and i = 2 gives FontStyle(400, 1).
        return new Typeface.CustomFallbackBuilder(builder.build()).setStyle(new FontStyle((i & 1) != 0 ? 700 : 400, (i & 2) != 0 ? 1 : 0)).build();
    }

    @Override
    public Typeface createFromFamily(Context context, FontResources.FontFamilyFiles fontFamilyFiles, Resources resources, int i) {
        FontFamily.Builder builder = null;
        // A resource that fails with IOException is skipped, so the family holds only the fonts
        // that built. Unlike the URI path, this path also applies variation settings.
        for (FontResources.FontFile fontFile : fontFamilyFiles.getFonts()) {
            try {
                Font font = new Font.Builder(resources, fontFile.getResourceId()).setWeight(fontFile.getWeight()).setSlant(fontFile.isItalic() ? 1 : 0).setTtcIndex(fontFile.getTtcIndex()).setFontVariationSettings(fontFile.getVariationSettings()).build();
                if (builder == null) {
                    builder = new FontFamily.Builder(font);
                } else {
                    builder.addFont(font);
                }
            } catch (IOException e) {
            }
        }
        if (builder == null) {
            return null;
        }
        return new Typeface.CustomFallbackBuilder(builder.build()).setStyle(new FontStyle((i & 1) != 0 ? 700 : 400, (i & 2) != 0 ? 1 : 0)).build();
    }

    @Override
    public Typeface createFromResource(Context context, Resources resources, int i, String str, int i2) {
        try {
            // Builds a one-font family from the resource id and takes the style from the font
            // itself; a load failure returns null.
            Font font = new Font.Builder(resources, i).build();
            return new Typeface.CustomFallbackBuilder(new FontFamily.Builder(font).build()).setStyle(font.getStyle()).build();
        } catch (IOException e) {
            return null;
        }
    }
}
