package com.autonavi.amapauto.jni.deviceadapter;

/**
 * One answer of the device adapter survey that native code returns: the question's id and the
 * chosen option, -1 for none.
 */
public class DevAdapterAnswer {
    public int id;
    public int optionsIndex = -1;
}
