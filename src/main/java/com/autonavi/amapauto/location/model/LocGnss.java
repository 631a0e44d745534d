/*
 * Plain data holder for one satellite positioning fix: position, speed and heading, altitude,
 * accuracy, the fix's clock and calendar fields, dilution-of-precision values and status flags,
 * with dataType starting at 16 and every other field at zero.
 */
package com.autonavi.amapauto.location.model;

public class LocGnss {
    public int dataType = 16;
    public double lat;
    public double lon;
    public float speed;
    public float speedoMeter;
    public float course;
    public float arsCourse;
    public float alt;
    public float accuracy;
    public long tickTime;
    public byte status;
    public int hour;
    public int minute;
    public int second;
    public int interval;
    public float hdop;
    public float pdop;
    public float vdop;
    public int num;
    public int year;
    public int month;
    public int day;
    public byte mode;
    public int spdState;
    public int flag;
    public int sourType;
    public int overhead;
    public short isEncrypted;
    public byte isNS;
    public byte isEW;
}
