package com.amap.location.gnssrtk;

/**
 * A point of the road link the solver may snap to.
 */
public class LinkCoor {
    public double lat;
    public double lon;

    public LinkCoor(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }
}
