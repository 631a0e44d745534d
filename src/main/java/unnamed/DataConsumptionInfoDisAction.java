/*
 * Wraps an already-built data consumption response and exposes it two ways: unchanged as the AIDL
 * model, or as an Intent carrying KEY_TYPE 60016 and the estimated consumption value. With a null
 * model, toIntent returns null and toAidlModel returns null as well.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RspDataConsumptionInfoModel;

public class DataConsumptionInfoDisAction extends BaseResultAction implements IntentProvider, ActionResultProvider {
    public RspDataConsumptionInfoModel model;

    public DataConsumptionInfoDisAction(RspDataConsumptionInfoModel model) {
        this.model = model;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("DataConsumptionInfoDisAction", "parseToAidlModel", new Object[0]);
        return this.model;
    }

    @Override
    public Intent toIntent() {
        Logger.log("DataConsumptionInfoDisAction", "pareseToIntent", new Object[0]);
        if (this.model == null) {
            return null;
        }
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 60016);
        intent.putExtra("estiDataConsump", this.model.getEstiDataConsump());
        return intent;
    }
}
