package com.autonavi.amapauto.widget.jni;

/**
 * The map center in the map view's pixels.
 */
public class MapCenter {
    public int x;
    public int y;
}
