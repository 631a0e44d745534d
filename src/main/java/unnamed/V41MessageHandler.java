package unnamed;

/**
 * The location request in protocol version 4.1: it keeps the request bean; no encoder
 * here writes this version, so RequestEncoder hands back no packet for it.
 */
public class V41MessageHandler extends BaseConfig {
    public ApsRequestBean request;

    @Override
    public void handleMessage(ApsRequestBean request) {
        this.request = request;
    }

    @Override
    public AndroidVersion getMessageType() {
        return AndroidVersion.V41;
    }
}
