/*
 * Wraps a plate number response model for two delivery paths: toAidlModel returns the model as is,
 * while toIntent sends only a fixed KEY_TYPE code and no fields from the model.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RspGetPlateNumberModel;

public class GetPlateNumberDisAction extends BaseResultAction implements IntentProvider, ActionResultProvider {
    /**
     * Always overwritten by the constructor, so this default is never what gets returned.
     */
    public RspGetPlateNumberModel plateNumberModel = new RspGetPlateNumberModel();

    public GetPlateNumberDisAction(RspGetPlateNumberModel model) {
        this.plateNumberModel = model;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("GetPlateNumberDisAction", "parseToAidlModel", new Object[0]);
        return this.plateNumberModel;
    }

    @Override
    public Intent toIntent() {
        Logger.log("GetPlateNumberDisAction", "pareseToIntent", new Object[0]);
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 60048);
        return intent;
    }
}
