/*
 * Looks up the area for a latitude and longitude and turns the reply into either an AIDL model or
 * an Intent. doAction picks the transport: from version 480 the request model goes through
 * sendModel, and otherwise the native call gets the stream id and the raw coordinates.
 * getResponseModel parses the reply's JSON, and toAidlModel and toIntent both read through it.
 * isKeepAlive always returns true here.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.AreaInfoData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.ReqGetAreaInfoModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.RspGetAreaInfoModel;

import org.json.JSONObject;

public class AreaInfoAction extends BaseProtocolAction implements IntentProvider, ActionResultProvider {
    /**
     * Zero unless the Intent constructor set them; doAction reads them only on the pre-480 native
     * path.
     */
    public double latitude = 0;
    public double longitude = 0;
    public ReqGetAreaInfoModel areaInfoModel;

    @Override
    public boolean isKeepAlive() {
        return true;
    }

    public AreaInfoAction(ReqGetAreaInfoModel areaInfoModel) {
        this.areaInfoModel = areaInfoModel;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("GetAreaInfoAction", "parseToAidlModel");
        ALResponeData response = getResponse();
        // A finished action with a reply yields the parsed model. Otherwise an error model carries
        // 10032 when there is no reply, or the reply's own result code when the reply came back
        // unfinished.
        return (finished && response != null) ? getResponseModel() : new ProtocolErrorModel(response == null ? 10032 : response.resultCode);
    }

    @Override
    public Intent toIntent() {
        ALResponeData response = getResponse();
        if (response == null) return null;
        if (response.isNewJsonResult) {
            RspGetAreaInfoModel areaInfoModel = getResponseModel();
            // Request id 10029 is rewritten to 10030 before the id checks below, so both ids get
            // the AREA_NAME layout, and later reads of the id see 10030.
            if (10029 == getRequestId()) {
                setRequestId(10030);
            }
            Intent areaInfoIntent = new Intent();
            if (areaInfoModel != null) {
                areaInfoIntent.putExtra("PROVINCE_NAME", areaInfoModel.getProvinceName());
                areaInfoIntent.putExtra("CITY_NAME", areaInfoModel.getCityName());
                // 10077 adds district, area code and country; 10030 adds the district as AREA_NAME
                // plus the area code; any other id gets only province and city.
                if (10077 == getRequestId()) {
                    areaInfoIntent.putExtra("DISTRICT_NAME", areaInfoModel.getDistricyName());
                    areaInfoIntent.putExtra("AREA_CODE", areaInfoModel.getAreaCode());
                    areaInfoIntent.putExtra("COUNTRY_NAME", areaInfoModel.getCountryName());
                } else if (10030 == getRequestId()) {
                    areaInfoIntent.putExtra("AREA_NAME", areaInfoModel.getDistricyName());
                    areaInfoIntent.putExtra("AREA_CODE", areaInfoModel.getAreaCode());
                }
            }
            return areaInfoIntent;
        } else {
            // A reply that is not in the new JSON form is the AreaInfoData subtype, so it is read
            // from its fields under the same id rules.
            AreaInfoData areaInfoData = (AreaInfoData) getResponse();
            if (10029 == getRequestId()) {
                setRequestId(10030);
            }
            Intent areaInfoIntent = new Intent();
            if (areaInfoData != null) {
                areaInfoIntent.putExtra("PROVINCE_NAME", areaInfoData.provice);
                areaInfoIntent.putExtra("CITY_NAME", areaInfoData.city);
                if (10077 == getRequestId()) {
                    areaInfoIntent.putExtra("DISTRICT_NAME", areaInfoData.district);
                    areaInfoIntent.putExtra("AREA_CODE", areaInfoData.areaCode);
                    areaInfoIntent.putExtra("COUNTRY_NAME", areaInfoData.country);
                } else if (10030 == getRequestId()) {
                    areaInfoIntent.putExtra("AREA_NAME", areaInfoData.district);
                    areaInfoIntent.putExtra("AREA_CODE", areaInfoData.areaCode);
                }
            }
            return areaInfoIntent;
        }
    }

    @Override
    public void doAction() {
        if (AutoVersion.isAtLeast480()) {
            sendModel(areaInfoModel);
        } else {
            AndroidProtocolExe.getAreaInfoAction(getStreamId(), latitude, longitude);
        }
    }

    /**
     * Returns null with no reply. If the parser throws, the error is logged and the empty model
     * made below is returned, so callers see blank fields rather than null.
     */
    public final RspGetAreaInfoModel getResponseModel() {
        ALResponeData response = getResponse();
        if (response == null) return null;
        RspGetAreaInfoModel result = new RspGetAreaInfoModel();
        JSONObject data = JsonHeader.parseJsonToJsonObj(response.jsonString);
        try {
            result = JsonModelParser.fromJson(data, RspGetAreaInfoModel.class);
        } catch (Exception e) {
            Logger.log("GetAreaInfoAction", e.getMessage(), e);
        }
        return result;
    }

    public AreaInfoAction(Intent intent) {
        // Missing coordinates default to 0, and both transports get the same values.
        this.latitude = intent.getDoubleExtra("EXTRA_LAT", 0);
        this.longitude = intent.getDoubleExtra("EXTRA_LON", 0);
        this.areaInfoModel = new ReqGetAreaInfoModel(this.latitude, this.longitude);
    }

    public AreaInfoAction() {
    }
}
