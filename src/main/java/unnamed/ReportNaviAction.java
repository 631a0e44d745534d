package unnamed;

import com.autonavi.amapauto.protocol.model.client.ReportNaviModel;

/**
 * Reports the navigation state that a client asks for.
 */
public class ReportNaviAction extends ModelRequestAction<ReportNaviModel> {
    public ReportNaviAction(ReportNaviModel request) {
        super(request);
    }
}
