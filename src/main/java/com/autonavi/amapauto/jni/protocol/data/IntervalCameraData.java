package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine data used by AndroidProtocolExe and IntervalCameraEvent.
 */
public class IntervalCameraData {
    public int state;
    public double startLat;
    public double startLon;
    public double endLat;
    public double endLon;
    public int intervalDistance;
    public String intervalDistanceText;
    public int cameraType;
    public int limitSpeed;
    public int averageSpeed;
    public int startDistance;
    public String startDistanceText;
    public int endDistance;
    public String endDistanceText;
}
