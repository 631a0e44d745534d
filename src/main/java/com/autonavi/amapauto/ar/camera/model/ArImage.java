package com.autonavi.amapauto.ar.camera.model;

/**
 * A pooled frame: its image data and its timing.
 */
public class ArImage {
    public ImageInfo imageInfo = new ImageInfo();
    public ArCameraFrameInfo mFrameInfo;
}
