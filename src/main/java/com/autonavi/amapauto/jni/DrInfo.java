package com.autonavi.amapauto.jni;

/**
 * Dead-reckoning information handed to the engine: whether the location service is bound, and
 * the sensor mount angle as "yaw;pitch;roll".
 */
public class DrInfo {
    public boolean isBindService;
    public String mountAngleInfo;
}
