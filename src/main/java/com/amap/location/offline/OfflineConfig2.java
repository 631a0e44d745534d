package com.amap.location.offline;

import com.amap.location.config.ConfigManager;

/**
 * Limits of the offline location taken from the location config.
 */
public class OfflineConfig2 {
    public static final OfflineConfig2 instance = new OfflineConfig2();

    public static OfflineConfig2 getInstance() {
        return instance;
    }

    /**
     * Seconds after which a scanned access point is too old to locate with ("wage", 10 by
     * default).
     */
    public int getWifiMaxAge() {
        return ConfigManager.getDefaultConfig().getBatchSize();
    }
}
