/*
 * Builds a route-planning request from Intent extras. It covers the start, the destination and up
 * to three points in between, plus device and strategy values. Everything is written into the
 * request data object taken from the base class.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.data.RouteRequestData;

public class RouteRequestAction2 extends BaseRoutePlanAction {
    public RouteRequestAction2() {
    }

    public RouteRequestAction2(Intent intent) {
        RouteRequestData routeRequestData = getRequestData();
        // Missing coordinates default to 0.0 and missing names to null, so by coordinates alone an
        // absent point looks the same as one at 0,0.
        routeRequestData.slat = intent.getDoubleExtra("EXTRA_SLAT", 0.0d);
        routeRequestData.slon = intent.getDoubleExtra("EXTRA_SLON", 0.0d);
        routeRequestData.sname = intent.getStringExtra("EXTRA_SNAME");
        routeRequestData.dlat = intent.getDoubleExtra("EXTRA_DLAT", 0.0d);
        routeRequestData.dlon = intent.getDoubleExtra("EXTRA_DLON", 0.0d);
        routeRequestData.dname = intent.getStringExtra("EXTRA_DNAME");
        routeRequestData.dev = intent.getIntExtra("EXTRA_DEV", 0);
        // Missing strategy values default to -1 and -100 respectively.
        routeRequestData.strategy = intent.getIntExtra("EXTRA_M", -1);
        routeRequestData.newStrategy = intent.getIntExtra("EXTRA_NEWMODE", -100);
        routeRequestData.fmidlat = intent.getDoubleExtra("EXTRA_FMIDLAT", 0.0d);
        routeRequestData.fmidlon = intent.getDoubleExtra("EXTRA_FMIDLON", 0.0d);
        routeRequestData.fmidname = intent.getStringExtra("EXTRA_FMIDNAME");
        routeRequestData.smidlat = intent.getDoubleExtra("EXTRA_SMIDLAT", 0.0d);
        routeRequestData.smidlon = intent.getDoubleExtra("EXTRA_SMIDLON", 0.0d);
        routeRequestData.smidname = intent.getStringExtra("EXTRA_SMIDNAME");
        routeRequestData.tmidlat = intent.getDoubleExtra("EXTRA_TMIDLAT", 0.0d);
        routeRequestData.tmidlon = intent.getDoubleExtra("EXTRA_TMIDLON", 0.0d);
        routeRequestData.tmidname = intent.getStringExtra("EXTRA_TMIDNAME");
        intent.getStringExtra("SOURCE_APP");
        // The flag defaults to true, so an Intent without it gets action type 5; only an explicit
        // false gives 4.
        routeRequestData.actionType = intent.getBooleanExtra("KEY_RECYLE_SIMUNAVI", true) ? 5 : 4;
    }

    @Override
    public boolean isSuccessed() {
        // Success does not depend on the request's contents.
        return true;
    }
}
