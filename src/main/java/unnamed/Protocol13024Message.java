/*
 * Protocol action that forwards a driving-mode change. It sends a request model when
 * AutoVersion.isAtLeast470 holds and a native call with the raw state otherwise.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.protocol.model.client.ReqDrivingModeChangeNotifyModel;

/**
 * 驾驶模式变化通知
 */
public class Protocol13024Message extends BaseProtocolAction {
	/**
	 * -1 marks a state that never arrived, and the native path refuses to send it.
	 */
	public int driveModeState = -1;
	public ReqDrivingModeChangeNotifyModel notifyRequest;

	public Protocol13024Message() {
		super();
	}

	@Override
	public void doAction() {
		if (AutoVersion.isAtLeast470()) {
			sendModel(notifyRequest);
		} else {
			// -1 表示未从意图中收到驾驶模式
			if (driveModeState == -1) {
				Exception e = new Exception("Received drive mode from system, but some key parameter is missing.");
				Logger.log("DriveModeAction", e.getMessage(), e);
				return;
			}
			AndroidProtocolExe.onDriveModeChanged(driveModeState);
		}
	}

	public Protocol13024Message(Intent intent) {
		super();
		// Only an extra that is present replaces -1, and the model is built in every case, so it
		// may carry -1.
		if (intent.hasExtra("DRIVEMODE_STATE")) {
			driveModeState = intent.getIntExtra("DRIVEMODE_STATE", 0);
		}
		notifyRequest = new ReqDrivingModeChangeNotifyModel();
		notifyRequest.setDrivemodeState(driveModeState);
	};
	
	public Protocol13024Message(ReqDrivingModeChangeNotifyModel request) {
		super();
		notifyRequest = request;
	}
}
