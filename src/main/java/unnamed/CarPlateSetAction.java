/*
 * Builds a car plate update from an empty model, a supplied model or an intent's CAR_PLATE_NUMBER
 * extra, then sends it when doAction runs: as a protocol model when AutoVersion.isAtLeast500
 * holds, otherwise as the bare plate string through the native call.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.protocol.model.client.ReqCarPlateInfoModel;

public class CarPlateSetAction extends BaseProtocolAction {
    public ReqCarPlateInfoModel carPlateModel;
    public String carPlateNumber;

    public CarPlateSetAction() {
        carPlateModel = new ReqCarPlateInfoModel();
    }

    public CarPlateSetAction(ReqCarPlateInfoModel model) {
        setKeepAlive(false);
        this.carPlateModel = model;
    }

    public CarPlateSetAction(Intent intent) {
        carPlateNumber = intent.getStringExtra("CAR_PLATE_NUMBER");
        carPlateModel = new ReqCarPlateInfoModel();
        carPlateModel.setCarPlateNumber(carPlateNumber);
    }

    @Override
    public void doAction() {
        if (AutoVersion.isAtLeast500()) {
            sendModel(carPlateModel);
        } else {
            AndroidProtocolExe.nativeCarPlateSet(carPlateNumber);
        }
    }
}
