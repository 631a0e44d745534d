/*
 * Carries one vehicle-state type and renders it two ways. As an Intent it puts KEY_TYPE 10016 and
 * the type under EXTRA_TYPE. For the AIDL side it builds a new ReqGetVehicleStateModel.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.ReqGetVehicleStateModel;

public class VehicleStateAction extends BaseResultAction implements IntentProvider, ActionResultProvider {
    public int stateType;

    public VehicleStateAction(ReqGetVehicleStateModel request) {
        // Only the type is kept from the request; toAidlModel rebuilds the model.
        this.stateType = request.getType();
    }

    public VehicleStateAction(int stateType) {
        this.stateType = stateType;
    }

    @Override
    public Intent toIntent() {
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 10016);
        intent.putExtra("EXTRA_TYPE", this.stateType);
        return intent;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        return new ReqGetVehicleStateModel(this.stateType);
    }
}
