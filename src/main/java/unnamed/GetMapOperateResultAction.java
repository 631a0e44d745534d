/*
 * Asks for a map operation result and turns the reply into either an AIDL model or a
 * broadcast-style Intent. Each constructor fills the request, from an Intent's "requestType"
 * extra, from a given model, or left at its default, and marks the action keep-alive. doAction
 * sends the request. Once a response is available, fetchResult parses its JSON into
 * RspGetMapOperateResultModel, and both toAidlModel and toIntent build their output from that
 * parsed model.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.ReqGetMapOperateResultModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.RspGetMapOperateResultModel;

import org.json.JSONObject;

public class GetMapOperateResultAction extends BaseProtocolAction implements IntentProvider, ActionResultProvider {
    public ReqGetMapOperateResultModel request = new ReqGetMapOperateResultModel();

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("GetMapOperateResultAction", "parseToAidlModel", new Object[0]);
        ALResponeData alResponeData = getResponse();
        // The parsed result is returned only when the action is finished and a response exists.
        // With no response the error model carries 10032. With a response but no finished flag, it
        // carries the response's own resultCode.
        return this.finished && alResponeData != null ? fetchResult() : new ProtocolErrorModel(alResponeData == null ? 10032 : alResponeData.resultCode);
    }

    @Override
    public Intent toIntent() {
        Logger.log("GetMapOperateResultAction", "pareseToIntent", new Object[0]);
        Intent intent = new Intent();
        // When there is no response, fetchResult returns null and the Intent holds only this
        // KEY_TYPE value.
        intent.putExtra("KEY_TYPE", 60058);
        RspGetMapOperateResultModel fetchResult = fetchResult();
        if (fetchResult != null) {
            intent.putExtra("cityName", fetchResult.getCityName());
            intent.putExtra("districtName", fetchResult.getDistrictName());
            intent.putExtra("entryLatitude", fetchResult.getEntryLatitude());
            intent.putExtra("entryLongitude", fetchResult.getEntryLongitude());
            intent.putExtra("latitude", fetchResult.getLatitude());
            intent.putExtra("longitude", fetchResult.getLongitude());
            intent.putExtra("phoneNumber", fetchResult.getPhoneNumber());
            intent.putExtra("poiID", fetchResult.getPoiID());
            intent.putExtra("poiName", fetchResult.getPoiName());
        }
        return intent;
    }

    @Override
    public void doAction() {
        sendModel(this.request);
    }

    /**
     * Returns null only when there is no response at all. If parsing throws, the exception is
     * logged and the freshly built empty model is returned, so callers get a non-null object with
     * unset fields rather than null.
     */
    public final RspGetMapOperateResultModel fetchResult() {
        ALResponeData alResponeData = getResponse();
        if (alResponeData == null) {
            return null;
        }
        RspGetMapOperateResultModel rspGetMapOperateResultModel = new RspGetMapOperateResultModel();
        JSONObject  jsonObject = JsonHeader.parseJsonToJsonObj(alResponeData.jsonString);
        try {
            rspGetMapOperateResultModel = JsonModelParser.parse(jsonObject, RspGetMapOperateResultModel.class);
        } catch (Exception e) {
            Logger.logException("GetMapOperateResultAction", e.getMessage(), e, new Object[0]);
        }
        return rspGetMapOperateResultModel;
    }

    public GetMapOperateResultAction(Intent intent) {
        setKeepAlive(true);
        // The request type defaults to 0 when the Intent has no "requestType" extra.
        int intExtra = intent.getIntExtra("requestType", 0);
        this.request.setRequestType(intExtra);
        Logger.log("GetMapOperateResultAction", "[onReceive] receiveClientRequest GetMapOperateResultAction Intent requestType = {?}", new Object[]{Integer.valueOf(intExtra)});
    }

    public GetMapOperateResultAction(ReqGetMapOperateResultModel reqGetMapOperateResultModel) {
        setKeepAlive(true);
        this.request = reqGetMapOperateResultModel;
    }

    public GetMapOperateResultAction() {
        setKeepAlive(true);
    }

    @Override
    public boolean isSuccessed() {
        return false;
    }
}
