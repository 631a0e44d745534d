package unnamed;

/**
 * Thrown by JsonModelParser when a JSON object cannot be turned into the asked model, or a model
 * into JSON.
 */
public class JsonException extends RuntimeException {
    public JsonException(Throwable cause) {
        super(cause);
    }
}
