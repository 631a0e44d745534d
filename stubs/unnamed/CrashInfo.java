package unnamed;

import android.os.Build;

/**
 * Part of the crash SDK stand-in (see CollectionStore): one crash record in the fields the crash
 * report sends.
 */
public class CrashInfo {
    public String deviceType;
    public String hardwareVersion;
    public String softwareVersion;
    public String systemVersion;
    public String moduleName;
    public String moduleVersion;
    public String errorCode;
    public String errorType;
    public String crashTime;
    public String threadName;
    public String processName;
    public String stackTrace;
    public String firstLine;
    public String cause;
    public String extraInfo;
    public String extra1;
    public String extra2;
    public String extra3;
    public String extra4;
    public String extra5;
    public String extra6;
    public String extra7;
    public String extra8;

    /** Fills the device fields that the record leaves empty. */
    public void prepare() {
        if (deviceType == null) {
            deviceType = Build.MODEL;
        }
        if (hardwareVersion == null) {
            hardwareVersion = Build.HARDWARE;
        }
        if (systemVersion == null) {
            systemVersion = Build.VERSION.RELEASE;
        }
    }

    /** Takes the first line of the stack trace when none is set. */
    public void complete() {
        if (firstLine == null && stackTrace != null) {
            int end = stackTrace.indexOf('\n');
            firstLine = end < 0 ? stackTrace : stackTrace.substring(0, end);
        }
    }
}
