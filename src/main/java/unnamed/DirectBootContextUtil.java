/*
 * Decides, from a boolean meta-data flag in the app's own manifest, whether to hand out a
 * device-protected storage context, and otherwise returns the given context unchanged.
 * getDeviceProtectedContext consults isDirectBootAware, which caches its answer in
 * directBootAware, so the package manager is queried once per instance. The instance is created
 * lazily through SingletonHolder.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

/**
 * Android N Direct Boot获取Context<br>
 *
 *
 */
public class DirectBootContextUtil {

    public static class SingletonHolder {

        public static final DirectBootContextUtil INSTANCE = new DirectBootContextUtil();

        public static DirectBootContextUtil getInstance() {
            return INSTANCE;
        }
    }

    private static final String TAG = "DirectBootContextUtil";
    /**
     * Null until the first isDirectBootAware call. After that it holds the cached answer, which is
     * also false when the package lookup failed or the app has no meta-data.
     */
    public Boolean directBootAware = null;

    public static DirectBootContextUtil getInstance() {
        return SingletonHolder.getInstance();
    }

    public boolean isDirectBootAware(Context context) {
        try {
            if (directBootAware == null) {
                ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (app != null && app.metaData != null) {
                    // Bundle.getBoolean yields false when the key is absent, so a missing flag
                    // counts as not aware.
                    directBootAware = app.metaData.getBoolean("autonavi_directBootAware");
                } else {
                    directBootAware = false;
                }
            }
        } catch (PackageManager.NameNotFoundException ne) {
            directBootAware = false;
            Log.e(TAG, "isDirectAware occur a NameNotFoundException e:{?}", ne);
        }
        return directBootAware != null && directBootAware.booleanValue();
    }

    /**
     * 获取兼容Direct Boot的Context对象<br>
     * 参数: <br>
     * @param context 原始上下文<br>
     * @return 兼容Direct Boot的Context对象
     */
    public Context getDeviceProtectedContext(Context context) {
        // Below API 24 device-protected storage does not exist, so the original context is always
        // returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return context;
        } else if (context != null && isDirectBootAware(context)) {
            return context.createDeviceProtectedStorageContext();
        } else {
            // Also reached for a null context, which is then returned as null without consulting
            // the flag.
            return context;
        }
    }
}
