package unnamed;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.protocol.model.client.ReqRestoreDefaultSettingsModel;

/**
 * 通知HU进行数据恢复
 */
public class FactoryResetAction extends BaseProtocolAction {

    public ReqRestoreDefaultSettingsModel restoreDefaultSettingsModel = new ReqRestoreDefaultSettingsModel();

    /**
     * Always reports success and stays persistent, whatever the send does.
     */
    @Override
    public boolean isSuccessed() {
        return true;
    }

    public FactoryResetAction(ReqRestoreDefaultSettingsModel model) {
        setKeepAlive(false);
        this.restoreDefaultSettingsModel = model;
    }

    public FactoryResetAction() {}

    @Override
    public void doAction() {
        Logger.log("FactoryResetAction", "doAction", new Object[0]);
        // Version 4.8 and above sends the model; older versions reset through the native call.
        if(AutoVersion.isAtLeast480()) {
            sendModel(restoreDefaultSettingsModel);
        } else {
            AndroidProtocolExe.nativeFactoryReset();
        }
    }

    @Override
    public boolean isPersistent() {
        return true;
    }
}
