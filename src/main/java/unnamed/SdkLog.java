package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Log of the application start and the dex loading. Debug lines go to logcat only while the app
 * is debuggable; errors always do. Messages take "{?}" placeholders, as Logger.format fills them.
 * Lines from a process other than the main one carry its pid.
 */
public class SdkLog {
    public static volatile boolean debuggable = false;
    public static Context appContext;
    public static volatile boolean mainProcess = true;

    public static void setDebuggable(boolean isDebuggable) {
        debuggable = isDebuggable;
    }

    public static void setMainProcess(boolean isMainProcess) {
        mainProcess = isMainProcess;
    }

    public static void init(Context context) {
        appContext = context;
    }

    public static void debug(String tag, String msg) {
        if (debuggable) {
            Log.d(tag, msg);
        }
    }

    public static void log(String tag, String fmt, Object... args) {
        if (debuggable) {
            Log.d(tag, (mainProcess ? "" : android.os.Process.myPid() + " ") + Logger.format(fmt, args));
        }
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    public static void logError(String tag, String fmt, Throwable tr, Object... args) {
        Log.e(tag, Logger.format(fmt, args), tr);
    }
}
