/*
 * Prepares and starts the native runtime. The static initializer asks SelfUpdateManager for
 * updated library, HMI and gframe-style paths. initEarlyLibrary then loads the native libraries in
 * a fixed order, queues StartupTask and starts the loader helper, and initLateLibrary blocks until
 * that helper's loading ends. StartupTask sets the singleton's context, passes eleven paths to
 * native InitEnv, reads the project config and marks initDone around that work. Most remaining
 * methods are thin wrappers over native calls, which need the libraries loaded and, for
 * initEnvironment, a context set first.
 */
package com.autonavi.amapauto.framework;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.autonavi.amapauto.Hook;
import com.autonavi.amapauto.utils.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

import unnamed.JniContext;
import unnamed.BytesToString;
import unnamed.DeviceInfoProvider;
import unnamed.LibPathUtil;
import unnamed.LibraryLoader2;
import unnamed.LibraryLoaderHelper;
import unnamed.Logger;
import unnamed.MemoryManager;
import unnamed.PathUtil;
import unnamed.SelfUpdateManager;
import unnamed.StorageHelper;
import unnamed.TaskExecutor;

public class AutoLoader {
    public static int startupTimeFlag = 9;

    /**
     * Eagerly created singleton returned by getInstance; StartupTask configures this same object
     * rather than a new one.
     */
    public static AutoLoader instance = new AutoLoader();

    /**
     * Guards initLateLibrary so its wait runs at most once per process.
     */
    public static boolean pendingLateInit = true;

    public boolean enabled = true;

    /**
     * Startup timings and mode passed unchanged to NativeSetStartUpInfo by reportStartUpInfo, in
     * signature order startUpTime, vhalInitialTime, hmiInitTime and mapEngineInitTime; all start
     * at zero.
     */
    public long startupValue0 = 0L;
    public long startupValue1 = 0L;
    public long startupValue2 = 0L;
    public long startupValue3 = 0L;
    public int startupMode = 0;
    public Context context;
    /**
     * StartupTask sets this false before setup and true after config loading; getInitDone exposes
     * it.
     */
    public boolean initDone = false;

    public void trace(String str, boolean b) {
        native_trace(str, b);
    }

    private native void native_trace(String str, boolean b);

    public static boolean isNeedUpdate() {
        return needUpdate;
    }

    public static String getConfPath() {
        // Null and empty both map to the empty string, so callers never get null; the two getters
        // below normalize the same way.
        if (confPath == null) {
            return "";
        }

        if (confPath.length() == 0) {
            return "";
        }

        return confPath;
    }

    public static String getGFrameStylePath() {
        if (gframeStylePath == null) {
            return "";
        } else if (gframeStylePath.length() == 0) {
            return "";
        } else {
            return gframeStylePath;
        }
    }

    public static String getLibPath() {
        if (libPath == null) {
            return "";
        } else if (libPath.length() == 0) {
            return "";
        } else {
            return libPath;
        }
    }

    /**
     * Static initializers and static blocks run in textual order, so these null assignments happen
     * before the block below sets the real values; placed after the block, they would reset the
     * paths to null.
     */
    public static String libPath = null;
    public static String confPath = null;
    public static String gframeStylePath = null;
    public static boolean needUpdate = false;

    static {
        // Null results stay null here; they are skipped in the logs below and read as empty
        // through the getters.
        libPath = SelfUpdateManager.getInstance().getLibPathWithVerCheck();
        confPath = SelfUpdateManager.getInstance().getHmiPathWithVerCheck();
        gframeStylePath = SelfUpdateManager.getInstance().getGframePathWithVerCheck();
        needUpdate = SelfUpdateManager.getInstance().checkNeedUpdate();
        Logger.log("AutoLoader", "needUpdate:{?},return", needUpdate);
        if (libPath != null) {
            Logger.log("AutoLoader", "updateLibPath:{?}", libPath);
        }
        if (confPath != null) {
            Logger.log("AutoLoader", "updateConfPath:{?}", confPath);
            // The app identifier is set only when an HMI path exists, and it uses the normalized
            // conf path.
            JniContext.getInstance().setAppIdentifier(getConfPath());
        }
        if (gframeStylePath != null) {
            Logger.log("AutoLoader", "updateGFrameStylePath:{?}", gframeStylePath);
        }
    }

    /**
     * Directory of the packaged native libraries as chosen by detectLibPath, passed as InitEnv
     * slot 6; it stays null if no candidate directory exists.
     */
    public String soLibPath = null;

    public static void loadLibrary(String soName) {
        Logger.log("AutoLoader", "loadLibrary  soName:{?}", soName);
        LibraryLoader2.loadLibrary(soName);
    }

    public static AutoLoader getInstance() {
        return instance;
    }

    @SuppressLint({"NewApi", "MissingPermission"})
    public static String getDeviceSerial() {
        String serial = "";
        try {
            // API 28 and later call Build.getSerial, which needs phone-state permission, hence the
            // suppression. API 25 to 27 read Build.SERIAL. API 24 and below read ro.serialno
            // through reflection, because the check is strictly greater than 24.
            if (Build.VERSION.SDK_INT >= 28) {
                serial = Build.getSerial();
            } else if (Build.VERSION.SDK_INT > 24) {
                serial = Build.SERIAL;
            } else {
                Class<?> c = Class.forName("android.os.SystemProperties");
                Method get = c.getMethod("get", String.class);
                serial = (String) get.invoke(c, "ro.serialno");
            }
        } catch (Exception e) {
            e.printStackTrace();
            serial = "";
        }
        return serial;
    }

    public native void native_initAlc();

    public static void initEarlyLibrary() {
        Hook.mark("System.loadLibrary begin");

        // The updated library path is applied only when an update is pending and a path was found.
        if (isNeedUpdate()) {
            if (libPath != null) {
                DeviceInfoProvider.getInstance().applyLibPath(getLibPath());
            }
        }

        // These seven loads run one after another on the caller's thread, all before
        // CrashBridge.init and before the helper loads GAdaptor.
        loadLibrary("base_utils");
        loadLibrary("GPlatformInterface");
        loadLibrary("openssl");
        loadLibrary("third_party_libs");
        loadLibrary("GComm3rd");
        loadLibrary("runtime_detector");
        loadLibrary("turbo");

        Logger.log("AutoLoader", "BuildConfig.ENABLE_BLUEBIRD = false");

        CrashBridge.init();
        {
            LibraryLoaderHelper libListPre12 = LibraryLoaderHelper.getInstance();
            TurboConfig.getInstance().preload();
            // StartupTask is queued before the helper starts, so it may run at the same time as
            // the helper's library loading.
            TaskExecutor.execute(createStartupTask(JniContext.getInstance().getContext()));
            // initLateLibrary later waits for this helper's work through awaitLoad.
            libListPre12.start();
            libListPre12.loadNativeLib("GAdaptor");
        }
        Log.d("AutoLoader", "initEarlyLibrary load finish");

        Hook.mark("System.loadLibrary end");
    }

    public static void initLateLibrary() {
        if (!pendingLateInit) {
            return;
        }
        // The flag is cleared before the wait, so a second call returns at once even while the
        // first call is still blocked.
        pendingLateInit = false;

        Hook.mark("initLateLibrary begin");

        // Wait LibraryLoader
        LibraryLoaderHelper.getInstance().awaitLoad();

        Hook.mark("initLateLibrary end");
    }

    public void initEnvironment() {
        detectLibPath();

        {
            String[] params = new String[11];
            needUpdate = isNeedUpdate();
            String libPath = getLibPath();
            String confPath = getConfPath();
            String gframeStylePath = getGFrameStylePath();
            String rootPath = StorageHelper.getInstance().getRootPath();
            String filePath = JniContext.getInstance().getDeviceProtectedContext(context).getApplicationInfo().dataDir + "/files";
            String path2 = StorageHelper.getInstance().getPath2();
            Logger.log("AutoLoader", "updateLibPath:{?}", libPath);
            Logger.log("AutoLoader", "updateConfPath:{?}", confPath);
            Logger.log("AutoLoader", "gframeStylePath:{?}", gframeStylePath);
            Logger.log("AutoLoader", "sdcardPath:{?}", rootPath);
            Logger.log("AutoLoader", "filePath:{?}", filePath);
            Logger.log("AutoLoader", "mLibPath:{?}", soLibPath);

            // InitEnv receives a fixed eleven-slot array, where each path's index carries its
            // meaning, so any reordering or resizing here must match the native side.
            params[0] = libPath;
            params[1] = confPath;
            params[2] = gframeStylePath;
            // String.replace removes every occurrence of the literal, not just the first; for
            // example a root of /a/X/ with X as that literal becomes /a//.
            params[3] = rootPath.replace("amapauto9", "");
            params[4] = LibPathUtil.getNativeLibPath();
            params[5] = LibPathUtil.getSystemLibPath();
            // If detectLibPath found no directory, this slot is null.
            params[6] = soLibPath;
            params[7] = filePath;
            params[8] = File.separator;
            params[9] = LibraryLoader2.getPathString();
            params[10] = path2.replace("amapauto9", "");

            // The context must already be set, since both this call and the filePath lookup
            // dereference it; StartupTask sets it before calling initEnvironment.
            InitEnv(context.getAssets(), needUpdate, params);
        }
    }

    private native int InitEnv(AssetManager assetManager, boolean is_need_update, String[] list);

    public void dumpInfoToFile() {
        // The native dump runs first, then MemoryManager's dump text is read; an empty result
        // writes nothing.
        native_dumpInfo();

        String dumpInfo = MemoryManager.getDumpInfo();

        if (TextUtils.isEmpty(dumpInfo)) {
            return;
        }

        FileOutputStream stream = null;
        String sdcardPath = StorageHelper.getInstance().resolvePath("AutoInfo.dmp");

        try {
            File file = new File(sdcardPath);
            // The file is opened in append mode, so each call adds to AutoInfo.dmp instead of
            // replacing it.
            stream = new FileOutputStream(file, true);
            stream.write(dumpInfo.getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // 关闭FileOutputStream
            if (stream != null) {
                try {
                    // Closing in finally releases the stream even when the write throws; close
                    // failures are only printed.
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private native void native_dumpInfo();

    public String getDiagnoseInfo() {
        String serialNo = getDeviceSerial();
        String diagnoseInfo = "";
        if (!TextUtils.isEmpty(serialNo)) {
            diagnoseInfo += "\nserialNo:" + serialNo;
        }

        // Dumps first and then reads the whole file back, so the result holds every dump appended
        // so far, not only this one.
        dumpInfoToFile();
        String sdcardPath = StorageHelper.getInstance().resolvePath("AutoInfo.dmp");
        byte[] body = FileUtils.readFile(sdcardPath);
        // A missing or empty file adds nothing, so with no serial either, the result is the empty
        // string.
        if (body != null && body.length > 0) {
            diagnoseInfo += "\n" + BytesToString.decodeString(body, "utf-8");
        }

        return diagnoseInfo;
    }

    public void detectLibPath() {
        String path = PathUtil.getNativeLibraryDir();


        // PathUtil's directory wins if it exists. Otherwise the package's /data/data lib directory
        // and then LibPathUtil's path are tried, and the last one that exists is kept, so when
        // both exist soLibPath ends as LibPathUtil's path.
        if (new File(path).exists()) {
            soLibPath = path;
        } else {
            path = "/data/data/" + JniContext.getInstance().getContext().getPackageName() + "/lib/";
            if (new File(path).exists()) {
                soLibPath = path;
            }

            path = LibPathUtil.getNativeLibPath();
            if (new File(path).exists()) {
                soLibPath = path;
            }
        }

    }

    public boolean getInitDone() {
        return initDone;
    }

    public void notifyExit() {
        native_exit_notify();
    }

    private native void native_exit_notify();

    public void setInitDone(boolean initDone) {
        this.initDone = initDone;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void reportStartUpInfo() {
        NativeSetStartUpInfo(startupValue0, startupValue1, startupValue2, startupValue3, startupMode);
    }

    public void loadProjConfig() {
        String configPath = null;
        String path = PathUtil.getRootPath() + "proj_test/ProjConfig.json";
        // A proj_test/ProjConfig.json under the root path takes priority. Failing that,
        // ProjConfig.json in SelfUpdateManager's own hmiPath is tried, but only with its
        // needUpdate set and hmiPath non-null; for example, /x/hmi becomes /x/hmi/ProjConfig.json.
        // If no file exists, DoReadProjConfig gets null.
        if (new File(path).exists()) {
            configPath = path;
        } else if (!SelfUpdateManager.getInstance().needUpdate || SelfUpdateManager.getInstance().hmiPath == null) {
            // No updated config directory to look in
        } else {
            if (SelfUpdateManager.getInstance().hmiPath.endsWith("/")) {
                path = SelfUpdateManager.getInstance().hmiPath + "ProjConfig.json";
            } else {
                path = SelfUpdateManager.getInstance().hmiPath + "/ProjConfig.json";
            }

            if (new File(path).exists()) {
                configPath = path;
            }
        }

        DoReadProjConfig(configPath);
    }

    public void reportAppStatus(long appStatus) {
        // The wall-clock time at this call is passed as the startupTimestamp argument.
        NativeSetApplicationStatusInfo(appStatus, System.currentTimeMillis());
    }

    public void reportStartTime(long timestamp) {
        // Sends the given timestamp with the fixed mode 6 and zeros for the other timings, leaving
        // the instance's startup fields untouched.
        NativeSetStartUpInfo(timestamp, 0L, 0L, 0L, 6);
    }

    public String getProjConfig(String str) {
        return NativeGetProjConfig(str);
    }

    public void setProjConfig(String str, String str2) {
        NativeSetProjConfig(str, str2);
    }

    public void setAttribute(int what, int val) {
        native_setAttribute(what, val);
    }

    private native void native_setAttribute(int what, int val);

    public static Runnable createStartupTask(Context context) {
        return new StartupTask(context);
    }

    private native void NativeSetStartUpInfo(long startUpTime, long vhalInitialTime, long hmiInitTime, long mapEngineInitTime, int startupMode);

    public native String native_diagnose(int val);

    private native String NativeGetProjConfig(String str);

    private native void NativeSetProjConfig(String str, String str2);

    private native int DoReadProjConfig(String str);

    private native void NativeSetApplicationStatusInfo(long appStatus, long startupTimestamp);

    public native void native_reportInfo(int startTips, int processStage, String extraInfo);

    private native void native_setInfo(int index, String value);

    public void sendBusCommand(int command, String content) {
        native_sendBusCommand(command, content);
    }

    public native void native_sendBusCommand(int command, String content);

    /**
     * The steps in run keep a set order: the context comes before initEnvironment, which reads it,
     * and initDone turns true only after the project config and TurboConfig load, just before
     * native_initAlc.
     */
    public static class StartupTask implements Runnable {
        public Context context;

        public StartupTask(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            AutoLoader instance = AutoLoader.getInstance();
            // Reset first so getInitDone reads false during setup; if any step throws, initDone
            // stays false and native_initAlc is never called.
            instance.setInitDone(false);
            instance.setContext(this.context);
            instance.initEnvironment();
            instance.loadProjConfig();
            TurboConfig.getInstance().load();
            instance.setInitDone(true);
            instance.native_initAlc();
        }
    }
}
