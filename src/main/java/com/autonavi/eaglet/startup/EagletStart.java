package com.autonavi.eaglet.startup;

/**
 * The engine's startup sequence: each stage the Java side reaches is handed to it with the app's
 * root directory.
 */
public class EagletStart {

    public static native void handleStartUp(int stage, String appDir);
}
