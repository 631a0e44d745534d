package com.autonavi.amapauto.ar.camera.model;

/**
 * One plane of a camera frame, as handed to the engine.
 */
public class ImageChannel {
    public byte[] data;
    public int dataSize;
    public int rowStride;
    public int pixelStride;
}
