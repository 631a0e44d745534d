/*
 * Keeps a registry of named variables that are saved together as one "name=value|name=value"
 * string in the HMI store. Each VarConfig registers itself when constructed and, unless deferred,
 * takes its value from a cached copy of that string, which is read from the store the first time
 * it is needed. finishLoad rebuilds the string from all registered values, replaces the cache and
 * writes it back through CONFIG_sm_eagletVariables.
 */
package com.autonavi.eaglet.surfacemng.cfg;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ConfigHmiVar {
    public static void preLoad() {
        // The empty initTimers call still forces TimingConfig's class initialization, so its
        // VarConfig fields are created and registered before finishLoad builds the string.
        TimingConfig.initTimers();
    }

    public static void finishLoad() {
        setVarIntoHmi();
    }

    public static List<VarConfig> getConfigList() {
        return VarConfig.getAllConfigs();
    }

    // 构造动态参数字串：参数名=参数值，以|分隔
    public static String getVarAssemble() {
        // Null or empty values are left out and the bar goes only between entries: loadTick="12",
        // timeBootMax unset and timeMapMax="30" give "loadTick=12|timeMapMax=30", in registration
        // order.
        StringBuilder builder = new StringBuilder();
        for (Config.Item item : getConfigList()) {
            String varValue = item.getValue();
            if (varValue != null && varValue.length() != 0) {
                if (builder.length() > 0) {
                    builder.append("|");
                }
                builder.append(item.name).append("=").append(item.getValue());
            }
        }
        return builder.toString();
    }

    public static void setVarIntoHmi() {
        // The cache is replaced first, so any later loadFromCache reads the newly built string
        // instead of the stored one; StringConfig skips the store write when the string is
        // unchanged.
        VarConfig.storeVarCache(getVarAssemble());
        // 设置到hmi中
        ConfigHmi.CONFIG_sm_eagletVariables.setValue(VarConfig.getVarCache());
    }

    // 变量项
    public static class VarConfig extends Config.DeclaredItem {
        /**
         * A static registry shared by every instance; each constructor appends to it, so its order
         * is construction order.
         */
        public static final List<VarConfig> allConfigs = new ArrayList<>();
        public static String varCache;
        /**
         * A deferred variable is registered but not read from the cache when constructed; it keeps
         * its default until loadFromCache is called.
         */
        public final boolean deferLoad;

        public static String storeVarCache(String assemble) {
            varCache = assemble;
            return varCache;
        }

        public static List getAllConfigs() {
            return allConfigs;
        }

        public static String getVarCache() {
            return varCache;
        }

        public VarConfig(String name) {
            this(name, null, false);
        }

        public VarConfig(String name, boolean deferLoad) {
            this(name, null, deferLoad);
        }

        public VarConfig(String name, String defaultValue, boolean deferLoad) {
            super(name, defaultValue);
            this.deferLoad = deferLoad;
            allConfigs.add(this);

            if (!this.deferLoad) {
                loadFromCache();
            }
        }

        public void loadFromCache() {
            // The store is read only while the cache is null; after that, lookups and
            // storeVarCache work on the string in memory.
            if (varCache == null) {
                // hmi存储
                varCache = ConfigHmi.CONFIG_sm_eagletVariables.getStoredValue();
                Config.debugLog("sVarCache init...");
                Config.debugLog(varCache);
            }

            // With the cache "loadTick=12|timeBootMax=30", loadTick is found at 0, its value
            // starts at 9 and stops at the bar at 11, giving "12"; timeBootMax has no bar after it
            // and reads to the end, giving "30". A key with nothing after "=" at the very end
            // leaves the value unchanged, while "a=|" sets it to an empty string.
            String key = name + "=";
            int keyIndex = varCache.indexOf(key);
            if (keyIndex >= 0) {
                int valueStartIndex = keyIndex + key.length();
                if (valueStartIndex < varCache.length()) {
                    int nextVarIndex = varCache.indexOf("|", valueStartIndex);
                    if (nextVarIndex < 0) {
                        nextVarIndex = varCache.length();
                    }
                    setValue(varCache.substring(valueStartIndex, nextVarIndex));
                }
            }
        }
    }

    public static final String STATE_BACK = "0";
    public static final String STATE_FORE = "1";
    public static final String STATE_INVALID = "-1";


    public static final VarConfig CONFIG_MapViewParam_x = new VarConfig("MapViewParam_x");
    public static final VarConfig CONFIG_MapViewParam_y = new VarConfig("MapViewParam_y");
    public static final VarConfig CONFIG_MapViewParam_width = new VarConfig("MapViewParam_width");
    public static final VarConfig CONFIG_MapViewParam_height = new VarConfig("MapViewParam_height");

    public static final VarConfig hmiIsInMultiWindowMode =
            new ConfigHmiVar.VarConfig("isInMultiWindowMode", true);
    public static final VarConfig hmiDelaySurfaceChangeUI =
            new ConfigHmiVar.VarConfig("nDelaySurfaceChangeUI");
    public static final VarConfig requestInputMethodIfShown =
            new VarConfig("requestInputMethodIfShown");

    public static class TimingConfig {
        public static final VarConfig loadTick = new VarConfig("loadTick");

        public static final VarConfig bootMaxTime = new VarConfig("timeBootMax");
        public static final VarConfig bootMinTime = new VarConfig("timeBootMin");
        public static final VarConfig bootAvgTime = new VarConfig("timeBootAvg");
        public static final VarConfig mapMaxTime = new VarConfig("timeMapMax");
        public static final VarConfig mapMinTime = new VarConfig("timeMapMin");
        public static final VarConfig mapAvgTime = new VarConfig("timeMapAvg");

        public static final VarConfig gFrameMaxTime = new VarConfig("timeGFrameMax");
        public static final VarConfig gFrameMinTime = new VarConfig("timeGFrameMin");
        public static final VarConfig gFrameAvgTime = new VarConfig("timeGFrameAvg");

        public static void initTimers() {
        }
    }

}
