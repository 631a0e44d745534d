/*
 * Queries traffic conditions for a keyword and returns the answer as a protocol model or an
 * Intent. The keyword comes from a URI query parameter, a ShowTrafficModel's text or an Intent
 * extra; doAction sends it as a model or through a native call, chosen by the version check.
 * Replies are kept by the base class and read with getResponse, either as new-style JSON parsed by
 * parseResponse or as TrafficInfoData.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.jni.protocol.data.TrafficInfoData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.ShowTrafficModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.TrafficInfoModel;

import org.json.JSONObject;

public class TrafficConditionAction extends BaseProtocolAction implements IntentProvider, ActionResultProvider {
    public String keyword;

    public TrafficConditionAction(Uri uri) {
        this.keyword = uri.getQueryParameter("keyword");
    }

    public TrafficConditionAction(ShowTrafficModel res) {
        this.keyword = res.getTrafficText();
    }

    public TrafficConditionAction(Intent intent) {
        this.keyword = intent.getStringExtra("EXTRA_TRAFFIC_CONDITION");
    }

    /**
     * Leaves keyword null, and doAction then sends it as it is.
     */
    public TrafficConditionAction() {
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Object messageResult;
        ALResponeData response = getResponse();
        // Success is judged from finished, not the reply's own flag; an unfinished reply maps to
        // an error with its result code, and no reply to error code 10032.
        if (this.finished && response != null) {
            if (response.isNewJsonResult) {
                messageResult = parseResponse();
            } else {
                // The older reply form must be TrafficInfoData, whose message is copied across.
                messageResult = new TrafficInfoModel();
                ((TrafficInfoModel) messageResult).setTrafficMessage(((TrafficInfoData) response).trafficMessage);
            }
        } else if (response != null) {
            messageResult = new ProtocolErrorModel(response.resultCode);
        } else {
            messageResult = new ProtocolErrorModel(10032);
        }
        return (ProtocolBaseModel) messageResult;
    }

    @Override
    public Intent toIntent() {
        ALResponeData response = getResponse();
        if (response == null) {
            return null;
        }
        int _result;
        if (response.isNewJsonResult) {
            // Both Intent branches set request id 12402 before building the extras.
            setRequestId(12402);
            TrafficInfoModel parseResponse = parseResponse();
            Intent intent = new Intent();
            // This branch maps the action's errorCode, the older one the reply's resultCode, onto
            // the same values: 10000 to 1, 10009 to 2, 10022 to 3, 10021 to 4, anything else to 5.
            switch (this.errorCode) {
                case 10000:
                    _result = 1;
                    break;
                case 10009:
                    _result = 2;
                    break;
                case 10021:
                    _result = 4;
                    break;
                case 10022:
                    _result = 3;
                    break;
                default:
                    _result = 5;
                    break;
            }
            intent.putExtra("EXTRA_TRAFFIC_CONDITION_RESULT", _result);
            intent.putExtra("EXTRA_TRAFFIC_CONDITION_RESULT_MESSAGE", parseResponse.getTrafficMessage());
            return intent;
        }
        // The older form is cast to TrafficInfoData; a non-JSON reply of another type would throw
        // here.
        TrafficInfoData trafficInfoData = (TrafficInfoData) getResponse();
        if (trafficInfoData == null) {
            return null;
        }
        setRequestId(12402);
        Intent intent2 = new Intent();
        switch (trafficInfoData.resultCode) {
            case 10000:
                _result = 1;
                break;
            case 10009:
                _result = 2;
                break;
            case 10021:
                _result = 4;
                break;
            case 10022:
                _result = 3;
                break;
            default:
                _result = 5;
                break;
        }
        intent2.putExtra("EXTRA_TRAFFIC_CONDITION_RESULT", _result);
        intent2.putExtra("EXTRA_TRAFFIC_CONDITION_RESULT_MESSAGE", trafficInfoData.trafficMessage);
        return intent2;
    }

    @Override
    public boolean isSuccessed() {
        // Success is reported unconditionally; failures surface only in the models and Intents
        // built above.
        return true;
    }

    @Override
    public boolean isKeepAlive() {
        return true;
    }

    @Override
    public void doAction() {
        // When AutoVersion.isAtLeast460 holds, the keyword travels in a ShowTrafficModel;
        // otherwise the native call takes the stream id, the keyword and 0.
        if (AutoVersion.isAtLeast460()) {
            sendModel(new ShowTrafficModel(this.keyword));
        } else {
            AndroidProtocolExe.nativeSearchTrafficCondition(getStreamId(), this.keyword, 0);
        }
    }

    public final TrafficInfoModel parseResponse() {
        ALResponeData response = getResponse();
        // Both callers check for a reply first; a parse failure is logged and answered with an
        // empty model.
        if (response == null) {
            return null;
        }
        TrafficInfoModel trafficInfoModel = new TrafficInfoModel();
        JSONObject parseJsonToJsonObj = JsonHeader.parseJsonToJsonObj(response.jsonString);
        try {
            return JsonModelParser.parse(parseJsonToJsonObj, TrafficInfoModel.class);
        } catch (Exception e) {
            Logger.logException("TrafficConditionAction", e.getMessage(), e);
            return trafficInfoModel;
        }
    }
}
