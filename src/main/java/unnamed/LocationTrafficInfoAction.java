/*
 * Asks for traffic information ahead of the current position and returns the reply as a protocol
 * model or an Intent. doAction sends the front distance and broadcast flag either as a request
 * model or through a native call, chosen by the version check. The reply is kept by the base
 * class; toAidlModel and toIntent read it with getResponse and branch on isNewJsonResult, parsing
 * JSON through parseResponse or casting the older form to TrafficInfoData.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.jni.protocol.data.TrafficInfoData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.RequestFrontTrafficRadioModel;
import com.autonavi.amapauto.protocol.model.service.FrontTrafficRadioModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;

import org.json.JSONObject;

public class LocationTrafficInfoAction extends BaseProtocolAction implements IntentProvider, ActionResultProvider {
    public int frontDistance;
    public int ttsBroadcast;

    public LocationTrafficInfoAction() {
        this.frontDistance = 0;
        this.ttsBroadcast = 0;
    }

    public LocationTrafficInfoAction(RequestFrontTrafficRadioModel req) {
        this.frontDistance = req.getiFrontDistance();
        this.ttsBroadcast = req.getTtsBroadcast();
    }

    /**
     * The Intent is not read; this gives the same zero defaults as the no-argument constructor.
     */
    public LocationTrafficInfoAction(Intent intent) {
        this.frontDistance = 0;
        this.ttsBroadcast = 0;
    }


    @Override
    public ProtocolBaseModel toAidlModel() {
        FrontTrafficRadioModel frontTrafficRadioModel;
        TrafficInfoData trafficInfoData;
        ALResponeData response = getResponse();
        if (response == null) {
            Logger.log("LocationTrafficInfoAction", "ALResponeData == NULL", new Object[0]);
            return null;
        } else if (response.isSuccessed) {
            if (response.isNewJsonResult) {
                frontTrafficRadioModel = parseResponse();
            } else {
                // A reply that is not new-style JSON must be TrafficInfoData, or the cast throws
                // ClassCastException.
                trafficInfoData = (TrafficInfoData) response;
                FrontTrafficRadioModel frontTrafficRadioModel2 = new FrontTrafficRadioModel();
                frontTrafficRadioModel2.setFrontTrafficInfo(trafficInfoData.trafficMessage);
                frontTrafficRadioModel = frontTrafficRadioModel2;
            }
            return frontTrafficRadioModel;
        } else {
            return new ProtocolErrorModel(this.errorCode);
        }
    }

    @Override
    public Intent toIntent() {
        ALResponeData response = getResponse();
        if (response == null) {
            Logger.log("LocationTrafficInfoAction", "ALResponeData == NULL", new Object[0]);
            return null;
        } else if (response.isNewJsonResult) {
            FrontTrafficRadioModel parseResponse = parseResponse();
            Intent intent = new Intent();
            intent.putExtra("EXTRA_LOCATION_TRAFFIC_INFO", parseResponse.getFrontTrafficInfo());
            return intent;
        } else {
            TrafficInfoData trafficInfoData = (TrafficInfoData) response;
            Intent intent2 = new Intent();
            intent2.putExtra("EXTRA_LOCATION_TRAFFIC_INFO", trafficInfoData.trafficMessage);
            return intent2;
        }
    }

    @Override
    public boolean isKeepAlive() {
        // Keep-alive is reported unconditionally, whatever the base class would decide.
        return true;
    }

    @Override
    public void doAction() {
        // When AutoVersion.isAtLeast470 holds, the request travels as a model; otherwise the
        // native call also takes the stream id.
        if (AutoVersion.isAtLeast470()) {
            RequestFrontTrafficRadioModel requestFrontTrafficRadioModel = new RequestFrontTrafficRadioModel();
            requestFrontTrafficRadioModel.setiFrontDistance(this.frontDistance);
            requestFrontTrafficRadioModel.setTtsBroadcast(this.ttsBroadcast);
            sendModel(requestFrontTrafficRadioModel);
            return;
        }
        AndroidProtocolExe.nativeSearchLocationTrafficInfo(getStreamId(), this.frontDistance, this.ttsBroadcast);
    }

    public final FrontTrafficRadioModel parseResponse() {
        ALResponeData response = getResponse();
        FrontTrafficRadioModel frontTrafficRadioModel = new FrontTrafficRadioModel();
        // response is dereferenced without a check, so callers must confirm a reply exists first,
        // as both in this class do.
        JSONObject jsonObject = JsonHeader.parseJsonToJsonObj(response.jsonString);
        try {
            return JsonModelParser.parse(jsonObject, FrontTrafficRadioModel.class);
        } catch (Exception e) {
            // Any parse failure is logged and answered with an empty model instead of an
            // exception.
            Logger.logException("LocationTrafficInfoAction", e.getMessage(), e);
            return frontTrafficRadioModel;
        }
    }
}
