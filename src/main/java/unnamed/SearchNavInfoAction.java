/*
 * Sends a navigation-info search request and turns the reply into a response model or an error
 * model. The request is the model given to the constructor, or an empty one by default, and
 * doAction sends it unchanged; both constructors turn keep-alive on.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.ReqSearchNavInfoModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.RspSearchNavInfoModel;

import org.json.JSONObject;

public class SearchNavInfoAction extends BaseProtocolAction implements ActionResultProvider {

    public ReqSearchNavInfoModel request = new ReqSearchNavInfoModel();

    public SearchNavInfoAction(ReqSearchNavInfoModel reqSearchNavInfoModel) {
        setKeepAlive(true);
        this.request = reqSearchNavInfoModel;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Object messageResult;
        Logger.log("SearchNavInfoAction", "parseToAidlModel");
        ALResponeData response = getResponse();
        // Only a finished action with a reply is parsed; a reply without finished gives an error
        // with its result code, and no reply gives error code 10032.
        if (this.finished && response != null) {
            messageResult = parseResponse();
        } else if (response != null) {
            messageResult = new ProtocolErrorModel(response.resultCode);
        } else {
            messageResult = new ProtocolErrorModel(10032);
        }
        return (ProtocolBaseModel) messageResult;
    }

    @Override
    public boolean isSuccessed() {
        // Failure is reported unconditionally; toAidlModel judges the outcome from finished
        // instead.
        return false;
    }

    @Override
    public void doAction() {
        sendModel(this.request);
    }

    public final RspSearchNavInfoModel parseResponse() {
        RspSearchNavInfoModel rspSearchNavInfoModel = new RspSearchNavInfoModel();
        ALResponeData response = getResponse();
        if (response == null) {
            return null;
        }
        JSONObject parseJsonToJsonObj = JsonHeader.parseJsonToJsonObj(response.jsonString);
        try {
            return JsonModelParser.parse(parseJsonToJsonObj, RspSearchNavInfoModel.class);
        } catch (Exception e) {
            // Parse failures are logged and yield an empty response model.
            Logger.logException("SearchNavInfoAction", e.getMessage(), e);
            return rspSearchNavInfoModel;
        }
    }

    public SearchNavInfoAction() {
        setKeepAlive(true);
    }
}
