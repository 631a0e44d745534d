/*
 * Turns an Intent into either a call to the native map-parameter test or a switch of Android
 * method tracing. The constructor reads the AUTONAVIMAP extra. It either fills the engine id and
 * the four integer parameters, or starts or stops tracing right away. doAction then calls the
 * native test only when the trace branch was not taken.
 */
package unnamed;

import android.content.Intent;
import android.os.Debug;
import android.os.SystemClock;
import android.text.TextUtils;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;

public class MapTestAction extends BaseProtocolAction {
	public int engineId;
	public String paramType;
	public int paramVar1, paramVar2, paramVar3, paramVar4;

	public boolean autonaviMapTrace = false;

	/**
	 * Static, so the tracing state is shared by all instances and a later close request stops a
	 * trace opened through an earlier one.
	 */
	public static boolean methodTracingActive = false;

	public MapTestAction() {

	}

	public MapTestAction(Intent intent) {
		String flagStr = intent
				.getStringExtra("AUTONAVIMAP");
		Logger.log("TestMapParameterAction",
				"AUTONAVIMAP flagStr={?}", flagStr);

		// Only the "amapauto9" flag fills in the engine parameters; any other value leaves
		// engineId at 0 and doAction still calls the native test with those defaults.
		if (TextUtils.equals(flagStr, "amapauto9")) {
			// ENGINE_ID defaults to -1 when the extra is absent, and the four parameters default
			// to 0.
			engineId = intent.getIntExtra("ENGINE_ID", -1);
			paramType = intent.getStringExtra("PARAMETER_TYPE");
			paramVar1 = intent.getIntExtra("PARAM_VAR1", 0);
			paramVar2 = intent.getIntExtra("PARAM_VAR2", 0);
			paramVar3 = intent.getIntExtra("PARAM_VAR3", 0);
			paramVar4 = intent.getIntExtra("PARAM_VAR4", 0);
			Logger.log("TestMapParameterAction",
					"action intent={?}", this.toString());
		} else if (TextUtils
				.equals(flagStr, "autonavimaptrace")) {
			// The trace request is carried out here in the constructor; marking it stops doAction
			// from calling the native test.
			autonaviMapTrace = true;
			String tag = intent.getStringExtra("AUTOTRACEVIEW");
			if(TextUtils.equals(tag, "open")) {
				// An open request while tracing is active stops the current trace first, so each
				// open starts a new trace file named with the elapsed-realtime milliseconds.
				if(methodTracingActive) {
					Debug.stopMethodTracing();
				}
				Debug.startMethodTracing("autotraceview" + SystemClock.elapsedRealtime());
				methodTracingActive = true;
			} else {
				if(methodTracingActive) {
					Debug.stopMethodTracing();
				}
				methodTracingActive = false;
			}
		}
	}

	@Override
	public void doAction() {
		Logger.log("TestMapParameterAction",
				"doAction isAutonaviMapTrace:{?}", autonaviMapTrace);
		if (!this.autonaviMapTrace)
			AndroidProtocolExe.nativeTestMapParameter(engineId, paramType,
					paramVar1, paramVar2, paramVar3, paramVar4);
	}

	@Override
	public String toString() {
		return "TestMapParameterAction{" + "engineid=" + engineId
				+ ", paramType='" + paramType + '\'' + ", paramVar1="
				+ paramVar1 + ", paramVar2=" + paramVar2 + ", paramVar3="
				+ paramVar3 + ", paramVar4=" + paramVar4 + '}';
	}
}
