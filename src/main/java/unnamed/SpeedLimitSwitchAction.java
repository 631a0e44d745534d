package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.AndroidDriveNavigation;
import com.autonavi.amapauto.protocol.model.client.RspSpeedLimitSwitchStateNotifyModel;

public class SpeedLimitSwitchAction extends BaseProtocolAction{
    public RspSpeedLimitSwitchStateNotifyModel speedLimitSwitchModel = new RspSpeedLimitSwitchStateNotifyModel();

    public SpeedLimitSwitchAction(Intent intent) {
        // A missing extra counts as off; this constructor leaves keep-alive at its default.
        boolean adasSpeedLimitSate = intent.getBooleanExtra("EXTRA_ADAS_SPEEDLIMIT_STATE", false);
        speedLimitSwitchModel.setAdasSpeedlimitState(adasSpeedLimitSate);
    }

    public SpeedLimitSwitchAction(RspSpeedLimitSwitchStateNotifyModel model) {
        setKeepAlive(false);
        this.speedLimitSwitchModel = model;
    }

    public SpeedLimitSwitchAction() {}

    @Override
    public void doAction() {
        // Version 4.9 and above takes the model over the protocol; older versions set the state
        // through the native call.
        if(AutoVersion.isAtLeast490()) {
            sendModel(speedLimitSwitchModel);
        } else {
            AndroidDriveNavigation.nativeSetISLState(speedLimitSwitchModel.getAdasSpeedlimitState());
        }
    }
}
