package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.ReqSpeedLimitSwitchStateNotifyModel;

public class SpeedLimitSwitchStateNotifyDisAction extends BaseResultAction implements IntentProvider, ActionResultProvider {
    @Override
    public ProtocolBaseModel toAidlModel() {
        // Each call returns a new empty model. The intent carries only type 13020 and no extras.
        return new ReqSpeedLimitSwitchStateNotifyModel();
    }

    @Override
    public Intent toIntent() {
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 13020);
        return intent;
    }
}
