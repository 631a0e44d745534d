package unnamed;

/**
 * Handed through a generated lifecycle adapter's onResult with each event; it carries no data of
 * its own.
 */
public class Packet {
}
