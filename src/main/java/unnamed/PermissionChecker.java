/*
 * Checks a permission in two stages: the Context's pid/uid check first, then, if the permission
 * maps to an app op, a noted proxy app-op check against the given package or, when none is given,
 * the uid's first package. It returns 0 when granted, -1 when denied and -2 when the app op is
 * refused.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

public final class PermissionChecker {
    public static int checkPermission(Context context, String permission) {
        return checkPermissionOp(context, permission, Process.myPid(), Process.myUid(), context.getPackageName());
    }

    public static int checkPermissionOp(Context context, String permission, int pid, int uid, String packageName) {
        String targetPackage;
        if (context.checkPermission(permission, pid, uid) == -1) {
            return -1;
        }
        String permissionToOp = AppOpsManager.permissionToOp(permission);
        if (permissionToOp == null) {
            return 0;
        }
        // A null packageName makes the check fall back to the uid's packages, and a uid with no
        // packages counts as denied.
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            targetPackage = packagesForUid[0];
        } else {
            targetPackage = packageName;
        }
        return context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(permissionToOp, targetPackage) == 0 ? 0 : -2;
    }
}
