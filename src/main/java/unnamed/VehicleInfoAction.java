/*
 * Gathers vehicle details from Intent extras or a CarVehicleInfoModel and passes them on. When
 * AutoVersion.isAtLeast470 holds, it sends a fresh CarVehicleInfoModel. It then sends a separate
 * VehicleEnergyInfoAction through NewProtocolManager that carries only the power type. Otherwise
 * it logs every field and hands them all to the native setVehicleInfo.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.protocol.model.client.user.CarVehicleInfoModel;
import com.autonavi.amapauto.protocol.model.service.RspVehicleEnergyInfoModel;

public class VehicleInfoAction extends BaseProtocolAction {
    /**
     * These -1 defaults last only with the no-arg constructor or a null model. The Intent
     * constructor replaces them with 0 when an extra is missing.
     */
    public double weight = -1;
    public double maxBatteryEnergy = -1;
    public String brand;
    public String model;
    public String engineNo;
    public String vin;
    public int energyUnit;
    public int powerType;

    public VehicleInfoAction() {
    }

    public VehicleInfoAction(Intent intent) {
        this.weight = intent.getDoubleExtra("VEHICLE_WEIGHT", 0);
        this.maxBatteryEnergy = intent.getDoubleExtra("MAX_BATT_ENERGY", 0);
        this.brand = intent.getStringExtra("EXTRA_BRAND");
        this.model = intent.getStringExtra("EXTRA_MODEL");
        this.engineNo = intent.getStringExtra("EXTRA_ENGINENO");
        this.vin = intent.getStringExtra("EXTRA_VIN");
        // When the extras are absent, energyUnit defaults to 1 and powerType to -1, while the
        // string fields stay null.
        this.energyUnit = intent.getIntExtra("ENERGY_UNIT", 1);
        this.powerType = intent.getIntExtra("ENERGY_POWER_TYPE", -1);
    }

    public VehicleInfoAction(CarVehicleInfoModel model) {
        // With a null model, weight and maxBatteryEnergy stay -1, the strings stay null, and
        // energyUnit and powerType stay 0.
        if (model != null) {
            this.brand = model.getmBrand();
            this.model = model.getmModel(); //车型
            this.energyUnit = model.getmEnergyUnit();
            this.maxBatteryEnergy = model.getmMaxBatteryEnerygy();
            this.powerType = model.getmPowerType();
            this.vin = model.getmVin();
            this.engineNo = model.getmEngineNo();
            this.weight = model.getmWeight();
        }
    }

    @Override
    public void doAction() {
        if (AutoVersion.isAtLeast470()) {
            // The argument order (brand, model, engineNo, vin, weight, maxBatteryEnergy,
            // energyUnit, powerType) must match the constructor's parameter order.
            CarVehicleInfoModel vehicleInfoModel = new CarVehicleInfoModel(brand, model, engineNo, vin, weight,
                    maxBatteryEnergy, energyUnit, powerType);
            sendModel(vehicleInfoModel);
            RspVehicleEnergyInfoModel energyInfoModel = new RspVehicleEnergyInfoModel();
            energyInfoModel.setPowerType(this.powerType);
            BaseResultAction vehicleEnergyInfoAction = new VehicleEnergyInfoAction(energyInfoModel);
            // The follow-up action's status field is given this action's stream id before it is
            // sent.
            vehicleEnergyInfoAction.status = getStreamId();
            NewProtocolManager.getInstance().sendProtocol(vehicleEnergyInfoAction);
        } else {
            Logger.log("VehiclecInfoAction", "mBrand:{?} ,mModel:{?} ,mEngineNo:{?}, mVin:{?} ,mWeight:{?}, " +
                            "mMaxBatteryEnerygy:{?}, mEnergyUnit:{?}, mPowerType:{?}", new Object[]{this.brand,
                    this.model, this.engineNo, this.vin, this.weight,
                    this.maxBatteryEnergy, this.energyUnit, this.powerType});
            // The native call takes the same fields in the same order as the CarVehicleInfoModel
            // constructor.
            AndroidProtocolExe.setVehicleInfo(brand, model, engineNo, vin, weight, maxBatteryEnergy,
                    energyUnit, powerType);
        }
    }
}
