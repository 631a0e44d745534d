/*
 * Carries a notification model about new mid-route POIs and returns it unchanged as the AIDL
 * model. The only constructor replaces the field's default instance with its argument, and
 * toAidlModel just logs and hands that object back.
 */
package unnamed;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RspNewMidPOIsInfoNotifyModel;

public class NewMidPoisInfoDisplayAction extends BaseResultAction
        implements ActionResultProvider {

    public RspNewMidPOIsInfoNotifyModel notifyModel = new RspNewMidPOIsInfoNotifyModel();

    public NewMidPoisInfoDisplayAction(RspNewMidPOIsInfoNotifyModel notifyModel) {
        this.notifyModel = notifyModel;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("NewMidPOIsInfoNotifyDisAction", "parseToAidlModel");
        return notifyModel;
    }
}
