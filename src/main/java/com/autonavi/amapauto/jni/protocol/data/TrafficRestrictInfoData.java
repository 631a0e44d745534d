package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine reply read by TrafficRestrictQueryAction.
 */
public class TrafficRestrictInfoData extends ALResponeData {
    public String message;
}
