package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine data used by AndroidProtocolExe, BaseRoutePlanAction, RoutePlanAction, RouteRequestAction and others.
 */
public class RouteRequestData {
    public int requestId;
    public int strategy;
    public int actionType;
    public int dev;
    public int newStrategy;
    public String sname;
    public String sPoiId;
    public double slat;
    public double slon;
    public String dname;
    public String dPoiId;
    public String poiType;
    public double dlat;
    public double dlon;
    public String fmidname;
    public int fmidtype;
    public String fMidPoiId;
    public double fmidlat;
    public double fmidlon;
    public String smidname;
    public int smidtype;
    public String sMidPoiId;
    public double smidlat;
    public double smidlon;
    public String tmidname;
    public int tmidtype;
    public String tMidPoiId;
    public double tmidlat;
    public double tmidlon;
    public double entrylat;
    public double entrylon;
    public boolean isFromVR;
}
