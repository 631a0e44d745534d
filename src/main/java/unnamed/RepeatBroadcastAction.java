/*
 * Asks navigation to repeat its last voice broadcast: it sends the request model when
 * AutoVersion.isAtLeast490 holds, and otherwise calls the native repeat directly.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.protocol.model.client.ReqRepeatBroadcastModel;

public class RepeatBroadcastAction extends BaseProtocolAction {
    /**
     * The no-arg constructor keeps this empty default, so the model is non-null unless null is
     * passed in.
     */
    public ReqRepeatBroadcastModel model = new ReqRepeatBroadcastModel();

    public RepeatBroadcastAction() {
    }

    public RepeatBroadcastAction(ReqRepeatBroadcastModel model) {
        this.model = model;
    }

    @Override
    public void doAction() {
        if (AutoVersion.isAtLeast490()) {
            sendModel(model);
        } else {
            AndroidProtocolExe.nativeRepeatLastVoice();
        }
    }
}
