/*
 * Asks the navigation engine to show the current location in the mode held by showType, and
 * converts the engine's reply into an AIDL model or an Intent. doAction picks the transport by the
 * version check: a ShowMyLocationModel through sendModel, or a direct native call with the stream
 * id. Replies are read through getResponse. When isNewJsonResult is set, the payload is JSON
 * parsed by getMyLocationInfo; otherwise the response is cast to MyLocationData. Both conversions
 * return null until a response exists.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.jni.protocol.data.MyLocationData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.ShowMyLocationModel;
import com.autonavi.amapauto.protocol.model.service.MyLocationInfoModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;

import org.json.JSONObject;

public class ShowMyLocationAction extends BaseProtocolAction
        implements ActionResultProvider, IntentProvider {
    private static final String TAG = "ShowMyLocationAction";
    public int showType;

    public ShowMyLocationAction() {
    }

    public ShowMyLocationAction(ShowMyLocationModel showMyLocationModel) {
        this.showType = showMyLocationModel.getShowMyLocationType();
        setKeepAlive(true);
    }

    public ShowMyLocationAction(Intent intent) {
        this.showType = intent.getIntExtra("EXTRA_SHOW_TYPE", 0);
        setKeepAlive(true);
    }

    /**
     * This is the only constructor that lets the caller choose keepAlive; the model and Intent
     * forms set it to true.
     */
    public ShowMyLocationAction(int showType, boolean keepAlive) {
        this.showType = showType;
        setKeepAlive(keepAlive);
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        ALResponeData rsp = getResponse();
        if (rsp == null) return null;
        ProtocolBaseModel resultBaseModel;
        // finished chooses between a location model and a ProtocolErrorModel carrying errorCode.
        if (finished) {
            MyLocationInfoModel myLocationInfoModel = new MyLocationInfoModel();
            if (rsp.isNewJsonResult) {
                myLocationInfoModel = getMyLocationInfo();
            } else {
                rsp = getResponse();
                if (rsp != null) {
                    // Only the location name is copied, and it goes into the address field; the
                    // JSON branch fills the whole model.
                    MyLocationData myLocationData = (MyLocationData) rsp;
                    myLocationInfoModel.setAddress(myLocationData.myLocationName);
                }
            }
            resultBaseModel = myLocationInfoModel;
        } else {
            resultBaseModel = new ProtocolErrorModel(errorCode);
        }
        return resultBaseModel;
    }

    @Override
    public Intent toIntent() {
        Logger.log(TAG, "pareseToIntent getResponeData()={?}",
                new Object[]{getResponse()});
        ALResponeData rsp = getResponse();
        if (rsp == null) return null;
        Intent intent = null;
        if (rsp.isNewJsonResult) {
            MyLocationInfoModel myLocationInfoModel = getMyLocationInfo();
            if (myLocationInfoModel != null) {
                intent = new Intent();
                // Both branches tag the Intent with KEY_TYPE 10008, but only the JSON branch adds
                // cityName and districtName.
                intent.putExtra("KEY_TYPE", 10008);
                intent.putExtra("EXTRA_NAME", myLocationInfoModel.getPoiName());
                intent.putExtra("EXTRA_ADDRESS", myLocationInfoModel.getAddress());
                intent.putExtra("cityName", myLocationInfoModel.getCityName());
                intent.putExtra("districtName", myLocationInfoModel.getDistrictName());
            }
        } else {
            // In the non-JSON reply, name maps to EXTRA_NAME and myLocationName maps to
            // EXTRA_ADDRESS.
            MyLocationData myLocationData = (MyLocationData) getResponse();
            if (myLocationData != null) {
                intent = new Intent();
                intent.putExtra("KEY_TYPE", 10008);
                intent.putExtra("EXTRA_NAME", myLocationData.name);
                intent.putExtra("EXTRA_ADDRESS", myLocationData.myLocationName);
            }
        }
        return intent;
    }

    @Override
    public void doAction() {
        Logger.log(TAG, "doAction isNeedALRespone = {?}",
                new Object[]{Boolean.valueOf(isKeepAlive())});
        // The model protocol is used from 4.6.0 on; earlier versions use the direct native call.
        if (AutoVersion.isAtLeast460()) {
            sendModel(new ShowMyLocationModel(this.showType));
        } else {
            AndroidProtocolExe.nativeShowMyLocation(getStreamId(), this.showType);
        }
    }

    @Override
    public boolean isSuccessed() {
        // Success depends on the requested mode rather than on the reply: only showType 0 counts.
        return this.showType == 0;
    }

    /**
     * Parses the response's jsonString into a MyLocationInfoModel. If parsing throws, the
     * exception is logged and an empty model is returned, so this gives null only when there is no
     * response.
     */
    public final MyLocationInfoModel getMyLocationInfo() {
        ALResponeData rsp = getResponse();
        if (rsp != null) {
            String str = rsp.jsonString;
            MyLocationInfoModel myLocationInfoModel = new MyLocationInfoModel();
            JSONObject jSONObject = JsonHeader.parseJsonToJsonObj(str);
            try {
                myLocationInfoModel = JsonModelParser.parse(jSONObject, MyLocationInfoModel.class);
            } catch (Exception ex) {
                Logger.logThrowable(TAG, ex.getMessage(), ex, new Object[0]);
            }
            return myLocationInfoModel;
        }
        return null;
    }
}
