/*
 * Carries a current road name model out to clients, either as the model itself or as an Intent
 * tagged KEY_TYPE 60021 holding only the road name.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RspCurrentRoadNameDispatchModel;

public class CurrentRoadNameDispatchAction extends BaseResultAction implements IntentProvider, ActionResultProvider {
    public RspCurrentRoadNameDispatchModel roadNameModel = new RspCurrentRoadNameDispatchModel();

    public CurrentRoadNameDispatchAction(RspCurrentRoadNameDispatchModel roadNameModel) {
        this.roadNameModel = roadNameModel;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("CurrentRoadNameDispatchDisAction", "parseToAidlModel");
        // Returned as is: this action forwards data it was given and has no reply to parse or
        // error to map.
        return roadNameModel;
    }

    @Override
    public Intent toIntent() {
        Logger.log("CurrentRoadNameDispatchDisAction", "pareseToIntent");
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 60021);
        intent.putExtra("curRoadName", roadNameModel.getCurRoadName());
        return intent;
    }

}
