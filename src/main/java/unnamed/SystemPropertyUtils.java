package unnamed;

public class SystemPropertyUtils {
    public static String getSystemProperty(String key, String defaultValue) {
        String value = defaultValue;
        try {
            // SystemProperties is not public API, so it is reached by reflection.
            Class cls = Class.forName("android.os.SystemProperties");
            return (String) cls.getMethod("get", new Class[]{String.class, String.class}).invoke(cls, new Object[]{key, value});
        } catch (Exception e) {
            // Any lookup or invocation failure returns the default.
            return value;
        }
    }
}
