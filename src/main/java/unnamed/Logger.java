package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's log front end. Messages use "{?}" placeholders that are filled from the arguments in
 * order. Errors always reach logcat; the other levels do only while logcat is enabled. While file
 * logging is on and the writer runs, every entry is also appended to autolog.txt in the log
 * directory chosen by openFileLog.
 */
public class Logger {
    public static final String DEFAULT_TAG = "AutoLog";
    public static volatile boolean logcatEnabled = false;
    public static volatile boolean writeLogEnabled = false;
    public static volatile boolean cloudLogSwitch = false;
    public static volatile boolean cloudLogUpload = false;
    /** Handed on by the engine while a navigation runs; kept for the native log component. */
    public static volatile boolean naviLogMode = false;
    /** Set once the native log component has started. */
    public static volatile boolean alcInitialized = false;
    public static volatile Context appContext;
    public static volatile File logDir;
    public static ExecutorService writer;

    /**
     * Fills each "{?}" with the next argument. Extra arguments are dropped and placeholders left
     * without an argument are removed; with a null argument array the format is kept as it is.
     * For example, "a{?}b{?}" with [1] gives "a1b".
     */
    public static String format(String fmt, Object... args) {
        if (fmt == null) {
            return "";
        }
        if (args == null) {
            return fmt;
        }
        StringBuilder sb = new StringBuilder(fmt.length() + 16);
        int start = 0;
        int argIndex = 0;
        int index = fmt.indexOf("{?}");
        while (index >= 0) {
            sb.append(fmt, start, index);
            if (argIndex < args.length) {
                sb.append(args[argIndex++]);
            }
            start = index + 3;
            index = fmt.indexOf("{?}", start);
        }
        sb.append(fmt, start, fmt.length());
        return sb.toString();
    }

    /**
     * Output 0 is logcat and output 1 the log file. Errors always pass on logcat.
     */
    public static boolean isLevelEnabled(int output, int level) {
        if (output == 0) {
            return logcatEnabled || level >= Log.ERROR;
        }
        return writeLogEnabled && writer != null;
    }

    public static boolean isEnabled() {
        return logcatEnabled || writeLogEnabled;
    }

    public static boolean isDebugEnabled() {
        return isLevelEnabled(0, Log.DEBUG);
    }

    public static void print(int level, String tag, String fmt, Throwable tr, Object... args) {
        boolean toLogcat = isLevelEnabled(0, level);
        boolean toFile = isLevelEnabled(1, level);
        if (!toLogcat && !toFile) {
            return;
        }
        if (tag == null) {
            tag = DEFAULT_TAG;
        }
        String msg = format(fmt, args);
        if (toLogcat) {
            if (tr != null) {
                msg = msg + '\n' + Log.getStackTraceString(tr);
            }
            Log.println(level, tag, msg);
        } else if (tr != null) {
            msg = msg + '\n' + Log.getStackTraceString(tr);
        }
        if (toFile) {
            appendToFile(level, tag, msg);
        }
    }

    public static void appendToFile(int level, final String tag, final String msg) {
        final File dir = logDir;
        ExecutorService current = writer;
        if (dir == null || current == null) {
            return;
        }
        final long time = System.currentTimeMillis();
        final String threadName = Thread.currentThread().getName();
        final char levelChar = "VDIWEA".charAt(Math.max(0, Math.min(5, level - Log.VERBOSE)));
        current.execute(new Runnable() {
            @Override
            public void run() {
                if (!dir.exists() && !dir.mkdirs()) {
                    return;
                }
                String time2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(time));
                Writer out = null;
                try {
                    out = new FileWriter(new File(dir, "autolog.txt"), true);
                    out.write(time2 + " " + levelChar + "/" + tag + "[" + threadName + "]: " + msg + "\n");
                } catch (IOException e) {
                    Log.w(DEFAULT_TAG, "log file write failed", e);
                } finally {
                    CloseUtil.closeQuietly(out);
                }
            }
        });
    }

    public static void setLogcatEnabled(boolean enabled) {
        logcatEnabled = enabled;
    }

    /**
     * Sends the log to logcat. Only mode 0, plain logcat, is offered.
     */
    public static void openLogcat(Context context, int mode) {
        appContext = context.getApplicationContext();
        logcatEnabled = true;
    }

    /**
     * Sends the log to files under the app's files directory, once file logging is switched on.
     */
    public static void openFileLog(Context context) {
        appContext = context.getApplicationContext();
        logDir = new File(context.getFilesDir(), "autolog");
        reloadLogConfig();
        if (writeLogEnabled) {
            startLogWriter();
        }
    }

    public static void setWriteLogEnabled(boolean enabled) {
        writeLogEnabled = enabled;
    }

    /**
     * Reads the stored "isWriteLog" switch that autoLogControl writes.
     */
    public static void reloadLogConfig() {
        Context context = appContext != null ? appContext : AppContextHolder.getContext();
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("SharedPreferences", 0);
        writeLogEnabled = sp.getBoolean("isWriteLog", writeLogEnabled);
        if (logDir == null) {
            logDir = new File(context.getFilesDir(), "autolog");
        }
    }

    /**
     * Starts the single thread that appends entries to the log file. Calling it again does nothing.
     */
    public static synchronized void startLogWriter() {
        if (writer == null) {
            writer = Executors.newSingleThreadExecutor(new NamedThreadFactory("AutoLogWriter"));
        }
    }

    public static void setAlcInitialized(boolean initialized) {
        alcInitialized = initialized;
    }

    public static void setNaviLogMode(boolean on) {
        naviLogMode = on;
    }

    public static void setCloudLogSwitch(boolean on) {
        cloudLogSwitch = on;
    }

    public static void setCloudLogUpload(boolean on) {
        cloudLogUpload = on;
    }

    public static void log(String tag, String fmt, Object... args) {
        print(Log.INFO, tag, fmt, null, args);
    }

    public static void log(String tag, String fmt, Throwable tr, Object... args) {
        print(Log.INFO, tag, fmt, tr, args);
    }

    /**
     * Logs a message that carries no tag.
     */
    public static void log(String fmt, Object... args) {
        print(Log.INFO, DEFAULT_TAG, fmt, null, args);
    }

    public static void log(String msg, Throwable tr, Object... args) {
        print(Log.INFO, DEFAULT_TAG, msg, tr, args);
    }

    public static void logUntagged(String fmt, Object... args) {
        print(Log.INFO, DEFAULT_TAG, fmt, null, args);
    }

    public static void dr(String fmt, Object... args) {
        print(Log.DEBUG, DEFAULT_TAG, fmt, null, args);
    }

    public static void debug(String tag, String fmt, Object... args) {
        print(Log.DEBUG, tag, fmt, null, args);
    }

    public static void debug(String tag, String fmt, Throwable tr, Object... args) {
        print(Log.DEBUG, tag, fmt, tr, args);
    }

    public static void d(String tag, String fmt, Object... args) {
        print(Log.DEBUG, tag, fmt, null, args);
    }

    public static void d(String tag, String fmt, Throwable tr, Object... args) {
        print(Log.DEBUG, tag, fmt, tr, args);
    }

    public static void a(String tag, String fmt, Object... args) {
        print(Log.DEBUG, tag, fmt, null, args);
    }

    public static void a(String tag, String fmt, Throwable tr, Object... args) {
        print(Log.DEBUG, tag, fmt, tr, args);
    }

    public static void a(String tag, Throwable tr) {
        print(Log.DEBUG, tag, "", tr);
    }

    public static void i(String tag, String fmt, Object... args) {
        print(Log.INFO, tag, fmt, null, args);
    }

    public static void info(String tag, String fmt, Object... args) {
        print(Log.INFO, tag, fmt, null, args);
    }

    public static void e(String tag, String fmt, Throwable tr, Object... args) {
        print(Log.ERROR, tag, fmt, tr, args);
    }

    public static void e(String tag, Throwable tr, Object... args) {
        print(Log.ERROR, tag, "", tr, args);
    }

    public static void error(String tag, String fmt, Throwable tr, Object... args) {
        print(Log.ERROR, tag, fmt, tr, args);
    }

    public static void exception(String tag, Throwable tr, Object... args) {
        print(Log.ERROR, tag, "", tr, args);
    }

    public static void logError(String tag, String fmt, Throwable tr, Object... args) {
        print(Log.ERROR, tag, fmt, tr, args);
    }

    public static void logException(String tag, String fmt, Throwable tr, Object... args) {
        print(Log.ERROR, tag, fmt, tr, args);
    }

    public static void logThrowable(String tag, String fmt, Throwable tr, Object... args) {
        print(Log.ERROR, tag, fmt, tr, args);
    }

    public static void writeErrorLog(String tag, String fmt, Throwable tr, Object... args) {
        print(Log.ERROR, tag, fmt, tr, args);
    }

    /**
     * Used with a null throwable for plain messages, as VoiceLogger does.
     */
    public static void logWithThrowable(String tag, String fmt, Throwable tr, Object... args) {
        print(tr == null ? Log.INFO : Log.ERROR, tag, fmt, tr, args);
    }

    /**
     * Logs under a channel name, such as "isstts", that is put before the message.
     */
    public static void logToChannel(String channel, String tag, String fmt, Throwable tr, Object... args) {
        print(tr == null ? Log.INFO : Log.ERROR, tag, "[" + channel + "]" + fmt, tr, args);
    }
}
