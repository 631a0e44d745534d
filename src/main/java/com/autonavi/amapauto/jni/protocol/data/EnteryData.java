package com.autonavi.amapauto.jni.protocol.data;

/**
 * An entrance of a POI, where a route to it ends.
 */
public class EnteryData {
    public double latitude;
    public double longitude;
    public int poiType;
}
