package unnamed;

/**
 * What the heartbeat link with the phone reports to the pairing helper.
 */
public interface ConnectionEvents {
    /**
     * The handshake is done: address is the peer's, device what it told about itself.
     */
    void onConnectStart(String address, DirectDevice device);

    void onDisconnect();

    /**
     * The peer's answer to the connect request: 0 accepted, 2 busy with another unit, 3 refused.
     */
    void onConnectStatus(int status);

    void onInviteReceived(DirectDevice device);

    /**
     * The peer unbinds this unit.
     */
    void onDeviceSelected(DirectDevice device);
}
