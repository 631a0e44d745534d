package com.autonavi.amapauto.jni.protocol.data;

import java.util.List;

/**
 * Engine data used by ProtocolModelUtils.
 */
public class RouteInfoData {
    public int tmcSize;
    public String tmcInfosJson;
    public List<RouteViaCityInfo> routeViaCityInfos;
    public List<String> streetNames;
    public int distance;
    public String totalDistanceDes;
    public String labelText;
    public int routePreference;
    public int time;
    public String totalTimeDes;
    public int tolls;
    public int oddNum;
    public String totalOddDistance;
    public int trafficLights;
    public int viaPOItime;
    public int viaPOIdistance;

    public int getTmcSize() {
        return this.tmcSize;
    }

    public String getTmcInfosJson() {
        return this.tmcInfosJson;
    }

    public List<RouteViaCityInfo> getRouteViaCityInfos() {
        return this.routeViaCityInfos;
    }

    public List<String> getStreetNames() {
        return this.streetNames;
    }
}
