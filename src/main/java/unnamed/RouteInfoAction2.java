/*
 * Protocol action that requests route information of a given type and converts the answer for two
 * kinds of callers. doAction sends a RequestRouteInfoModel when AutoVersion.isAtLeast460() holds.
 * Otherwise it calls nativeGetRouteInfo, first finishing with 10018 if keep-alive is set and the
 * engine is not ready. toAidlModel and toIntent each handle both a JSON result, parsed by
 * parseRouteInfoModel, and a RouteResultData result.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.jni.protocol.data.RouteResultData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.RequestRouteInfoModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.RouteInfoModel;

import org.json.JSONObject;

/**
 * 获取线路相关数据动作<br>
 * 		
 */
public class RouteInfoAction2 extends BaseProtocolAction implements ActionResultProvider, IntentProvider {

	public int type;
	
	/**
	 * Type defaults to 0 when the extra is missing; both constructors keep the action alive.
	 */
	public RouteInfoAction2(Intent intent) {
		type = intent.getIntExtra("EXTRA_TYPE", 0);
		setKeepAlive(true);
	}
	
	public RouteInfoAction2(RequestRouteInfoModel model) {
		setKeepAlive(true);
		type = model.getType();
	}
	
	@Override
	public ProtocolBaseModel toAidlModel() {
		ALResponeData responseData = getResponse();
		// With no response, the fixed code 10032 is returned instead of errorCode.
		if(responseData == null){
			return new ProtocolErrorModel(10032);
		}
		
		ProtocolBaseModel model = null;
		if (responseData.isNewJsonResult) {
			if (finished) {
				model = parseRouteInfoModel();
			} else {
				model = new ProtocolErrorModel(errorCode);
			}
		} else {
			// A response that is not a JSON result is treated as RouteResultData; an unsuccessful
			// one maps to an error model with errorCode.
			RouteResultData resultData = (RouteResultData)getResponse();
			if (resultData != null && resultData.isSuccessed) {
				model = ProtocolModelUtils.toRouteInfoModel(resultData);
			} else {
				model = new ProtocolErrorModel(errorCode);
			}
		}
		Logger.log("GetRouteInfoAction","parseToAidlModel:{?}",model.toJsonObject().toString());
		return model;
	}

	@Override
	public Intent toIntent() {
		Intent data = new Intent();
		// The Intent always carries KEY_TYPE 10056, even when no response exists and no road info
		// is added.
		data.putExtra("KEY_TYPE", 10056);
		ALResponeData responseData = getResponse();
		if(responseData == null){
			return data;
		}
		
		if (responseData.isNewJsonResult) {
			RouteInfoModel model = parseRouteInfoModel();
			data.putExtra("EXTRA_ROAD_INFO", ProtocolModelUtils.routeInfoModelToJson(model));
		} else {
			data.putExtra("EXTRA_ROAD_INFO", ProtocolModelUtils.routeResultToJson((RouteResultData) responseData));
		}
		return data;
	}

	@Override
	public void doAction() {
		if(!AutoVersion.isAtLeast460()) {
			if (isKeepAlive() && !AndroidProtocolExe.getReadyStatus()) {
				finishWithCode(10018);
				return;
			}
			AndroidProtocolExe.nativeGetRouteInfo(getStreamId(), type);
			return;
		}
		RequestRouteInfoModel requestRouteInfoModel = new RequestRouteInfoModel();
		requestRouteInfoModel.setType(type);
		sendModel(requestRouteInfoModel);
	}
	
	/**
	 * 解析出当前路线信息
	 */
	public final RouteInfoModel parseRouteInfoModel() {
		ALResponeData responseData = getResponse();
		if (responseData == null) {
			return null;
		}
		// If parse throws, the exception is logged and this empty RouteInfoModel is returned.
		RouteInfoModel routeInfoModel = new RouteInfoModel();
		JSONObject jsonObject = JsonHeader.parseJsonToJsonObj(responseData.jsonString);
		try {
			routeInfoModel = JsonModelParser.parse(jsonObject,RouteInfoModel.class);
		} catch (Exception e) {
			Logger.logException("GetRouteInfoAction", e.getMessage(), e);
		}
		return routeInfoModel;
	}
}
