package unnamed;

/**
 * Reads the request fields that are stored as signed shorts back as unsigned values
 * (0 to 65535); the field classes call it under several names.
 */
public class ByteOrderUtil {
    public static int toUnsigned(short value) {
        return value & 0xFFFF;
    }

    public static int toUnsignedInt(short value) {
        return toUnsigned(value);
    }

    public static int toUnsignedShort(short value) {
        return toUnsigned(value);
    }

    public static int toInt(short value) {
        return toUnsigned(value);
    }
}
