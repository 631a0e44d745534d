/*
 * Sends a ReqFuncConfigLoadingStatusModel and turns the kept-alive response into results: toIntent
 * builds an Intent of type 60054 with the parsed state, and toAidlModel returns either the parsed
 * RspFuncConfigLoadingStatusModel or a ProtocolErrorModel. Both read the stored response's JSON
 * through parseResponseModel.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.ReqFuncConfigLoadingStatusModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.RspFuncConfigLoadingStatusModel;

import org.json.JSONObject;

public class FuncConfigLoadingStatusAction extends BaseProtocolAction implements IntentProvider, ActionResultProvider {
    public ReqFuncConfigLoadingStatusModel requestModel = new ReqFuncConfigLoadingStatusModel();

    /**
     * Always reports failure, whatever the response.
     */
    @Override
    public boolean isSuccessed() {
        return false;
    }

    public FuncConfigLoadingStatusAction() {
        setKeepAlive(true);
    }

    /**
     * The Intent is not read; the default empty request model is kept.
     */
    public FuncConfigLoadingStatusAction(Intent intent) {
        setKeepAlive(true);
    }

    public FuncConfigLoadingStatusAction(ReqFuncConfigLoadingStatusModel requestModel) {
        setKeepAlive(true);
        this.requestModel = requestModel;
    }

    @Override
    public void doAction() {
        sendModel(requestModel);
    }

    @Override
    public Intent toIntent() {
        Logger.log("FuncConfigLoadingStatusAction", "pareseToIntent", new Object[0]);
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 60054);

        // The state extra is added only when a response exists.
        RspFuncConfigLoadingStatusModel responseModel = parseResponseModel();
        if (responseModel != null) {
            intent.putExtra("state", responseModel.getState());
        }

        return intent;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("FuncConfigLoadingStatusAction", "parseToAidlModel", new Object[0]);

        ALResponeData response = getResponse();
        // The parsed model is returned only once the action is finished and has a response;
        // otherwise the error code is 10032 when there is no response, or the response's own
        // resultCode when there is one.
        if (finished && response != null) {
            return parseResponseModel();
        } else {
            int resultCode = 10032;
            if (response == null) {
                resultCode = 10032;
            } else {
                resultCode = response.resultCode;
            }

            return new ProtocolErrorModel(resultCode);
        }
    }

    public final RspFuncConfigLoadingStatusModel parseResponseModel() {
        RspFuncConfigLoadingStatusModel model = null;
        ALResponeData response = getResponse();
        if (response == null) {
            return null;
        } else {
            // If parsing throws, this empty model is returned instead of null, so callers get a
            // model with default fields.
            model = new RspFuncConfigLoadingStatusModel();

            JSONObject jsonObject = JsonHeader.parseJsonToJsonObj(response.jsonString);
            try {
                model = JsonModelParser.parse(jsonObject, RspFuncConfigLoadingStatusModel.class);
            } catch (Exception exception) {
                Logger.log("FuncConfigLoadingStatusAction", exception.getMessage(), exception, new Object[0]);
            }

            return model;
        }
    }

}
