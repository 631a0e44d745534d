/*
 * Sends an account-info request through the inherited sendModel and later turns the stored
 * response into a protocol model or an Intent. toAidlModel returns an error model unless the
 * action is finished and a response exists. toIntent parses the response without checking the
 * finished flag. Both paths go through parseResponse, which rereads getResponse() and parses
 * afresh on each call.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.ReqGetAccountInfoFromAutoModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.RspGetAccountInfoFromAutoModel;

import org.json.JSONObject;

public class GetAccountInfoAction2 extends BaseProtocolAction implements IntentProvider, ActionResultProvider {
    // 请求对象
    public ReqGetAccountInfoFromAutoModel request = new ReqGetAccountInfoFromAutoModel();

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.debug("GetAccountInfoFromAutoAction", "parseToAidlModel", new Object[0]);
        ProtocolBaseModel result = null;
        ALResponeData data = getResponse();
        // 未完成或无响应数据时返回错误对象
        if (!finished || data == null) {
            // With no response the error code is the fixed 10032, otherwise the response's own
            // resultCode is used; e.g. not finished but data.resultCode is 5 gives
            // ProtocolErrorModel(5).
            result = new ProtocolErrorModel(data == null ? 10032 : data.resultCode);
        } else {
            result = parseResponse();
        }
        return result;
    }

    @Override
    public Intent toIntent() {
        Logger.debug("GetAccountInfoFromAutoAction", "pareseToIntent", new Object[0]);
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 60041);
        RspGetAccountInfoFromAutoModel result = parseResponse();
        // parseResponse returns null when no response is stored, and the Intent then carries only
        // KEY_TYPE.
        if (result != null) {
            intent.putExtra("accountID", result.getAccountID());
            intent.putExtra("accountRole", result.getAccountRole());
        }
        return intent;
    }

    public GetAccountInfoAction2() {
        super();
        // Every other constructor chains through this(), so keep-alive is set on each instance.
        setKeepAlive(true);
    }

    public GetAccountInfoAction2(Intent intent) {
        // The Intent argument is not read, so this builds the same action as the no-argument
        // constructor.
        this();
    }

    public GetAccountInfoAction2(ReqGetAccountInfoFromAutoModel request) {
        this();
        this.request = request;
    }

    @Override
    public void doAction() {
        this.sendModel(request);
    }

    @Override
    public boolean isSuccessed() {
        return false;
    }

    /**
     * 解析响应模型
     */
    public final RspGetAccountInfoFromAutoModel parseResponse() {
        ALResponeData data = getResponse();
        if (data == null) {
            return null;
        }

        // If fromJson throws, this empty model is what gets returned, so a parse failure yields an
        // empty model rather than null.
        RspGetAccountInfoFromAutoModel result = new RspGetAccountInfoFromAutoModel();
        JSONObject obj = JsonHeader.parseJsonToJsonObj(data.jsonString);
        try {
            result = JsonModelParser.fromJson(obj, RspGetAccountInfoFromAutoModel.class);
        } catch (Exception e) {
            Logger.error("GetAccountInfoFromAutoAction", e.getMessage(), e, new Object[0]);
        }
        return result;
    }
}
