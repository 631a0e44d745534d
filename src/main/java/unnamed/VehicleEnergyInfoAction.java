/*
 * Wraps a RspVehicleEnergyInfoModel so it can be returned as the AIDL model or turned into an
 * Intent.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RspVehicleEnergyInfoModel;

public class VehicleEnergyInfoAction  extends BaseResultAction implements IntentProvider, ActionResultProvider {
    /**
     * The default model is replaced by the argument of the only constructor.
     */
    public RspVehicleEnergyInfoModel energyInfoModel = new RspVehicleEnergyInfoModel();
    public VehicleEnergyInfoAction(RspVehicleEnergyInfoModel mRspVehicleEnergyInfoModel) {
        energyInfoModel = mRspVehicleEnergyInfoModel;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("VehicleEnergyInfoDisAction", "parseToAidlModel", new Object[0]);
        return energyInfoModel;
    }

    @Override
    public Intent toIntent() {
        Logger.log("VehicleEnergyInfoDisAction", "pareseToIntent", new Object[0]);
        Intent intent = new Intent();
        // Type code 60044 marks the intent, and only the power type is copied out of the model;
        // both output methods log a fixed tag first.
        intent.putExtra("KEY_TYPE", 60044);
        intent.putExtra("powerType", energyInfoModel.getPowerType());
        return intent;
    }
}
