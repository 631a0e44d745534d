/*
 * Converts route data into either an Intent or an AIDL model, from one of two sources, each set by
 * its own constructor: raw RouteResultData or a ready RouteInfoModel. Both methods branch on
 * isDataSet. When it returns true, the RouteInfoModel is used directly; otherwise the
 * RouteResultData is converted through ProtocolModelUtils.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.data.RouteResultData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RouteInfoModel;

public class RouteInfoAction extends BaseResultAction implements IntentProvider, ActionResultProvider {
    public RouteResultData routeResultData;
    public RouteInfoModel routeInfo;

    public RouteInfoAction(RouteResultData routeResultData) {
        this.routeResultData = routeResultData;
    }

    public RouteInfoAction(RouteInfoModel routeInfo) {
        this.routeInfo = routeInfo;
    }

    @Override
    public Intent toIntent() {
        Intent intent = new Intent();
        // Both branches put the route as JSON under the same key, beside type code 10056.
        intent.putExtra("KEY_TYPE", 10056);
        if(isDataSet()) {
            intent.putExtra("EXTRA_ROAD_INFO", ProtocolModelUtils.routeInfoModelToJson(routeInfo));
        } else {
            intent.putExtra("EXTRA_ROAD_INFO", ProtocolModelUtils.routeResultToJson(routeResultData));
        }
        return intent;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        if(isDataSet()) {
            return routeInfo;
        } else {
            return ProtocolModelUtils.toRouteInfoModel(routeResultData);
        }
    }
}
