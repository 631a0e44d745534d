package unnamed;

import android.net.Uri;

import com.autonavi.amapauto.user.AndroidUserControl;
import com.autonavi.amapauto.user.Send2CarMessage;

/**
 * A tapped push notice of a place or route sent to the car (openFeature with featureName=auto):
 * hands the message of its URI to the engine, which shows it.
 */
public class AutoFeatureAction extends BaseProtocolAction {
    public Send2CarMessage message = new Send2CarMessage();

    public AutoFeatureAction(Uri uri) {
        message.bizType = uri.getQueryParameter("bizType");
        message.name = uri.getQueryParameter("name");
        message.address = uri.getQueryParameter("addr");
        message.lat = ByteUtils3.parseDoubleOrDefault(uri.getQueryParameter("lat"), 0.0D);
        message.lon = ByteUtils3.parseDoubleOrDefault(uri.getQueryParameter("lon"), 0.0D);
        message.messageId = ByteUtils3.parseLongOrDefault(uri.getQueryParameter("messageId"), 0L);
    }

    @Override
    public boolean isSuccessed() {
        return true;
    }

    @Override
    public void doAction() {
        Logger.log("AutoFeatureAction", "setSend2CarMessage {?}", message);
        AndroidUserControl.setSend2CarMessage(message);
    }
}
