package unnamed;

import com.autonavi.amapauto.protocol.model.client.RspNotifyVehicleStateModel;

/**
 * Tells the engine of the vehicle's state.
 */
public class VehicleStateAction2 extends ModelRequestAction<RspNotifyVehicleStateModel> {
    public VehicleStateAction2(RspNotifyVehicleStateModel request) {
        super(request);
    }

    public VehicleStateAction2() {
        super(new RspNotifyVehicleStateModel());
    }
}
