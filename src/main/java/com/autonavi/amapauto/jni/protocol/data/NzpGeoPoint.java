package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine data.
 */
public class NzpGeoPoint {
    public double altitude;
    public double latitudeY;
    public double longitudeX;

    public double getAltitude() {
        return this.altitude;
    }

    public double getLatitudeY() {
        return this.latitudeY;
    }

    public double getLongitudeX() {
        return this.longitudeX;
    }
}
