/*
 * Reads and writes Android system properties by reflection on android.os.SystemProperties. Each
 * reader falls back to its default when the class or method can't be reached. The typed getters
 * all go through getSystemProperty and parse its string result.
 */
package unnamed;

public class SystemPropertyUtils {
    public static String getSystemProperty(String key, String defaultValue) {
        String value = defaultValue;
        try {
            Class cls = Class.forName("android.os.SystemProperties");
            // The default is passed to SystemProperties.get, so it also comes back when the key is
            // unset.
            return (String) cls.getMethod("get", new Class[]{String.class, String.class}).invoke(cls, new Object[]{key, value});
        } catch (Exception e) {
            return value;
        }
    }

    public static String getStringProperty(String key) {
        return getSystemProperty(key, "");
    }

    public static int getIntProperty(String key, int defaultValue) {
        try {
            // Surrounding whitespace is trimmed, and a non-numeric value such as "abc" returns
            // defaultValue.
            return Integer.parseInt(getSystemProperty(key, String.valueOf(defaultValue)).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static boolean getBooleanProperty(String key, boolean defaultValue) {
        String value = getSystemProperty(key, "").trim();
        // An empty or missing value gives defaultValue. Otherwise "true" in any case or "1" gives
        // true, and anything else, such as "yes", gives false.
        return value.isEmpty() ? defaultValue : Boolean.parseBoolean(value) || "1".equals(value);
    }

    public static void setSystemProperty(String key, String value) {
        try {
            // Needs the system's permission; without it, or off a device, nothing is set.
            Class cls = Class.forName("android.os.SystemProperties");
            cls.getMethod("set", new Class[]{String.class, String.class}).invoke(cls, new Object[]{key, value});
        } catch (Exception e) {
            Logger.log("SystemPropertyUtils", "set {?} failed: {?}", key, e);
        }
    }
}
