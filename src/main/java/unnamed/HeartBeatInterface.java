package unnamed;

/**
 * The heartbeat link with the paired phone: HeartbeatServer when this unit owns the Wi-Fi Direct
 * group, else HeartbeatClient. Hands the peer's messages on to the pairing helper.
 */
public class HeartBeatInterface implements ConnectionEventListener {
    public final ConnectionEvents events;
    public final HandShakeTask task;

    public HeartBeatInterface(ConnectionEvents events, DirectDevice localDevice, boolean groupOwner) {
        this.events = events;
        this.task = groupOwner ? new HeartbeatServer(this, localDevice) : new HeartbeatClient(this, localDevice);
    }

    /**
     * Asks the peer to connect, once the handshake is done.
     */
    public void start() {
        task.sendConnectRequest();
    }

    public void stop() {
        task.stopRunning();
    }

    public void sendUnbind() {
        task.sendUnbindRequest();
    }

    public void sendState(int state) {
        task.sendOneKeyNaviRequest(state);
    }

    @Override
    public void onConnectionLost() {
        events.onDisconnect();
    }

    @Override
    public void onHandshakeRequest(String address, DirectDevice device) {
        events.onConnectStart(address, device);
    }

    @Override
    public void onHandshakeResponse(String address, DirectDevice device) {
        events.onConnectStart(address, device);
    }

    @Override
    public void onConnectRequest(DirectDevice device) {
        events.onInviteReceived(device);
    }

    @Override
    public void onConnectResponse(int type) {
        events.onConnectStatus(type);
    }

    @Override
    public void onUnbindRequest(DirectDevice device) {
        events.onDeviceSelected(device);
    }

    @Override
    public void onUnbindResponse(boolean unbind) {
        Logger2.log("HeartBeatInterface", "onUnbindResponse unbind = {?}", Boolean.valueOf(unbind));
    }

    @Override
    public void onNetStateRequest() {
    }

    @Override
    public void onNetStateResponse(boolean state) {
    }

    @Override
    public void onOneKeyNaviMessageRequest(int type) {
    }

    @Override
    public void onOneKeyNaviMessageResponse() {
    }
}
