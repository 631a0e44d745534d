package unnamed;

/**
 * One end of the heartbeat link with the phone, running on its own thread.
 */
public interface HandShakeTask {
    void start();

    void stopRunning();

    void sendConnectRequest();

    void sendConnectResponse(int type);

    void sendUnbindRequest();

    void sendOneKeyNaviRequest(int type);
}
