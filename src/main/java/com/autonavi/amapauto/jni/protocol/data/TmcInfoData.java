package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine data used by AutoWidgetManager, FloatWindowManager, HomeCompanyAction, JsonProtocolUtils and others.
 */
public class TmcInfoData {
    public int status;
    public float percent;
    public int distance;
    public int travelTime;
    public int number;
}
