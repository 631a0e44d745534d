package unnamed;

import java.nio.charset.Charset;

/**
 * The location request in protocol version 5.0: it keeps the request bean; no encoder here writes
 * this version, so RequestEncoder hands back no packet for it. Its charset is the one that the
 * request records write their text in.
 */
public class DeviceProfile2 extends BaseConfig {
    public static Charset defaultCharset = Charset.forName("GBK");

    public ApsRequestBean request;

    @Override
    public void handleMessage(ApsRequestBean request) {
        this.request = request;
    }

    @Override
    public AndroidVersion getMessageType() {
        return AndroidVersion.V50;
    }
}
