/*
 * Asks the head unit to go back to the map and reports the result as a protocol model. doAction
 * sends the request as a model on 460 and later, and through a native call otherwise; because the
 * constructor enables keep-alive, it then calls finishSuccessfully. toAidlModel answers
 * BackToMapModel(0) once finished, and otherwise an error model carrying errorCode.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.BackToMapModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;

/**
 * 返回地图请求模式构建类 
 */
public class BackToMapAction extends BaseProtocolAction implements ActionResultProvider {

	/**
	 * 请求车机Model
	 */
	public BackToMapModel request;

	public BackToMapAction(BackToMapModel request) {
		this.request = request;
		setKeepAlive(true);
	}

	@Override
	public ProtocolBaseModel toAidlModel() {
		Logger.log("BackToMapAction", "parseToAidlModel isSuccessed:{?}", finished);
		if (finished) {
			return new BackToMapModel(0);
		}
		return new ProtocolErrorModel(this.errorCode);
	}

	@Override
	public void doAction() {
		Logger.log("BackToMapAction", "nativeBackToMap doAction");
		if (AutoVersion.isAtLeast460()) {
			sendModel(request);
		} else {
			AndroidProtocolExe.nativeBackToMap(getStreamId(), 1);
		}
		if (isKeepAlive()) {
			finishSuccessfully();
		}
	}

	@Override
	public boolean isSuccessed() {
		return false;
	}
}
