package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine data used by AndroidProtocolExe and DrLocationInfoAction.
 */
public class LocNmeaInfo {
    public String gpgga;
    public String gpgll;
    public String gpgsa;
    public String gpgsv;
    public String gprmc;
    public String gpvtg;
    public String ew;
    public String ns;
    public long timestamp;
    public float course;
    public int drStatus;
    public double lat;
    public double lon;
    public double matchLat;
    public double matchLon;
    public float posAcc;
}
