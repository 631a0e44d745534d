package unnamed;

/**
 * Replays one collected protocol sample (the "ALSimulate" tool) the way its client sent it.
 */
public abstract class BaseSimulator {
    /**
     * @param content    the sample as collected
     * @param protocolId its protocol id or key type, as text
     * @param version    the version of the collection format
     */
    public abstract boolean doSimulate(String content, String protocolId, String version);

    /**
     * Replayed samples are checked against their rules while protocol debugging is on.
     */
    public boolean isNeedAssert() {
        return ProtocolDebugSwitch.isProtocolDebugOpen();
    }
}
