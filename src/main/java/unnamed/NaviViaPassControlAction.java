/*
 * Sends a via-point pass control value from an Intent to the native layer with the stream id; -1
 * goes out when the extra is absent.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;

public class NaviViaPassControlAction extends BaseProtocolAction {
    public int passControl = -1;

    public NaviViaPassControlAction() {
    }

    public NaviViaPassControlAction(Intent intent) {
        this.passControl = intent.getIntExtra("EXTRA_NAVI_VIA_PASS_CONTROL", -1);
    }

    @Override
    public void doAction() {
        AndroidProtocolExe.nativePassViaPoiControl(getStreamId(), this.passControl);
    }
}
