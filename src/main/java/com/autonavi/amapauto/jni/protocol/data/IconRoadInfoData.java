package com.autonavi.amapauto.jni.protocol.data;

import java.util.ArrayList;

/**
 * Engine data used by ManeuverIconDispatchAction.
 */
public class IconRoadInfoData {
    public int roadType;
    public int roadUsage;
    public ArrayList<Integer> vectorPoints;
}
