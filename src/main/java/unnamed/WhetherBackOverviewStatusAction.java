package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.client.ReqWhetherBackOverviewStatusModel;

/**
 * Asks whether the route overview can be left.
 */
public class WhetherBackOverviewStatusAction extends ModelRequestAction<ReqWhetherBackOverviewStatusModel> {
    public WhetherBackOverviewStatusAction(ReqWhetherBackOverviewStatusModel request) {
        super(request);
    }

    /**
     * The broadcast form carries no fields of its own: the model keeps its defaults.
     */
    public WhetherBackOverviewStatusAction(Intent intent) {
        this();
    }

    public WhetherBackOverviewStatusAction() {
        super(new ReqWhetherBackOverviewStatusModel());
    }
}
