package com.amap.location.common.monitor;

/**
 * Told the device's mode: 1 while power saving is on, 0 otherwise.
 */
public interface ModeListener {

    void onModeChanged(int scanMode);
}
