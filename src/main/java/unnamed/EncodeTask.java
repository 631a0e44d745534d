package unnamed;

/**
 * Root of the messages that a MessageConverter encodes: the location request configs and the
 * versioned records.
 */
public abstract class EncodeTask {
}
