package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine data used by AndroidProtocolExe and ProtocolJsonUtils.
 */
public class LocationInfo {
    public double lat;
    public double lon;
    public double alt;
    public float bearing;
    public float accuracy;
    public float speed;
    public long time;
    public String provider;
}
