package com.autonavi.amapauto.framework;

/**
 * The engine's crash catcher: init installs it once the early libraries are loaded, and
 * getCrashReason gives what it recorded about the last native crash.
 */
public class CrashBridge {

    public static native void init();

    public static native String getCrashReason();
}
