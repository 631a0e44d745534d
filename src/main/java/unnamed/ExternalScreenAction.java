package unnamed;

import com.autonavi.amapauto.protocol.model.client.ReqExternalScreenActionModel;

/**
 * Sets the map of an external screen: its level, mode and position.
 */
public class ExternalScreenAction extends ModelRequestAction<ReqExternalScreenActionModel> {
    public ExternalScreenAction(ReqExternalScreenActionModel request) {
        super(request);
    }

    public ExternalScreenAction(int externalEngineId, int externalMapLevel, int externalMapMode, int externalMapPosition) {
        this();
        request.setExternalEngineId(externalEngineId);
        request.setExternalMapLevel(externalMapLevel);
        request.setExternalMapMode(externalMapMode);
        request.setExternalMapPosition(externalMapPosition);
    }

    public ExternalScreenAction() {
        super(new ReqExternalScreenActionModel());
    }
}
