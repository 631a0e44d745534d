package com.amap.location.common.log;

import android.util.Log;

/**
 * The location SDK's logger: every entry goes to logcat under the caller's tag, or under "locsdk"
 * when only a throwable is given. The SDK's files call it under several names for the same level.
 */
public class Logger {
    public static final String TAG = "locsdk";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logInfo(String tag, String msg) {
        info(tag, msg);
    }

    public static void log(String tag, String msg) {
        info(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void logWarn(String tag, String msg) {
        warn(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logError(String tag, String msg) {
        error(tag, msg);
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    public static void exception(String tag, String msg, Throwable tr) {
        error(tag, msg, tr);
    }

    public static void error(String tag, Throwable tr) {
        error(tag, "", tr);
    }

    public static void error(Throwable tr) {
        error(TAG, "", tr);
    }

    public static void exception(Throwable tr) {
        error(tr);
    }

    public static void logException(Throwable tr) {
        error(tr);
    }

    public static void logThrowable(Throwable tr) {
        error(tr);
    }

    public static void log(Throwable tr) {
        error(tr);
    }

    /**
     * Text that is put into a log line as it is; null becomes "null".
     */
    public static String format(String text) {
        return String.valueOf(text);
    }
}
