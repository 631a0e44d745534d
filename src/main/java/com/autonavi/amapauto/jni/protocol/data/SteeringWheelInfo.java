package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine data used by ReceiveCarHWStatusAction.
 */
public class SteeringWheelInfo {
    public double steerAngle;
    public int angularSpeed;
}
