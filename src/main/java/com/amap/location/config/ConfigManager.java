/*
 * Holds process-wide static references to the current ConfigSource, ConfigCallback and
 * ConfigListener, set and read through plain static accessors. DefaultConfig is the
 * OfflineListener that getDefaultConfig hands out. Each of its getters asks getActiveConfig at
 * call time and forwards to the source when one is set, otherwise returning a fixed default.
 * Because nothing is cached, a setConfig call takes effect on the next getter call.
 */
package com.amap.location.config;

import com.amap.location.offline.OfflineListener;

public class ConfigManager
{
    public static ConfigSource config;
    /**
     * Created once when the class loads. It keeps no state of its own, so it stays valid across
     * setConfig calls.
     */
    public static OfflineListener defaultConfig = new DefaultConfig();
    public static ConfigCallback callback;
    /**
     * Only the listener is volatile, so a setListener write is seen by getListener on other
     * threads; the other fields carry no such guarantee.
     */
    public static volatile ConfigListener listener;

    public ConfigManager()
    {
    }

    public static ConfigCallback getCallback()
    {
        return callback;
    }

    public static ConfigSource getConfig()
    {
        return config;
    }

    public static OfflineListener getDefaultConfig()
    {
        return defaultConfig;
    }

    public static ConfigListener getListener()
    {
        return listener;
    }

    /**
     * Returns the same field as getConfig; DefaultConfig reads through this one.
     */
    public static ConfigSource getActiveConfig()
    {
        return config;
    }

    public static void setCallback(ConfigCallback callback)
    {
        ConfigManager.callback = callback;
    }

    public static void setConfig(ConfigSource config)
    {
        ConfigManager.config = config;
    }

    public static void setListener(ConfigListener listener)
    {
        ConfigManager.listener = listener;
    }

    /**
     * Delegates to the active config source, falling back to built-in defaults when none is set.
     */
    public static class DefaultConfig
            implements OfflineListener
    {
        @Override
        public boolean isEnabled()
        {
            // Example: with no config set this returns true; after setConfig(source) it returns
            // source.isEnabled().
            if(getActiveConfig() != null)
            {
                return getActiveConfig().isEnabled();
            }
            return true;
        }

        @Override
        public long getInterval()
        {
            if(getActiveConfig() != null)
            {
                return getActiveConfig().getInterval();
            }
            return 0L;
        }

        @Override
        public boolean isDebug()
        {
            if(getActiveConfig() != null)
            {
                return getActiveConfig().isDebug();
            }
            return false;
        }

        @Override
        public int getRetryCount()
        {
            if(getActiveConfig() != null)
            {
                return getActiveConfig().getRetryCount();
            }
            return 6;
        }

        @Override
        public int getThreadCount()
        {
            if(getActiveConfig() != null)
            {
                return getActiveConfig().getThreadCount();
            }
            return 8;
        }

        @Override
        public int getMaxCount()
        {
            if(getActiveConfig() != null)
            {
                return getActiveConfig().getMaxCount();
            }
            return 10;
        }

        @Override
        public int getMinCount()
        {
            if(getActiveConfig() != null)
            {
                return getActiveConfig().getMinCount();
            }
            return 5;
        }

        @Override
        public int getCacheSize()
        {
            if(getActiveConfig() != null)
            {
                return getActiveConfig().getCacheSize();
            }
            return 100;
        }

        @Override
        public String[] getHosts()
        {
            if(getActiveConfig() != null)
            {
                return getActiveConfig().getHosts();
            }
            // With no source the host list is null rather than empty, so callers must handle null.
            return null;
        }


        @Override
        public boolean isCompressed() {
            if(getActiveConfig() != null)
            {
                return getActiveConfig().isCompressed();
            }
            return false;
        }

        @Override
        public float getScale() {
            if(getActiveConfig() != null)
            {
                return getActiveConfig().getScale();
            }
            return 0.95F;
        }

        @Override
        public int getWindowSize() {
            if(getActiveConfig() != null)
            {
                return getActiveConfig().getWindowSize();
            }
            return 100;
        }

        @Override
        public float getRatio() {
            if(getActiveConfig() != null)
            {
                return getActiveConfig().getRatio();
            }
            return 1000.0F;
        }

        @Override
        public int getTimeout() {
            if(getActiveConfig() != null)
            {
                return getActiveConfig().getTimeout();
            }
            return 60;
        }

        @Override
        public int getBatchSize() {
            if(getActiveConfig() != null)
            {
                return getActiveConfig().getBatchSize();
            }
            return 10;
        }

        /**
         * Private, so instances come only from the enclosing ConfigManager, as in the
         * defaultConfig field.
         */
        private DefaultConfig()
        {
        }

    }

}
