/*
 * Sends a mid-POI notify request through the inherited sendModel and converts the stored response
 * into a protocol model. It has no Intent form. toAidlModel returns an error model unless the
 * action is finished and a response exists, and otherwise returns the result of parseResponse.
 * That method rereads getResponse() and parses the JSON afresh on each call.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.ReqNewMidPOIsInfoNotifyModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.RspNewMidPOIsInfoNotifyModel;

import org.json.JSONObject;

public class NewMidPOIsInfoNotifyAction extends BaseProtocolAction implements ActionResultProvider {
    // 请求对象
    public ReqNewMidPOIsInfoNotifyModel request = new ReqNewMidPOIsInfoNotifyModel();

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.debug("NewMidPOIsInfoNotifyAction", "parseToAidlModel", new Object[0]);
        ProtocolBaseModel result = null;
        ALResponeData data = getResponse();
        // 未完成或无响应数据时返回错误对象
        if (!finished || data == null) {
            // No response gives the fixed code 10032; a response that arrived before finished was
            // set gives its own resultCode.
            result = new ProtocolErrorModel(data == null ? 10032 : data.resultCode);
        } else {
            result = parseResponse();
        }
        return result;
    }

    public NewMidPOIsInfoNotifyAction() {
        super();
        // The request constructor chains here, so keep-alive is set on each instance.
        setKeepAlive(true);
    }

    public NewMidPOIsInfoNotifyAction(ReqNewMidPOIsInfoNotifyModel request) {
        this();
        this.request = request;
    }

    @Override
    public void doAction() {
        // Sends whatever request currently holds, which the second constructor may have replaced.
        this.sendModel(request);
    }

    @Override
    public boolean isSuccessed() {
        // Returns false regardless of the finished flag or the response.
        return false;
    }

    /**
     * 解析响应模型
     */
    public final RspNewMidPOIsInfoNotifyModel parseResponse() {
        ALResponeData data = getResponse();
        if (data == null) {
            return null;
        }

        // If fromJson throws, this empty model is returned instead of null.
        RspNewMidPOIsInfoNotifyModel result = new RspNewMidPOIsInfoNotifyModel();
        JSONObject obj = JsonHeader.parseJsonToJsonObj(data.jsonString);
        try {
            result = JsonModelParser.fromJson(obj, RspNewMidPOIsInfoNotifyModel.class);
        } catch (Exception e) {
            Logger.error("NewMidPOIsInfoNotifyAction", e.getMessage(), e, new Object[0]);
        }
        return result;
    }
}
