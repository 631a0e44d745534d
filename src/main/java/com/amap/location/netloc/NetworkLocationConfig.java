package com.amap.location.netloc;

import org.json.JSONObject;

/**
 * The network location section ("nl") of the basic cloud config; null until one arrives.
 */
public class NetworkLocationConfig {
    public static volatile JSONObject config;

    public static void update(JSONObject json) {
        config = json;
    }
}
