/*
 * Finds the directory that holds the app's downloaded dex and adds its classes.dex to the app's
 * class loader. loadDexesFromAppDir asks getNeedVersionPath for that directory, then passes the
 * file to installDexFile, which prepares a dexopt folder beside it and hands the file to
 * DexInstaller. Only in the process whose name matches the package and whose pid is the current
 * one, getNeedVersionPath also ages the cached update list: it marks expired versions invalid,
 * saves the list when anything changed and gives it to a VersionDirManager. The returned path is
 * the app data directory joined with the dex path AutoUpdatePaths reports after that pass.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import dalvik.system.PathClassLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public class DexLoader {
    public static String logTag = "DexTrace.AutoNaviLoader";

    /**
     * Returns false for a null context or an empty path; otherwise it returns whatever
     * installDexFile reports.
     */
    public static boolean loadDexesFromAppDir(Context context) {
        if (context != null) {
            String dexInstallPath = getNeedVersionPath(context);
            SdkLog.log(logTag, "needVersionPath = " + dexInstallPath, new Object[0]);
            if (!TextUtils.isEmpty(dexInstallPath)) {
                return installDexFile(dexInstallPath + File.separator + "classes.dex", context);
            }
        }
        return false;
    }

    public static String getNeedVersionPath(Context context) {
        // getDir opens a directory under the app data directory, so its parent is the data
        // directory itself, which is used as the root for the dex path.
        String dexRootDir = context.getDir("", 0).getParent();
        PackageManager packageManager = context.getPackageManager();
        String versionCode = null;
        if (packageManager != null) {
            try {
                // The versionName string is read, not the numeric code; it stays null if the
                // package lookup fails.
                versionCode = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
                SdkLog.log(logTag, "versioncode=" + versionCode, new Object[0]);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        Log.d(SelfUpdateLog.logTag, "getNeedVersionPath:" + versionCode);
        int currentPid = android.os.Process.myPid();
        // Walks every running process of the app. The update list is only touched for the entry
        // named like the package (ignoring case) with this process's pid, so secondary processes
        // just compute the path. The loop goes on after a match.
        Iterator<ActivityManager.RunningAppProcessInfo> it = ((ActivityManager) context.getSystemService("activity")).getRunningAppProcesses().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ActivityManager.RunningAppProcessInfo appProcess = it.next();
            Log.d(SelfUpdateLog.logTag, "appProcess.processName:" + appProcess.processName + "   context.getPackageName: " + context.getPackageName());
            if (appProcess.processName.equalsIgnoreCase(context.getPackageName())) {
                Log.d(SelfUpdateLog.logTag, "appProcess.pid：" + appProcess.pid + "  myPid:" + currentPid);
                if (appProcess.pid == currentPid) {
                    SdkLog.log(logTag, "main process:Effect start", new Object[0]);
                    Log.d(SelfUpdateLog.logTag, "main process:Effect start");
                    VersionDirManager dirManager = new VersionDirManager(dexRootDir, versionCode);
                    ArrayList<VersionInfo> updateList = UpdateInfoCache.getInstance(context).getUpdateList();
                    if (updateList != null && updateList.size() > 0) {
                        // Times here are seconds since the epoch.
                        long lCurrentTime = new Date().getTime() / 1000;
                        boolean isUpdate = false;
                        // Walks the list from the last entry to the first; null entries and
                        // entries already invalid are skipped.
                        for (int i = updateList.size(); i > 0; i--) {
                            int cur = i - 1;
                            VersionInfo versionInfo = updateList.get(cur);
                            if (versionInfo != null && versionInfo.valid) {
                                // A pending deadDays count becomes an absolute deadline once. The
                                // deadline is set to now plus deadDays×86400 when none was set or
                                // when the new one is earlier, and deadDays is then cleared.
                                // Example: deadDays 3 at now=1000 gives a deadline of 260200.
                                if (versionInfo.deadDays > 0) {
                                    long deadTime = versionInfo.deadDays * 86400;
                                    long tmpVerTime = versionInfo.deadTime;
                                    if (0 == tmpVerTime || lCurrentTime + deadTime < tmpVerTime) {
                                        Log.d(SelfUpdateLog.logTag, "deadTime=" + deadTime + " lTime=" + lCurrentTime + " tmpVerTime=" + versionInfo.deadTime);
                                        versionInfo.deadTime = deadTime + lCurrentTime;
                                    }
                                    versionInfo.deadDays = 0;
                                    isUpdate = true;
                                }
                                // An entry past its deadline is marked invalid; a deadTime of 0
                                // means no deadline and never expires.
                                if (versionInfo.deadTime > 0 && lCurrentTime > versionInfo.deadTime) {
                                    Log.d(SelfUpdateLog.logTag, versionInfo.deadTime + " after time current=" + lCurrentTime);
                                    updateList.get(cur).valid = false;
                                    isUpdate = true;
                                }
                            }
                        }
                        // The cache is written back only when at least one entry changed.
                        if (isUpdate) {
                            Log.d(SelfUpdateLog.logTag, "bIsUpdate: " + isUpdate);
                            UpdateInfoCache.getInstance(context).setUpdateList(updateList);
                            UpdateInfoCache.getInstance(context).saveToFile();
                        }
                    }
                    // This runs whether the list is null, empty or filled.
                    dirManager.setVersions(updateList);
                }
            }
        }
        SdkLog.log(logTag, "all process case", new Object[0]);
        return dexRootDir + File.separator + AutoUpdatePaths.getInstance().getDexPath();
    }

    public static boolean installDexFile(String dexPath, Context context) {
        // A null or empty path and a null context throw IllegalArgumentException instead of
        // returning false.
        if (dexPath == null || "".equals(dexPath)) {
            throw new IllegalArgumentException("param path  must not be null");
        } else if (context == null) {
            throw new IllegalArgumentException("param context  must not be null");
        } else {
            File sourceDexFile = new File(dexPath);
            if (!sourceDexFile.exists()) {
                SdkLog.log(logTag, ProcessUtils.getProcessSuffix(context) + "no exists " + sourceDexFile.getAbsolutePath(), new Object[0]);
                return false;
            }
            File dexOptDir = new File(sourceDexFile.getParentFile().getAbsolutePath() + File.separator + "dexopt");
            if (!dexOptDir.exists()) {
                dexOptDir.mkdir();
            }
            ArrayList<File> dexFiles = new ArrayList<>();
            dexFiles.add(new File(dexPath));
            try {
                long start = System.currentTimeMillis();
                // The casts need an Application context whose class loader is a PathClassLoader. A
                // ClassCastException from them is caught below, like any failure of DexInstaller,
                // and turned into false.
                boolean installDex = DexInstaller.install((Application) context, (PathClassLoader) context.getClassLoader(), dexOptDir, dexFiles);
                long cost = System.currentTimeMillis() - start;
                if (installDex) {
                    SdkLog.log(logTag, ProcessUtils.getProcessSuffix(context) + " install dexes success cost " + cost, new Object[0]);
                } else {
                    SdkLog.log(logTag, "install dexes failed cost " + cost, new Object[0]);
                }
                return installDex;
            } catch (Throwable th) {
                SdkLog.logError(logTag, "when throwable install dexes failed", th, new Object[0]);
                return false;
            }
        }
    }
}
