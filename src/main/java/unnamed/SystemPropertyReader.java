package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Keeps this device's own token: made once at random and kept in the app's preferences, so that
 * DeviceInfoProvider2 gives the same device info on every start.
 */
public class SystemPropertyReader {
    public static SystemPropertyReader instance;
    public final SharedPreferences prefs;

    public SystemPropertyReader(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("device_token", Context.MODE_PRIVATE);
    }

    public static synchronized SystemPropertyReader getInstance(Context context) {
        if (instance == null) {
            instance = new SystemPropertyReader(context);
        }
        return instance;
    }

    public synchronized String readValue() {
        String value = prefs.getString("token", null);
        if (value == null) {
            value = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", value).apply();
        }
        return value;
    }
}
