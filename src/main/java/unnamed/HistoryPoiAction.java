package unnamed;

import com.autonavi.amapauto.protocol.model.client.user.RequestHistoryPoiModel;

/**
 * Asks the engine for the searched and visited places.
 */
public class HistoryPoiAction extends ModelRequestAction<RequestHistoryPoiModel> {
    public HistoryPoiAction(RequestHistoryPoiModel request) {
        super(request);
    }
}
