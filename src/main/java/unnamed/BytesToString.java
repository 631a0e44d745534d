/*
 * Turns a whole byte array, or a slice given by offset and length, into a String using a named
 * charset. Null data and a null or empty charset name throw IllegalArgumentException. An
 * unsupported charset name falls back to the platform default charset, and an offset or length out
 * of range makes the String constructor throw.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public final class BytesToString {
    public static String decodeString(byte[] data, String charset) {
        if (data == null) {
            throw new IllegalArgumentException("Parameter may not be null");
        }
        return decodeString(data, 0, data.length, charset);
    }

    public static String decodeString(byte[] data, int offset, int len, String charset) {
        if (data == null) {
            throw new IllegalArgumentException("Parameter may not be null");
        }
        if (charset == null || charset.length() == 0) {
            throw new IllegalArgumentException("charset may not be null or empty");
        }
        try {
            return new String(data, offset, len, charset);
        } catch (UnsupportedEncodingException ex) {
            return new String(data, offset, len);
        }
    }
}
