package unnamed;

/**
 * Callback for raw byte data.
 */
public interface BytesReceiver {
    void onData(byte[] data);
}
