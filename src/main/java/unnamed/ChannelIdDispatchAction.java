/*
 * Wraps a channel-ID reply model and hands it out unchanged as the AIDL model, or as an Intent
 * with KEY_TYPE 60043 and the model's channel ID under channelID.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RspChannelIDModel;

public class ChannelIdDispatchAction extends BaseResultAction
        implements IntentProvider, ActionResultProvider {

    public RspChannelIDModel model = new RspChannelIDModel();

    /**
     * Replaces the default model, so toIntent needs the argument to be non-null.
     */
    public ChannelIdDispatchAction(RspChannelIDModel model) {
        this.model = model;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("ChannelIDDisAction", "parseToAidlModel", new Object[0]);
        return model;
    }

    @Override
    public Intent toIntent() {
        Logger.log("ChannelIDDisAction", "pareseToIntent", new Object[0]);
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 60043);
        intent.putExtra("channelID", model.getChannelID());
        return intent;
    }
}
