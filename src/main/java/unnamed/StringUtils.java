/*
 * String helpers: a polynomial hash and an emptiness check.
 */
package unnamed;

import java.util.regex.Pattern;

public class StringUtils {
    private static final Pattern NEW_LINE_TO_SPACE_PATTERN = Pattern.compile("([\t\r\n])+");

    public static int hashString(String str) {
        // Throws NullPointerException for null. Computes the same value as String.hashCode, with
        // int overflow wrapping; "ab" gives 97*31+98 = 3105.
        int length = str.length();
        int hash = 0;
        if (length > 0) {
            char[] charArray = str.toCharArray();
            for (char c : charArray) {
                hash = (hash * 31) + c;
            }
        }
        return hash;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() <= 0;
    }
}
