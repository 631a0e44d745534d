/*
 * Passes a stored ReqSystemDayNightModeModel straight back as the AIDL model, and builds an Intent
 * that holds only the KEY_TYPE 60020. None of the request's fields are copied into that Intent.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.ReqSystemDayNightModeModel;

public class SystemDayNightModeAction extends BaseResultAction implements IntentProvider, ActionResultProvider {
    public ReqSystemDayNightModeModel request = new ReqSystemDayNightModeModel();

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("SystemDayNightModeAction", "parseToAidlModel", new Object[0]);
        return this.request;
    }

    @Override
    public Intent toIntent() {
        Logger.log("SystemDayNightModeAction", "pareseToIntent", new Object[0]);
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 60020);
        return intent;
    }
}
