package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine reply read by LocationTrafficInfoAction and TrafficConditionAction.
 */
public class TrafficInfoData extends ALResponeData {
    public String trafficMessage;
}
