/*
 * Builds a route request with action type 3 from Intent extras or URI query parameters; the URI
 * form also takes up to three waypoints. isSuccessed always reports true.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.autonavi.amapauto.jni.protocol.data.RouteRequestData;

public class RouteRequestParser extends BaseRoutePlanAction {

    public RouteRequestParser() {
    }

    public RouteRequestParser(Intent intent) {
        RouteRequestData requestData = getRequestData();
        requestData.dname = intent.getStringExtra("POINAME");
        requestData.dlat = intent.getDoubleExtra("LAT", 0.0d);
        requestData.dlon = intent.getDoubleExtra("LON", 0.0d);
        double entryLat = intent.getDoubleExtra("ENTRY_LAT", 0.0d);
        double entryLon = intent.getDoubleExtra("ENTRY_LON", 0.0d);
        // Both entry coordinates must be non-zero to replace LAT and LON. Example: entry lat 30.1
        // and entry lon 0.0 keep the original destination.
        if (entryLat != 0.0d && entryLon != 0.0d) {
            requestData.dlat = entryLat;
            requestData.dlon = entryLon;
        }
        requestData.dev = intent.getIntExtra("DEV", 0);
        // Missing extras give strategy -1, dev 0 and newStrategy -100.
        requestData.strategy = intent.getIntExtra("STYLE", -1);
        requestData.newStrategy = intent.getIntExtra("EXTRA_NEWMODE", -100);
        requestData.actionType = 3;
        requestData.dPoiId = intent.getStringExtra("EXTRA_D_POI_ID");
    }

    public RouteRequestParser(Uri uri) {
        RouteRequestData requestData = getRequestData();
        requestData.actionType = 3;
        String lat = uri.getQueryParameter("lat");
        String lon = uri.getQueryParameter("lon");
        // The destination is set only when both lat and lon are present; otherwise it keeps the
        // request's defaults.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
            requestData.dlat = ByteUtils3.parseDoubleSafe(lat);
            requestData.dlon = ByteUtils3.parseDoubleSafe(lon);
        }
        String style = uri.getQueryParameter("style");
        if (!TextUtils.isEmpty(style)) {
            // Strategy and dev are touched only when their parameters are non-empty.
            requestData.strategy = ByteUtils3.parseIntOrDefault(style, -1);
        }
        String dev = uri.getQueryParameter("dev");
        if (!TextUtils.isEmpty(dev)) {
            requestData.dev = ByteUtils3.parseIntOrDefault(dev, 0);
        }
        requestData.dname = uri.getQueryParameter("poiname");
        requestData.dPoiId = uri.getQueryParameter("poiid");
        String throughPoints = uri.getQueryParameter("throughpoint");
        if (!TextUtils.isEmpty(throughPoints)) {
            // Entries are "lon,lat" separated by ';'. The counter advances for every entry, even
            // an empty or malformed one, so it takes up a slot. Example: "1,2;;3,4" fills the
            // first and third slots. Entries after the third are ignored.
            String[] points = throughPoints.split(";");
            int i = 1;
            for (String point : points) {
                if (point.length() != 0) {
                    String[] coords = point.split(",");
                    if (coords.length > 1 && coords[0].length() > 0 && coords[1].length() > 0) {
                        if (i == 1) {
                            requestData.fmidlon = ByteUtils3.parseDoubleSafe(coords[0]);
                            requestData.fmidlat = ByteUtils3.parseDoubleSafe(coords[1]);
                        } else if (i == 2) {
                            requestData.smidlon = ByteUtils3.parseDoubleSafe(coords[0]);
                            requestData.smidlat = ByteUtils3.parseDoubleSafe(coords[1]);
                        } else if (i == 3) {
                            requestData.tmidlon = ByteUtils3.parseDoubleSafe(coords[0]);
                            requestData.tmidlat = ByteUtils3.parseDoubleSafe(coords[1]);
                        }
                    }
                }
                i++;
            }
        }
    }

    @Override
    public boolean isSuccessed() {
        return true;
    }
}
