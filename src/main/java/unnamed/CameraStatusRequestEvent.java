/*
 * Builds a camera-status request in two forms, each carrying no payload. One is an empty
 * CameraStatusRequestModel for the AIDL path and the other is an Intent tagged with KEY_TYPE
 * 12113. Each conversion logs the elapsed-realtime timestamp when it is built.
 */
package unnamed;

import android.content.Intent;
import android.os.SystemClock;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.CameraStatusRequestModel;

public class CameraStatusRequestEvent extends BaseResultAction implements ActionResultProvider, IntentProvider {

    public CameraStatusRequestEvent() {
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        CameraStatusRequestModel response = new CameraStatusRequestModel();
        Logger.log("CameraStatusRequest", "time :{?}", SystemClock.elapsedRealtime());
        return response;
    }

    @Override
    public Intent toIntent() {
        Intent intent = new Intent();
        // The type code is the only extra, so receivers can tell this request apart only by
        // KEY_TYPE.
        intent.putExtra("KEY_TYPE", 12113);
        Logger.log("CameraStatusRequest", "time :{?}", SystemClock.elapsedRealtime());
        return intent;
    }
}
