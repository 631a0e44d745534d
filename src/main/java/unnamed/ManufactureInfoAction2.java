/*
 * Requests manufacturer information through sendModel and turns the JSON reply into an AIDL model
 * or an Intent tagged KEY_TYPE 60047. Every constructor sets keep-alive on. getResponseModel is
 * where the reply is parsed, and toAidlModel and toIntent both call it.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.ReqGetManufactureInfoFromAutoModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.RspGetManufactureInfoFromAutoModel;

import org.json.JSONObject;

public class ManufactureInfoAction2 extends BaseProtocolAction implements IntentProvider, ActionResultProvider {
    public ReqGetManufactureInfoFromAutoModel manufactureReq = new ReqGetManufactureInfoFromAutoModel();

    public ManufactureInfoAction2(ReqGetManufactureInfoFromAutoModel manufactureReq) {
        setKeepAlive(true);
        this.manufactureReq = manufactureReq;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("GetManufactureInfoFromAutoAction", "parseToAidlModel");
        ALResponeData response = getResponse();
        // An unfinished or missing reply becomes an error model: 10032 without a reply, otherwise
        // the reply's result code.
        return (finished && response != null) ? getResponseModel() : new ProtocolErrorModel(response == null ? 10032 : response.resultCode);
    }

    @Override
    public Intent toIntent() {
        Logger.log("GetManufactureInfoFromAutoAction", "pareseToIntent");
        // getResponseModel parses the JSON afresh on each call, so this method parses the reply
        // twice.
        if (getResponseModel() == null) return null;
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 60047);
        intent.putExtra("manufactureInfo", getResponseModel().getManufactureInfo());
        return intent;
    }

    @Override
    public void doAction() {
        sendModel(manufactureReq);
    }

    /**
     * The intent's extras are not read, so the default request model is what gets sent.
     */
    public ManufactureInfoAction2(Intent intent) {
        setKeepAlive(true);
    }

    public final RspGetManufactureInfoFromAutoModel getResponseModel() {
        ALResponeData response = getResponse();
        if (response == null) return null;
        // If parsing throws, this empty model is returned instead of null.
        RspGetManufactureInfoFromAutoModel result = new RspGetManufactureInfoFromAutoModel();
        JSONObject data = JsonHeader.parseJsonToJsonObj(response.jsonString);
        try {
            result = JsonModelParser.fromJson(data, RspGetManufactureInfoFromAutoModel.class);
        } catch (Exception e) {
            Logger.log("GetManufactureInfoFromAutoAction", e.getMessage(), e);
        }
        return result;
    }

    public ManufactureInfoAction2() {
        setKeepAlive(true);
    }

    @Override
    public boolean isSuccessed() {
        return false;
    }
}
