package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine reply read by MuteStateAction.
 */
public class MuteStateData extends ALResponeData {
    public int muteStateType;
}
