/*
 * Resolves the app's storage, log and native-library paths from JniContext's context, the target
 * SDK level, build-version checks, storage permissions and a persisted preference.
 * getInnerSdcardPath chooses the storage root. Depending on target SDK and version, that root is
 * the external files directory, the cached choice from getAvailableSdcardPath, or the base storage
 * directory. rootPath is built from the root once, during class initialization. The chosen SD card
 * and log paths are cached in static fields, so later calls return the first non-empty answer.
 * Custom log and library paths set through the setters replace the computed ones.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class PathUtil {
    public static String logPathCache;
    /**
     * Computed during class initialization, so JniContext must already hold a context when
     * PathUtil is first used. The result always ends with a slash.
     */
    public static final String rootPath = buildDefaultRootPath();
    // reset after rootPath is built, so values set while building it are dropped
    public static String customLogRoot = null;
    public static String customLibPath = null;
    public static String sdcardPathCache = null;

    public static boolean isUnderExternalFilesDir(String str) {
        return isPathUnderExternalFilesDir(str);
    }

    public static String getRootPath() {
        return rootPath;
    }

    public static boolean isPathUnderExternalFilesDir(String str) {
        // A plain string-prefix test against the external files directory's absolute path; null
        // input yields false.
        return str != null && str.startsWith(toAbsolutePathString(getExternalFilesDirFor("")));
    }

    public static String buildDefaultRootPath() {
        return getInnerSdcardPath() + "/amapauto9/";
    }

    public static String getAvailableSdcardPath() {
        if (!TextUtils.isEmpty(sdcardPathCache)) {
            return sdcardPathCache;
        }
        boolean hasPermissions = false;
        int i = 0;
        try {
            // Flag 128 is PackageManager.GET_META_DATA, which fills metaData. Any failure here,
            // such as missing meta-data, leaves the flag at 0.
            i = JniContext.getInstance().getContext().getPackageManager().getApplicationInfo(JniContext.getInstance().getPackageName2(), 128).metaData.getInt(FuncConfig.KEY_IS_NEED_FRONT_MEMORY);
        } catch (Exception e) {
            Log.e("PathUtils", e.toString());
        }
        Log.i("PathUtils", "getAvailableSdcardPath, isNeedFrontMemory:" + i);
        // A flag of 1 skips the stored preference and the permission check and uses the base
        // storage directory.
        if (i == 1) {
            sdcardPathCache = toAbsolutePathString(getStorageBaseDir());
            return sdcardPathCache;
        }
        PrefsStore prefsStore = new PrefsStore("auto_config");
        String string = prefsStore.getString("AutoUsedSdcardPath", "");
        Log.i("PathUtils", "getAvailableSdcardPath, spUsedInnerPath = " + string);
        try {
            // A stored path that still lies under the external files directory is reused
            // unchanged, and the preference is not rewritten.
            if (isPathUnderExternalFilesDir(string)) {
                sdcardPathCache = string;
                Log.i("PathUtils", "getAvailableSdcardPath, isExternalFilesDir");
            } else {
                // Otherwise permissions decide: with them the base storage directory is used,
                // without them the external files directory. The result is saved to the preference
                // for the next process.
                if (PermissionUtils.hasRequiredPermissions()) {
                    hasPermissions = true;
                }
                if (hasPermissions) {
                    sdcardPathCache = toAbsolutePathString(getStorageBaseDir());
                } else {
                    sdcardPathCache = toAbsolutePathString(getExternalFilesDirFor(""));
                }
                prefsStore.putString("AutoUsedSdcardPath", sdcardPathCache);
                Log.i("PathUtils", "getAvailableSdcardPath, hasStoragePermissions = " + hasPermissions);
            }
        } catch (Exception e2) {
            // Any exception while choosing falls back to the base storage directory, and no
            // preference is saved on this path.
            Log.e("PathUtils", "getAvailableSdcardPath exception", e2);
            sdcardPathCache = toAbsolutePathString(getStorageBaseDir());
        }
        Log.i("PathUtils", "getAvailableSdcardPath, mAutoUsedSdcardPath = " + sdcardPathCache);
        final String str = sdcardPathCache;
        // Keeps a marker file in the external files directory in step with the choice: it is
        // created when the path lies under that directory and deleted otherwise. An IOException is
        // only printed.
        ThreadUtil.runInBackground(new Runnable() {

            @Override
            public void run() {
                try {
                    File file = new File(PathUtil.toAbsolutePathString(PathUtil.getExternalFilesDirFor("")), "useExternalFilesDir.txt");
                    if (PathUtil.isUnderExternalFilesDir(str)) {
                        if (!file.exists()) {
                            file.createNewFile();
                        }
                    } else if (file.exists()) {
                        file.delete();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        return sdcardPathCache;
    }

    public static File getStorageBaseDir() {
        // Direct-boot-aware apps and apps with the external files directory disabled get internal
        // storage here.
        if (JniContext.getInstance().isAppDirectBootAware() || JniContext.getInstance().isDisableExternalFilesDir()) {
            Log.d("PathUtils", "getExternalStorageDirectory isDirectAware =" + JniContext.getInstance().isAppDirectBootAware() + "  isDisableExternalFilesDir = " + JniContext.getInstance().isDisableExternalFilesDir());
            return JniContext.getInstance().getContext().getFilesDir();
        }
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        if (externalStorageDirectory == null) {
            Log.d("PathUtils", "getExternalStorageDirectory Environment.getExternalStorageDirectory is NULL use getExternalFilesDir instead~");
            // A null external storage directory falls back to the external files directory with a
            // null type.
            externalStorageDirectory = getExternalFilesDirFor(null);
        }
        return externalStorageDirectory;
    }

    public static File getExternalFilesDirFor(String str) {
        // Under the same two conditions the type argument is ignored and the internal files
        // directory is returned.
        if (JniContext.getInstance().isAppDirectBootAware() || JniContext.getInstance().isDisableExternalFilesDir()) {
            return JniContext.getInstance().getContext().getFilesDir();
        }
        return JniContext.getInstance().getContext().getExternalFilesDir(str);
    }

    public static String toAbsolutePathString(File file) {
        if (file == null) {
            // A null file is logged with a fresh exception, for its stack trace, and turned into
            // an empty string instead of being thrown.
            Log.e("PathUtils", "getAbsolutePath when a null object!!!", new NullPointerException());
            return "";
        }
        return file.getAbsolutePath();
    }

    public static synchronized String getInnerSdcardPath() {
        synchronized (PathUtil.class) {
            // Target SDK 30 or higher prefers the external files directory and falls back to the
            // base storage directory when it is null.
            if (isAdaptedToAndroidR()) {
                if (getExternalFilesDirFor("") != null) {
                    return toAbsolutePathString(getExternalFilesDirFor(""));
                }
                Log.i("PathUtils", "getInnerSdcardPath, getExternalFilesDir is null");
                return toAbsolutePathString(getStorageBaseDir());
            } else if (AutoVersion.isVersion460To470() || AutoVersion.isVersion480To490() || AutoVersion.isVersion500To510() || AutoVersion.isAtLeast600()) {
                return getAvailableSdcardPath();
            } else {
                return toAbsolutePathString(getStorageBaseDir());
            }
        }
    }

    public static String getNativeLibraryDir() {
        return JniContext.getInstance().getContext().getApplicationInfo().nativeLibraryDir + File.separator;
    }

    public static synchronized String getAutoLogRootPath() {
        String autoLogRootPath;
        synchronized (PathUtil.class) {
            // Computed once. After the first non-empty result, a later setCustomLogRoot no longer
            // changes what is returned.
            if (TextUtils.isEmpty(logPathCache)) {
                Log.d("PathUtils", "getAutoLogRootPath loadLogPathFromAssets start");
                String loadLogPathFromAssets = loadLogPathFromAssets(JniContext.getInstance().getContext());
                Log.d("PathUtils", "getAutoLogRootPath loadLogPathFromAssets end");
                if (!TextUtils.isEmpty(loadLogPathFromAssets)) {
                    if (customLogRoot == null || customLogRoot.isEmpty()) {
                        // Each /sdcard in the configured path is replaced by the storage root. For
                        // example, LogPath /sdcard/app/log with root /data/files becomes
                        // /data/files/app/log/ once the separator is appended.
                        logPathCache = loadLogPathFromAssets.replace("/sdcard", getInnerSdcardPath());
                    } else {
                        logPathCache = loadLogPathFromAssets.replace("/sdcard", customLogRoot);
                    }
                } else {
                    // Without a configured path, the log folder is rootPath + Log, which gives
                    // rootPath/Log/ after the separator.
                    logPathCache = rootPath + "Log";
                }
                logPathCache += File.separator;
                Log.d("PathUtils", "getAutoLogRootPath path = " + logPathCache);
            }
            autoLogRootPath = logPathCache;
        }
        return autoLogRootPath;
    }

    public static String getInternalFilesPath() {
        File filesDir;
        Context context = JniContext.getInstance().getContext();
        if (context == null || (filesDir = context.getFilesDir()) == null) {
            return null;
        }
        return toAbsolutePathString(filesDir);
    }

    public static String loadLogPathFromAssets(Context context) {
        StringBuilder sb = new StringBuilder();
        InputStream inputStream = null;
        try {
            // The asset's lines are joined without separators before parsing, and the stream is
            // closed in the finally block on every path.
            inputStream = context.getAssets().open("ProjConfig.json");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        try {
            // Reads the LogPath string inside the Log object. A missing asset, a read error, bad
            // JSON or a missing key all return null.
            return new JSONObject(sb.toString()).getJSONObject("Log").getString("LogPath");
        } catch (JSONException e3) {
            e3.printStackTrace();
            return null;
        }
    }

    public static String getRootPathOrDefault() {
        return rootPath;
    }

    public static synchronized void setCustomLogRoot(String str) {
        synchronized (PathUtil.class) {
            customLogRoot = str;
        }
    }

    public static void setCustomLibPath(String str) {
        customLibPath = str;
    }

    public static String getSystemLibPath() {
        // A non-empty custom path overrides the runtime check.
        if (!TextUtils.isEmpty(customLibPath)) {
            return customLibPath;
        }
        if (is64BitRuntime()) {
            return "/system/lib64";
        }
        return "/system/lib";
    }

    public static boolean is64BitRuntime() {
        try {
            // Asks dalvik.system.VMRuntime by reflection. Below API 21, or on any failure, the
            // answer is false, which selects /system/lib.
            if (Build.VERSION.SDK_INT < 21) {
                return false;
            }
            Class<?> cls = Class.forName("dalvik.system.VMRuntime");
            if (cls == null) {
                return false;
            }
            Method getRuntimeMethod = cls.getDeclaredMethod("getRuntime", new Class[0]);
            if (getRuntimeMethod == null) {
                return false;
            }
            Object runtime = getRuntimeMethod.invoke(null, new Object[0]);
            if (runtime == null) {
                return false;
            }
            Method is64BitMethod = cls.getDeclaredMethod("is64Bit", new Class[0]);
            if (is64BitMethod == null) {
                return false;
            }
            Object is64Bit = is64BitMethod.invoke(runtime, new Object[0]);
            if (is64Bit instanceof Boolean) {
                return ((Boolean) is64Bit).booleanValue();
            }
            return false;
        } catch (Throwable unused) {
            return false;
        }
    }

    public static boolean isAdaptedToAndroidR() {
        // isStoragePolicyOverridden returns false, so the result rests on targetSdkVersion alone,
        // and 30 or higher counts as adapted.
        if (isStoragePolicyOverridden()) {
            return true;
        }
        int i = JniContext.getInstance().getContext().getApplicationInfo().targetSdkVersion;
        Log.d("PathUtils", "isAdapterAndroidR targetSdkVersion = " + i);
        return i >= 30;
    }

    public static boolean isStoragePolicyOverridden() {
        return false;
    }
}
