/*
 * Builds a truck-parameter model and sends it through the base protocol action with keep-alive
 * off. The Intent constructor reads nine extras (dimensions, loads, type, power type, axle count
 * and plate number) into the model and logs them. The other constructors take a ready model or
 * keep the empty default. doAction sends whichever model is held, and isSuccessed is always false.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.client.RspGetTruckParmModel;

public class GetTruckParmAction extends BaseProtocolAction {
    public RspGetTruckParmModel truckParamModel = new RspGetTruckParmModel();

    public GetTruckParmAction(Intent intent) {
        this.setKeepAlive(false);

        // Missing double extras default to 0.0 and missing int extras to -1, while a missing plate
        // number stays null. So an Intent with no extras yields a model of zeros, -1s and a null
        // plate.
        double carRatedLoading = intent.getDoubleExtra("carRatedLoading", 0.0D);
        double carLength = intent.getDoubleExtra("carLength", 0.0D);
        String carPlateNumber = intent.getStringExtra("carPlateNumber");
        double carWidth = intent.getDoubleExtra("carWidth", 0.0D);
        int carType = intent.getIntExtra("carType", -1);
        double carHeight = intent.getDoubleExtra("carHeight", 0.0D);
        int powerType = intent.getIntExtra("powerType", -1);
        int carAxes = intent.getIntExtra("carAxes", -1);
        double carLoading = intent.getDoubleExtra("carLoading", 0.0D);
        this.truckParamModel.setCarRatedLoading(carRatedLoading);
        this.truckParamModel.setCarLength(carLength);
        this.truckParamModel.setCarPlateNumber(carPlateNumber);
        this.truckParamModel.setCarWidth(carWidth);
        this.truckParamModel.setCarType(carType);
        this.truckParamModel.setCarHeight(carHeight);
        this.truckParamModel.setPowerType(powerType);
        this.truckParamModel.setCarAxes(carAxes);
        this.truckParamModel.setCarLoading(carLoading);
        Logger.log("GetTruckParmAction", "[onReceive] receiveClientRequest GetTruckParmAction Intent carRatedLoading = {?},carLength = {?},carPlateNumber = {?},carWidth = {?},carType = {?},carHeight = {?},powerType = {?},carAxes = {?},carLoading = {?}", new Object[]{carRatedLoading, carLength, carPlateNumber, carWidth, carType, carHeight, powerType, carAxes, carLoading});
    }

    public GetTruckParmAction(RspGetTruckParmModel model) {
        this.setKeepAlive(false);

        // The passed model replaces the default one, so a null argument makes doAction send null.
        this.truckParamModel = model;
    }

    public GetTruckParmAction() {
        // Keeps the field's default empty model, which doAction then sends.
        this.setKeepAlive(false);
    }

    @Override
    public boolean isSuccessed() {
        return false;
    }

    @Override
    public void doAction() {
        this.sendModel(this.truckParamModel);
    }
}
