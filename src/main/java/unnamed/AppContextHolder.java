/*
 * Returns an application Context, preferring the value cached in the static field. If nothing is
 * cached, it asks Android's ActivityThread.currentApplication through reflection and caches the
 * answer.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public class AppContextHolder {
    public static Context context;

    public static final Context getContext() {
        Context cached = context;
        if (cached != null) {
            return cached;
        }
        // The reflective lookup is only tried on API level 14 or above. On lower levels the method
        // returns the cached field as it stands.
        if (Build.VERSION.SDK_INT >= 14) {
            try {
                Object receiver = Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0]);
                // The result is stored before the null check. A null answer leaves the cache
                // empty, so the next call tries again.
                context = (Context) receiver;
                if (receiver != null) {
                    return context;
                }
                LogUtils.warn("bifrostEnvUtils", "context from ActivityThread is null");
            } catch (Throwable throwable) {
                // Any failure during the lookup is logged and swallowed, and the method falls
                // through to return the field.
                LogUtils.error("bifrostEnvUtils", "context from ActivityThread exception", throwable);
            }
        }
        return context;
    }
}
