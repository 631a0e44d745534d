/*
 * Writes tagged debug and error lines to standard output and appends them to a log file on
 * external storage. Logging is active only when that file already exists. The check runs once per
 * process, so creating the file later has no effect until restart. Messages use "{?}" placeholders
 * that formatMessage fills in order, and each write opens the file in append mode and closes it
 * again.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MqttFileLogger {

    private static SimpleDateFormat millisFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    public static File logFile;
    public static boolean logEnabled = false;
    public static final String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static boolean checked = false;
    /**
     * Built once at class load from the external storage root.
     */
    public static String logPath = storageRoot + "/amapauto9/Log/log_mqtt_jni.log";

    /** Logging is on only when the log file already exists; checked once. */
    public static boolean isLogFileEnabled() {
        if (!checked) {
            checked = true;
            System.out.println("MQTT LOG PATH:" + logPath);
            File file = new File(logPath);
            logFile = file;
            if (file.exists()) {
                logEnabled = true;
            }
        }
        return logEnabled;
    }

    /** Replaces each "{?}" in the pattern with the next argument. */
    public static void formatMessage(StringBuffer stringBuffer, String str, Object... objArr) {
        if (str == null) {
            return;
        }
        if (objArr == null) {
            stringBuffer.append(str);
            return;
        }
        // "a={?} b={?}" with (1, 2) splits into "a=" and " b=", giving "a=1 b=2". With only (1),
        // the rest is appended as text, giving "a=1 b=". A pattern with no placeholder, such as
        // "done" with (1), gives "done1". Arguments beyond the pieces are dropped.
        String[] split = str.split("\\{\\?\\}");
        int min = Math.min(split.length, objArr.length);
        int i = 0;
        for (int i2 = 0; i2 < min; i2++) {
            Object obj = objArr[i2];
            stringBuffer.append(split[i2]);
            stringBuffer.append(obj);
        }
        // Appends any pieces left after the last argument was used.
        while (i < split.length) {
            if (i >= min) {
                stringBuffer.append(split[i]);
            }
            i++;
        }
    }

    public static void writeErrorLog(String str, String str2, Throwable th, Object... objArr) {
        if (isLogFileEnabled()) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            stringBuffer.append("   ");
            stringBuffer.append(str);
            stringBuffer.append(" [ERROR]  ");
            formatMessage(stringBuffer, str2, objArr);
            System.out.println(stringBuffer.toString());
            // The console copy goes out without the line ending; only the file gets "\r\n".
            stringBuffer.append("\r\n");
            OutputStream outputStream = null;
            try {
                // A new stream per line, opened in append mode, keeps earlier lines; any failure
                // drops just this line.
                outputStream = new FileOutputStream(logFile, true);
                outputStream.write(stringBuffer.toString().getBytes());
            } catch (Exception ignored) {
                // write failures are ignored
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }

    public static void writeDebugLog(String str, String str2, Object... objArr) {
        if (!isLogFileEnabled()) {
            return;
        }
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        stringBuffer.append("   ");
        stringBuffer.append(str);
        stringBuffer.append(" [DEBUG]  ");
        formatMessage(stringBuffer, str2, objArr);
        System.out.println(stringBuffer.toString());
        stringBuffer.append("\r\n");
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(logFile, true);
            outputStream.write(stringBuffer.toString().getBytes());
        } catch (Exception ignored) {
            // write failures are ignored
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
