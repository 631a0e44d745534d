/*
 * Callback for config messages and for log-level changes, with old and new level.
 */
package com.amap.location.config;

public interface ConfigListener
{
    void onMessage(String s);

    void onLevelChanged(int level, int newLevel);
}
