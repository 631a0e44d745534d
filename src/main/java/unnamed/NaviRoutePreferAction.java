package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.autonavi.amapauto.protocol.model.client.NaviRoutePreferModel;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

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

    /**
     * The scheme form (naviRoutePrefer) carries the preference as four flags; they reach the
     * engine in the model's json, under their query names. Absent flags are left out.
     */
    public NaviRoutePreferAction(Uri uri) {
        this();
        Map<String, String> flags = new HashMap<>();
        for (String name : new String[]{"isAvoidJam", "isVoidCharge", "isAvoidHighway", "usingHighway"}) {
            String value = uri.getQueryParameter(name);
            if (value != null) {
                flags.put(name, value);
            }
        }
        request.setJson(new JSONObject(flags).toString());
    }

    public NaviRoutePreferAction() {
        super(new NaviRoutePreferModel());
    }
}
