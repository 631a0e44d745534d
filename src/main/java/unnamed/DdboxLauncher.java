/*
 * Handles hasValue key 10013 by launching a fixed launcher activity of another package, or by
 * logging a failure; other keys go to the superclass. The installed check asks the package manager
 * for the application info and treats NameNotFoundException as not installed.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

public class DdboxLauncher extends AfterAssembleDelegateImpl {

    private static final String PACKAGE_NAME = "com.glsx.ddbox";
    private static final String CLASS_NAME = "com.glsx.launcher.activity.LauncherActivity";

    public final boolean isDdboxInstalled() {
        try {
            JniContext.getInstance().getApplication().getPackageManager()
                    .getApplicationInfo(PACKAGE_NAME, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean hasValue(int key) {
        boolean result = true;
        // Key 10013 reports true even when the launch fails; failure only produces a log entry
        // through onLaunchFailed.
        switch (key) {
            case 10013:
                if (isDdboxInstalled()) {
                    try {
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName(PACKAGE_NAME, CLASS_NAME));
                        intent.setFlags(276824064);
                        JniContext.getInstance().getApplication().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onLaunchFailed();
                    }
                } else {
                    onLaunchFailed();
                }
                break;
            default:
                result = super.hasValue(key);
        }

        return result;
    }

    /**
     * The launcher could not be opened: the failure is logged.
     */
    public void onLaunchFailed() {
        Logger.log("DdboxLauncher", "launch {?} failed", PACKAGE_NAME);
    }
}
