package unnamed;

/**
 * The messages that HeartbeatServer and HeartbeatClient receive from the peer.
 */
public interface ConnectionEventListener {
    void onConnectionLost();

    void onHandshakeRequest(String address, DirectDevice device);

    void onHandshakeResponse(String address, DirectDevice device);

    void onConnectRequest(DirectDevice device);

    void onConnectResponse(int type);

    void onUnbindRequest(DirectDevice device);

    void onUnbindResponse(boolean unbind);

    void onNetStateRequest();

    void onNetStateResponse(boolean state);

    void onOneKeyNaviMessageRequest(int type);

    void onOneKeyNaviMessageResponse();
}
