package unnamed;

import com.autonavi.amapauto.protocol.model.client.ReqGeoDecodeModel;

/**
 * Asks the engine for the address of a coordinate.
 */
public class GeoDecodeAction extends ModelRequestAction<ReqGeoDecodeModel> {
    public GeoDecodeAction(ReqGeoDecodeModel request) {
        super(request);
    }

    public GeoDecodeAction() {
        super(new ReqGeoDecodeModel());
    }
}
