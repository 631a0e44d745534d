package unnamed;

import com.autonavi.amapauto.protocol.model.client.RspNotifyVRKeywordsModel;

/**
 * One-shot action that sends the keywords model and never reports success.
 */
public class VrKeywordsNotifyAction extends BaseProtocolAction{

    public RspNotifyVRKeywordsModel vrKeywordsModel = new RspNotifyVRKeywordsModel();

    public VrKeywordsNotifyAction(RspNotifyVRKeywordsModel model) {
        // Both constructors turn off keep-alive.
        setKeepAlive(false);
        vrKeywordsModel = model;
    }

    public VrKeywordsNotifyAction() {
        setKeepAlive(false);
    }

    @Override
    public boolean isSuccessed() {
        return false;
    }

    @Override
    public void doAction() {
        sendModel(vrKeywordsModel);
    }
}
