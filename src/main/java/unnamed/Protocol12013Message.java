/*
 * Protocol action that switches between the main road and the side road. It sends a request model
 * when AutoVersion.isAtLeast500 holds and makes a native boolean call otherwise. The reply JSON is
 * parsed into a response model for AIDL callers, and toIntent builds a broadcast only for results
 * other than 10000.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.ReqSwitchMainAndAuxiliaryRoadModel;
import com.autonavi.amapauto.protocol.model.service.RspSwitchMainAndAuxiliaryRoadModel;

import org.json.JSONObject;

/**
 * 主辅路切换
 */
public class Protocol12013Message extends BaseProtocolAction<ALResponeData> implements IntentProvider, ActionResultProvider {
	/**
	 * Read only by the native path; the model path uses the request's type instead.
	 */
	public boolean sideRoadEnabled = false;
	public ReqSwitchMainAndAuxiliaryRoadModel request = new ReqSwitchMainAndAuxiliaryRoadModel();

	public Protocol12013Message() {
		super();
	}

    @Override
	public boolean isKeepAlive() {
		return true;
	}

	@Override
	public void doAction() {
		if (AutoVersion.isAtLeast500()) {
			sendModel(request);
		} else {
			AndroidProtocolExe.nativeSetSideRoadSwitch(this.getStreamId(), sideRoadEnabled);
		}
	}

	@Override
	public ProtocolBaseModel toAidlModel() {
		Logger.log("SideRoadSwitchAction", "parseToAidlModel");
		if (getResponse() == null) {
			return null;
		}
		return parseRspModel();
	}

	/**
	 * 解析返回json
	 * 
	 * @return RspSwitchMainAndAuxiliaryRoadModel
	 */
	public final RspSwitchMainAndAuxiliaryRoadModel parseRspModel() {
		ALResponeData data = getResponse();
		if (data == null) {
			return null;
		}
		// If parsing throws, this empty model is returned rather than null.
		RspSwitchMainAndAuxiliaryRoadModel rspModel = new RspSwitchMainAndAuxiliaryRoadModel();
		String jsonString = data.jsonString;
		JSONObject json = JsonHeader.parseJsonToJsonObj(jsonString);
		try {
			rspModel = JsonModelParser.fromJson(json, RspSwitchMainAndAuxiliaryRoadModel.class);
		} catch (Exception e) {
			Logger.log("SideRoadSwitchAction", e.getMessage(), e);
		}
		return rspModel;
	}

	public Protocol12013Message(Intent intent) {
		super();
		// Type 1 enables the side road, and any other value, including the -1 default, disables
		// it; the raw value goes into the request model unchanged.
		int side = intent.getIntExtra("EXTRA_TYPE", -1);
		sideRoadEnabled = 1 == side;
		request.setType(side);
	}

	public Protocol12013Message(ReqSwitchMainAndAuxiliaryRoadModel request) {
		super();
		this.setKeepAlive(true);
		this.request = request;
	}
	
	@Override
	public Intent toIntent() {
		int code = 0;
		ALResponeData data = getResponse();
		// No broadcast is sent for a missing reply or for result code 10000; otherwise EXTRA_STATE
		// is set to code, which stays 0.
		if (data == null || data.resultCode == 10000) {
			return null;
		}
		Intent intent = new Intent();
		intent.putExtra("EXTRA_STATE", code);
		return intent;
	}

}
