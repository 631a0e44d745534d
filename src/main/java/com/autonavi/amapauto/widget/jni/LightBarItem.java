package com.autonavi.amapauto.widget.jni;

/**
 * One segment of the traffic light bar: its length in meters along the route and its traffic
 * status (1 unblocked, 2 slow, 3 blocked, 4 gridlocked, 5 fastest, anything else unknown).
 */
public class LightBarItem {
    public int status;
    public int length;

    @Override
    public String toString() {
        return "LightBarItem{status=" + status + ", length=" + length + "}";
    }
}
