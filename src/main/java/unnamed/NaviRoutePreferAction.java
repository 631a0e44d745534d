package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.client.NaviRoutePreferModel;

/**
 * Sets the route preference of navigation.
 */
public class NaviRoutePreferAction extends ModelRequestAction<NaviRoutePreferModel> {
    public NaviRoutePreferAction(NaviRoutePreferModel request) {
        super(request);
    }

    /**
     * The broadcast form carries no fields of its own: the model keeps its defaults.
     */
    public NaviRoutePreferAction(Intent intent) {
        this();
    }

    public NaviRoutePreferAction() {
        super(new NaviRoutePreferModel());
    }
}
