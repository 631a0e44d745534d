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
     * The broadcast form: BroadcastDataHandler marks ignition on (10073) or off (10018) as
     * acc_is_on, which goes to the engine as accState 1 or 0.
     */
    public AccOnNotifyAction(Intent intent) {
        this();
        request.setAccState(intent.getBooleanExtra("acc_is_on", false) ? 1 : 0);
    }

    public AccOnNotifyAction() {
        super(new ReqAccONNotifyModel());
    }
}
