/*
 * Callback reporting a request's outcome through an event value, a completion flag and a packet.
 */
package unnamed;

/**
 * 回调接口
 *
 */
public interface ResultCallback2 {
    void onResult(Request2 request, Lifecycle.Event errorCode, boolean completed, Packet packet);
}
