/*
 * Sends a route-continue request through the base protocol action with keep-alive on, and turns
 * the reply's JSON into an RspGetRouteContinueInfoModel. toAidlModel returns that parsed model
 * only when the action is finished and a response exists. Otherwise it returns a
 * ProtocolErrorModel carrying 10032 when there is no response, or the response's resultCode.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.ReqGetRouteContinueInfoModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.RspGetRouteContinueInfoModel;

import org.json.JSONObject;

public class GetRouteContinueInfoAction extends BaseProtocolAction implements ActionResultProvider {
    /**
     * This default request is kept by the no-argument constructor and replaced by the other one.
     */
    public ReqGetRouteContinueInfoModel requestModel = new ReqGetRouteContinueInfoModel();

    public GetRouteContinueInfoAction(ReqGetRouteContinueInfoModel model) {
        this.setKeepAlive(true);
        // A null model here makes doAction send null.
        this.requestModel = model;
    }

    public GetRouteContinueInfoAction() {
        this.setKeepAlive(true);
    }

    @Override
    public boolean isSuccessed() {
        // Reports false regardless of the response.
        return false;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("GetRouteContinueInfoAction", "parseToAidlModel", new Object[0]);
        ALResponeData responseData = this.getResponse();
        // For example, finished with a response gives the parsed model. Unfinished with a response
        // whose resultCode is 5 gives ProtocolErrorModel(5). Finished or not, no response at all
        // gives ProtocolErrorModel(10032).
        return (this.finished && responseData != null) ? this.parseResponseModel() : new ProtocolErrorModel(responseData == null ? 10032 : responseData.resultCode);
    }

    @Override
    public void doAction() {
        this.sendModel(this.requestModel);
    }

    public final RspGetRouteContinueInfoModel parseResponseModel() {
        ALResponeData data = this.getResponse();
        if (data == null) {
            return null;
        } else {
            RspGetRouteContinueInfoModel rspGetRouteContinueInfoModel = new RspGetRouteContinueInfoModel();
            JSONObject jsonObject = JsonHeader.parseJsonToJsonObj(data.jsonString);

            // If parsing throws, the error is logged and the empty model created above is returned
            // instead of null.
            try {
                rspGetRouteContinueInfoModel = JsonModelParser.parse(jsonObject, RspGetRouteContinueInfoModel.class);
            } catch (Exception e) {
                Logger.logError("GetRouteContinueInfoAction", e.getMessage(), e, new Object[0]);
            }

            return rspGetRouteContinueInfoModel;
        }
    }
}
