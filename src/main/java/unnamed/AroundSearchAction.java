package unnamed;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.search.AroundSearchModel;
import com.autonavi.amapauto.protocol.model.client.search.HomeCompanyAroundSearchModel;

/**
 * Searches around a point, or around home or the company.
 */
public class AroundSearchAction extends ModelRequestAction<ProtocolBaseModel> {
    public AroundSearchAction(AroundSearchModel request) {
        super(request);
    }

    public AroundSearchAction(HomeCompanyAroundSearchModel request) {
        super(request);
    }
}
