/*
 * Checks and requests runtime permissions, and on releases before API 23 skips the checks.
 * requestStoragePermission asks an Activity for storage access. hasRequiredPermissions and
 * checkPermissions require each permission to pass three tests in turn: a PermissionChecker check,
 * checkSelfPermission, and an app-op note made for the package name from JniContext.
 * getLackOfPermissions builds a labelled, ordered set of wanted permissions from channel values,
 * config flags and the SDK level, and returns the ones that are denied. When JniContext disables
 * the external files directory, storage permissions are dropped or treated as granted, and so is
 * phone state in the places that also list it.
 */
package unnamed;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

public class PermissionUtils {

    /**
     * Shared by requestStoragePermission and hasRequiredPermissions.
     */
    public static String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static boolean requestStoragePermission(Activity activity) {
        if (JniContext.getInstance().isDisableExternalFilesDir()) {
            return true;
        }
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        try {
            // 0 is PERMISSION_GRANTED. When write access is missing, both storage permissions are
            // requested with request code 1 and false means not granted yet; the user's answer
            // arrives later through the Activity's permission-result callback.
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0) {
                activity.requestPermissions(storagePermissions, 1);
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception is reported as not granted.
            return false;
        }
    }

    public static boolean hasRequiredPermissions() {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        for (String permission : storagePermissions) {
            String op = AppOpsManager.permissionToOp(permission);
            Log.i("PermissionUtils", "permission:{?}" + permission + " && op:{?}" + op);
            // A permission that maps to no app op is skipped here and counts as granted.
            if (!TextUtils.isEmpty(op)) {
                if (PermissionChecker.checkPermission(JniContext.getInstance().getContext(), permission) != 0) {
                    return false;
                }
                if (JniContext.getInstance().getContext().checkSelfPermission(permission) == -1) {
                    return false;
                }
                int mode = JniContext.getInstance().getContext().getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, JniContext.getInstance().getPackageName2());
                // Only MODE_ALLOWED (0) and MODE_IGNORED (1) pass; MODE_ERRORED or MODE_DEFAULT
                // fail the check.
                if (mode != 0 && mode != 1) {
                    return false;
                }
            }
        }
        return true;
    }

    public static Map<String, String> getLackOfPermissions(Context context) {
        if (Build.VERSION.SDK_INT < 23) {
            // Below API 23 callers get null rather than an empty map.
            return null;
        }
        Logger.log("PermissionUtils", "lackOfPermissions", new Object[0]);
        // Keys are display labels and insertion order is kept. Putting an existing label again
        // replaces its value but keeps the label's first position, so channels 10017 and 10046
        // together still yield one speed entry.
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("定位", Manifest.permission.ACCESS_FINE_LOCATION);
        if (!JniContext.getInstance().isDisableExternalFilesDir()) {
            linkedHashMap.put("电话", Manifest.permission.READ_PHONE_STATE);
            linkedHashMap.put("存储", Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        linkedHashMap.put("麦克风", Manifest.permission.RECORD_AUDIO);
        if (Build.VERSION.SDK_INT >= 33) {
            linkedHashMap.put("通知", Manifest.permission.POST_NOTIFICATIONS);
        }
        // The camera is wanted only when either config flag is on and isAtLeast490 is false.
        if ((FuncConfig.getInstance().getBoolean(FuncConfig.KEY_IS_SUPPORT_AR_NAVI, false) || FuncConfig.getInstance().getBoolean(FuncConfig.KEY_IS_SOCOL_ENABLE, false)) && !AutoVersion.isAtLeast490()) {
            linkedHashMap.put("摄像头", Manifest.permission.CAMERA);
        }
        if (ChannelManager.getSharedInstance().hasValue(10017)) {
            linkedHashMap.put("车速", "android.car.permission.CAR_SPEED");
            linkedHashMap.put("新能源", "android.car.permission.CAR_ENERGY");
        }
        if (ChannelManager.getSharedInstance().hasValue(10046)) {
            linkedHashMap.put("车速", "android.car.permission.CAR_SPEED");
        }
        if (Build.VERSION.SDK_INT >= 29) {
            linkedHashMap.put("后台定位", Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }
        // Channel extras are merged last, so an extra with a built-in label overrides that label's
        // permission.
        Map<String, String> specPermissionsMap = ChannelManager.getSharedInstance().getExtras();
        if (specPermissionsMap != null) {
            Logger.log("PermissionUtils", "specPermissionsMap not null", new Object[0]);
            for (Entry<String, String> entry : specPermissionsMap.entrySet()) {
                String permissionName = entry.getKey();
                String permission = entry.getValue();
                Logger.log("PermissionUtils", "permissionName = {?}; permission = {?}", new Object[]{permissionName, permission});
                Log.i("PermissionUtils", "lackOfPermissions permissionName = " + permissionName + "; permission = {?}" + permission);
                linkedHashMap.put(permissionName, permission);
            }
        }
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        for (Entry entry2 : linkedHashMap.entrySet()) {
            String key = (String) entry2.getKey();
            String value = (String) entry2.getValue();
            // On 4.7.0 and later, RECORD_AUDIO is left out unless channel value 10033 is present.
            // For example, a denied microphone on such a version without 10033 is not reported.
            if (!AutoVersion.isAtLeast470() || ChannelManager.getSharedInstance().hasValue(10033)
                    || !"android.permission.RECORD_AUDIO".equals(value)) {
                // READ_PHONE_STATE is reported only when channel value 10041 is present.
                if ((ChannelManager.getSharedInstance().hasValue(10041))
                        || !("android.permission.READ_PHONE_STATE".equals(value))) {
                    // -1 is PERMISSION_DENIED, so only denied entries end up in the result, which
                    // is empty when everything is granted.
                    if (context.checkSelfPermission(value) == -1) {
                        Logger.log("PermissionUtils", "permission denied lack " + value, new Object[0]);
                        Log.i("PermissionUtils", "lackOfPermissions permission denied lack " + value);
                        linkedHashMap2.put(key, value);
                    }
                }
            }
        }
        return linkedHashMap2;
    }

    public static boolean checkPermissions(Context context, String... strArr) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        for (String str : strArr) {
            // A matching ignored or disabled permission is skipped and counts as granted; later
            // entries in strArr are still checked.
            if (JniContext.getInstance().isCarEnergyIgnored() && "android.car.permission.CAR_ENERGY".equals(str)) {
                Log.i("PermissionUtils", "checkPermissions:android.car.permission.CAR_ENERGY");
                continue;
            } else if (JniContext.getInstance().isDisableExternalFilesDir() && (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(str) || Manifest.permission.READ_PHONE_STATE.equals(str))) {
                Log.i("PermissionUtils", "checkPermissions:disableStoragePhoneStatePermisions");
                continue;
            } else {
                // As in hasRequiredPermissions, a permission with no app op is not checked at all.
                String op = AppOpsManager.permissionToOp(str);
                Logger.log("PermissionUtils", "permission:{?} && op:{?}", new Object[]{str, op});
                Log.i("PermissionUtils", "checkPermissions, permission:" + str + ",op:" + op);
                if (!TextUtils.isEmpty(op)) {
                    int result = PermissionChecker.checkPermission(JniContext.getInstance().getContext(), str);
                    if (result != 0) {
                        Log.i("PermissionUtils", "checkPermissions, checkSelfPermission1,result:" + result);
                        return false;
                    } else if (context == null || context.checkSelfPermission(str) != -1) {
                        result = JniContext.getInstance().getContext().getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, JniContext.getInstance().getPackageName2());
                        Log.i("PermissionUtils", "checkPermissions, noteProxyOp,result:" + result);
                        // Accepts MODE_ALLOWED (0) and MODE_IGNORED (1); any other mode fails the
                        // whole call.
                        if (!(result == 0 || result == 1)) {
                            return false;
                        }
                    } else {
                        Log.i("PermissionUtils", "checkPermissions, checkSelfPermission2,result:" + result);
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
