package unnamed;

/**
 * Raised while a protocol request is turned into its action, for a payload that cannot make one.
 */
public class ProtocolException extends RuntimeException {
    public ProtocolException(String message) {
        super(message);
    }
}
