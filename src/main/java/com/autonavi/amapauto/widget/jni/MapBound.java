package com.autonavi.amapauto.widget.jni;

/**
 * Size of the engine's map view in pixels.
 */
public class MapBound {
    public int width;
    public int height;
}
