package com.autonavi.amapauto.location.model;

import com.autonavi.amapauto.common.Coord3DDouble;

/**
 * One map-matching feedback node: its type, the offset from the matched road and that road's
 * azimuth, width and match probability.
 */
public class LocFeedbackNode {
    public int type;
    public Coord3DDouble deltaPoint;
    public float roadAzi;
    public float probability;
    public float roadWidth;
}
