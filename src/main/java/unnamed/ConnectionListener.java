/*
 * Reports connection changes and sends string data to a socket by id.
 */
package unnamed;

public interface ConnectionListener {
    int getConnectionState();

    void connectionLost();

    void connectionSuccess();

    int sendMessage(String socketId, String data);
}
