package com.autonavi.amapauto.memory;

import androidx.annotation.Keep;

/**
 * The device's memory as the engine reads it, in bytes: total, available, and the threshold below
 * which the system counts memory as low.
 */
@Keep
public class SystemMemoryInfo {
    public long totalSize;
    public long availSize;
    public long lowThresholdSize;
}
