package unnamed;

import com.autonavi.amapauto.protocol.model.client.RequestGuideInfoModel;

/**
 * Asks the engine to send its guidance information.
 */
public class RequestGuideInfoAction extends ModelRequestAction<RequestGuideInfoModel> {
    public RequestGuideInfoAction(RequestGuideInfoModel request) {
        super(request);
    }

    public RequestGuideInfoAction() {
        super(new RequestGuideInfoModel());
    }
}
