package com.autonavi.amapauto.location.model;

/**
 * Mounting angles of the head unit in degrees, handed to the positioning engine; isValid says
 * whether the angles were measured or configured.
 */
public class LocMountAngle {
    public boolean isValid;
    public double yaw;
    public double pitch;
    public double roll;
}
