/*
 * Issues a fixed native navigation operation with arguments 5027 and 1, and always reports success
 * whatever the outcome.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;

public class VrNaviOperaAction extends BaseProtocolAction {
    private static final String LOG_TAG = "VRQueryETA";

    @Override
    public boolean isSuccessed() {
        return true;
    }

    @Override
    public void doAction() {
        Logger.log(LOG_TAG, "nativeNaviOpera doAction");
        AndroidProtocolExe.nativeNaviOpera(5027, 1);
    }
}
