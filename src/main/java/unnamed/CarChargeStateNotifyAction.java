package unnamed;

import com.autonavi.amapauto.protocol.model.client.ReqCarChargeStateNotifyModel;

/**
 * Tells the engine of the vehicle's charging state.
 */
public class CarChargeStateNotifyAction extends ModelRequestAction<ReqCarChargeStateNotifyModel> {
    public CarChargeStateNotifyAction(ReqCarChargeStateNotifyModel request) {
        super(request);
    }

    public CarChargeStateNotifyAction() {
        super(new ReqCarChargeStateNotifyModel());
    }
}
