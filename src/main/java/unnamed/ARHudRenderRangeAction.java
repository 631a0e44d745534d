/*
 * Sends an AR HUD render-range request model once through sendModel when doAction runs; the action
 * is not kept alive and isSuccessed always reports false.
 */
package unnamed;

import com.autonavi.amapauto.protocol.model.client.ReqARHudRenderRangeModel;

public class ARHudRenderRangeAction extends BaseProtocolAction {
    public ReqARHudRenderRangeModel request = new ReqARHudRenderRangeModel();

    public ARHudRenderRangeAction(ReqARHudRenderRangeModel request) {
        setKeepAlive(false);
        this.request = request;
    }

    public ARHudRenderRangeAction() {
        setKeepAlive(false);
    }

    @Override
    public boolean isSuccessed() {
        return false;
    }

    @Override
    public void doAction() {
        sendModel(this.request);
    }
}
