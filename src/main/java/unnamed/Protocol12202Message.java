/*
 * Protocol action sent without keep-alive to announce a factory data clear. It passes the
 * launch-auto flag by request model or by native call, depending on AutoVersion.isAtLeast480.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.protocol.model.client.ReqClearHistoryOperationRecordModel;

/**
 * 恢复出厂设置通知
 */
public class Protocol12202Message extends BaseProtocolAction {
	public ReqClearHistoryOperationRecordModel request = new ReqClearHistoryOperationRecordModel();
	public int launchAuto;
	@Override
	public boolean isKeepAlive() {
		return false;
	}

	@Override
	public void doAction() {
		Logger.log("FactoryDataClearAction", "doAction");
		if (AutoVersion.isAtLeast480()) {
			sendModel(request);
		} else {
			AndroidProtocolExe.nativeFactoryDataClear(launchAuto);
		}
	}

	public Protocol12202Message(Intent intent) {
		super();
		// Defaults to 1 and is stored in both the field and the model so that either path sends
		// the same value; the model constructor leaves launchAuto at 0.
		launchAuto = intent.getIntExtra("EXTRA_LAUNCH_AUTO", 1);
		request.setLaunchAuto(launchAuto);
	}
	
	public Protocol12202Message() {
		super();
	}
	
	public Protocol12202Message(ReqClearHistoryOperationRecordModel request) {
		super();
		this.request = request;
	}
}
