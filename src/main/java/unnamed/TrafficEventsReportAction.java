package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.client.ReqTrafficEventsReportModel;

/**
 * Reports a traffic event.
 */
public class TrafficEventsReportAction extends ModelRequestAction<ReqTrafficEventsReportModel> {
    public TrafficEventsReportAction(ReqTrafficEventsReportModel request) {
        super(request);
    }

    /**
     * The broadcast form carries no fields of its own: the model keeps its defaults.
     */
    public TrafficEventsReportAction(Intent intent) {
        this();
    }

    public TrafficEventsReportAction() {
        super(new ReqTrafficEventsReportModel());
    }
}
