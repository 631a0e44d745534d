package com.autonavi.amapauto.ar.camera.model;

/**
 * One sensor reading for the AR engine: the sensor type (Sensor.TYPE_*), its time and values.
 */
public class ArSensorInfo {
    public int type;
    public long timestamp;
    public double[] values;
    public int count;
}
