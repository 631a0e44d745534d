package unnamed;

/**
 * Two upper-case hex digits a byte, for logging packets.
 */
public class ByteFormatter {
    public static final ByteFormatter INSTANCE = new ByteFormatter();

    public static ByteFormatter getInstance() {
        return INSTANCE;
    }

    public static String format(byte b) {
        return String.format("%02X", b & 0xFF);
    }

    public String format(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(format(b));
        }
        return sb.toString();
    }
}
