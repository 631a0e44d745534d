package com.autonavi.amapauto.location.model;

/**
 * Which of a dead-reckoning position's height and slope values are valid.
 */
public class LocViaductValid {
    public boolean deltaAlt;
    public boolean deltaAltAcc;
    public boolean slopeValue;
    public boolean slopeAcc;
    public boolean moveDist;
}
