package unnamed;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;

/**
 * The voice operation type 6: asks the engine for the remaining distance and time of the guidance
 * (its last guide info). The engine answers under the action's stream id.
 */
public class VoiceAction extends BaseProtocolAction {
    @Override
    public boolean isSuccessed() {
        return true;
    }

    @Override
    public void doAction() {
        Logger.log("VRRemainderInfoAction", "getLastGuideInfo doAction streamId:{?}", getStreamId());
        AndroidProtocolExe.getLastGuideInfo(getStreamId());
    }
}
