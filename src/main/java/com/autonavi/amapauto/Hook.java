package com.autonavi.amapauto;

/**
 * Startup marks and trace points kept by the native hook library (libhook). They reach it only
 * once init has run, which the application does after that library loaded.
 */
public class Hook {
    public static volatile boolean loaded = false;

    public static void init() {
        loaded = true;
        nativeInit();
    }

    public static void mark(String tag) {
        if (loaded) {
            nativeMark(tag);
        }
    }

    public static void trace(String tag) {
        if (loaded) {
            nativeTrace(tag);
        }
    }

    private static native void nativeInit();

    private static native void nativeMark(String tag);

    private static native void nativeTrace(String tag);
}
