package com.amap.location.offline.stats;

import com.amap.location.sdk.runtime.report.ErrorReporter;

/**
 * The offline module's statistics, reported through the up tunnel.
 */
public class StatsLogger {

    public static void logEvent(int id) {
        ErrorReporter.report(id);
    }

    public static void record(int id) {
        ErrorReporter.report(id);
    }

    public static void logData(int id, byte[] data) {
        ErrorReporter.report(id, data);
    }
}
