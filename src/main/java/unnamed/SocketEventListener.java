/*
 * Single callback that reports a socket event by type code, address and message text.
 */
package unnamed;

import java.net.InetSocketAddress;

public interface SocketEventListener {
    void onSocketEvent(int type, InetSocketAddress socketAddress, String message);

}
