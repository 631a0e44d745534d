package com.amap.location.offline;

/**
 * Settings of the offline location as the host gives them; ConfigManager's default forwards them
 * from the cloud config. The download switches have fixed defaults unless a host overrides them.
 */
public interface OfflineListener {

    boolean isEnabled();

    long getInterval();

    boolean isDebug();

    int getRetryCount();

    int getThreadCount();

    int getMaxCount();

    int getMinCount();

    int getCacheSize();

    /**
     * Offline data servers; null means the SDK's own.
     */
    String[] getHosts();

    boolean isCompressed();

    float getScale();

    int getWindowSize();

    float getRatio();

    int getTimeout();

    int getBatchSize();

    default boolean isDownloadAllowed() {
        return isEnabled();
    }

    /**
     * Off: downloads wait for wifi.
     */
    default boolean isMobileDownloadEnabled() {
        return false;
    }

    default int getNetworkPermissionOption() {
        return 0;
    }

    default int getStoragePermissionOption() {
        return 0;
    }

    default boolean isCacheCleanEnabled() {
        return true;
    }

    default int getCacheCleanPolicy() {
        return 0;
    }

    /**
     * Metres; coarser results do not calibrate stored records.
     */
    default int getMaxAccuracy() {
        return 100;
    }
}
