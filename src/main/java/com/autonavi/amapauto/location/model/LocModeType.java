package com.autonavi.amapauto.location.model;

/**
 * How positioning is set up when the engine starts: the head unit's mount angle, when known.
 */
public class LocModeType {
    public LocMountAngle mountAngle;
}
