package com.amap.location.gnssrtk;

import java.util.ArrayList;

/**
 * The solver's input epoch: the usable satellites of one measurement event, at time (ms).
 */
public class GnssObservation {
    public long time;
    public int satNums;
    public ArrayList<SatObservation> satObservations = new ArrayList<>();
}
