/*
 * A process-wide singleton that drives a native self-update. init registers native libraries in
 * order, loads them, and then calls AndroidUpdate.Init. update runs init if needed, sets paths,
 * runs AndroidUpdate.Exec, and reads its result into the lib, res and gframe directories under
 * privatePath plus runSubDir. privatePath is resolved lazily from a device-protected context and
 * shared by nearly every method. Marker files in that directory (SelfUpdateFlag.txt, proc_mode,
 * ConfigPath.txt) steer startUpdate and hasPendingUpdate. Path getters probe the disk once and
 * then cache, and their version-checked forms return an empty string when the stored base versions
 * do not match the installed APK.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.autonavi.amapauto.bootstrap.AndroidUpdate;
import com.autonavi.amapauto.bootstrap.UpdatePath;
import com.autonavi.amapauto.bootstrap.UpdateSevices;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SelfUpdateManager extends PluginBase {
  public boolean initialized;
  public String defPath;
  public String libPath;
  public String hmiPath;
  public String gframePath;
  public boolean needUpdate;
  public Object assets;
  public boolean serviceFailed;
  public boolean logEnabled;
  public String updatePath;
  public String privatePath;
  public boolean libChecked;
  public boolean forceLoad;
  public boolean gframeChecked;
  public boolean hmiChecked;
  public boolean procRoleSet;
  public boolean updateProcEnabled;
  public Context context;
  public File configFile;
  public VersionApplyPlugin helper;
  /**
   * Iteration order of this LinkedHashMap is the load order. A value of 0 marks a registered
   * library and 1 one that markLibsLoaded has loaded.
   */
  public LinkedHashMap<String, Integer> loadedLibs;
  /**
   * Starts as the external storage root. update swaps in updatePath only when that directory
   * exists, and passes it twice to SetPath.
   */
  public String activePath;
  /**
   * Relative run directory, appended directly after privatePath and a separator. It ends in "/",
   * so subdirectory names such as "lib" follow without another separator.
   */
  public String runSubDir;
  public static UpdateCallback mCallback;

  /**
   * Holder idiom: the JVM initializes this nested class, and so builds the one instance, on the
   * first getInstance call, and class initialization runs only once even across threads.
   */
  public static class InstanceHolder {
    public static final SelfUpdateManager INSTANCE = new SelfUpdateManager();

    public static SelfUpdateManager getInstance() {
      return InstanceHolder.INSTANCE;
    }
  }

  public boolean isInitialized() {
    return this.initialized;
  }

  /**
   * Saves context as a side effect. Reports pending work when the run directory exists, or when
   * proc_mode exists, which is logged as a crash; with no resolvable private path it returns
   * false.
   */
  public boolean hasPendingUpdate(Context context) {
    this.context = context;
    this.ensurePrivatePath();
    if (this.privatePath != null) {
      String runPath = this.privatePath + File.separator + this.runSubDir;
      File runDir = new File(runPath);
      File procModeFile = new File(this.privatePath, "proc_mode");
      if (runDir.exists()) {
        Log.d("SelfUpdate", "hasUpdate");
        return true;
      } else if (procModeFile.exists()) {
        Log.d("SelfUpdate", "hasCrash");
        return true;
      }
    }
    return false;
  }

  /**
   * The constructor also reads external storage. Logging turns on only when a "upLog" marker file
   * sits in the log directory under that root.
   */
  public SelfUpdateManager() {
    this.initialized = false;
    this.defPath = null;
    this.libPath = null;
    this.hmiPath = null;
    this.gframePath = null;
    this.needUpdate = false;
    this.assets = null;
    this.serviceFailed = false;
    this.logEnabled = false;
    this.updatePath = null;
    this.privatePath = null;
    this.libChecked = false;
    this.forceLoad = false;
    this.gframeChecked = false;
    this.hmiChecked = false;
    this.procRoleSet = false;
    this.updateProcEnabled = true;
    this.context = null;
    this.configFile = null;
    this.helper = new VersionApplyPlugin();
    this.loadedLibs = null;
    this.runSubDir = "AutoUpdate/run/";
    this.activePath = Environment.getExternalStorageDirectory().getAbsolutePath();
    if (this.activePath != null) {
      String logDirPath = this.activePath + File.separator + "amapauto9" + File.separator + "Log";
      File logFlagFile = new File(logDirPath, "upLog");
      if (logFlagFile.exists()) {
        this.logEnabled = true;
      }
    }

    this.loadedLibs = new LinkedHashMap();
    // Wraps the existing default handler only when one is set and is not already a CrashHandler.
    // This avoids wrapping twice; when there is no default handler, nothing is installed.
    Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    if (defaultHandler != null && !(defaultHandler instanceof CrashHandler)) {
      Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(defaultHandler));
    }

  }

  public Object getAssets() {
    return this.assets;
  }

  /**
   * Always null, so getConfVer returns null whenever no native version is found.
   */
  public final String getDefaultPath() {
    return null;
  }

  /**
   * Events are dropped while no callback is registered.
   */
  public static void forwardCallback(int event, int value) {
    if (mCallback != null) {
      mCallback.onEvent(event, value);
    }

  }

  public void setExternalFilesDir(String dir) {
    Log.d("SelfUpdate", "setExternalFilesDir : " + dir);
    // The suffix is appended with no separator, so dir must end in one: "/data/x/" gives
    // "/data/x/CppUpdate/". defPath then feeds AndroidUpdate.Init and Exec.
    this.defPath = dir + "CppUpdate/";
  }

  public static SelfUpdateManager getInstance() {
    SelfUpdateManager instance = InstanceHolder.getInstance();
    return instance;
  }

  public void setContext(Context context) {
    this.log("setContext");
    if (context != null) {
      this.context = context;
      if (this.privatePath == null || "".equals(this.privatePath)) {
        try {
          // getDir("") and getDir("libs") both resolve, through getParent(), to the same
          // device-protected data directory, so paths set here and in ensurePrivatePath agree. A
          // failure leaves privatePath null and only logs.
          this.privatePath = DirectBootContextUtil2.getInstance().getDeviceProtectedContext(context).getDir("", 0).getParent();
        } catch (Exception e) {
          this.privatePath = null;
          this.log("context.getDir fail:" + e.getMessage());
        }
      }

    }
  }

  public Context getContext() {
    return this.context;
  }

  /**
   * Has effect only if called before registerLibraries runs inside init. It always returns true.
   */
  public boolean setForceLoad(boolean forceLoad) {
    this.forceLoad = forceLoad;
    return true;
  }

  /**
   * Without forceLoad, seven dependency libraries are queued ahead of UpdateMng; with it, only
   * UpdateMng. Calling put again on a key already present keeps its original position, so a second
   * call never reorders the queue.
   */
  public final boolean registerLibraries() {
    boolean result = true;
    if (!this.forceLoad) {
      this.loadedLibs.put("GPlatformInterface", 0);
      this.loadedLibs.put("base_utils", 0);
      this.loadedLibs.put("openssl", 0);
      this.loadedLibs.put("third_party_libs", 0);
      this.loadedLibs.put("GComm3rd", 0);
      this.loadedLibs.put("GNet", 0);
      this.loadedLibs.put("GSQuirrel", 0);
    }

    this.loadedLibs.put("UpdateMng", 0);
    return result;
  }

  /**
   * Loads in insertion order, so dependencies come before UpdateMng. Writing 1 to an existing key
   * during iteration is not a structural change to the map, so the iterator stays valid. Returns
   * true whenever the loop finishes.
   */
  public final boolean markLibsLoaded() {
    boolean result = true;
    Iterator<Map.Entry<String, Integer>> iterator = this.loadedLibs.entrySet().iterator();

    while (iterator.hasNext()) {
      Map.Entry<String, Integer> entry = iterator.next();
      LibraryLoader2.loadLibrary(entry.getKey());
      this.loadedLibs.put(entry.getKey(), 1);
    }

    return result;
  }

  /**
   * Acts only when a context exists and no path is cached. Unlike setContext and init, it does not
   * catch exceptions from the getDir call.
   */
  public final void ensurePrivatePath() {
    if (this.context != null) {
      if (this.privatePath == null) {
        this.privatePath = DirectBootContextUtil2.getInstance().getDeviceProtectedContext(this.context).getDir("libs", 0).getParent();
      }

    }
  }

  /**
   * Proceeds only when SelfUpdateFlag.txt exists in the private directory. A successful
   * background-service start turns off updateProcEnabled, so update skips EnableUpdateProc; a
   * failed start deletes proc_mode instead. notifyServiceFailure must come after update so that a
   * failure recorded here reaches the native side.
   */
  public boolean startUpdate(Context context, Bundle bundle) {
    boolean started = false;
    this.context = context;
    this.ensurePrivatePath();
    if (this.privatePath != null) {
      File flagFile = new File(this.privatePath, "SelfUpdateFlag.txt");
      if (flagFile.exists()) {
        this.log("startUpdate");
        if (this.privatePath == null) {
          this.privatePath = DirectBootContextUtil2.getInstance().getDeviceProtectedContext(context).getDir("libs", 0).getParent();
        }

        if (this.privatePath != null) {
          File procModeFile = new File(this.privatePath, "proc_mode");
          if (procModeFile.exists()) {
            if (this.startBackgroundService(context)) {
              this.updateProcEnabled = false;
            } else {
              procModeFile.delete();
            }
          }
        }

        this.update(context, bundle);
        this.notifyServiceFailure();
        started = true;
      } else {
        Log.d("SelfUpdate", "startUpdate : SelfUpdateFlag.txt is not exit in data Path");
      }
    } else {
      Log.d("SelfUpdate", "startUpdate data path is NULL");
    }

    return started;
  }

  /**
   * Android 8.0 (API 26) and later reject plain startService for background starts, hence
   * startForegroundService. Any exception sets serviceFailed, which notifyServiceFailure reports
   * later.
   */
  public boolean startBackgroundService(Context context) {
    try {
      Intent intent = new Intent(context, UpdateSevices.class);
      if (Build.VERSION.SDK_INT >= 26) {
        this.log("startAutoBackgroundService startForegroundService");
        context.startForegroundService(intent);
      } else {
        this.log("startAutoBackgroundService startService");
        context.startService(intent);
      }

      return true;
    } catch (Exception e) {
      Log.d("SelfUpdate", "start service fail:" + e.getMessage());
      this.serviceFailed = true;
      return false;
    }
  }

  public final void notifyServiceFailure() {
    if (this.serviceFailed) {
      Log.d("SelfUpdate", "startService Fail");
      AndroidUpdate.NotifyServiceFail();
    }

  }

  /**
   * Must run before update, which reads procRoleSet once to decide on SetProcRole.
   */
  public void enableProcRole() {
    this.procRoleSet = true;
    SdkLog.setMainProcess(false);
  }

  /**
   * Returns null when there is no context or the extraction throws IOException or
   * IllegalArgumentException.
   */
  public String getBasePath() {
    String basePath = null;
    if (this.context != null) {
      try {
        basePath = PatchFileUtil.extractBaseApkDex(this.context);
      } catch (IOException e) {
        this.log("getBasePath fail:" + e.getMessage());
      } catch (IllegalArgumentException e) {
        this.log("getBasePath fail:" + e.getMessage());
      }
    }

    return basePath;
  }

  /**
   * An already-stored context is kept, not replaced. Native methods work only once their library
   * is loaded, so Init must come after markLibsLoaded. initialized turns true only after Init
   * returns, and defPath may still be null if setExternalFilesDir was never called.
   */
  public void init(Context context) {
    if (context != null) {
      if (this.context == null) {
        this.context = context;
      }

      if (this.privatePath == null || "".equals(this.privatePath)) {
        try {
          this.privatePath = DirectBootContextUtil2.getInstance().getDeviceProtectedContext(context).getDir("", 0).getParent();
        } catch (Exception e) {
          this.privatePath = null;
          this.log("context.getDir fail:" + e.getMessage());
        }
      }
    }

    this.registerLibraries();
    if (this.markLibsLoaded()) {
      Log.d("SelfUpdate", "init， After loadSo,Befor Init.  defPath: " + this.defPath);
      AndroidUpdate.Init(this.defPath);
      this.initialized = true;
    }

  }

  /**
   * On a failed package lookup the empty string is still sent to SetVerCode and returned.
   */
  public final String loadVersionCode(Context context) {
    String versionName = "";
    PackageManager packageManager = context.getPackageManager();
    if (packageManager != null) {
      try {
        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 16384);
        versionName = packageInfo.versionName;
        this.log("versioncode=" + versionName);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    AndroidUpdate.SetVerCode(versionName);
    return versionName;
  }

  /**
   * Returns false only when init did not mark the manager initialized; every later outcome returns
   * true, with the real result carried in needUpdate and the path fields. SetPath and SetVerCode
   * must precede Exec, and RltInfo is read only after Exec.
   */
  public boolean update(Context context, Bundle bundle) {
    SdkLog.setDebuggable(true);
    SdkLog.init(context);
    boolean dexUpdated = false;
    this.helper.initialize(context, bundle);
    if (!this.initialized) {
      this.init(context);
    }

    if (!this.initialized) {
      this.log("update: not init");
      return false;
    } else {
      if (context != null) {
        try {
          this.assets = context.getAssets();
        } catch (NullPointerException e) {
          this.assets = null;
          this.log("GetAsserts fail:" + e.getMessage());
        }
      }

      if (this.privatePath == null || "".equals(this.privatePath)) {
        try {
          this.privatePath = DirectBootContextUtil2.getInstance().getDeviceProtectedContext(context).getDir("", 0).getParent();
        } catch (Exception e) {
          this.log("getPrivatePath fail:" + this.privatePath + "exception:" + e.getMessage());
        }
      }

      // ConfigPath.txt is read at most once per process, because a non-null updatePath skips the
      // read on later calls.
      if (this.updatePath == null) {
        this.readUpdatePath();
      }

      if (this.updatePath != null && !"".equals(this.updatePath) && this.updatePath != this.activePath) {
        File updateDir = new File(this.updatePath);
        if (updateDir.exists()) {
          this.activePath = this.updatePath;
        } else {
          Log.d("SelfUpdate", "updatePath is not exist,path:" + this.updatePath);
        }
      }

      Log.d("SelfUpdate", "SelfUpdate config");
      // If libUpdateMng.so is missing from the app's own native directory, the system library
      // directory matching the process bitness is passed to SetPath instead.
      String nativeLibraryDir = context.getApplicationInfo().nativeLibraryDir;
      if (nativeLibraryDir != null) {
        File updateMngLib = new File(nativeLibraryDir, "libUpdateMng.so");
        if (!updateMngLib.exists()) {
          this.log("system path not in path " + nativeLibraryDir);
          if (LibPathUtil.is64Bit()) {
            nativeLibraryDir = "/system/lib64/";
          } else {
            nativeLibraryDir = "/system/lib/";
          }
        }

        this.log("final system path : " + nativeLibraryDir);
      }

      if (this.procRoleSet) {
        AndroidUpdate.SetProcRole();
      }

      if (this.updateProcEnabled) {
        AndroidUpdate.EnableUpdateProc();
      }

      AndroidUpdate.SetPath(this.privatePath, this.activePath, this.activePath, nativeLibraryDir);
      this.loadVersionCode(context);
      AndroidUpdate.Exec(this.defPath);
      int dexResult = this.helper.handleEvent((Object)null);
      // A dex update counts only when the helper returns 1 and the run/dex directory exists on
      // disk.
      if (1 == dexResult && this.hasDexDir()) {
        dexUpdated = true;
        this.log("dex update rlt=" + dexUpdated + " dex Update Rlt=" + dexResult);
      } else {
        this.log("dex update rlt=" + dexUpdated + " dex Update Rlt=" + dexResult);
      }

      UpdatePath rltInfo = AndroidUpdate.RltInfo;
      if (rltInfo != null && rltInfo.bRlt) {
        this.needUpdate = true;
        // Each subpath is set only when the native result names it and AutoUpdatePaths also has a
        // matching path.
        if (rltInfo.strConfPath != null && !rltInfo.strConfPath.equals("") && AutoUpdatePaths.getInstance().getResPath() != null) {
          this.hmiPath = this.privatePath + File.separator + this.runSubDir + "res" + File.separator;
          this.log("update confPath:" + this.hmiPath);
        }

        if (AndroidUpdate.RltInfo.strLibPath != null && !AndroidUpdate.RltInfo.strLibPath.equals("") && AutoUpdatePaths.getInstance().getLibPath() != null) {
          this.libPath = this.privatePath + File.separator + this.runSubDir + "lib" + File.separator;
          this.log("update LibPath:" + this.libPath);
        }

        if (AndroidUpdate.RltInfo.strGFramePath != null && !AndroidUpdate.RltInfo.strGFramePath.equals("") && AutoUpdatePaths.getInstance().getGframePath() != null) {
          this.gframePath = this.privatePath + File.separator + this.runSubDir + "gframe" + File.separator;
          this.log("update strGFramePath:" + this.gframePath);
        }

        this.log("need update=" + this.needUpdate);
      }

      return true;
    }
  }

  /**
   * Checks privatePath/AutoUpdate/run/dex/.
   */
  public final boolean hasDexDir() {
    boolean exists = false;
    String dexPath = this.privatePath + File.separator + this.runSubDir + "dex" + File.separator;
    File dexDir = new File(dexPath);
    if (dexDir.exists()) {
      exists = true;
    }

    return exists;
  }

  /**
   * Probes the disk only on the first call; later calls return the cached value even if the
   * directory appears afterwards. A path already set by update is returned as is.
   */
  public String getGframePath() {
    if (!this.gframeChecked) {
      this.ensurePrivatePath();
      if (this.gframePath == null && this.privatePath != null) {
        String path = this.privatePath + File.separator + this.runSubDir + "gframe" + File.separator;
        File dir = new File(path);
        if (dir.exists()) {
          this.gframePath = path;
        }
      }

      this.gframeChecked = true;
    }

    Log.d(SelfUpdateLog.logTag, "getGframePath return :" + this.gframePath);
    return this.gframePath;
  }

  /**
   * Returns "" on a version mismatch but null when no directory was found, so callers can tell the
   * two apart. Requires a stored context, because isErrorMatchScense reads this.context directly.
   */
  public String getGframePathWithVerCheck() {
    if (this.isErrorMatchScense()) {
      Log.d(SelfUpdateLog.logTag, "getGframePathWithVerCheck :isErrorMatchScense return empty string");
      return "";
    } else {
      Log.d(SelfUpdateLog.logTag, "getGframePathWithVerCheck return getGframePath");
      return this.getGframePath();
    }
  }

  public String getHmiPath() {
    if (!this.hmiChecked) {
      this.ensurePrivatePath();
      if (this.hmiPath == null && this.privatePath != null) {
        String path = this.privatePath + File.separator + this.runSubDir + "res" + File.separator;
        File dir = new File(path);
        if (dir.exists()) {
          this.hmiPath = path;
        }
      }

      this.hmiChecked = true;
    }

    Log.d(SelfUpdateLog.logTag, "getHmiPath return :" + this.hmiPath);
    return this.hmiPath;
  }

  /**
   * Same rule as the gframe variant: "" on a version mismatch, otherwise the cached or probed res
   * path.
   */
  public String getHmiPathWithVerCheck() {
    if (this.isErrorMatchScense()) {
      Log.d(SelfUpdateLog.logTag, "getHmiPathWithVerCheck :isErrorMatchScense return empty string");
      return "";
    } else {
      Log.d(SelfUpdateLog.logTag, "getHmiPathWithVerCheck return getGframePath");
      return this.getHmiPath();
    }
  }

  /**
   * Same probe-once caching as getGframePath, for run/lib/.
   */
  public String getLibPath() {
    if (!this.libChecked) {
      this.ensurePrivatePath();
      if (this.libPath == null && this.privatePath != null) {
        String path = this.privatePath + File.separator + this.runSubDir + "lib" + File.separator;
        Log.d(SelfUpdateLog.logTag, "getLibPath libpath :" + path);
        File dir = new File(path);
        if (dir.exists()) {
          this.libPath = path;
        }
      }

      this.libChecked = true;
    }

    Log.d(SelfUpdateLog.logTag, "getLibPath return :" + this.libPath);
    return this.libPath;
  }

  public String getLibPathWithVerCheck() {
    if (this.isErrorMatchScense()) {
      Log.d(SelfUpdateLog.logTag, "getLibPathWithVerCheck: isErrorMatchScense: return empty string");
      return "";
    } else {
      Log.d(SelfUpdateLog.logTag, "getLibPathWithVerCheck: return getLibPath");
      return this.getLibPath();
    }
  }

  /**
   * Returns true after a successful read even if the file is empty, in which case updatePath keeps
   * its old value. Returns false with no private path or no file.
   */
  public final boolean readUpdatePath() {
    boolean result = false;
    if (this.privatePath != null) {
      if (this.configFile == null) {
        this.initConfigFile();
      }

      if (this.configFile != null && this.configFile.exists()) {
        try {
          BufferedReader reader = new BufferedReader(new FileReader(this.configFile));

          // The last line of the file wins.
          String line;
          while ((line = reader.readLine()) != null) {
            this.updatePath = line;
          }

          reader.close();
          result = true;
        } catch (Exception e) {
          Log.d("SelfUpdate", "error: read from file:" + this.configFile.getName() + " errMsg:" + e.getMessage());
        }
      }

      return result;
    } else {
      return false;
    }
  }

  /**
   * Once true, needUpdate never returns to false. If isErrorMatchScense is true, the checked
   * getters return "" without probing, so the path fields stay null (unless update set them) and
   * the result stays false.
   */
  public boolean checkNeedUpdate() {
    if (this.needUpdate) {
      return true;
    } else {
      this.ensurePrivatePath();
      if (!this.libChecked) {
        this.getLibPathWithVerCheck();
      }

      if (!this.hmiChecked) {
        this.getHmiPathWithVerCheck();
      }

      if (!this.gframeChecked) {
        this.getGframePathWithVerCheck();
      }

      if (this.libPath != null || this.gframePath != null || this.hmiPath != null) {
        this.needUpdate = true;
      }

      return this.needUpdate;
    }
  }

  /**
   * Calls getLibPath first so that libPath is filled. The native GetVerInfo is consulted only when
   * update found work, init succeeded and libcmb_GVersion.so exists in the lib path; otherwise the
   * result falls back to getDefaultPath, which is null.
   */
  public String getConfVer() {
    this.log("getConfVer:bNeedUpdate=" + this.needUpdate + " bIsInit=" + this.initialized);
    String version = null;
    if (this.privatePath != null) {
      this.getLibPath();
    }

    if (this.needUpdate && this.initialized && this.libPath != null) {
      version = this.libPath + File.separator + "libcmb_GVersion.so";
      File versionLib = new File(version);
      if (versionLib.exists()) {
        version = AndroidUpdate.GetVerInfo(version);
      } else {
        this.log("File:" + versionLib + " not exist");
        version = null;
      }
    }

    if (version == null) {
      version = this.getDefaultPath();
    }

    return version;
  }

  /**
   * Creates only the File object for ConfigPath.txt; nothing is read or created on disk here.
   */
  public final void initConfigFile() {
    if (this.configFile == null) {
      if (this.privatePath == null) {
        this.ensurePrivatePath();
      }

      if (this.privatePath != null) {
        this.configFile = new File(this.privatePath, "ConfigPath.txt");
      }

    }
  }

  // True when every available stored base version differs from the installed APK version.
  public final boolean isErrorMatchScense() {
    // Only entries with valid set are counted, and versionName must be known. Example: two valid
    // entries, one matching the APK, give availCount 2 and errSceneCount 1, so the result is
    // false. No valid entries, or a failed package lookup, also give false.
    int errSceneCount = 0;
    Log.d(SelfUpdateLog.logTag, "isErrorMatchScense enter ");
    String versionName = null;
    int availCount = 0;
    PackageManager packageManager = this.context.getPackageManager();
    if (packageManager != null) {
      try {
        PackageInfo packageInfo = packageManager.getPackageInfo(this.context.getPackageName(), 0);
        versionName = packageInfo.versionName;
        SdkLog.log("SelfUpdate", "versioncode=" + versionName, new Object[0]);
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
      }
    }

    Log.d(SelfUpdateLog.logTag, "isErrorMatchScense package version code: " + versionName);
    ArrayList versionList = UpdateInfoCache.getInstance(this.context).getUpdateList();
    if (versionList != null && versionName != null) {
      int index = versionList.size();

      while (index > 0) {
        VersionInfo versionInfo = (VersionInfo) versionList.get(index - 1);
        Log.d(SelfUpdateLog.logTag, "tempVer: i-" + index + "tmpVer.verInfo-" + versionInfo.versionCode + "tmpVer.bIsAvail" + versionInfo.valid);
        if (versionInfo != null && versionInfo.valid) {
          ++availCount;
          String verInfo = versionInfo.versionCode;
          if (verInfo == null || !versionName.equals(verInfo)) {
            ++errSceneCount;
            if (versionInfo.versionCode != null) {
              Log.d(SelfUpdateLog.logTag, "isErrorMatchScense:invalid  version code: " + versionInfo.versionCode);
            }
          } else {
            Log.d(SelfUpdateLog.logTag, "SelfUpdate base verrsion match current Apk version code");
          }
        }

        --index;
      }
    }

    Log.d(SelfUpdateLog.logTag, "isErrorMatchScense: availVerCnt:" + availCount + " errSceneCnt:" + errSceneCount);
    if (availCount > 0 && errSceneCount == availCount) {
      Log.d(SelfUpdateLog.logTag, "any base ver no match current Apk version code");
      return true;
    } else {
      return false;
    }
  }

  /**
   * Only when the upLog marker switched logging on in the constructor.
   */
  public void log(String message) {
    if (this.logEnabled && message != null) {
      SdkLog.log("SelfUpdate", message, new Object[0]);
    }

  }

  public void notifyFirstForeground() {
    Log.d("SelfUpdate", "NotifyFirstForeground");
    AndroidUpdate.NotifyFirstForeground();
  }

  /**
   * Does nothing unless both the path and a stored context are present.
   */
  public void showMessage(String path) {
    if (path != null && this.context != null) {
      ApkInstaller.installDownloadedApk(path, this.context);
    }

  }
}
