package unnamed;

import com.autonavi.amapauto.protocol.model.client.ReqFleetIMOperationModel;

/**
 * Operates the fleet messaging.
 */
public class FleetIMOperationAction extends ModelRequestAction<ReqFleetIMOperationModel> {
    public FleetIMOperationAction(ReqFleetIMOperationModel request) {
        super(request);
    }

    public FleetIMOperationAction() {
        super(new ReqFleetIMOperationModel());
    }
}
