package unnamed;

/**
 * Encodes one kind of message into its result.
 */
public interface MessageConverter<T extends EncodeTask, R> {
    R encode(T message);
}
