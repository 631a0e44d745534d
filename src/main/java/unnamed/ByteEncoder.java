package unnamed;

import android.util.Base64;

/**
 * Base64 text of encrypted or raw bytes; flags are android.util.Base64's.
 */
public class ByteEncoder {
    public static String encode(byte[] data) {
        return encodeToString(data, Base64.NO_WRAP);
    }

    public static String encodeToString(byte[] data, int flags) {
        return Base64.encodeToString(data, flags);
    }
}
