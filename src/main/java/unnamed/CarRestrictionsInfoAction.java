/*
 * Wraps an already-built car-restrictions response model. It hands that model back unchanged as
 * the protocol result, or copies only its restrictions state into an Intent tagged with KEY_TYPE
 * 60042.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RspCarRestrictionsInfoModel;

public class CarRestrictionsInfoAction extends BaseResultAction implements IntentProvider, ActionResultProvider {
    // 响应对象
    public RspCarRestrictionsInfoModel restrictionsInfo = new RspCarRestrictionsInfoModel();

    public CarRestrictionsInfoAction(RspCarRestrictionsInfoModel restrictionsInfo) {
        // The constructor always replaces the field's default instance, so a null argument leaves
        // the field null and toIntent then throws when it reads the state.
        this.restrictionsInfo = restrictionsInfo;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.debug("CarRestrictionsInfoDisAction", "parseToAidlModel", new Object[0]);
        return restrictionsInfo;
    }

    @Override
    public Intent toIntent() {
        Logger.debug("CarRestrictionsInfoDisAction", "pareseToIntent", new Object[0]);
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 60042);
        intent.putExtra("carRestrictionsState", restrictionsInfo.getCarRestrictionsState());
        return intent;
    }
}
