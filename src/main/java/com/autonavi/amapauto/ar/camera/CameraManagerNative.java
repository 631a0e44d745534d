package com.autonavi.amapauto.ar.camera;

import androidx.annotation.Keep;

/**
 * The engine's side of the AR camera: told when the camera restarts or closes.
 */
@Keep
public class CameraManagerNative {
    public static native void notifyCameraRestartBegin();

    public static native void notifyCameraRestartEnd();

    public static native void notifyCameraClosed();
}
