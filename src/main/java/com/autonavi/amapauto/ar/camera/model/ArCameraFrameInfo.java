package com.autonavi.amapauto.ar.camera.model;

/**
 * When one frame was received from the camera, queued, and taken by the engine (milliseconds).
 */
public class ArCameraFrameInfo {
    public long mReceiveImageTimeStamp;
    public long mEnqueueTimeStamp;
    public long mDequeueTimeStamp;
}
