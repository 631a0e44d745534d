package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine data used by AndroidProtocolExe and ReceiveCarHWStatusAction.
 */
public class CarHWStatusData {
    public int wipeState;
    public int gear;
    public int turnLight;
    public SteeringWheelInfo steeringWheelInfo;
}
