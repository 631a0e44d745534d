package unnamed;

import com.autonavi.amapauto.protocol.model.client.ReqGetCityRestrictionModel;

/**
 * Asks the engine for a city's traffic restrictions.
 */
public class GetCityRestrictionAction extends ModelRequestAction<ReqGetCityRestrictionModel> {
    public GetCityRestrictionAction(ReqGetCityRestrictionModel request) {
        super(request);
    }

    public GetCityRestrictionAction() {
        super(new ReqGetCityRestrictionModel());
    }
}
