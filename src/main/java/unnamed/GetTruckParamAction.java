package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.ReqGetTruckParmModel;

/**
 * Passes the supplied truck parameter model through and marks the intent with type code 60070
 * only.
 */
public class GetTruckParamAction extends BaseResultAction implements IntentProvider, ActionResultProvider{

    public ReqGetTruckParmModel truckParam = new ReqGetTruckParmModel();

    public GetTruckParamAction (ReqGetTruckParmModel model) {
        this.truckParam = model;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("GetTruckParmAction", "parseToAidlModel", new Object[0]);
        return truckParam;
    }

    @Override
    public Intent toIntent() {
        Logger.log("GetTruckParmAction", "pareseToIntent", new Object[0]);
        Intent intent = new Intent();
        // No truck data is put on the intent; it carries only the type code.
        intent.putExtra("KEY_TYPE", 60070);
        return intent;
    }
}
