package com.autonavi.amapauto.ar.camera.model;

/**
 * The camera in use, the format and size asked for (in) and those it delivers (out), and the work
 * mode (0 frames pushed by the camera, 1 pulled on request).
 */
public class ArCameraBaseInfo {
    public String cameraId;
    public int inFormat;
    public int inWidth;
    public int inHeight;
    public int outFormat;
    public int outWidth;
    public int outHeight;
    public int workMode;
}
