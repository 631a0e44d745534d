package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.client.ReqAccONNotifyModel;

/**
 * Tells the engine that the ignition (ACC) came on.
 */
public class AccOnNotifyAction extends ModelRequestAction<ReqAccONNotifyModel> {
    public AccOnNotifyAction(ReqAccONNotifyModel request) {
        super(request);
    }

    /**
     * The broadcast form carries no fields of its own: the model keeps its defaults.
     */
    public AccOnNotifyAction(Intent intent) {
        this();
    }

    public AccOnNotifyAction() {
        super(new ReqAccONNotifyModel());
    }
}
