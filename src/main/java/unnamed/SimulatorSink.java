package unnamed;

/**
 * Takes protocol messages for checking: checkJson checks one message (its text, the protocol id
 * and the protocol version), showAssertUI reports the broken rules found, reset forgets them.
 */
public interface SimulatorSink {
    boolean checkJson(String content, String protocolId, String version);

    void showAssertUI();

    void reset();
}
