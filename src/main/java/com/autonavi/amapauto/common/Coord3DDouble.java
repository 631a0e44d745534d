package com.autonavi.amapauto.common;

/**
 * A point or offset given by longitude, latitude and height.
 */
public class Coord3DDouble {
    public double lon;
    public double lat;
    public double z;
}
