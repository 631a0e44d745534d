package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine data used by AndroidProtocolExe and TripReportDispatchAction.
 */
public class TripReportData {
    public String driveDistance;
    public String driveTime;
    public String aveSpeed;
}
