/*
 * Supplies device, network, identity, path and diagnostic values to a crash-dump component through
 * the DeviceInfo2 methods, reading them from NetworkParam, DensityUtil, native configuration,
 * FuncConfig and StorageHelper. The constructor records the package info and the storage root, and
 * getCrashBasePath, getFilesDir and getDisplayId build on that root. refreshInfo stamps the dump
 * start and resetState logs the time elapsed since then, so they are meant to run in that order.
 * getExtraParams collects memory, surface-time and runtime diagnostics into one map, and
 * updateCrashParam copies the identifiers into CollectionStore.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.autonavi.amapauto.framework.AutoLoader;
import com.autonavi.amapauto.framework.CrashBridge;
import com.autonavi.amapauto.framework.TurboDiagnose;
import com.autonavi.amapauto.jni.GAdaAndroid;
import com.autonavi.amapauto.jni.config.AndroidAdapterConfiger;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MapDumpDataSourceController implements DeviceInfo2 {
    public Context context;
    public PackageInfo packageInfo;
    public String storagePath;
    public boolean debugEnabled;
    /**
     * Formatted wall-clock time of the last surface creation, reported under SurfaceCreate; it is
     * the empty string until updateSurfaceCreateTime runs.
     */
    public String surfaceCreateTime;
    /**
     * Formatted time of the last surface destruction, reported under SurfaceDestroy; it is the
     * empty string until updateSurfaceDestroyTime runs.
     */
    public String surfaceDestroyTime;
    /**
     * Epoch milliseconds set by refreshInfo; resetState subtracts it, so before any refreshInfo
     * the logged duration is the whole current epoch time.
     */
    public long dumpStartTime;
    /**
     * Exposed as a decimal string by getBoard, which gives "0" until setDumpId is called.
     */
    public long dumpId;
    /**
     * When non-null, getHost returns this instead of the package's versionName.
     */
    public String versionNameOverride;

    public MapDumpDataSourceController(Context context, String versionName, boolean debugEnabled) {
        this.packageInfo = null;
        this.storagePath = null;
        this.debugEnabled = false;
        this.surfaceCreateTime = "";
        this.surfaceDestroyTime = "";
        this.dumpId = 0L;
        this.dumpStartTime = 0L;
        this.context = context;
        PackageManager pm = context.getPackageManager();
        String version = "";
        Logger.log("[MapDumpDataSourceControler]", "MapDumpDataSourceControler", new Object[0]);

        // If the package lookup fails, the exception is only printed and packageInfo stays null;
        // getStorageFree, and getHost when no override is set, both dereference it.
        try {
            this.packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            version = version + this.packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The storage root is created if absent and the mkdirs result is ignored; every path this
        // class hands out derives from storagePath.
        File rootDir = new File(StorageHelper.getInstance().getDefaultPath());
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }

        this.storagePath = rootDir.getAbsolutePath();
        // A null argument leaves the override unset, so getHost falls back to the manifest version
        // name.
        if (versionName != null) {
            this.versionNameOverride = versionName;
        }

        String packageName = context.getPackageName();
        // debugEnabled decides what isCharging reports and whether handleCrash makes its extra
        // native call.
        this.debugEnabled = debugEnabled;
    }

    @Override
    public int getAppVersionCode() {
        Logger.log("[MapDumpDataSourceControler]", "getCheckNetWork", new Object[0]);
        // Returns the default network type code that AutoNetworkUtil reports for the application.
        return AutoNetworkUtil.getDefaultNetWorkType(this.getApplication());
    }

    @Override
    public String getAppVersionName() {
        String value = "";

        try {
            // The session value is turned into a string; any exception leaves the empty string.
            value = String.valueOf(NetworkParam.getSession());
        } catch (Exception e) {
        }

        return value;
    }

    @Override
    public int getSdkVersionCode() {
        Logger.log("[MapDumpDataSourceControler]", "getUploadParamProduct", new Object[0]);
        return 0;
    }

    @Override
    public String getChannelName() {
        // Returns the device memory size string from DensityUtil.
        String memSize = DensityUtil.getMemorySize();
        Logger.log("[MapDumpDataSourceControler]", "getMemorySize = {?}", new Object[]{memSize});
        return memSize;
    }

    @Override
    public String getBrandName() {
        // Returns the crash base directory path and creates that directory if needed.
        return this.getCrashBasePath();
    }

    @Override
    public String getImei() {
        // Returns the manufacturer string from DensityUtil.
        String manufacture = DensityUtil.getManufacture();
        Logger.log("[MapDumpDataSourceControler]", "getManufacture = {?}", new Object[]{manufacture});
        return manufacture;
    }

    @Override
    public String getImsi() {
        // Returns the screen resolution string from DensityUtil.
        String resolution = DensityUtil.getResolution();
        Logger.log("[MapDumpDataSourceControler]", "getResolution = {?}", new Object[]{resolution});
        return resolution;
    }

    @Override
    public String getAndroidId() {
        String aInfo = "";

        try {
            // Any exception yields the empty string instead of propagating.
            aInfo = NetworkParam.getAdiu();
        } catch (Exception e) {
        }

        return aInfo;
    }

    @Override
    public String getOsVersion() {
        // Joins the system version, SDK and build with slashes, giving "version/sdk/build".
        return DensityUtil.getSystemVersion() + "/" + DensityUtil.getSystemSdk() + "/" + DensityUtil.getSystemBuild();
    }

    @Override
    public String getManufacturer() {
        Logger.log("[MapDumpDataSourceControler]", "getDibv", new Object[0]);
        // Returns the dibv value from NetworkParam.
        return NetworkParam.getDibv();
    }

    @Override
    public boolean isNetworkAvailable() {
        Logger.log("[MapDumpDataSourceControler]", "isForceDumpHeap", new Object[0]);
        return false;
    }

    @Override
    public boolean isWifiConnected() {
        return true;
    }

    @Override
    public String getProcessName() {
        String procName = "";

        try {
            // Reads native configuration key 5002; any exception yields the empty string.
            procName = AndroidAdapterConfiger.nativeGetStringValue(5002);
        } catch (Exception e) {
        }

        Logger.log("[MapDumpDataSourceControler]", "getFeatureCode = {?}", new Object[]{procName});
        return procName;
    }

    @Override
    public Map<String, String> getExtraParams() {
        // Each helper adds its own keys. putMemoryInfo and putSurfaceTimes add theirs
        // unconditionally, so the map holds at least five entries. The other four helpers add keys
        // only when their source has data, and they swallow any Throwable.
        Map<String, String> map = new HashMap<>();
        this.putMemoryInfo(map);
        this.putSurfaceTimes(map);
        this.putCrashReason(map);
        this.putRuntimeDetector(map);
        this.putDeviceAdapterVersion(map);
        this.putRuntimeInfo(map);
        return map.isEmpty() ? null : map;
    }

    @Override
    public boolean isLandscape() {
        Logger.log("[MapDumpDataSourceControler]", "isInternetConnected", new Object[0]);
        NetworkInfo activeNetInfo = null;

        try {
            // Any Throwable while reaching the connectivity manager leaves activeNetInfo null, and
            // the result is then false.
            Context context = JniContext.getInstance().getApplication().getApplicationContext();
            activeNetInfo = AutoNetworkUtil.getConnectivityManager(context).getActiveNetworkInfo();
        } catch (Throwable e) {
        }

        if (activeNetInfo != null) {
            Logger.log("[MapDumpDataSourceControler]", "getUploadCrashDir:isConne={?}", new Object[]{NetworkInfo.State.CONNECTED == activeNetInfo.getState()});
            // True only when the active network reports CONNECTED; a connecting or absent network
            // gives false.
            if (NetworkInfo.State.CONNECTED == activeNetInfo.getState()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean isRooted() {
        return false;
    }

    @Override
    public String getLanguage() {
        Logger.log("[MapDumpDataSourceControler]", "getOperatorName", new Object[0]);
        // Returns the network operator that AutoNetworkUtil reports for the application.
        return AutoNetworkUtil.getNetworkOperator(this.getApplication());
    }

    @Override
    public int getDpi() {
        Logger.log("[MapDumpDataSourceControler]", "getCurrentCity", new Object[0]);
        // Returns the current city ad code from the native layer.
        return GAdaAndroid.nativeGetCurrentCityAdCode();
    }

    @Override
    public String getCountry() {
        Logger.log("[MapDumpDataSourceControler]", "getUploadParamKey", new Object[0]);
        return null;
    }

    @Override
    public String getRegion() {
        // Returns the app identifier held by JniContext.
        return JniContext.getInstance().getAppIdentifier();
    }

    @Override
    public String getTimeZone() {
        Logger.log("[MapDumpDataSourceControler]", "getExternalStoragePath", new Object[0]);
        return null;
    }

    @Override
    public boolean isDarkMode() {
        // Delegates to the IsNeedCertificateAuthority flag, which is false unless configured.
        return this.isCertificateAuthorityNeeded();
    }

    @Override
    public File getCacheDir() {
        Logger.log("[MapDumpDataSourceControler]", "getDumpHprofDataFile", new Object[0]);
        // Names minimap.log inside the dumpcrash directory; only the directory is created here,
        // not the file.
        return new File(this.getCrashBasePath(), "minimap.log");
    }

    public void setVersionName(String versionName) {
        this.versionNameOverride = versionName;
    }

    public final void putMemoryInfo(Map<String, String> map) {
        // All three are byte counts for the JVM heap taken at call time, stored as decimal
        // strings.
        map.put("maxMemory", String.valueOf(Runtime.getRuntime().maxMemory()));
        map.put("freeMemory", String.valueOf(Runtime.getRuntime().freeMemory()));
        map.put("totalMemory", String.valueOf(Runtime.getRuntime().totalMemory()));
    }

    @Override
    public boolean isCharging() {
        // Reports the debugEnabled flag passed to the constructor.
        return this.debugEnabled;
    }

    @Override
    public String getBuildType() {
        // Returns the CA certificate path from native configuration key 5004.
        return this.readCaCertsPath();
    }

    public final void putCrashReason(Map<String, String> map) {
        try {
            String content = CrashBridge.getCrashReason();
            // A null reason throws on isEmpty and the catch swallows it, so both a null and an
            // empty reason add nothing.
            if (!content.isEmpty()) {
                Log.i("CrashReason", "content=" + content);
                map.put("CrashReason", content);
            }
        } catch (Throwable e) {
        }
    }

    public final void putRuntimeInfo(Map<String, String> map) {
        try {
            String runtime = TurboDiagnose.getInstance().readLog();
            // TextUtils.isEmpty covers both null and empty, so only a non-empty log is stored.
            if (!TextUtils.isEmpty(runtime)) {
                map.put("runtime", runtime);
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public String getFlavor() {
        // Returns the diagnose info held by AutoLoader.
        return AutoLoader.getInstance().getDiagnoseInfo();
    }

    @Override
    public String getSerialNumber() {
        String serialNo = "";

        try {
            // Any exception yields the empty string.
            serialNo = NetworkParam.getIsn();
        } catch (Exception e) {
        }

        return serialNo;
    }

    @Override
    public int getMaxFileCount() {
        return 30;
    }

    @Override
    public String getBootId() {
        Logger.log("[MapDumpDataSourceControler]", "getDic", new Object[0]);
        // Returns the dic value from NetworkParam.
        return NetworkParam.getDic();
    }

    @Override
    public File getFilesDir() {
        Logger.log("getUploadCrashDir:rootPath={?}", this.storagePath, new Object[0]);
        // Creates the dumpcrash directory first so that its parent exists. For storagePath /data/x
        // the result is /data/x/uploadcrash, because File drops the trailing slash and getParent
        // yields /data/x.
        File rawDir = new File(getCrashBasePath());
        if (!rawDir.exists()) {
            rawDir.mkdirs();
        }

        File uploadDir = new File(rawDir.getParent(), "uploadcrash");
        if (!uploadDir.exists()) {
            uploadDir.mkdirs();
        }

        return uploadDir;
    }

    public final void createProcModeFile() {
        if (this.context != null) {
            // Takes dataDir from the context that JniContext returns for this context, and places
            // an empty proc_mode file there.
            String appPath = JniContext.getInstance().getDeviceProtectedContext(this.context).getApplicationInfo().dataDir;
            File modeFile = new File(appPath + "/" + "proc_mode");
            // The file is created only when absent, and a failed creation is silently ignored;
            // nothing happens at all when context is null.
            if (!modeFile.exists()) {
                try {
                    modeFile.createNewFile();
                } catch (IOException e) {
                }
            }

        }
    }

    @Override
    public boolean isEmulator() {
        Logger.log("[MapDumpDataSourceControler]", "origin isDebug = {?}", new Object[]{false});
        // The result depends only on whether StorageHelper finds amap_local_debug_mode.txt; the
        // first log always prints false.
        boolean result = StorageHelper.getInstance().fileExists("amap_local_debug_mode.txt");
        Logger.log("[MapDumpDataSourceControler]", "at the end isDebug = {?}", new Object[]{result});
        return result;
    }

    public final String readCaCertsPath() {
        String caCertsPath = AndroidAdapterConfiger.nativeGetStringValue(5004);
        Logger.log("[MapDumpDataSourceControler]", "get caCertsPath = {?}", new Object[]{caCertsPath});
        return caCertsPath;
    }

    @Override
    public String getModel() {
        String model = DensityUtil.getModel();
        Logger.log("[MapDumpDataSourceControler]", "getModel = {?}", new Object[]{model});
        return model;
    }

    public final String getCrashBasePath() {
        // The returned path keeps a trailing slash; for example, storagePath /data/x gives
        // /data/x/dumpcrash/. The mkdirs outcome is only logged.
        String dumpDir = this.storagePath + "/dumpcrash/";
        File dumpDirObj = new File(dumpDir);
        if (!dumpDirObj.exists()) {
            Logger.log("[MapDumpDataSourceControler]", "is mkdir = {?}", new Object[]{dumpDirObj.mkdirs()});
        }

        Logger.log("[MapDumpDataSourceControler]", "getCrashBasePath {?}", new Object[]{dumpDir});
        return dumpDir;
    }

    @Override
    public int getBatteryLevel() {
        return 30;
    }

    @Override
    public int getUptime() {
        return 2;
    }

    @Override
    public String getProductName() {
        return null;
    }

    @Override
    public void clearCache() {
    }

    @Override
    public int getMemoryClass() {
        return 5;
    }

    @Override
    public String getHardware() {
        return null;
    }

    @Override
    public String getBoard() {
        return String.valueOf(this.dumpId);
    }

    @Override
    public int getNetworkType() {
        return 30;
    }

    @Override
    public int getSignalStrength() {
        return 2;
    }

    public final boolean isCertificateAuthorityNeeded() {
        // Defaults to false when the key is not configured.
        boolean isNeed = FuncConfig.getInstance().getBoolean("IsNeedCertificateAuthority", false);
        Logger.log("[MapDumpDataSourceControler]", "isNeedCertificateAuthorityFromAL = {?}", new Object[]{isNeed});
        return isNeed;
    }

    @Override
    public void refreshInfo() {
        Logger.log("[MapDumpDataSourceControler]", "onDumpStart", new Object[0]);
        // The start time must be stored before resetState runs for its duration log to be
        // meaningful; the proc_mode marker is created afterwards.
        this.dumpStartTime = System.currentTimeMillis();
        this.createProcModeFile();
    }

    @Override
    public int getCpuCount() {
        return 100;
    }

    @Override
    public String getDeviceId() {
        return null;
    }

    @Override
    public String getDeviceModel() {
        return null;
    }

    public final boolean isNeedHttps() {
        // Defaults to true, so the upload URL uses https unless configured otherwise.
        boolean needHttps = FuncConfig.getInstance().getBoolean("IsNeedHttps", true);
        Logger.log("[MapDumpDataSourceControler]", "isNeedHttpsFromAL = {?}", new Object[]{needHttps});
        return needHttps;
    }

    @Override
    public int getRamSize() {
        return 10;
    }

    public void updateSurfaceCreateTime() {
        // A new formatter is made on each call; it uses millisecond precision with the default
        // time zone and locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        this.surfaceCreateTime = simpleDateFormat.format(new Date());
    }

    @Override
    public String getBootloader() {
        Logger.log("[MapDumpDataSourceControler]", "getDiu", new Object[0]);
        return NetworkParam.getDiu();
    }

    @Override
    public String getTags() {
        Logger.log("[MapDumpDataSourceControler]", "getLibSoPath", new Object[0]);
        return PathUtil.getNativeLibraryDir();
    }

    public void updateSurfaceDestroyTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        this.surfaceDestroyTime = simpleDateFormat.format(new Date());
    }

    @Override
    public String getHost() {
        Logger.log("[MapDumpDataSourceControler]", "getVersionName", new Object[0]);
        // An override set through the constructor or setVersionName wins over the package's
        // versionName.
        return this.versionNameOverride != null ? this.versionNameOverride : this.packageInfo.versionName;
    }

    public void updateCrashParam() {
        Logger.log("[MapDumpDataSourceControler]", "updateCrashParam", new Object[0]);
        // Each value comes from this class's getters. The adiu, isn and session lookups catch
        // exceptions, so those identifiers are stored as empty strings instead of failing the
        // update.
        CollectionStore.setAdiu(this.getAndroidId());
        CollectionStore.setDiu(this.getBootloader());
        CollectionStore.setAppId(this.getRegion());
        CollectionStore.setIsn(this.getSerialNumber());
        CollectionStore.setSession(this.getAppVersionName());
        CollectionStore.setTaobaoId(this.getCarrierName());
        CollectionStore.setDic(this.getBootId());
        CollectionStore.setDiv(this.getUserAgent());
        CollectionStore.setDibv(this.getManufacturer());
    }

    @Override
    public String getFingerprint() {
        // A fixed ABI string, whatever the device.
        String platformInfo = "android_armeabi_v7a";
        Logger.log("[MapDumpDataSourceControler]", "getBuildPlatform = {?}", new Object[]{platformInfo});
        return platformInfo;
    }

    @Override
    public int getStorageFree() {
        Logger.log("[MapDumpDataSourceControler]", "getVersionCode", new Object[0]);
        // Returns the package versionCode, which needs packageInfo from the constructor's lookup.
        return this.packageInfo.versionCode;
    }

    @Override
    public void resetState() {
        // Milliseconds since refreshInfo; for example, a start at 1000 and an end at 1450 logs
        // 450.
        long dumpCost = System.currentTimeMillis() - this.dumpStartTime;
        Logger.log("onDumpEnd used:{?}", String.valueOf(dumpCost), new Object[0]);
    }

    @Override
    public String getDisplayId() {
        Logger.log("[MapDumpDataSourceControler]", "getInternalStoragePath", new Object[0]);
        // Returns the absolute storage root path.
        return this.storagePath;
    }

    @Override
    public Application getApplication() {
        Logger.log("[MapDumpDataSourceControler]", "getApplication", new Object[0]);
        return JniContext.getInstance().getApplication();
    }

    @Override
    public String getUserAgent() {
        Logger.log("[MapDumpDataSourceControler]", "getDiv", new Object[0]);
        return NetworkParam.getAutoDiv();
    }

    @Override
    public String getCarrierName() {
        Logger.log("[MapDumpDataSourceControler]", "getTaobaoID", new Object[0]);
        return NetworkParam.getTaobaoId();
    }

    @Override
    public String readFileText(File file) {
        // The IsNeedHttps flag picks the scheme, and MapDumpUrlBuilder then builds the upload URL
        // from this base and the file.
        String uploadHost = this.isNeedHttps() ? "https://" : "http://";
        uploadHost = uploadHost + "dump-upload.example/ws/page/upload/";
        String url = (new MapDumpUrlBuilder()).buildUploadUrl(uploadHost, file);
        Logger.log("[MapDumpDataSourceControler]", "getUploadUrl={?}", new Object[]{url});
        return url;
    }

    @Override
    public boolean isTestMode() {
        return true;
    }

    @Override
    public boolean isDebugBuild() {
        return true;
    }

    public final void putSurfaceTimes(Map<String, String> map) {
        // Empty strings are stored when the surface times were never updated.
        map.put("SurfaceCreate", this.surfaceCreateTime);
        map.put("SurfaceDestroy", this.surfaceDestroyTime);
    }

    public final void putDeviceAdapterVersion(Map<String, String> map) {
        try {
            // Adds the adapter's last update time only when an adapter is loaded; any Throwable
            // adds nothing.
            if (DeviceAdapterManager.getInstance().isAdapterLoaded()) {
                map.put("DeviceAdapterVersion", DeviceAdapterManager.getInstance().getLastUpdateTime());
            }
        } catch (Throwable e) {
        }

    }

    @Override
    public boolean handleCrash(Thread thread, Throwable throwable, String s) {
        // The log includes the crash throwable, the message and a stack trace of the current call,
        // captured by a fresh Throwable.
        Logger.log("[MapDumpDataSourceControler]", "onDumpStartEx throwable: " + throwable + "， s: " + s + ", " + Log.getStackTraceString(new Throwable()), new Object[0]);
        // Both branches return true; only the debug branch makes the native call and prints any
        // Throwable from it.
        if (this.debugEnabled) {
            // calls into the native library; the result is not used
            try {
                GAdaAndroid.nativeGetCurrentCityAdCode();
            } catch (Throwable e) {
                e.printStackTrace();
            }

            return true;
        } else {
            return true;
        }
    }

    public final void putRuntimeDetector(Map<String, String> map) {
        try {
            // Adds RuntimeDetector as "1" only when diagnostics are enabled; otherwise the key is
            // absent.
            if (TurboDiagnose.getInstance().isEnabled()) {
                map.put("RuntimeDetector", "1");
            }
        } catch (Throwable e) {
        }

    }

    @Override
    public void setDebugMode(boolean isDebug) {
    }

    public void setDumpId(long dumpId) {
        this.dumpId = dumpId;
    }
}
