/*
 * Requests ODD information and turns the reply into an AIDL model. doAction sends the request
 * model. Later, toAidlModel checks whether the action has finished with a response. If so it
 * parses the reply JSON into an RspGetODDInfoModel through parseOddInfo; otherwise it returns a
 * ProtocolErrorModel with an error code.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.ReqGetODDInfoModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.RspGetODDInfoModel;

import org.json.JSONObject;

public class GetOddInfoAction extends BaseProtocolAction implements ActionResultProvider {
    /**
     * The request that doAction sends; the no-argument constructor sends this empty default.
     */
    public ReqGetODDInfoModel model = new ReqGetODDInfoModel();

    public GetOddInfoAction() {
        // Both constructors set keep-alive, so the action behaves the same whichever one builds
        // it.
        setKeepAlive(true);
    }

    public GetOddInfoAction(ReqGetODDInfoModel model) {
        setKeepAlive(true);
        this.model = model;
    }

    @Override
    public boolean isSuccessed() {
        return false;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("GetODDInfoAction", "parseToAidlModel", new Object[0]);
        ALResponeData response = getResponse();
        if (finished && response != null) {
            return parseOddInfo();
        } else {
            // 10032 is reported when no response has arrived
            int errorCode = 10032;
            // A response that exists before finished is set replaces 10032 with its own
            // resultCode.
            if (response != null) {
                errorCode = response.resultCode;
            }
            return new ProtocolErrorModel(errorCode);
        }
    }

    @Override
    public void doAction() {
        sendModel(model);
    }

    public final RspGetODDInfoModel parseOddInfo() {
        ALResponeData response = getResponse();
        // Null comes back only when no response has been stored.
        if ((response == null)) {
            return null;
        }
        RspGetODDInfoModel oddInfoModel = new RspGetODDInfoModel();
        JSONObject jsonObject = JsonHeader.parseJsonToJsonObj(response.jsonString);
        // If parsing throws, the exception is logged and the empty model created above is returned
        // instead of null.
        try {
            oddInfoModel = JsonModelParser.parse(jsonObject, RspGetODDInfoModel.class);
        } catch (Exception e) {
            Logger.logException("GetODDInfoAction", e.getMessage(), e, new Object[0]);
        }
        return oddInfoModel;
    }
}
