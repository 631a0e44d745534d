package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine reply read by SetNaviTypeAction.
 */
public class NaviTypeData extends ALResponeData {
    public int naviType;
}
