package unnamed;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;

/**
 * Shows my position for the voice operation type 3 on versions before 4.60, the way
 * ShowMyLocationAction does on later ones: stream id 5025, show type 0, reported as done.
 */
public class FallbackAction extends BaseProtocolAction {
    @Override
    public boolean isSuccessed() {
        return true;
    }

    @Override
    public void doAction() {
        Logger.log("VRShowMyLocationAction", "nativeShowMyLocation doAction");
        AndroidProtocolExe.nativeShowMyLocation(5025, 0);
    }
}
