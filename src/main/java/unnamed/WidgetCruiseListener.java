/*
 * Turns a list of cruise traffic facilities into the widget's camera state. Facilities whose type
 * has no entry in EdogIconMap.loadingIconMap are dropped, and the first one left becomes a
 * CameraInfo stored in NaviData.cameraInfo; if none are left, that field is cleared. In both cases
 * an update broadcast goes to the app's own package, but only when the widget is in cruise mode
 * and WidgetConfigLoader.isStatus101Enabled() is true; otherwise the two flags are only logged.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.widget.framework.mode.CameraInfo;
import com.autonavi.amapauto.widget.jni.CruiseFacilityInfo;

import java.util.ArrayList;
import java.util.List;

public class WidgetCruiseListener {

    /**
     * Keeps input order and always returns a new list, empty for a null or fully filtered input,
     * so the caller's null check can never be true.
     */
    public static List<CruiseFacilityInfo> filterCruiseFacilities(List<CruiseFacilityInfo> input) {
        ArrayList<CruiseFacilityInfo> result = new ArrayList<>();
        if (input != null) {
            for (CruiseFacilityInfo info : input) {
                if (EdogIconMap.loadingIconMap.containsKey(info.type)) {
                    result.add(info);
                }
            }
        }
        return result;
    }

    public void onTrafficFacilityUpdate2(List<CruiseFacilityInfo> facilities) {
        List<CruiseFacilityInfo> filtered = filterCruiseFacilities(facilities);
        if (filtered != null && filtered.size() > 0) {
            // The first kept facility is the one shown; the list is not sorted by distance here.
            CruiseFacilityInfo nearest = filtered.get(0);
            double lon = nearest.longitude;
            double lat = nearest.latitude;
            int type = nearest.type;
            int distance = nearest.distance;
            int limitSpeed = nearest.limitSpeed;
            CameraInfo cameraInfo = new CameraInfo(lon, lat, type, distance, limitSpeed);
            onCameraShow2(cameraInfo);

            Logger.log("WidgetCruiseListener", "onTrafficFacilityUpdate(). longitude={?}, latitude={?}, type={?}, distance={?}, limitSpeed={?}", new Object[]{Double.valueOf(lon), Double.valueOf(lat), Integer.valueOf(type), Integer.valueOf(distance), Integer.valueOf(limitSpeed)});
            return;
        }
        onCameraHide2();
    }

    public final void onCameraShow2(CameraInfo cameraInfo) {
        Logger.log("WidgetCruiseListener", "onCameraShow()" + cameraInfo, new Object[0]);
        NaviData.cameraInfo = cameraInfo;
        boolean isCruise = AutoWidgetManager.getInstance().isCruise();
        boolean hasXunhangCamera = WidgetConfigLoader.isStatus101Enabled();

        if (isCruise && hasXunhangCamera) {
            // The intent carries no extras; the camera data is left in NaviData.cameraInfo, and
            // setPackage limits delivery to this app's package.
            Intent intent = new Intent("com.autonavi.amapauto.AUTO_WIDGET_UPDATE_CAMERA_INFO");
            intent.setPackage(JniContext.getInstance().getPackageName2());
            JniContext.getInstance().getContext().sendBroadcast(intent);
            return;
        }

        Logger.log("WidgetCruiseListener", "onTrafficFacilityUpdate(). isCruise={?}, hasXunhangCamera={?}", new Object[]{Boolean.valueOf(isCruise), Boolean.valueOf(hasXunhangCamera)});
    }

    public final void onCameraHide2() {
        Logger.log("WidgetCruiseListener", "onCameraHide()", new Object[0]);
        // Clearing the shared field before the broadcast means the hidden state is already in
        // place when receivers react.
        NaviData.cameraInfo = null;
        boolean isCruise = AutoWidgetManager.getInstance().isCruise();
        boolean hasXunhangCamera = WidgetConfigLoader.isStatus101Enabled();
        if (isCruise && hasXunhangCamera) {
            Intent intent = new Intent("com.autonavi.amapauto.AUTO_WIDGET_UPDATE_CAMERA_INFO");
            intent.setPackage(JniContext.getInstance().getPackageName2());
            JniContext.getInstance().getContext().sendBroadcast(intent);

            return;
        }

        Logger.log("WidgetCruiseListener", "onTrafficFacilityUpdate(). isCruise={?}, hasXunhangCamera={?}", new Object[]{Boolean.valueOf(isCruise), Boolean.valueOf(hasXunhangCamera)});
    }
}
