package com.autonavi.amapauto.location.model;

/**
 * Date and time of a fix; month runs from 1 to 12.
 */
public class GPSDatetime {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
}
