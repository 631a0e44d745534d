package unnamed;

import java.util.Map;
import java.util.TreeMap;

/**
 * Behaviour statistics: one record for each use of a protocol feature or page control, handed to
 * the engine's collector through Analytics.
 */
public class StatReporter {
    public static final String MODULE = "AUTO_STAT";
    public static final int LOG_ID = 100000077;

    /**
     * A protocol request: its key type, the kind of request (-1 when it has none) and its value.
     */
    public static void report(int protocolId, int type, int value) {
        Analytics.collect(MODULE, LOG_ID, "[" + protocolId + "][" + type + "][" + value + "]");
    }

    /**
     * A control of a page, with its attributes sorted by name.
     */
    public static void report(String page, String control, Map<String, String> params) {
        StringBuilder builder = new StringBuilder("[").append(page).append("][").append(control).append(']');
        if (params != null) {
            builder.append(new TreeMap<>(params));
        }
        Analytics.collect(MODULE, LOG_ID, builder.toString());
    }

    /**
     * An action of the standard broadcast protocol.
     */
    public static void addActionLog(String control, Map<String, String> params) {
        report("P00001", control, params);
    }
}
