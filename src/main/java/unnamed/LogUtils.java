/*
 * Thin static wrappers over android.util.Log at debug, info, warn and error level. The Throwable
 * variants log only e.toString(), so no stack trace is written.
 */
package unnamed;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtils {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, Throwable e) {
        Log.e(tag, e.toString());
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * The exception text is appended in parentheses, as in "load failed(java.io.IOException: x)".
     */
    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, msg + "(" + e.toString() + ")");
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
