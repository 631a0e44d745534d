package com.autonavi.amapauto.location.model;

/**
 * One vehicle speed pulse sample for the positioning engine (dataType 8).
 */
public class LocPulse {
    public int dataType = 8;
    public float value;
    public int interval;
    public long tickTime;
}
