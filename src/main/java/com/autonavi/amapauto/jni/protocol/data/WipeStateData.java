package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine reply read by WipeStateAction.
 */
public class WipeStateData extends ALResponeData {
    public int operaSelect;
    public String msg;
}
