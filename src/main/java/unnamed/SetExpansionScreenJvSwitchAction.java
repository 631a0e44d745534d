package unnamed;

import com.autonavi.amapauto.protocol.model.client.ReqSetExpansionScreenJVSwitchModel;

/**
 * Switches the junction view of an external screen on or off.
 */
public class SetExpansionScreenJvSwitchAction extends ModelRequestAction<ReqSetExpansionScreenJVSwitchModel> {
    public SetExpansionScreenJvSwitchAction(ReqSetExpansionScreenJVSwitchModel request) {
        super(request);
    }

    public SetExpansionScreenJvSwitchAction(int externalEngineId, boolean externalCrossControl) {
        this();
        request.setExternalEngineId(externalEngineId);
        request.setExternalCrossControl(externalCrossControl ? 1 : 0);
    }

    public SetExpansionScreenJvSwitchAction() {
        super(new ReqSetExpansionScreenJVSwitchModel());
    }
}
