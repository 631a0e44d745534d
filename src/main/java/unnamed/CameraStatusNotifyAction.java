/*
 * Carries one camera state value between Intent extras, a request model and the protocol layer.
 * doAction sends the state either as a new model or through a native call, depending on
 * AutoVersion. toIntent and toAidlModel turn the action's stored response into an Intent or a
 * model. If that response is missing or unsuccessful, toAidlModel gives an error model instead.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.CameraStatusNotifyModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;

public class CameraStatusNotifyAction extends BaseProtocolAction implements ActionResultProvider, IntentProvider {
    /**
     * Stays at the int default 0 when the no-argument constructor is used. It is -1 when the
     * Intent has no EXTRA_CAMERA_STATE.
     */
    public int cameraState;

    public CameraStatusNotifyAction(Intent intent) {
        this.cameraState = intent.getIntExtra("EXTRA_CAMERA_STATE", -1);
    }

    public CameraStatusNotifyAction() {
    }

    public CameraStatusNotifyAction(CameraStatusNotifyModel requestModel) {
        this.cameraState = requestModel.getCameraState();
    }

    @Override
    public boolean isKeepAlive() {
        return false;
    }

    @Override
    public void doAction() {
        Logger.debug("CameraStatusNotifyAction", "[doAction]execute nativeCameraStatusNotify requestId:{?}, cameraState:{?}", Integer.valueOf(getStreamId()), Integer.valueOf(this.cameraState));
        // When AutoVersion.isAtLeast470() holds, a fresh model carrying only the state is sent and
        // the native call is skipped. Otherwise the stream id and state go to the native method.
        if (AutoVersion.isAtLeast470()) {
            CameraStatusNotifyModel cameraStatusNotifyModel = new CameraStatusNotifyModel();
            cameraStatusNotifyModel.setCameraState(this.cameraState);
            sendModel(cameraStatusNotifyModel);
            return;
        }
        AndroidProtocolExe.nativeCameraStatusNotify(getStreamId(), this.cameraState);
    }

    @Override
    public Intent toIntent() {
        Logger.debug("CameraStatusNotifyAction", "[pareseToIntent]", new Object[0]);
        // The request id is set before the response is read and the Intent is built.
        setRequestId(12114);
        ALResponeData response = getResponse();
        Intent intent = new Intent();
        // A missing response still reports response code 1, the same value as a successful one. An
        // unsuccessful response reports 0.
        if (response == null) {
            intent.putExtra("EXTRA_RESPONSE_CODE", 1);
        } else {
            intent.putExtra("EXTRA_RESPONSE_CODE", response.isSuccessed ? 1 : 0);
        }
        intent.putExtra("EXTRA_CAMERA_STATE", this.cameraState);
        Logger.debug("CameraStatusNotifyAction", "[pareseToIntent]isSuccessed:{?};cameraState:{?}", Boolean.valueOf(this.finished), Integer.valueOf(this.cameraState));
        return intent;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.debug("CameraStatusNotifyAction", "[parseToAidlModel]", new Object[0]);
        CameraStatusNotifyModel result = null;
        ALResponeData responeData = getResponse();
        // A model is built only when a response exists and reports success.
        if (responeData != null && responeData.isSuccessed) {
            Logger.debug("CameraStatusNotifyAction", "[parseToAidlModel] isSuccessed", new Object[0]);
            result = new CameraStatusNotifyModel();
            result.setCameraState(this.cameraState);
        }
        if (result == null) {
            // Both the no-response case and the failed case end here, carrying the action's
            // errorCode.
            return new ProtocolErrorModel(this.errorCode);
        }
        return result;
    }
}
