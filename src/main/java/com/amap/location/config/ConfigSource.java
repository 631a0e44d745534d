/*
 * Supplies the settings that DefaultConfig forwards, plus the level that ReportHelper.getLogLevel
 * reads.
 */
package com.amap.location.config;

public interface ConfigSource
{
    boolean isEnabled();

    long getInterval();

    boolean isDebug();

    int getRetryCount();

    int getThreadCount();

    String[] getHosts();

    int getMaxCount();

    int getMinCount();

    int getCacheSize();

    boolean isCompressed();

    /**
     * The only setting DefaultConfig does not forward.
     */
    int getLevel();

    float getScale();

    int getWindowSize();

    float getRatio();

    int getTimeout();

    int getBatchSize();
}
