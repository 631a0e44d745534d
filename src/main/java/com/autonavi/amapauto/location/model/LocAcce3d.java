package com.autonavi.amapauto.location.model;

/**
 * One three-axis accelerometer sample for the positioning engine (dataType 2).
 */
public class LocAcce3d {
    public int dataType = 2;
    public int axis;
    public float acceX;
    public float acceY;
    public float acceZ;
    public int interval;
    public long tickTime;
}
