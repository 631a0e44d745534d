/*
 * Sends an arrival-at-POI residual-energy request over the protocol channel and turns the reply
 * into a model for the AIDL side. doAction passes the stored request to sendModel. Later,
 * toAidlModel reads the response held by the base class and returns either the parsed reply or an
 * error model. Both constructors turn keep-alive on.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.ReqArrivePOIResidualEnegryModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.RspArrivePOIResidualEnegryModel;

import org.json.JSONObject;

public class ArrivePoiResidualEnergyAction extends BaseProtocolAction implements
        ActionResultProvider {

    public ReqArrivePOIResidualEnegryModel request = new ReqArrivePOIResidualEnegryModel();

    public ArrivePoiResidualEnergyAction(ReqArrivePOIResidualEnegryModel request) {
        setKeepAlive(true);
        this.request = request;
    }

    public ArrivePoiResidualEnergyAction() {
        setKeepAlive(true);
    }

    @Override
    public boolean isSuccessed() {
        return false;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("ArrivePOIResidualEnegryAction", "parseToAidlModel");
        ALResponeData data = getResponse();
        // Parsing happens only when a response exists and finished is set; otherwise the error
        // model carries the response's result code, or 10032 when no response is stored at all.
        if (data != null && finished) {
            return parseResponse();
        }
        int resultCode = 10032;
        if (data != null) {
            resultCode = data.resultCode;
        }
        return new ProtocolErrorModel(resultCode);
    }


    @Override
    public void doAction() {
        sendModel(request);
    }

    /**
     * response 在此处解析
     */
    public final RspArrivePOIResidualEnegryModel parseResponse() {
        ALResponeData alResponeData = getResponse();
        // Null is returned only here, when no response is stored; toAidlModel's own check means it
        // never reaches this branch.
        if (null == alResponeData) {
            return null;
        }

        RspArrivePOIResidualEnegryModel rspArrivePOIResidualEnegryModel = new RspArrivePOIResidualEnegryModel();
        JSONObject proJSONObject = JsonHeader.parseJsonToJsonObj(alResponeData.jsonString);
        // If parsing throws, the error is logged and the empty model built above is returned.
        try {
            rspArrivePOIResidualEnegryModel = JsonModelParser.parse(proJSONObject,
                    RspArrivePOIResidualEnegryModel.class);
        } catch (Exception e) {
            Logger.logError("ArrivePOIResidualEnegryAction", e.getMessage(), e);
        }
        return rspArrivePOIResidualEnegryModel;
    }
}
