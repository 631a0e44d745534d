package unnamed;

import com.autonavi.amapauto.protocol.model.client.ReqAdditionalEnergyNotifyModel;

/**
 * Tells the engine of energy added to the vehicle.
 */
public class AdditionalEnergyNotifyAction extends ModelRequestAction<ReqAdditionalEnergyNotifyModel> {
    public AdditionalEnergyNotifyAction(ReqAdditionalEnergyNotifyModel request) {
        super(request);
    }

    public AdditionalEnergyNotifyAction() {
        super(new ReqAdditionalEnergyNotifyModel());
    }
}
