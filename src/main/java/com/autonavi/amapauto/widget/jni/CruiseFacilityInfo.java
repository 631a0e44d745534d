package com.autonavi.amapauto.widget.jni;

/**
 * A traffic facility, such as a camera, that cruise passes: where it is, its type, how far it is
 * and its speed limit.
 */
public class CruiseFacilityInfo {
    public double longitude;
    public double latitude;
    public int type;
    public int distance;
    public int limitSpeed;

    @Override
    public String toString() {
        return "CruiseFacilityInfo{type=" + type + ", distance=" + distance + ", limitSpeed=" + limitSpeed
                + ", longitude=" + longitude + ", latitude=" + latitude + "}";
    }
}
