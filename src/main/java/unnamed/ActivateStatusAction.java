/*
 * Requests the activation state and exposes the reply either as a protocol model or as an Intent.
 * doAction sends the request: on newer versions it sends the JSON request model, otherwise it
 * makes a native call keyed by the stream id. Both converters then read the reply through
 * getResponse. getRspModel parses the reply's JSON into RspActivateStatusModel, and toIntent uses
 * it or the legacy ActiveStateData fields. Both constructors set keep-alive.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.ActiveStateData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.ReqActivateStatusModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.RspActivateStatusModel;

import org.json.JSONObject;

public class ActivateStatusAction extends BaseProtocolAction implements IntentProvider, ActionResultProvider {
    private static final String TAG = "ActivateStatusAction";
    public ReqActivateStatusModel reqModel = new ReqActivateStatusModel();

    @Override
    public boolean isSuccessed() {
        return false;
    }

    public ActivateStatusAction(ReqActivateStatusModel model) {
        setKeepAlive(true);
        reqModel = model;
    }

    public ActivateStatusAction() {
        setKeepAlive(true);
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log(TAG, "parseToAidlModel", new Object[0]);
        ALResponeData aLResponse = getResponse();
        // A finished action with a response gets the parsed model. Otherwise the error model holds
        // 10032 when there is no response, or the response's own result code when one exists but
        // the action has not finished.
        return (finished && aLResponse != null) ? getRspModel() : new ProtocolErrorModel(aLResponse == null ? 10032 : aLResponse.resultCode);
    }

    @Override
    public Intent toIntent() {
        ALResponeData aLResponse = getResponse();
        if (aLResponse == null) {
            return null;
        }
        // Replies flagged isNewJsonResult are parsed from JSON. Any other reply is cast to
        // ActiveStateData, so a legacy reply of another type would throw ClassCastException.
        if (aLResponse.isNewJsonResult) {
            Intent intent = new Intent();
            RspActivateStatusModel model = getRspModel();
            // When there is no parsed model, the Intent is still returned, just without extras.
            if (model != null) {
                intent.putExtra("EXTRA_ACTIVATE_STATE", model.getActivateState());
                intent.putExtra("EXTRA_DEVICE_ID", model.getDeviceId());
            }
            return intent;
        }
        ActiveStateData data = (ActiveStateData) getResponse();
        Logger.log(TAG, "pareseToIntent", new Object[0]);
        Intent intent = new Intent();
        if (data != null) {
            Logger.log(TAG, "mActiveState:{?} mDeviceId:{?}", Integer.valueOf(data.mActiveState), data.mDeviceId);
            intent.putExtra("EXTRA_ACTIVATE_STATE", data.mActiveState);
            intent.putExtra("EXTRA_DEVICE_ID", data.mDeviceId);
        }
        return intent;
    }

    @Override
    public void doAction() {
        if (AutoVersion.isAtLeast490()) {
            sendModel(reqModel);
        } else {
            AndroidProtocolExe.nativeGetActiveState(getStreamId());
        }
    }

    public final RspActivateStatusModel getRspModel() {
        ALResponeData aLResponse = getResponse();
        if (aLResponse == null) {
            return null;
        }
        RspActivateStatusModel model = new RspActivateStatusModel();
        JSONObject jSONObject = JsonHeader.parseJsonToJsonObj(aLResponse.jsonString);
        try {
            // Only exceptions from fromJson are caught, and they fall back to an empty model so
            // callers get a non-null object. Errors raised by parseJsonToJsonObj above are not
            // caught here.
            return JsonModelParser.fromJson(jSONObject, RspActivateStatusModel.class);
        } catch (Exception e) {
            Logger.logException(TAG, e.getMessage(), e, new Object[0]);
            return model;
        }
    }
}
