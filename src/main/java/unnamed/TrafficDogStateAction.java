/*
 * Asks for the cruise report policy through a native call on the action's stream and exposes the
 * stored response status as an Intent extra. The override forces keep-alive true. Without a
 * response, the Intent carries no EXTRA_STATE.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.TrafficDogStateData;

public class TrafficDogStateAction extends BaseProtocolAction<TrafficDogStateData> implements
        IntentProvider {

    @Override
    public boolean isKeepAlive() {
        return true;
    }

    @Override
    public Intent toIntent() {
        TrafficDogStateData data = getResponse();
        Intent intent = new Intent();
        if(data != null) {
            intent.putExtra("EXTRA_STATE", data.status);
        }
        return intent;
    }

    @Override
    public void doAction() {
        AndroidProtocolExe.nativeCruiseReportPolicy(getStreamId());
    }
}
