package unnamed;

/**
 * Log of the phone link (Wi-Fi Direct, Bluetooth, heartbeat). It writes through Logger, and only
 * while its own switch, set from the link log setting, is on.
 */
public class Logger2 {
    public static volatile boolean enabled = false;

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static void log(String tag, String fmt, Object... args) {
        if (enabled) {
            Logger.log(tag, fmt, args);
        }
    }

    public static void log(String tag, String fmt, Throwable tr, Object... args) {
        if (enabled) {
            Logger.log(tag, fmt, tr, args);
        }
    }

    public static void debug(String tag, String fmt, Object... args) {
        if (enabled) {
            Logger.debug(tag, fmt, args);
        }
    }

    public static void debug(String tag, String fmt, Throwable tr, Object... args) {
        if (enabled) {
            Logger.debug(tag, fmt, tr, args);
        }
    }

    /**
     * Errors are logged whatever the switch says.
     */
    public static void logException(String tag, String fmt, Throwable tr, Object... args) {
        Logger.logException(tag, fmt, tr, args);
    }
}
