package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine reply read by ShowMyLocationAction.
 */
public class MyLocationData extends ALResponeData {
    public String myLocationName;
    public String name;
}
