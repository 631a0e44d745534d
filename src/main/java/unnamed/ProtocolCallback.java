package unnamed;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;

import org.json.JSONObject;

/**
 * Told the outcome of one model that ProtocolClient sent: the reply model, the error, or the
 * reply as JSON. Each request hears at most one of them.
 */
public interface ProtocolCallback {
    void onSuccess(ProtocolBaseModel resultModel);

    void onFail(ProtocolErrorModel errorModel);

    void onJsonResult(JSONObject jsonObject);
}
