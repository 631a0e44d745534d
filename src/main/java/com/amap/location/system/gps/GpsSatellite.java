package com.amap.location.system.gps;

/**
 * One satellite of a status report, taken from the platform's GnssStatus.
 */
public class GpsSatellite {
    public int prn;
    public float snr;
    public float elevation;
    public float azimuth;
    public boolean used;
    public boolean ephemeris;
    public boolean almanac;
    public int constellationType;
    public double pseudorange;

    public int getPrn() {
        return prn;
    }

    public float getSnr() {
        return snr;
    }

    public float getElevation() {
        return elevation;
    }

    public float getAzimuth() {
        return azimuth;
    }

    public boolean isUsed() {
        return used;
    }

    public boolean hasEphemeris() {
        return ephemeris;
    }

    public boolean hasAlmanac() {
        return almanac;
    }

    public int getConstellationType() {
        return constellationType;
    }

    /**
     * GnssStatus carries no pseudorange, so this stays 0 unless a caller sets it.
     */
    public double getPseudorange() {
        return pseudorange;
    }
}
