package com.amap.location.sdk.gnss;

/**
 * One game rotation vector reading; timestamp in ns as the sensor gives it.
 */
public class RotationSample {
    public long timestamp;
    public float[] values;

    public RotationSample(long timestamp, float[] values) {
        this.timestamp = timestamp;
        this.values = values.clone();
    }
}
