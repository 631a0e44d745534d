package com.amap.api.service;

import android.content.Intent;

/**
 * Settings the host passes to AMapService in its start or bind intent: "product" names the host
 * product and "collect" switches the basic data collection.
 */
public class ServiceConfig {
    public static volatile String product = "amap_auto";
    public static volatile boolean collectEnabled = true;

    public static void update(Intent intent) {
        if (intent == null) {
            return;
        }
        String value = intent.getStringExtra("product");
        if (value != null) {
            product = value;
        }
        collectEnabled = intent.getBooleanExtra("collect", collectEnabled);
    }

    public static String getProduct() {
        return product;
    }

    public static boolean isCollectEnabled() {
        return collectEnabled;
    }
}
