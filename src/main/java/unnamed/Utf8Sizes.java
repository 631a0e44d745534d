/*
 * Writes strings as a one-byte length followed by their encoded bytes, and computes that encoded
 * size.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public class Utf8Sizes {
  public static void putString(String str, ByteBuffer byteBuffer, Charset charset) {
    if (str == null) {
      byteBuffer.put((byte) 0);
      return;
    }
    byte[] bytes = str.getBytes(charset);
    // Only the low 8 bits of the length are kept, and null and empty strings both write a single 0
    // byte.
    byteBuffer.put((byte) bytes.length);
    byteBuffer.put(bytes);
  }

  public static int stringSize(String str, Charset charset) {
    // Adds 1 for the length byte, matching what putString writes; null gives 1.
    return (str == null ? 0 : str.getBytes(charset).length) + 1;
  }
}
