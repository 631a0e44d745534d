package com.autonavi.amapauto.location.model;

/**
 * The satellites in view for the positioning engine (dataType 64): num entries of the parallel
 * arrays, used satellites first.
 */
public class LocGpgsv {
    public int dataType = 64;
    public int type;
    public int num;
    public int[] prn;
    public int[] prnLocType;
    public int[] elevation;
    public int[] azimuth;
    public int[] snr;
    public int[] isUsed;
    public long tickTime;
}
