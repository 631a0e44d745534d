/*
 * Sends a navigation function check request and turns the response into a result model. doAction
 * passes the request to sendModel; once the inherited finished flag is set and a response exists,
 * toAidlModel parses its JSON, otherwise it returns an error model. Both constructors set
 * keep-alive before anything else.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.ReqNaviFunctionCheckModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.RspNaviFunctionCheckModel;

import org.json.JSONObject;

public class NaviFunctionCheckAction extends BaseProtocolAction implements ActionResultProvider {
    public ReqNaviFunctionCheckModel request = new ReqNaviFunctionCheckModel();

    @Override
    public boolean isSuccessed() {
        return false;
    }

    public NaviFunctionCheckAction() {
        super.setKeepAlive(true);
    }

    public NaviFunctionCheckAction(ReqNaviFunctionCheckModel request) {
        super.setKeepAlive(true);
        this.request = request;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("NaviFunctionCheckAction", "parseToAidlModel", new Object[0]);
        ALResponeData response = super.getResponse();
        // A missing response gives error code 10032; a response that arrives before finished is
        // set gives its own result code.
        return !finished || response == null ? new ProtocolErrorModel(response == null ? 10032 : response.resultCode) : this.parseResponse();
    }

    @Override
    public void doAction() {
        super.sendModel(this.request);
    }

    public final RspNaviFunctionCheckModel parseResponse() {
        ALResponeData response = super.getResponse();
        if (response == null) {
            return null;
        } else {
            RspNaviFunctionCheckModel model = new RspNaviFunctionCheckModel();
            JSONObject json = JsonHeader.parseJsonToJsonObj(response.jsonString);

            try {
                // A parse exception is logged and the empty default model is returned rather than
                // null.
                model = JsonModelParser.fromJson(json, RspNaviFunctionCheckModel.class);
            } catch (Exception e) {
                Logger.logException("NaviFunctionCheckAction", e.getMessage(), e, new Object[0]);
            }

            return model;
        }
    }
}
