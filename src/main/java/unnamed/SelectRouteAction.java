package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.client.SelectRouteModel;

/**
 * Chooses one of the planned routes.
 */
public class SelectRouteAction extends ModelRequestAction<SelectRouteModel> {
    public SelectRouteAction(SelectRouteModel request) {
        super(request);
    }

    /**
     * The broadcast form carries no fields of its own: the model keeps its defaults.
     */
    public SelectRouteAction(Intent intent) {
        this();
    }

    public SelectRouteAction() {
        super(new SelectRouteModel());
    }
}
