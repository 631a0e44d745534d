package com.autonavi.amapauto.alink;

import com.autonavi.amapauto.alink.data.ServiceNameData;

/**
 * The engine's side of the Alink projection link: the link state and the events that the Java side
 * hands to it.
 */
public class AlinkNative {
    /**
     * 0 while the Alink link is connected.
     */
    public static native int getAlinkState();

    public static native void notifyState(int state);

    public static native void nativeNotifyRunningState(int state);

    public static native void onEventReceived(ServiceNameData serviceNameData);

    public static native void sendConnect(String tips, boolean connect);
}
