package com.amap.location.gnssrtk;

/**
 * One satellite's observation for the RTK solver: satNum is the constellation letter and svid,
 * e.g. "G07"; pseudorange in metres, doppler as pseudorange rate in m/s.
 */
public class SatObservation {
    public String satNum;
    public double pseudorange;
    public double pseudorangeRate;
    public double cn0DbHz;
    public double carrierFrequencyHz;
}
