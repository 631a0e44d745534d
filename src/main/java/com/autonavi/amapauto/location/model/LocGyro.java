package com.autonavi.amapauto.location.model;

/**
 * One gyroscope sample for the positioning engine (dataType 4).
 */
public class LocGyro {
    public int dataType = 4;
    public int axis;
    public float valueX;
    public float valueY;
    public float valueZ;
    public float temperature;
    public int interval;
    public long tickTime;
}
