package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RspRouteInfoContrastModel;

import org.json.JSONObject;

public class RouteInfoContrastAction extends BaseResultAction implements IntentProvider, ActionResultProvider {

    public RspRouteInfoContrastModel routeInfo = new RspRouteInfoContrastModel();


    public RouteInfoContrastAction(RspRouteInfoContrastModel routeInfoContrastModel) {
        this.routeInfo = routeInfoContrastModel;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("RouteInfoContrastDisAction", "parseToAidlModel", new Object[0]);
        return this.routeInfo;
    }

    @Override
    public Intent toIntent() {
        // The JSON comes from getData and may be unparsable or lack "route".
        String jsonStr = getData();
        Logger.log("RouteInfoContrastDisAction", "pareseToIntent getJsonStr:{?}", new Object[]{jsonStr});
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 60055);
        JSONObject json = JsonHeader.parseJsonToJsonObj(jsonStr);
        // A missing or unparsable route array becomes "[]", so receivers always get a JSON array
        // string.
        if(json != null && json.optJSONArray("route") != null) {
            intent.putExtra("route", json.optJSONArray("route").toString());
        } else {
            intent.putExtra("route", "[]");
        }
        return intent;
    }

}
