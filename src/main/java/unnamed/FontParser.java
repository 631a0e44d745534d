/*
 * Reads a font-family XML resource into plain value objects. parse moves the pull parser to the
 * first start tag and hands it to readFamilies, which passes it to readFamily. readFamily returns
 * a FontProviderFamily describing a provider request when the authority, package and query
 * attributes are all present; otherwise it returns a FontFamilyFiles built from each nested font
 * element through readFont. Certificate resources are resolved by loadCerts and decodeCerts. Every
 * method that reads the parser rethrows checked XML and IO exceptions unchanged through
 * sneakyThrow, so callers see them without a throws clause.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.Base64;
import android.util.TypedValue;
import android.util.Xml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FontParser {

    /**
     * Common return type for FontFamilyFiles and FontProviderFamily; it has no members, so callers
     * tell the two shapes apart with instanceof.
     */
    public static interface FontFamilyEntry {
    }

    /**
     * Family made of local font entries, one FontFile per font element in document order;
     * readFamily returns null instead of building one with an empty array.
     */
    public static final class FontFamilyFiles implements FontFamilyEntry {
        /**
         * Holds the array passed to the constructor, and getFonts returns that same reference.
         */
        public final FontFile[] mFonts;

        public FontFamilyFiles(FontFile[] entries) {
            mFonts = entries;
        }

        public FontFile[] getFonts() {
            return mFonts;
        }
    }

    public static FontFamilyEntry parse(XmlPullParser parser, Resources resources) {
        try {
            int eventType;
            // In XmlPullParser, event 2 is START_TAG and 1 is END_DOCUMENT; the loop passes over
            // the prolog, whitespace and comments until one of them appears, so a document with no
            // element ends in an XmlPullParserException rather than a null.
            do {
                eventType = parser.next();
            } while (eventType != 2 && eventType != 1);

            if (eventType == 2) {
                return readFamilies(parser, resources);
            } else {
                throw new XmlPullParserException("No start tag found");
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword here only tells the compiler
            // the method ends at this point.
            throw sneakyThrow(thrown);
        }
    }

    public static FontFamilyEntry readFamilies(XmlPullParser parser, Resources resources) {
        try {
            // Throws XmlPullParserException unless the parser sits on a font-family start tag; the
            // null namespace means any namespace is accepted.
            parser.require(2, (String)null, "font-family");
            if (parser.getName().equals("font-family")) {
                return readFamily(parser, resources);
            }
            skip(parser);
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static FontFamilyEntry readFamily(XmlPullParser xmlPullParser, Resources resources) {
        try {
            // Attributes are read from the current start tag, so this must happen before the
            // parser advances; the TypedArray is recycled once all six values are copied out.
            TypedArray typedArray = resources.obtainAttributes(Xml.asAttributeSet(xmlPullParser), FontStyleable.FontFamily);
            String authority = typedArray.getString(FontStyleable.FontFamily_fontProviderAuthority);
            String providerPackage = typedArray.getString(FontStyleable.FontFamily_fontProviderPackage);
            String query = typedArray.getString(FontStyleable.FontFamily_fontProviderQuery);

            // 0 means no certificate resource, for which loadCerts returns an empty list.
            int certsId = typedArray.getResourceId(FontStyleable.FontFamily_fontProviderCerts, 0);

            // When the attributes are absent, strategy 1 and timeout 500 are used and passed
            // unchanged to FontProviderFamily.
            int fetchStrategy = typedArray.getInteger(FontStyleable.FontFamily_fontProviderFetchStrategy, 1);
            int fetchTimeout = typedArray.getInteger(FontStyleable.FontFamily_fontProviderFetchTimeout, 500);
            typedArray.recycle();
            // A provider family needs all three strings; if any one is missing, the element is
            // read as a list of local fonts instead.
            if (!(authority == null || providerPackage == null || query == null)) {
                // Child elements of a provider family are ignored, and the loop stops on the
                // family's own end tag (event 3).
                while (xmlPullParser.next() != 3) {
                    skip(xmlPullParser);
                }
                List<List<byte[]>> loadCerts = loadCerts(resources, certsId);

                return new FontProviderFamily(new FontProviderRequest(authority, providerPackage, query, loadCerts), fetchStrategy, fetchTimeout);
            }
            ArrayList arrayList = new ArrayList();
            // Walks direct children until the family's end tag; readFont and skip each consume a
            // child through its own end tag, so nested elements never reach this loop and other
            // events are passed over.
            while (xmlPullParser.next() != 3) {
                if (xmlPullParser.getEventType() == 2) {
                    if (xmlPullParser.getName().equals("font")) {
                        arrayList.add(readFont(xmlPullParser, resources));
                    }

                    else {
                        skip(xmlPullParser);
                    }
                }
            }
            // A family with no font children gives null rather than an empty FontFamilyFiles.
            if (arrayList.isEmpty()) {
                return null;
            }
            FontFile[] fontFileArr = new FontFile[arrayList.size()];
            arrayList.toArray(fontFileArr);

            return new FontFamilyFiles(fontFileArr);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Attributes of one font element. Only the file name is final; the other fields are public and
     * can be changed after parsing.
     */
    public static final class FontFile
    {
        public final String  mFileName;
        public boolean  mItalic;
        public String mVariationSettings;
        public int mWeight;
        /**
         * 0 when the font attribute is not a resource reference.
         */
        public int mResourceId;
        /**
         * 0 when the attribute is absent.
         */
        public int mTtcIndex;

        public FontFile(String fileName, int weight, boolean italic, String variationSettings, int ttcIndex, int resourceId)
        {
            this.mFileName = fileName;
            this.mWeight = weight;
            this.mItalic = italic;
            this.mVariationSettings = variationSettings;
            this.mTtcIndex = ttcIndex;
            this.mResourceId = resourceId;
        }

        public String getFileName()
        {
            return this.mFileName;
        }

        public int getResourceId()
        {
            return this.mResourceId;
        }

        public int getTtcIndex()
        {
            return this.mTtcIndex;
        }

        public String getVariationSettings()
        {
            return this.mVariationSettings;
        }

        public int getWeight()
        {
            return this.mWeight;
        }

        public boolean isItalic()
        {
            return this.mItalic;
        }
    }

    public static FontFile readFont(XmlPullParser xmlPullParser, Resources resources) {
        try {
            TypedArray obtainAttributes = resources.obtainAttributes(Xml.asAttributeSet(xmlPullParser), FontStyleable.FontFamilyFont);
            // Each attribute has two indices in FontStyleable.FontFamilyFont. The unprefixed one
            // is used when hasValue reports it set, otherwise the android-prefixed one, so an
            // element carrying both takes the unprefixed value. Weight defaults to 400 when
            // neither is set.
            int fontFamilyFont_font_weight = obtainAttributes.hasValue(FontStyleable.FontFamilyFont_fontWeight) ? FontStyleable.FontFamilyFont_fontWeight : FontStyleable.FontFamilyFont_android_fontWeight;
            int weight = obtainAttributes.getInt(fontFamilyFont_font_weight, 400);

            int fontFamilyFont_font_style = obtainAttributes.hasValue(FontStyleable.FontFamilyFont_fontStyle) ? FontStyleable.FontFamilyFont_fontStyle : FontStyleable.FontFamilyFont_android_fontStyle;
            // Only a style value of exactly 1 counts as italic; 0, a missing value or any other
            // number gives false.
            boolean italic = 1 == obtainAttributes.getInt(fontFamilyFont_font_style, 0);

            int fontFamilyFont_ttc_index = obtainAttributes.hasValue(FontStyleable.FontFamilyFont_ttcIndex) ? FontStyleable.FontFamilyFont_ttcIndex : FontStyleable.FontFamilyFont_android_ttcIndex;
            int fontFamilyFont_font_variation_settings = obtainAttributes.hasValue(FontStyleable.FontFamilyFont_fontVariationSettings) ? FontStyleable.FontFamilyFont_fontVariationSettings : FontStyleable.FontFamilyFont_android_fontVariationSettings;
            String variationSettings = obtainAttributes.getString(fontFamilyFont_font_variation_settings);
            int ttcIndex = obtainAttributes.getInt(fontFamilyFont_ttc_index, 0);

            int fontFamilyFont_font = obtainAttributes.hasValue(FontStyleable.FontFamilyFont_font) ? FontStyleable.FontFamilyFont_font : FontStyleable.FontFamilyFont_android_font;
            // The same attribute is read both as a resource id and as a string, and FontFile keeps
            // both.
            int resourceId = obtainAttributes.getResourceId(fontFamilyFont_font, 0);
            String fileName = obtainAttributes.getString(fontFamilyFont_font);
            obtainAttributes.recycle();
            // Skips any children and leaves the parser on this font's end tag, which readFamily's
            // loop relies on to move to the next sibling.
            while (xmlPullParser.next() != 3) {
                skip(xmlPullParser);
            }

            return new FontFile(fileName, weight, italic, variationSettings, ttcIndex, resourceId);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static int getType(TypedArray typedArray, int i) {
        // TypedArray.getType exists only from API 21; on older releases the type code is read by
        // filling a TypedValue instead.
        if (Build.VERSION.SDK_INT >= 21) {
            return typedArray.getType(i);
        }
        TypedValue typedValue = new TypedValue();
        typedArray.getValue(i, typedValue);
        return typedValue.type;
    }

    /**
     * The array resource holds either references to string arrays, one certificate set each, or
     * the base64 strings themselves. Only element 0's type decides which; type 1 is
     * TypedValue.TYPE_REFERENCE. For example, an array of two references gives an outer list of
     * two inner lists, and an array of three strings gives one inner list of three byte arrays.
     */
    public static List<List<byte[]>> loadCerts(Resources resources, int i) {
        if (i == 0) {
            return Collections.emptyList();
        }
        TypedArray obtainTypedArray = resources.obtainTypedArray(i);
        try {
            if (obtainTypedArray.length() == 0) {
                return Collections.emptyList();
            }
            ArrayList arrayList = new ArrayList();
            if (getType(obtainTypedArray, 0) == 1) {
                for (int i2 = 0; i2 < obtainTypedArray.length(); i2++) {
                    int resourceId = obtainTypedArray.getResourceId(i2, 0);
                    // Entries that are not references give 0 and are left out, so the outer list
                    // can be shorter than the array.
                    if (resourceId != 0) {
                        arrayList.add(decodeCerts(resources.getStringArray(resourceId)));
                    }
                }
                return arrayList;
            }
            arrayList.add(decodeCerts(resources.getStringArray(i)));
            return arrayList;
        } finally {
            // Recycles the TypedArray on every path, including the early return for an empty
            // array.
            obtainTypedArray.recycle();
        }
    }

    public static List<byte[]> decodeCerts(String[] strArr) {
        ArrayList arrayList = new ArrayList();
        for (String str : strArr) {
            // Flag 0 is Base64.DEFAULT; an invalid string makes decode throw
            // IllegalArgumentException, which is not caught here. Output order matches input
            // order.
            arrayList.add(Base64.decode(str, 0));
        }
        return arrayList;
    }

    public static void skip(XmlPullParser xmlPullParser) {
        try {
            // Must be called with the parser on a start tag, and consumes that element with all
            // its descendants. Depth starts at 1 for that tag, rises on each start tag and falls
            // on each end tag; for <a><b/></a> entered at a it goes 2, 1, 0 and stops on a's end
            // tag.
            int i = 1;
            while (i > 0) {
                int next = xmlPullParser.next();
                if (next == 2) {
                    i++;
                } else if (next == 3) {
                    i--;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked parser exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original exception object is thrown
        // as it is, whatever its type.
        throw (T) thrown;
    }

    /**
     * Family to be fetched from a font provider; holds the request, strategy and timeout exactly
     * as readFamily read them.
     */
    public static final class FontProviderFamily implements FontFamilyEntry
    {
        public final FontProviderRequest mRequest;
        public final int mStrategy;
        public final int mTimeoutMs;

        public FontProviderFamily(FontProviderRequest request, int strategy, int timeoutMs)
        {
            this.mRequest = request;
            this.mStrategy = strategy;
            this.mTimeoutMs = timeoutMs;
        }

        public int getFetchStrategy()
        {
            return this.mStrategy;
        }

        public FontProviderRequest getRequest()
        {
            return this.mRequest;
        }

        public int getFetchTimeout()
        {
            return this.mTimeoutMs;
        }
    }
}
