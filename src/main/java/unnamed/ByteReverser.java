package unnamed;

// Reverses the byte array in place and returns it
public class ByteReverser {

    /**
     * Swaps mirrored pairs up to the midpoint; with an odd length the middle byte stays put, and
     * empty or one-byte arrays are returned unchanged.
     */
    public static byte[] reverseBytes(byte[] bytes) {
        for (int i = 0; i < (bytes.length / 2); i++) {
            byte temp = bytes[bytes.length - i - 1];
            bytes[bytes.length - i - 1] = bytes[i];
            bytes[i] = temp;
        }
        // This is the same array that was passed in, not a copy.
        return bytes;
    }
}
