package unnamed;

import com.autonavi.amapauto.protocol.model.client.SwitchAvoidLimitModel;

/**
 * Switches the avoiding of restricted roads.
 */
public class SwitchAvoidLimitAction extends ModelRequestAction<SwitchAvoidLimitModel> {
    public SwitchAvoidLimitAction(SwitchAvoidLimitModel request) {
        super(request);
    }
}
