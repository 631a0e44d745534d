/*
 * Sends an AR HUD virtual image parameter model once through sendModel with keep-alive off; the
 * no-argument form sends a default-constructed model, and isSuccessed always reports false.
 */
package unnamed;

import com.autonavi.amapauto.protocol.model.client.ReqARHudVirtualImageParamModel;

public class ArHudVirtualImageAction extends BaseProtocolAction {
    public ReqARHudVirtualImageParamModel arHudParam = new ReqARHudVirtualImageParamModel();

    /**
     * A null argument replaces the default model, so doAction would then send null.
     */
    public ArHudVirtualImageAction(ReqARHudVirtualImageParamModel arHudParam) {
        setKeepAlive(false);
        this.arHudParam = arHudParam;
    }

    @Override
    public void doAction() {
        sendModel(arHudParam);
    }

    public ArHudVirtualImageAction() {
        setKeepAlive(false);
    }

    @Override
    public boolean isSuccessed() {
        return false;
    }
}
