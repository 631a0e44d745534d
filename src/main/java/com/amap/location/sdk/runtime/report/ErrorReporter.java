package com.amap.location.sdk.runtime.report;

import android.content.Context;

import com.amap.location.uptunnel.UpTunnel;

import org.json.JSONObject;

/**
 * Reports event codes, alone as counts or with data as events, through the up tunnel.
 */
public class ErrorReporter {

    public static void report(int code) {
        UpTunnel.reportCount(code);
    }

    public static void report(int code, byte[] data) {
        UpTunnel.reportEvent(code, data);
    }

    /**
     * Called with the "l" section of the basic cloud config; makes sure the tunnel runs.
     */
    public static void configure(Context context, JSONObject location) {
        UpTunnel.init(context);
    }
}
