package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class ByteUtils2 {
    /**
     * Big-endian encoding: value 258 gives {0, 0, 1, 2}. With a negative value, % can give a
     * negative remainder, and the byte cast keeps its low 8 bits.
     */
    public static byte[] intToBytes(int value) {
        byte[] ret = new byte[4];
        ret[3] = (byte) (value % 256);
        int shifted = value >> 8;
        ret[2] = (byte) (shifted % 256);
        int shiftedTwice = shifted >> 8;
        ret[1] = (byte) (shiftedTwice % 256);
        ret[0] = (byte) ((shiftedTwice >> 8) % 256);
        return ret;
    }

    /** The reverse of intToBytes: the first four bytes, big-endian. */
    public static int bytesToInt(byte[] bytes) {
        return (bytes[0] & 0xFF) << 24 | (bytes[1] & 0xFF) << 16 | (bytes[2] & 0xFF) << 8 | (bytes[3] & 0xFF);
    }

    /** The 16-byte MD5 digest of the data, as the link's frames carry it. */
    public static byte[] checksum(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean verifyChecksum(byte[] data, byte[] checksum) {
        return Arrays.equals(checksum(data), checksum);
    }
}
