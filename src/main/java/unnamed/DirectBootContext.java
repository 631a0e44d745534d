/*
 * Decides once whether the app's manifest meta-data flag autonavi_directBootAware is true, caches
 * that answer, and uses it to hand back a device-protected storage context on API 24 and later.
 * One shared instance comes from the nested holder class, which the JVM initialises on first use.
 * isDirectBootAware fills the directBootAware cache, and getProtectedContext consults it on each
 * call.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

public class DirectBootContext {
    /**
     * Null means the manifest has not been read yet; once set to true or false it is never read
     * again.
     */
    public Boolean directBootAware = null;

    public static class InstanceHolder {
        public static final DirectBootContext INSTANCE = new DirectBootContext();

        public static DirectBootContext getInstance() {
            return INSTANCE;
        }
    }

    public static DirectBootContext getInstance() {
        return InstanceHolder.getInstance();
    }

    public boolean isDirectBootAware(Context context) {
        try {
            if (this.directBootAware == null) {
                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null && applicationInfo.metaData != null) {
                    // Bundle.getBoolean returns false for an absent key, so a missing entry counts
                    // as not aware.
                    this.directBootAware = applicationInfo.metaData.getBoolean("autonavi_directBootAware");
                } else {
                    this.directBootAware = false;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup is cached as false, so later calls skip the PackageManager query.
            this.directBootAware = false;
            Log.e("DirectBootContextUtil", "isDirectAware occur a NameNotFoundException e:{?}", e);
        }
        Boolean bool = this.directBootAware;
        return bool != null && bool.booleanValue();
    }

    public Context getProtectedContext(Context context) {
        // Device-protected storage exists only from API 24, so older versions always get the
        // context back unchanged.
        if (Build.VERSION.SDK_INT < 24) {
            return context;
        }
        return (context == null || !isDirectBootAware(context)) ? context : context.createDeviceProtectedStorageContext();
    }
}
