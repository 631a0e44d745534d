package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The Wi-Fi Direct checks' saved results, in their own preferences file.
 */
public class PrefsStore2 {
    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("wifi_direct", Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
