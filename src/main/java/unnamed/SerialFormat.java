package unnamed;

/**
 * The form a request or response body takes: XML text, the compact binary layout, or JSON text.
 */
public enum SerialFormat {
    XML,
    BIN,
    JSON
}
