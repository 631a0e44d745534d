package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine reply read by TrafficDogStateAction.
 */
public class TrafficDogStateData extends ALResponeData {
    public int status;
}
