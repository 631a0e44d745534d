package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.client.RspSend2carInfoModel;

/**
 * Answers the engine's send-to-car offer.
 */
public class Send2carInfoAction extends ModelRequestAction<RspSend2carInfoModel> {
    public Send2carInfoAction(RspSend2carInfoModel request) {
        super(request);
    }

    /**
     * The broadcast form carries no fields of its own: the model keeps its defaults.
     */
    public Send2carInfoAction(Intent intent) {
        this();
    }

    public Send2carInfoAction() {
        super(new RspSend2carInfoModel());
    }
}
