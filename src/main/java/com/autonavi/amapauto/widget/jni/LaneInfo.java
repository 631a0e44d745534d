package com.autonavi.amapauto.widget.jni;

import java.util.Arrays;

/**
 * Lane guidance that native code hands to the widgets and the float window. type 0 is the normal
 * lane display (backLane and frontLane); type 1 is a toll gate (tollGate).
 */
public class LaneInfo {
    public int type;
    public int[] backLane;
    public int[] frontLane;
    public int[] tollGate;
    public int[] extFlags;
    public boolean[] recommend;

    @Override
    public String toString() {
        return "LaneInfo{type=" + type + ", backLane=" + Arrays.toString(backLane) + ", frontLane="
                + Arrays.toString(frontLane) + ", tollGate=" + Arrays.toString(tollGate) + ", extFlags="
                + Arrays.toString(extFlags) + ", recommend=" + Arrays.toString(recommend) + "}";
    }
}
