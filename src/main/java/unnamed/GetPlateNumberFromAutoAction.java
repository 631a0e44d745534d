/*
 * Asks for the vehicle plate number over the JSON protocol and returns the reply as a protocol
 * model or an Intent. doAction always sends reqModel through sendModel. The reply, read via
 * getResponse, is parsed by getRspModel, which both converters use. Every constructor sets
 * keep-alive, and the Intent-taking constructor ignores its argument and keeps the default empty
 * request.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.ReqGetPlateNumberFromAutoModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.RspGetPlateNumberFromAutoModel;

import org.json.JSONObject;

public class GetPlateNumberFromAutoAction extends BaseProtocolAction implements IntentProvider, ActionResultProvider {
    private static final String TAG = "GetPlateNumberFromAutoAction";
    public ReqGetPlateNumberFromAutoModel reqModel = new ReqGetPlateNumberFromAutoModel();

    @Override
    public boolean isSuccessed() {
        return false;
    }

    public GetPlateNumberFromAutoAction(Intent intent) {
        setKeepAlive(true);
    }

    public GetPlateNumberFromAutoAction(ReqGetPlateNumberFromAutoModel model) {
        setKeepAlive(true);
        reqModel = model;
    }

    public GetPlateNumberFromAutoAction() {
        setKeepAlive(true);
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log(TAG, "parseToAidlModel", new Object[0]);
        ALResponeData aLResponse = getResponse();
        // A finished action with a response yields the parsed model. Otherwise the error model
        // holds 10032 when there is no response, or the response's result code when one exists.
        return (finished && aLResponse != null) ? getRspModel() : new ProtocolErrorModel(aLResponse == null ? 10032 : aLResponse.resultCode);
    }

    @Override
    public Intent toIntent() {
        Logger.log(TAG, "pareseToIntent", new Object[0]);
        // The Intent is built even without a response; in that case it carries KEY_TYPE 60049 but
        // no plateNumber extra.
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 60049);
        RspGetPlateNumberFromAutoModel model = getRspModel();
        if (model != null) {
            intent.putExtra("plateNumber", model.getPlateNumber());
        }
        return intent;
    }

    @Override
    public void doAction() {
        sendModel(reqModel);
    }

    public final RspGetPlateNumberFromAutoModel getRspModel() {
        ALResponeData aLResponse = getResponse();
        if (aLResponse == null) {
            return null;
        }
        RspGetPlateNumberFromAutoModel model = new RspGetPlateNumberFromAutoModel();
        JSONObject jSONObject = JsonHeader.parseJsonToJsonObj(aLResponse.jsonString);
        try {
            // Parse failures in fromJson fall back to an empty model. Exceptions from
            // parseJsonToJsonObj are not caught here.
            return JsonModelParser.fromJson(jSONObject, RspGetPlateNumberFromAutoModel.class);
        } catch (Exception e) {
            Logger.logException(TAG, e.getMessage(), e, new Object[0]);
            return model;
        }
    }
}
