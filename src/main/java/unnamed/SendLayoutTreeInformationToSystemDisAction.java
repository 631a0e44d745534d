package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RspSendLayoutTreeInformationToSystemModel;

/**
 * Only the AIDL path carries data. parseToIntent always returns null, so intent callers must
 * handle null.
 */
public class SendLayoutTreeInformationToSystemDisAction extends BaseResultAction implements IntentProvider, ActionResultProvider {
    public RspSendLayoutTreeInformationToSystemModel layoutModel = new RspSendLayoutTreeInformationToSystemModel();

    public SendLayoutTreeInformationToSystemDisAction(RspSendLayoutTreeInformationToSystemModel layoutModel) {
        // Replaces the default instance, and may store null.
        this.layoutModel = layoutModel;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.debug("SendLayoutTreeInformationToSystemDisAction", "parseToAidlModel", new Object[0]);
        return this.layoutModel;
    }

    @Override
    public Intent toIntent() {
        Logger.debug("SendLayoutTreeInformationToSystemDisAction", "pareseToIntent", new Object[0]);
        return null;
    }
}
