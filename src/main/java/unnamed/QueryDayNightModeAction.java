package unnamed;

import com.autonavi.amapauto.protocol.model.client.ReqQueryDayNightModeModel;

/**
 * Asks for the map's day or night mode.
 */
public class QueryDayNightModeAction extends ModelRequestAction<ReqQueryDayNightModeModel> {
    public QueryDayNightModeAction(ReqQueryDayNightModeModel request) {
        super(request);
    }

    public QueryDayNightModeAction() {
        super(new ReqQueryDayNightModeModel());
    }
}
