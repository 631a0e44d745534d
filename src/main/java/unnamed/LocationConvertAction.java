/*
 * Requests a coordinate conversion and turns the reply into an AIDL model or an Intent. The input
 * comes either as a prebuilt ReqCoordinateTransformInfoModel or from Intent extras, which fill
 * coordType, latitude and longitude and build the request from them. doAction sends the request
 * model when AutoVersion.isAtLeast500() holds; otherwise it passes the three fields to the native
 * call. The no-argument constructor therefore leaves a null request and zero coordinates. Replies
 * are read back through getResponse() and parsed by parseResponseModel.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.ReqCoordinateTransformInfoModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.RspCoordinateTransformInfoModel;

import org.json.JSONObject;

/**
 * 转换目标
 */
public class LocationConvertAction extends BaseProtocolAction implements IntentProvider,
    ActionResultProvider {
    /**
     * 坐标类型
     */
    public int coordType = 0;

    public double longitude = 0.0;

    public double latitude = 0.0;

    public ReqCoordinateTransformInfoModel request;

    public LocationConvertAction(ReqCoordinateTransformInfoModel request) {
        setKeepAlive(true);
        this.request = request;
    }

    public LocationConvertAction() {
        setKeepAlive(true);
    }

    public LocationConvertAction(Intent intent) {
        setKeepAlive(true);
        // A missing type extra defaults to 1, unlike the field's 0; missing coordinates default to
        // 0.0.
        coordType = intent.getIntExtra("EXTRA_LATLONG_TYPE", 1);

        latitude = intent.getDoubleExtra("EXTRA_LATITUDE_VALUE", 0.0);

        longitude = intent.getDoubleExtra("EXTRA_LONGITUDE_VALUE", 0.0);

        // The model constructor takes latitude, type and longitude, in that order.
        request = new ReqCoordinateTransformInfoModel(latitude, coordType, longitude);
        Logger.log("LocationConvertAction",
            "in LocationConvertAction() dataType:{?}, latitude:{?}, longitude:{?}", coordType,
            latitude, longitude);
    }

    @Override
    public boolean isSuccessed() {
        return false;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("LocationConvertAction", "parseToAidlModel", new Object[0]);
        ALResponeData data = getResponse();
        // A finished action with a response yields the parsed model. Otherwise an error model
        // carries 10032 when there is no response, or the response's resultCode when there is one.
        return finished && null != data ? parseResponseModel() :
            new ProtocolErrorModel(data == null ? 10032 : data.resultCode);
    }

    @Override
    public Intent toIntent() {
        Intent intent = null;
        ALResponeData response = (ALResponeData) getResponse();
        if (null == response) {
            return intent;
        }
        // Only new-JSON replies produce an Intent; any other reply, or a null parse result,
        // returns null.
        if (response.isNewJsonResult) {
            // The request id is set to 13003 before parsing, each time toIntent sees a new-JSON
            // reply.
            setRequestId(13003);
            RspCoordinateTransformInfoModel model = parseResponseModel();
            if (null != model) {
                intent = new Intent();
                intent.putExtra("EXTRA_LATLONG_TYPE", model.getLatlongType());
                intent.putExtra("EXTRA_LATITUDE_VALUE", model.getLatitudeValue());
                intent.putExtra("EXTRA_LONGITUDE_VALUE", model.getLongitudeValue());
            }
            return intent;
        }
        return intent;
    }

    @Override
    public void doAction() {
        if (AutoVersion.isAtLeast500()) {
            sendModel(request);
        } else {
            Logger.log("LocationConvertAction",
                "doAction() dataType:{?}, latitude:{?}, longitude:{?}", coordType, latitude,
                longitude);
            AndroidProtocolExe.nativeRequestLocationInfoConvert(coordType, latitude, longitude);
        }
    }

    /**
     * 将新json结果解析为坐标转换数据模型，解析失败时返回空模型。
     *
     * @return {@link RspCoordinateTransformInfoModel}数据模型
     */
    public final RspCoordinateTransformInfoModel parseResponseModel() {
        ALResponeData data = getResponse();
        // Null is returned only when there is no response.
        if (null == data) {
            return null;
        }
        RspCoordinateTransformInfoModel model = new RspCoordinateTransformInfoModel();
        JSONObject parseJsonToJsonObj = JsonHeader.parseJsonToJsonObj(data.jsonString);
        try {
            model = JsonModelParser.fromJson(parseJsonToJsonObj, RspCoordinateTransformInfoModel.class);
        } catch (Exception e) {
            Logger.logException("LocationConvertAction", e.getMessage(), e, new Object[0]);
        }
        return model;
    }
}
