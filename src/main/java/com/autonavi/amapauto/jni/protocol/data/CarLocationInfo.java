package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine data used by AndroidProtocolExe and ProtocolJsonUtils.
 */
public class CarLocationInfo {
    public float slopeValue;
    public float rollValue;
    public int slopeValid;
    public int rollValid;
}
