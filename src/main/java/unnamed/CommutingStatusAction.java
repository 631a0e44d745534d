/*
 * Protocol action that sends a commuting-status request and turns the reply into an AIDL model or
 * an Intent. doAction sends the request. Once a response is held, getResponseModel parses its JSON
 * into RspCommutingStatusModel. toAidlModel returns that model only for a finished action, and
 * toIntent packs it under KEY_TYPE 60033. All three constructors mark the action keep-alive.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.ReqCommutingStatusModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.RspCommutingStatusModel;

import org.json.JSONObject;

public class CommutingStatusAction extends BaseProtocolAction implements IntentProvider, ActionResultProvider {
    public ReqCommutingStatusModel request = new ReqCommutingStatusModel();

    /**
     * The intent is not read, so the default empty request model stays in place.
     */
    public CommutingStatusAction(Intent intent) {
        setKeepAlive(true);
    }

    public CommutingStatusAction(ReqCommutingStatusModel request) {
        setKeepAlive(true);
        this.request = request;
    }

    public CommutingStatusAction() {
        setKeepAlive(true);
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.d("CommutingStatusAction", "parseToAidlModel", new Object[0]);
        ALResponeData result = getResponse();
        // The parsed model needs both the finished flag and a response; any other case falls
        // through to an error model.
        if (this.finished && result != null) {
            return getResponseModel();
        }
        int i;
        // No response at all maps to error code 10032, while a response on an unfinished action
        // passes its own resultCode through.
        if (result == null) {
            i = 10032;
        } else {
            i = result.resultCode;
        }
        return new ProtocolErrorModel(i);
    }

    @Override
    public boolean isSuccessed() {
        return false;
    }

    public final RspCommutingStatusModel getResponseModel() {
        ALResponeData result = getResponse();
        if (result == null) {
            return null;
        }
        RspCommutingStatusModel model = new RspCommutingStatusModel();
        // If parsing throws, the exception is logged and the empty model built above is returned,
        // so a held response never yields null.
        JSONObject responseJSONObject = JsonHeader.parseJsonToJsonObj(result.jsonString);
        try {
            return JsonModelParser.parse(responseJSONObject, RspCommutingStatusModel.class);
        } catch (Exception e) {
            Logger.e("CommutingStatusAction", e.getMessage(), e, new Object[0]);
            return model;
        }
    }

    @Override
    public Intent toIntent() {
        RspCommutingStatusModel model = getResponseModel();
        Logger.d("CommutingStatusAction", "pareseToIntent:{?}", new Object[]{model});
        // A null model means no response is held yet, so no Intent is produced.
        if (model == null) {
            return null;
        }
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 60033);
        intent.putExtra("commutingStatus", model.getCommutingStatus());
        return intent;
    }

    @Override
    public void doAction() {
        sendModel(this.request);
    }
}
