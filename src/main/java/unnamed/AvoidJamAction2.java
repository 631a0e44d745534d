/*
 * Carries an avoid-traffic-jam on/off request, built from an Intent extra or from an
 * AvoidJamOperaModel, and sends it either as a model or through a native call, depending on the
 * engine version check. Once the action has finished, toAidlModel reports the enabled state back
 * as an AvoidJamOperaModel. If it has not finished, toAidlModel returns an error model carrying
 * errorCode.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.AvoidJamOperaModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;

public class AvoidJamAction2 extends BaseProtocolAction implements ActionResultProvider {
    public boolean avoidJamEnabled;

    public int operaSelect = 0;

    public AvoidJamAction2() {
    }

    public AvoidJamAction2(Intent intent) {
        avoidJamEnabled = intent.getBooleanExtra("EXTRA_AVOID_TRAFFIC_JAM_CONTROL", false);
        // Mirrors the flag as a selector: true gives 1 and false gives 0.
        operaSelect = avoidJamEnabled ?  1 : 0;
    }

    public AvoidJamAction2(AvoidJamOperaModel model) {
        operaSelect = model.getOperaSelect();
        // Only selector 1 counts as enabled. A model carrying 2 keeps operaSelect 2 but leaves
        // avoidJamEnabled false.
        avoidJamEnabled = model.getOperaSelect() == 1;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        ProtocolBaseModel model;
        if (finished) {
            AvoidJamOperaModel avoidJamModel = new AvoidJamOperaModel();
            avoidJamModel.setOperaSelect(avoidJamEnabled ? 1 : 0);
            model = avoidJamModel;
        } else {
            model = new ProtocolErrorModel(errorCode);
        }
        return model;
    }

    @Override
    public boolean isKeepAlive() {
        return true;
    }

    @Override
    public void doAction() {
        // If the native protocol layer is not ready, the action finishes with code 10018 and
        // nothing is sent.
        if (!AndroidProtocolExe.getReadyStatus()) {
            finishWithCode(10018);
            return;
        }

        // When AutoVersion.isAtLeast470 holds, the raw selector is sent as a model. Otherwise only
        // the boolean is passed to the native call, keyed by this action's stream id.
        if (AutoVersion.isAtLeast470()) {
            AvoidJamOperaModel operaModel = new AvoidJamOperaModel();
            operaModel.setOperaSelect(operaSelect);
            sendModel(operaModel);
        } else {
            int streamId = getStreamId();
            AndroidProtocolExe.nativeAvoidJam(streamId, avoidJamEnabled);
        }
    }
}
