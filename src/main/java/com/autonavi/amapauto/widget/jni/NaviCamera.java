package com.autonavi.amapauto.widget.jni;

/**
 * A camera on the route ahead: its type (0 measures speed) and its speed limits.
 */
public class NaviCamera {
    public int type;
    public int[] speed;
}
