package unnamed;

public class ByteArrayUtils {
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
}
