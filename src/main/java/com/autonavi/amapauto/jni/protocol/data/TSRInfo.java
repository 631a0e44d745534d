package com.autonavi.amapauto.jni.protocol.data;

import java.util.List;

/**
 * Engine data used by AndroidProtocolExe and TsrInfoAction.
 */
public class TSRInfo {
    public int horizontalDistance;
    public int verticalDistance;
    public int laneDistance;
    public int signType;
    public int speedLimitValue;
    public List<Integer> otherSpeedLimitValues;
}
