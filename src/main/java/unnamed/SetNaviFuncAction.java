/*
 * Sends a set-navigation-function request and turns the native reply into a response model. Both
 * constructors enable keep-alive, and doAction sends the request model. toAidlModel later returns
 * an error model unless the action has finished and a response is present.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.ReqSetNaviFuncModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.RspSetNaviFuncModel;

import org.json.JSONObject;

public class SetNaviFuncAction extends BaseProtocolAction implements ActionResultProvider {
    public ReqSetNaviFuncModel request = new ReqSetNaviFuncModel();

    @Override
    public boolean isSuccessed() {
        return false;
    }

    public SetNaviFuncAction() {
        setKeepAlive(true);
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("SetNaviFuncAction", "parseToAidlModel", new Object[0]);
        RspSetNaviFuncModel parseResponse;
        ALResponeData response = getResponse();
        if (!this.finished || response == null) {
            // With no response the error code is 10032. If the action is not yet finished but a
            // response exists, the response's own resultCode is reported.
            return new ProtocolErrorModel(response == null ? 10032 : response.resultCode);
        }
        parseResponse = parseResponse();
        return parseResponse;
    }

    public final RspSetNaviFuncModel parseResponse() {
        ALResponeData response = getResponse();
        if (response == null) {
            // Returns null only when there is no response at all.
            return null;
        }
        RspSetNaviFuncModel model = new RspSetNaviFuncModel();
        // If JSON mapping throws, the exception is logged and the empty model created above is
        // returned instead of null.
        JSONObject jsonObject = JsonHeader.parseJsonToJsonObj(response.jsonString);
        try {
            model = JsonModelParser.fromJson(jsonObject, RspSetNaviFuncModel.class);
        } catch (Exception e) {
            Logger.logException("SetNaviFuncAction", e.getMessage(), e, new Object[0]);
        }
        return model;
    }

    public SetNaviFuncAction(ReqSetNaviFuncModel reqSetNaviFuncModel) {
        setKeepAlive(true);
        this.request = reqSetNaviFuncModel;
    }

    @Override
    public void doAction() {
        sendModel(this.request);
    }
}
