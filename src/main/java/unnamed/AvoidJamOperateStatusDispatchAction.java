/*
 * Carries the avoid-traffic-jam on/off state out in two forms: as a response model for the AIDL
 * path and as an Intent for the broadcast path. Both constructors keep the boolean field and the
 * model's avoidTrafficJamControl in agreement, so either output reports the same value.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RspAvoidJamOperateStatusModel;

public class AvoidJamOperateStatusDispatchAction extends BaseResultAction implements IntentProvider, ActionResultProvider {
    public boolean avoidTrafficJam = false;
    public RspAvoidJamOperateStatusModel model = new RspAvoidJamOperateStatusModel();

    public AvoidJamOperateStatusDispatchAction(boolean avoidTrafficJam) {
        this.avoidTrafficJam = avoidTrafficJam;
        this.model.avoidTrafficJamControl = avoidTrafficJam;
    }

    /**
     * Adopts the caller's model object in place of the default one and reads the flag back from
     * it.
     */
    public AvoidJamOperateStatusDispatchAction(RspAvoidJamOperateStatusModel rspAvoidJamOperateStatusModel) {
        this.model = rspAvoidJamOperateStatusModel;
        this.avoidTrafficJam = rspAvoidJamOperateStatusModel.getAvoidTrafficJamControl();
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("AvoidJamOperateStatusDisAction", "parseToAidlModel", new Object[0]);
        return this.model;
    }

    @Override
    public Intent toIntent() {
        Logger.log("AvoidJamOperateStatusDisAction", "pareseToIntent", new Object[0]);
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 12106);
        intent.putExtra("EXTRA_AVOID_TRAFFIC_JAM_CONTROL", this.avoidTrafficJam);
        return intent;
    }
}
