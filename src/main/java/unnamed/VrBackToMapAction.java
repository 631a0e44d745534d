/*
 * Logs, then calls AndroidProtocolExe.nativeBackToMap with the fixed arguments 5029 and 3;
 * isSuccessed reports true without checking the call.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;

public class VrBackToMapAction extends BaseProtocolAction {
    @Override
    public boolean isSuccessed() {
        return true;
    }

    @Override
    public void doAction() {
        Logger.log("VRBackToMapAction", "nativeBackToMap doAction", new Object[0]);
        AndroidProtocolExe.nativeBackToMap(5029, 3);
    }
}
