package com.autonavi.amapauto.jni.protocol.data;

import java.util.ArrayList;

/**
 * Engine data used by AndroidProtocolExe, AutoWidgetManager, FloatWindowManager, JsonProtocolUtils and others.
 */
public class TmcSegmentData {
    public ArrayList<TmcInfoData> tmcinfos;
    public boolean isTmcEnabled;
    public int size;
    public int totalDistance;
    public int resiDistance;
    public int finishDstance;
    public int totalTime;
    public int remainTime;

    public ArrayList<TmcInfoData> getTmcinfos() {
        return this.tmcinfos;
    }

    public void setTmcinfos(ArrayList<TmcInfoData> tmcinfos) {
        this.tmcinfos = tmcinfos;
    }
}
