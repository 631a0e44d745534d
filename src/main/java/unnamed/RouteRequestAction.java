/*
 * Builds a route-planning request from intent extras: start, destination, up to three waypoints,
 * POI ids and strategy codes. All of them go into the RouteRequestData from getRequestData.
 * Missing coordinates default to 0.0, and a non-zero entry point replaces the destination
 * coordinates. Planning itself is left to BaseRoutePlanAction.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.data.RouteRequestData;

public class RouteRequestAction extends BaseRoutePlanAction {

    public RouteRequestAction() {
    }

    public RouteRequestAction(Intent intent) {
        // Fields are written straight into the object returned by getRequestData, with no local
        // copy.
        RouteRequestData requestData = getRequestData();
        requestData.slat = intent.getDoubleExtra("EXTRA_SLAT", 0.0);
        requestData.slon = intent.getDoubleExtra("EXTRA_SLON", 0.0);
        requestData.sname = intent.getStringExtra("EXTRA_SNAME");
        requestData.dlat = intent.getDoubleExtra("EXTRA_DLAT", 0.0);
        requestData.dlon = intent.getDoubleExtra("EXTRA_DLON", 0.0);
        double entryLat = intent.getDoubleExtra("ENTRY_LAT", 0.0);
        double entryLon = intent.getDoubleExtra("ENTRY_LON", 0.0);
        // a given entry point replaces the destination coordinates
        if (entryLat != 0.0d && entryLon != 0.0d) {
            requestData.dlat = entryLat;
            requestData.dlon = entryLon;
        }
        requestData.dname = intent.getStringExtra("EXTRA_DNAME");
        requestData.dev = intent.getIntExtra("EXTRA_DEV", 0);
        // Defaults -1 and -100 show that no strategy or new mode was passed.
        requestData.strategy = intent.getIntExtra("EXTRA_M", -1);
        requestData.newStrategy = intent.getIntExtra("EXTRA_NEWMODE", -100);
        requestData.poiType = intent.getStringExtra("EXTRA_POITYPE");
        // Set to 1 for every request built from an intent.
        requestData.actionType = 1;
        requestData.fmidlat = intent.getDoubleExtra("EXTRA_FMIDLAT", 0.0);
        requestData.fmidlon = intent.getDoubleExtra("EXTRA_FMIDLON", 0.0);
        requestData.fmidname = intent.getStringExtra("EXTRA_FMIDNAME");
        requestData.smidlat = intent.getDoubleExtra("EXTRA_SMIDLAT", 0.0);
        requestData.smidlon = intent.getDoubleExtra("EXTRA_SMIDLON", 0.0);
        requestData.smidname = intent.getStringExtra("EXTRA_SMIDNAME");
        requestData.tmidlat = intent.getDoubleExtra("EXTRA_TMIDLAT", 0.0);
        requestData.tmidlon = intent.getDoubleExtra("EXTRA_TMIDLON", 0.0);
        requestData.tmidname = intent.getStringExtra("EXTRA_TMIDNAME");
        requestData.sPoiId = intent.getStringExtra("EXTRA_S_POI_ID");
        requestData.dPoiId = intent.getStringExtra("EXTRA_D_POI_ID");
        requestData.fMidPoiId = intent.getStringExtra("EXTRA_FMID_POI_ID");
        requestData.tMidPoiId = intent.getStringExtra("EXTRA_TMID_POI_ID");
        requestData.sMidPoiId = intent.getStringExtra("EXTRA_SMID_POI_ID");
    }

    @Override
    public boolean isSuccessed() {
        return true;
    }
}
