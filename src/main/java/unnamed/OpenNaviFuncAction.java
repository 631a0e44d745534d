package unnamed;

import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.ReqOpenNaviFuncModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.RspOpenNaviFuncModel;

import org.json.JSONObject;

/**
 * isSuccessed always reports false, whatever the response.
 */
public class OpenNaviFuncAction extends BaseProtocolAction implements ActionResultProvider {
    public ReqOpenNaviFuncModel mReqModel = new ReqOpenNaviFuncModel();

    @Override
    public boolean isSuccessed() {
        return false;
    }

    public OpenNaviFuncAction(ReqOpenNaviFuncModel reqModel) {
        // Both constructors keep the action alive. The no-argument one sends the default request
        // model.
        setKeepAlive(true);
        this.mReqModel = reqModel;
    }

    public OpenNaviFuncAction() {
        setKeepAlive(true);
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.debug("OpenNaviFuncAction", "parseToAidlModel", new Object[0]);
        ALResponeData response = getResponse();
        // Returns an error model unless the action finished with a response: 10032 when there is
        // no response, otherwise the response's own result code.
        return !finished || response == null ? new ProtocolErrorModel(response == null ? 10032 : response.resultCode) : this.parseResponse();
    }

    @Override
    public void doAction() {
        sendModel(this.mReqModel);
    }

    public final RspOpenNaviFuncModel parseResponse() {
        ALResponeData response = getResponse();
        if (response == null) {
            return null;
        } else {
            RspOpenNaviFuncModel model = new RspOpenNaviFuncModel();
            JSONObject object = JsonHeader.parseJsonToJsonObj(response.jsonString);

            try {
                // If parsing throws, the failure is logged and the empty model created above is
                // returned instead of null.
                model = JsonModelParser.fromJson(object, RspOpenNaviFuncModel.class);
            } catch (Exception e) {
                Logger.error("OpenNaviFuncAction", e.getMessage(), e, new Object[0]);
            }

            return model;
        }
    }

}
