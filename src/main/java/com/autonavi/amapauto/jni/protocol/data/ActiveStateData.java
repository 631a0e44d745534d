package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine reply read by ActivateStatusAction.
 */
public class ActiveStateData extends ALResponeData {
    public String mDeviceId;
    public int mActiveState;
}
