package unnamed;

/**
 * Video stream control state: the heartbeat channel's play and stop commands (ProtocolHandler)
 * switch it, and the RTP sender sends NAL units only while it is on.
 */
public class ControlConfig {
    public static volatile boolean isPlaying = false;
}
