package com.autonavi.amapauto.jni.protocol.data;

import java.util.List;

/**
 * Engine reply read by AndroidProtocolExe, ProtocolModelUtils, RouteInfoAction, RouteInfoAction2 and others.
 */
public class RouteResultData extends ALResponeData {
    public List<RouteInfoData> routeList;
    public PoiData startPoi;
    public PoiData endPoi;
    public List<PoiData> midPois;
    public int routePreference;

    public List<RouteInfoData> getRouteList() {
        return this.routeList;
    }

    public PoiData getStartPoi() {
        return this.startPoi;
    }

    public PoiData getEndPoi() {
        return this.endPoi;
    }

    public List<PoiData> getMidPois() {
        return this.midPois;
    }

    public int getRoutePreference() {
        return this.routePreference;
    }
}
