package com.autonavi.amapauto.ar.camera.model;

import java.util.ArrayList;

/**
 * Camera performance figures: frame rates received from the camera and taken by the engine, the
 * frame intervals (milliseconds) and the timing of the latest frames.
 */
public class ArPerfInfo {
    public int workMode;
    public float realReceiveImageFps;
    public float minReceiveImageFps;
    public float maxReceiveImageFps;
    public float realGetImageFps;
    public float minRealGetImageFps;
    public float maxRealGetImageFps;
    public long realIntervalTime;
    public long minIntervalTime;
    public long maxIntervalTime;
    public ArrayList<ArCameraFrameInfo> frameInfos = new ArrayList<>();
}
