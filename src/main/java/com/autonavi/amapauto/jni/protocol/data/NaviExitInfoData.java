package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine reply read by NaviExitInfoAction.
 */
public class NaviExitInfoData extends ALResponeData {
    public String exitSerialNumber;
    public String exitNumber;
    public int distance;
    public int time;
    public String exitDirection;
}
