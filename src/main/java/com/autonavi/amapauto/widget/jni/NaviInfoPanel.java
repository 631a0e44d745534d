package com.autonavi.amapauto.widget.jni;

/**
 * The next maneuver of a guidance update: its turn icon, the road after it and what is left of
 * the current segment.
 */
public class NaviInfoPanel {
    public int maneuverID;
    public String nextRouteName;
    public int segmentRemainDist;
    public String segmentRemainDistAuto;
    public int segmentRemainTime;
}
