package com.autonavi.amapauto.ar.camera.model;

import java.util.ArrayList;

/**
 * A camera frame for the AR engine: its format (ImageFormat), size, time and planes.
 */
public class ImageInfo {
    public int format;
    public int width;
    public int height;
    public long timestamp;
    public ArrayList<ImageChannel> data = new ArrayList<>();
}
