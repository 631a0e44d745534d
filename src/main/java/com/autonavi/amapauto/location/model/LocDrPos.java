package com.autonavi.amapauto.location.model;

/**
 * A dead-reckoning position handed to the positioning engine (dataType 0x200); every field is
 * public and set directly.
 */
public class LocDrPos {
    public int dataType = 0x200;
    public GPSDatetime dateTime;
    public double stLat;
    public double stLon;
    public float alt;
    public float speed;
    public float speedoMeter;
    public float course;
    public long tickTime;
    public int interval;
    public byte NS;
    public byte EW;
    public int satNum;
    public float hdop;
    public float vdop;
    public float pdop;
    public byte gpsStatus;
    public int moveStatus;
    public int drType;
    public LocViaductValid validField;
    public float deltaAlt;
    public float deltaAltAcc;
    public float slopeValue;
    public float slopeAcc;
    public double moveDist;
    public float posAcc;
    public float courseAcc;
    public float altAcc;
    public float speedAcc;
}
