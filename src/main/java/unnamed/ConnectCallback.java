/*
 * Declares a callback that receives an integer result code and a message.
 */
package unnamed;

public interface ConnectCallback {
    void onResult(int code, String msg);
}
