package com.autonavi.amapauto.alink;

/**
 * Takes the sensor values that the Alink client receives from the phone.
 */
public interface IAlinkSencorListener {
    int onSensorDataReceived(int sensorType, long timestamp, double[] sensorData, int sensorCount);
}
