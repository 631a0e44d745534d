package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine data used by AndroidProtocolExe and HomeOrCompanyNaviAction.
 */
public class SpecialPoiNaviData {
    public int type;
    public int directNavi;
    public int strategy;
    public int dev;
    public int requestId;
    public double fmidlon;
    public double fmidlat;
    public String fmidname;
    public String fMidPoiId;
    public int fmidtype;
    public String fmidTypecode;
    public double smidlon;
    public double smidlat;
    public String smidname;
    public String sMidPoiId;
    public int smidtype;
    public String smidTypecode;
    public double tmidlon;
    public double tmidlat;
    public String tmidname;
    public String tMidPoiId;
    public int tmidtype;
    public String tmidTypecode;
}
