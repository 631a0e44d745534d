package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * The request encoders' name for Utf8Sizes: one length byte, then the string's bytes in the given
 * charset. The encoders call the writer and the size under several names.
 */
public class StringCodec extends Utf8Sizes {

    public static void writeString(String str, ByteBuffer byteBuffer, Charset charset) {
        putString(str, byteBuffer, charset);
    }

    public static void write(String str, ByteBuffer byteBuffer, Charset charset) {
        putString(str, byteBuffer, charset);
    }

    public static void encodeTo(String str, ByteBuffer byteBuffer, Charset charset) {
        putString(str, byteBuffer, charset);
    }

    public static int encodedLength(String str, Charset charset) {
        return stringSize(str, charset);
    }

    public static int getEncodedLength(String str, Charset charset) {
        return stringSize(str, charset);
    }

    public static int byteLength(String str, Charset charset) {
        return stringSize(str, charset);
    }

    public static int encodedSize(String str, Charset charset) {
        return stringSize(str, charset);
    }
}
