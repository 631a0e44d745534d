/*
 * Groups launcher-related function items for BaseFuncs. The first group holds one
 * SystemLauncherFunc that opens a hard-coded launcher activity only when its package is installed.
 * FUNC_GROUPS lists that group alongside three groups defined elsewhere.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

public class LauncherModuleGroup extends BaseFuncs {
    public static final LauncherService.SystemLauncherFunc[] LAUNCHER_FUNCS = new LauncherService.SystemLauncherFunc[]{new LauncherService.SystemLauncherFunc() {
        @Override
        public boolean openSystemLauncher() {
            // Returns false without building an intent when the package is absent.
            if (this.isLauncherInstalled()) {
            	Intent intent = new Intent();
                ComponentName cn = new ComponentName("com.glsx.ddbox", "com.glsx.launcher.activity.LauncherActivity");
                intent.setComponent(cn);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                // Started once, through startActivitySafely, whose result is returned.
                return AppUtils.startActivitySafely(intent, 0, 0);
            }
            return false;
        }

        // Detects the package by looking up its application info. NameNotFoundException means it
        // is not installed and yields false.
        public final boolean isLauncherInstalled() {
            try {
                JniContext.getInstance().getContext().getPackageManager().getApplicationInfo("com.glsx.ddbox", PackageManager.GET_META_DATA);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        public boolean isEnabled() {
            // Always reports enabled; availability is checked only when opening.
            return true;
        }
    }};
    public static final FuncItem[][] FUNC_GROUPS = new FuncItem[][]{
    		LAUNCHER_FUNCS,
    		UsbDiskPaths.usbDiskPathFuncs,
    		StorageMountReceivers.RECEIVERS,
    		AutoStatusFuncRepository.statusHandlers,
    };
}
