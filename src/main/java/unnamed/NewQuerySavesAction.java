/*
 * Sends a ReqNewQuerySavesModel request and converts the stored response into a model for
 * delivery. doAction sends reqModel; once a response is stored, toAidlModel either parses its JSON
 * through parseResponse or returns an error model. Both constructors keep the action alive.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.ReqNewQuerySavesModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.RspNewQuerySavesModel;

import org.json.JSONObject;

public class NewQuerySavesAction extends BaseProtocolAction implements ActionResultProvider {
    public ReqNewQuerySavesModel reqModel = new ReqNewQuerySavesModel();

    public NewQuerySavesAction() {
        setKeepAlive(true);
    }

    public NewQuerySavesAction(ReqNewQuerySavesModel model) {
        setKeepAlive(true);
        this.reqModel = model;
    }

    @Override
    public boolean isSuccessed() {
        // Always reports false, whatever the response.
        return false;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("NewQuerySavesAction", "parseToAidlModel", new Object[0]);
        ALResponeData response = getResponse();
        // Parses only when the action is finished and a response exists; otherwise the error code
        // is 10032 when there is no response, or the response's resultCode. For example, a
        // response that is present but not finished yields its resultCode.
        return this.finished && response != null ? parseResponse() : new ProtocolErrorModel((response == null) ? 10032 : response.resultCode);
    }

    @Override
    public void doAction() {
        Logger.log("NewQuerySavesAction", "doAction mReqNewQuerySavesModel:{?}", new Object[]{this.reqModel.toString()});
        sendModel(this.reqModel);
    }

    public final RspNewQuerySavesModel parseResponse() {
        ALResponeData response = getResponse();
        if (response == null)
            return null;
        // Built up front so that a JSON mapping failure returns an empty model rather than null.
        RspNewQuerySavesModel rspNewQuerySavesModel = new RspNewQuerySavesModel();
        JSONObject json = JsonHeader.parseJsonToJsonObj(response.jsonString);
        try {
            rspNewQuerySavesModel = (RspNewQuerySavesModel) JsonModelParser.fromJson(json, RspNewQuerySavesModel.class);
        } catch (Exception exception) {
            Logger.logException("NewQuerySavesAction", exception.getMessage(), exception, new Object[0]);
        }
        return rspNewQuerySavesModel;
    }
}
