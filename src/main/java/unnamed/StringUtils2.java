/*
 * Null-tolerant string helpers: emptiness checks, a tag-content extractor for XML-like text that
 * falls back to a default, and delimiter joins over arrays and lists.
 */
package unnamed;

import java.util.List;

public class StringUtils2 {
    /**
     * Falls back to an empty string when the tag is missing or its content is blank.
     */
    public static String getTagValue(String xml, String tag) {
        return getTagValueOrDefault(xml, tag, "");
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    /**
     * Returns the trimmed text between the first open tag's '>' and the first closing tag.
     * Example: for "<a x='1'> v </a>" and tag "a", start 0, end 8 and endStart 12 give " v ",
     * trimmed to "v".
     */
    public static String getTagValueOrDefault(String xml, String tag, String val) {
        if (xml == null) {
            return val;
        }

        String openTag = "<" + tag;
        String closeTag = ">";
        String endTag = "</" + tag;

        int start = xml.indexOf(openTag);
        int end = xml.indexOf(closeTag, start);
        int endStart = xml.indexOf(endTag);

        if (start >= 0 && end >= 0 && endStart >= 0) {
            String tagVal = xml.substring(end + 1, endStart).trim();
            // Blank content keeps the default instead of returning an empty value.
            if (!"".equals(tagVal)) {
                val = tagVal;
            }
        }
        return val;
    }

    /**
     * A null delimiter counts as none and a null array gives "". Null elements after the first
     * become empty, so {"a", null, "b"} with "," yields "a,,b".
     */
    public static String join(Object[] arrayToJoin, String delimiter) {
        if (arrayToJoin == null) {
            return "";
        }
        if (delimiter == null) {
            delimiter = "";
        }

        StringBuilder sb = new StringBuilder();

        if (arrayToJoin.length > 0) {
            sb.append(arrayToJoin[0]);
        }

        // The delimiter is written before each later element, so none trails the result.
        for (int i = 1; i < arrayToJoin.length; i++) {
            Object value = arrayToJoin[i];
            if (value == null) {
                value = "";
            }

            sb.append(delimiter);
            sb.append(value);
        }

        return sb.toString();
    }

    /**
     * Applies the same joining rules as the array form to a list.
     */
    public static String join(List<String> arrayToJoin, String delimiter) {
        if (arrayToJoin == null) {
            return "";
        }
        if (delimiter == null) {
            delimiter = "";
        }

        StringBuilder sb = new StringBuilder();

        if (arrayToJoin.size() > 0) {
            sb.append(arrayToJoin.get(0));
        }

        for (int i = 1; i < arrayToJoin.size(); i++) {
            String value = arrayToJoin.get(i);
            if (value == null) {
                value = "";
            }

            sb.append(delimiter);
            sb.append(value);
        }

        return sb.toString();
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
