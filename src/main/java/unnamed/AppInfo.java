package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * This app's name and version, as the heartbeat handshake tells them to the phone.
 */
public class AppInfo {
    public static final AppInfo INSTANCE = new AppInfo();

    public static AppInfo getInstance() {
        return INSTANCE;
    }

    public String getAppName() {
        Context context = AppContextHolder.getContext();
        return context == null ? "" : String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /**
     * The package name and version name, for example "com.example|1.0"; "" when unknown.
     */
    public String getInfo() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.packageName + "|" + info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
