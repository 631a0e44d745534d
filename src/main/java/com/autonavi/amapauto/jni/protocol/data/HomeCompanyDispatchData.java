package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine data used by AndroidProtocolExe, AutoWidgetManager, HomeCompanyAction, MessageComponentDispatchAction and others.
 */
public class HomeCompanyDispatchData {
    public int type;
    public boolean isPrediction;
    public float eta;
    public int size;
    public int totaldistance;
    public String mainroadinfo;
    public TmcInfoData[] routeTMCSegmentData;
    public String strEta;
    public boolean isTop;
}
