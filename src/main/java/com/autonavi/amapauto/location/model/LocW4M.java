package com.autonavi.amapauto.location.model;

/**
 * One wheel-speed sample for the positioning engine (dataType 256): the four wheel speeds, steering
 * angle, yaw rate, gear and accelerations.
 */
public class LocW4M {
    public int dataType = 256;
    public float vrl;
    public float vrr;
    public float vfl;
    public float vfr;
    public float steerAngle;
    public float yawRate;
    public int gearState;
    public float lonAcc;
    public float latAcc;
    public int interval;
    public long tickTime;
}
