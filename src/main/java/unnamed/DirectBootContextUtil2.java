/*
 * Decides, once per instance, whether the app's manifest meta-data marks it direct-boot aware, and
 * returns a device-protected storage context when it does.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

public class DirectBootContextUtil2 {
    /**
     * Null until the first lookup; afterwards holds the answer, false after a failed lookup too,
     * so the package manager is not asked again.
     */
    private Boolean directAwareCache = null;

    private static class InstanceHolder {
        private static final DirectBootContextUtil2 INSTANCE = new DirectBootContextUtil2();

        public static DirectBootContextUtil2 getInstance() {
            return INSTANCE;
        }
    }

    public static DirectBootContextUtil2 getInstance() {
        return DirectBootContextUtil2.InstanceHolder.getInstance();
    }

    public boolean isDirectBootAware(Context context) {
        try {
            if (directAwareCache == null) {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (ai != null && ai.metaData != null) {
                    // getBoolean yields false when the key is absent.
                    directAwareCache = ai.metaData.getBoolean("autonavi_directBootAware");
                } else {
                    directAwareCache = false;

                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            directAwareCache = false;
            Log.e("DirectBootContextUtil", "isDirectAware occur a NameNotFoundException e:{?}", e);
        }
        return directAwareCache != null && directAwareCache;
    }

    public Context getDeviceProtectedContext(Context context) {
        // Below API 24 there is no device-protected storage context, so the given context is
        // returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return context;
        }
        return (context != null && isDirectBootAware(context)) ? context.createDeviceProtectedStorageContext() : context;
    }
}
