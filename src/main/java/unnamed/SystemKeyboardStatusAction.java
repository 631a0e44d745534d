/*
 * Handles a request about the system soft keyboard. Every constructor turns keep-alive off.
 * doAction forwards the model when a protocol test flag is set, then turns soft input visibility
 * off only for action type -1.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.AndroidSoftkeyboard;
import com.autonavi.amapauto.protocol.model.client.ReqSystemKeyboardStatusInformModel;

public class SystemKeyboardStatusAction extends BaseProtocolAction {

    /**
     * Initialized so the no-argument and Intent constructors always have a model; the model
     * constructor replaces it, possibly with null.
     */
    public ReqSystemKeyboardStatusInformModel model = new ReqSystemKeyboardStatusInformModel();

    public SystemKeyboardStatusAction() {
        setKeepAlive(false);
    }
    public SystemKeyboardStatusAction(ReqSystemKeyboardStatusInformModel reqSystemKeyboardStatusInformModel) {
        setKeepAlive(false);
        this.model = reqSystemKeyboardStatusInformModel;
    }

    /**
     * When the extra is missing, actionType defaults to 0, which doAction treats as unsupported.
     */
    public SystemKeyboardStatusAction(Intent intent) {
        setKeepAlive(false);
        int mActionType = intent.getIntExtra("actionType", 0);
        this.model.setActionType(mActionType);
        Logger.debug("SystemKeyboardStatusInformAction",
                "[onReceive] receiveClientRequest SystemKeyboardStatusInformAction Intent actionType = {?}",
                new Object[]{Integer.valueOf(mActionType)});
    }

    @Override
    public void doAction() {
        Logger.debug("SystemKeyboardStatusInformAction", "doAction isRunProtocolCheck:{?} IS_RUN_AL_CI:{?}",
                new Object[]{Boolean.valueOf(ProtocolTestConfig.isProtocolCheckRunning()), Boolean.valueOf(ProtocolTestConfig.protocolEnabled)});
        // Forwarding depends only on the test flags and happens before the type check, so a -1
        // request is both sent and acted on when either flag is set.
        if (ProtocolTestConfig.isProtocolCheckRunning() || ProtocolTestConfig.protocolEnabled) {
            sendModel(this.model);
        }

        if (model != null) {
            Logger.debug("SystemKeyboardStatusInformAction", "doAction getActionType {?}",
                    new Object[]{Integer.valueOf(model.getActionType())});
            if (model.getActionType() == -1) {
                AndroidSoftkeyboard.setSoftInputVisiable(0, false);
            } else {
                Logger.debug("SystemKeyboardStatusInformAction", "doAction getActionType unspport", new Object[0]);
            }
        } else {
            Logger.debug("SystemKeyboardStatusInformAction", "Error doAction mReqSystemKeyboardStatusInformModel is null",
                    new Object[0]);
        }
    }

    @Override
    public boolean isSuccessed() {
        // Reports failure for every run, regardless of what doAction did.
        return false;
    }
}
