package unnamed;

import android.util.Base64;

/**
 * Base64 (no line breaks) for the request records' text form and the response context. The encoder
 * turns bytes into Base64 text or Base64 bytes; the decoder turns either back into the bytes.
 */
public class ByteArrayEncoder {
    public static final ByteArrayEncoder ENCODER = new ByteArrayEncoder(true);
    public static final ByteArrayEncoder DECODER = new ByteArrayEncoder(false);

    public final boolean encoding;

    public ByteArrayEncoder(boolean encoding) {
        this.encoding = encoding;
    }

    public static ByteArrayEncoder getInstance() {
        return ENCODER;
    }

    public static ByteArrayEncoder getEncoder() {
        return ENCODER;
    }

    public static ByteArrayEncoder getDecoder() {
        return DECODER;
    }

    public String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public String encodeToString(byte[] data) {
        return encode(data);
    }

    public byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }

    /**
     * Bytes to Base64 bytes for the encoder, Base64 bytes back to the bytes for the decoder.
     */
    public byte[] convert(byte[] data) {
        return encoding ? Base64.encode(data, Base64.NO_WRAP) : Base64.decode(data, Base64.NO_WRAP);
    }
}
