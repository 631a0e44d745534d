package unnamed;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.base.ProtocolModel;

import org.json.JSONObject;

/**
 * The simulator client's listener on its link to the protocol service: what the service sends
 * unasked (models and JSON) is logged, and the service's requests for the client's system data
 * are answered with none, as this client holds no car data.
 */
public class ServiceConnectionCallback {
    private static final String TAG = "[ALSimulate] ServiceConnectionCallback";

    public AutoProtocolManager manager;

    public ServiceConnectionCallback(AutoProtocolManager manager) {
        this.manager = manager;
    }

    public void onModelReceived(ProtocolBaseModel model) {
        Logger.log(TAG, "onModelReceived protocolId = {?} model = {?}", model.getProtocolID(), model.toJsonObject());
    }

    public void onJsonReceived(JSONObject jsonObject) {
        Logger.log(TAG, "onJsonReceived json = {?}", jsonObject);
    }

    public ProtocolModel onSyncGetSystemData(ProtocolBaseModel model) {
        Logger.log(TAG, "onSyncGetSystemData protocolId = {?}", model.getProtocolID());
        return null;
    }
}
