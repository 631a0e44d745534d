package unnamed;

import com.autonavi.amapauto.protocol.model.client.ReqSearchAlongBySpecialPointModel;

/**
 * Searches along the route from a given point.
 */
public class SearchAlongBySpecialPointAction extends ModelRequestAction<ReqSearchAlongBySpecialPointModel> {
    public SearchAlongBySpecialPointAction(ReqSearchAlongBySpecialPointModel request) {
        super(request);
    }

    public SearchAlongBySpecialPointAction() {
        super(new ReqSearchAlongBySpecialPointModel());
    }
}
