/*
 * Treats null, empty, and the literal text "null" in any case as empty.
 */
package unnamed;

import android.text.TextUtils;

public class NullStrings {

    public static boolean isEmptyOrNull(String str) {
        return TextUtils.isEmpty(str) || str.equalsIgnoreCase("null");
    }
}
