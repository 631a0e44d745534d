package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RspGpsStatusNotifyModel;

/**
 * Passes a GPS status response to both the AIDL and the intent path.
 */
public class GpsStatusEvent extends BaseResultAction implements IntentProvider, ActionResultProvider {
    public RspGpsStatusNotifyModel statusModel;

    public GpsStatusEvent(RspGpsStatusNotifyModel statusModel) {
        this.statusModel = statusModel;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.debug("GpsStatusNotifyDisAction", "parseToAidlModel", new Object[0]);
        return this.statusModel;
    }

    @Override
    public Intent toIntent() {
        Intent intent = new Intent();
        // Type 12205. statusModel is dereferenced here, so it must be non-null.
        intent.putExtra("KEY_TYPE", 12205);
        intent.putExtra("EXTRA_GEOLOCATION", this.statusModel.getGeolocation());
        return intent;
    }
}
