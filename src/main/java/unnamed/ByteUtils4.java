/*
 * Assembles a 32-bit int from four bytes at offset, least significant byte first.
 */
package unnamed;

public class ByteUtils4 {

  public static int readIntLittleEndian(byte[] buf, int offset) {

    return (((buf[offset + 3] & 0xFF) << 24) +
            ((buf[offset + 2] & 0xFF) << 16) +
            ((buf[offset + 1] & 0xFF) << 8) +
            ((buf[offset + 0] & 0xFF) << 0));
  }
}
