package com.amap.location.gnssrtk;

/**
 * A satellite used in a solution: its residual (resp, metres), elevation and azimuth (degrees).
 */
public class SatSol {
    public String satNum;
    public double resp;
    public double elevation;
    public double azimuth;
}
