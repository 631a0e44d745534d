package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.jni.protocol.data.JsonParam;
import com.autonavi.amapauto.jni.protocol.data.JsonResult;

import org.json.JSONObject;

/**
 * A standard broadcast request that the engine carries out by itself: it goes to the engine as it
 * came, a JSON request with the broadcast's key type as protocol id and its extras as data.
 */
public class BroadcastRequestAction extends BaseProtocolAction {
    public JSONObject data;

    public BroadcastRequestAction() {
    }

    public BroadcastRequestAction(Intent intent) {
        this.data = JsonProtocolUtils.bundleToJson(intent.getExtras());
    }

    @Override
    public void doAction() {
        JsonParam param = new JsonParam();
        param.requestId = getStreamId();
        param.jsonHeader = new JsonHeader();
        param.jsonHeader.protocolId = getRequestId();
        param.jsonHeader.messageType = "request";
        param.jsonHeader.requestCode = String.valueOf(getStreamId());
        param.jsonHeader.statusCode = 200;
        param.jsonHeader.data = data;
        param.jsonData = param.jsonHeader.toJsonString();
        param.jsonResult = new JsonResult();
        param.jsonResult.resultCode = 10000;
        ProtocolDistributeManager.getInstance().sendToAutoClient(param);
    }
}
