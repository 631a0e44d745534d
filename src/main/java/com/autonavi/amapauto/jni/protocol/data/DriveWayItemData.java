package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine data used by JsonProtocolUtils.
 */
public class DriveWayItemData {
    public int number;
    public int laneBackIcon;
    public int extFlag;
    public boolean trafficLaneAdvised;
    public int trafficLaneExtendedNew;
    public int trafficLaneType;
}
