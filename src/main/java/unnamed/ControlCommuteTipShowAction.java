package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.client.ReqControlCommuteTipShowOrNotModel;

/**
 * Shows or hides the commute tip.
 */
public class ControlCommuteTipShowAction extends ModelRequestAction<ReqControlCommuteTipShowOrNotModel> {
    public ControlCommuteTipShowAction(ReqControlCommuteTipShowOrNotModel request) {
        super(request);
    }

    /**
     * The broadcast form carries no fields of its own: the model keeps its defaults.
     */
    public ControlCommuteTipShowAction(Intent intent) {
        this();
    }

    public ControlCommuteTipShowAction() {
        super(new ReqControlCommuteTipShowOrNotModel());
    }
}
