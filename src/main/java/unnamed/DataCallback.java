/*
 * Callback that hands a listener a byte array along with a separate length argument.
 */
package unnamed;

public interface DataCallback {
    void onDataReceived(byte[] data, int length);
}
