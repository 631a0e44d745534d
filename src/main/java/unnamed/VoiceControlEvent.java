package unnamed;

/**
 * Asks the clients for the state of their voice assistant (protocol 80087); a client answers with
 * the same protocol, which VoiceAssistantControlAction carries out.
 */
public class VoiceControlEvent extends ModelNoticeAction {
    public VoiceControlEvent() {
        super(80087);
    }
}
