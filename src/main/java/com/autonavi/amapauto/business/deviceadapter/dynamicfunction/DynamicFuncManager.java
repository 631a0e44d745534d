/*
 * Manages the lifecycle of the dynamically loaded function implementation. init prepares the
 * adapter directories and, when the repository file's size changed or the configured dex is
 * missing, deletes old jars, unpacks the repository into the internal directory and reads its
 * package version. onStartup builds and starts a DynamicFuncImplProxy from that dex and registers
 * enabled listener functions; onCleanup reverses this. The singleton also formats result reports
 * for both classes.
 */
package com.autonavi.amapauto.business.deviceadapter.dynamicfunction;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.autonavi.amapauto.jni.config.AndroidAdapterConfiger;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import unnamed.AdapterHistoryRecorder;
import unnamed.AppUtils;
import unnamed.CloseUtil;
import unnamed.DeviceAdapterManager;
import unnamed.FuncGroup;
import unnamed.FuncItem;
import unnamed.JniContext;
import unnamed.Logger;
import unnamed.PathUtil;
import unnamed.StatisticsReporter;
import unnamed.AutoProxyImpl;

public class DynamicFuncManager {
    public static final String CLOUD_FUNC_REPOSITORY_NAME = "cc_AdapterFuncRepository.dat";
    public static final String FUNC_REPOSITORY_NAME = "AdapterFuncRepository.dat";
    public static final String INNER_ADAPTER_DIR = "/AutoDeviceAdapter/";
    public static final String PACKAGE_INFO_NAME = "packageInfo.txt";
    public static final String TAG = "DynamicFuncManager";
    /**
     * Both directories end with a slash, so file names are appended directly. If the files
     * directory is unavailable, mInternalAdapterDir stays empty and paths built from it are bare
     * file names.
     */
    public String mExternalAdapterDir;
    public String mInternalAdapterDir = "";
    /**
     * Set only after a successful startup and cleared by onCleanup; isAvailable tests exactly this
     * field.
     */
    public DynamicFuncImplProxy mImplProxy;
    /**
     * Restored from AdapterHistoryRecorder in init and replaced from packageInfo.txt after a
     * successful release. Every result report includes it.
     */
    public String mPackageVersion;
    public final int[] MODULE_TYPE_ARRAY = {0, 1, 2, 3, 4, 5, 6, 7};

    /**
     * The JVM initializes INSTANCE once, on first access to this holder, so the manager is created
     * lazily without locking.
     */
    public static class InstanceHolder {
        public static final DynamicFuncManager INSTANCE = new DynamicFuncManager();

        public static DynamicFuncManager get() {
            return INSTANCE;
        }
    }

    public static DynamicFuncManager getInstance() {
        return InstanceHolder.get();
    }

    /**
     * A missing file leaves the restored version untouched. An unreadable file leaves the
     * properties empty, so mPackageVersion becomes null and that null is still recorded.
     */
    private void readPackageVersion() {
        File file = new File(this.mInternalAdapterDir + PACKAGE_INFO_NAME);
        if (!file.exists()) {
            Logger.log(TAG, "readPackageVersion", new Object[0]);
            return;
        }
        Properties properties = new Properties();
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            properties.load(fileInputStream);
        } catch (IOException e) {
            Logger.log(TAG, "readDeviceId exception:", e, new Object[0]);
        } finally {
            CloseUtil.close(fileInputStream);
        }
        this.mPackageVersion = properties.getProperty("version");
        Logger.log(TAG, "readPackageVersion:{?}", this.mPackageVersion);
        AdapterHistoryRecorder.getInstance().putString("dynamicFuncPackageVersion", this.mPackageVersion);
    }

    public DynamicFuncImplProxy getImplProxy() {
        return this.mImplProxy;
    }

    /**
     * Must run before onStartup, which builds paths from mInternalAdapterDir. The version is
     * re-read only when release succeeds; otherwise the recorded one is kept. Values recorded here
     * are persisted by the save call in onStartup.
     */
    public void init(Context context) {
        Logger.log(TAG, "init", new Object[0]);
        this.mExternalAdapterDir = PathUtil.getStorageBaseDir() + INNER_ADAPTER_DIR;
        if (context.getFilesDir() != null) {
            this.mInternalAdapterDir = context.getFilesDir().getAbsolutePath() + INNER_ADAPTER_DIR;
        } else {
            Log.e(TAG, "init, context.getFilesDir() is null");
            Logger.log(TAG, "init, context.getFilesDir() is null", new Object[0]);
        }
        AppUtils.ensureDirectory(this.mExternalAdapterDir);
        AppUtils.ensureDirectory(this.mInternalAdapterDir);
        this.mPackageVersion = AdapterHistoryRecorder.getInstance().getString("dynamicFuncPackageVersion", "");
        if (isNeedUpdateDex()) {
            clearDexFiles();
            if (releaseDexFiles(this.mInternalAdapterDir)) {
                readPackageVersion();
            }
        }
        Logger.log(TAG, "inited", new Object[0]);
    }

    public boolean isAvailable() {
        return this.mImplProxy != null;
    }

    public void onCleanup() {
        Logger.log(TAG, "cleanup", new Object[0]);
        DynamicFuncImplProxy dynamicFuncImplProxy = this.mImplProxy;
        if (dynamicFuncImplProxy != null) {
            dynamicFuncImplProxy.cleanup();
            unRegisterListener();
            this.mImplProxy.setAutoProxy(null);
            this.mImplProxy = null;
        }
    }

    public void onStartup() {
        Logger.log(TAG, "startup", new Object[0]);
        // Nothing is built unless the adapter is loaded and names a dex file, which init must
        // already have released into the internal directory.
        if (!DeviceAdapterManager.getInstance().isAdapterLoaded()) {
            return;
        }
        String string = DeviceAdapterManager.getInstance().getAdapterInfo().getValue(191, "");
        Logger.log(TAG, "dynamicFuncDexName:{?}", string);
        if (TextUtils.isEmpty(string)) {
            return;
        }
        File file = new File(this.mInternalAdapterDir + string);
        if (file.exists()) {
            this.mImplProxy = DynamicFuncImplProxy.build(JniContext.getInstance().getContext(), this.mInternalAdapterDir + string);
            if (this.mImplProxy != null) {
                // The proxy is attached before startup so it is already set when the
                // implementation starts.
                this.mImplProxy.setAutoProxy(new AutoProxyImpl());
                boolean startup = this.mImplProxy.startup();
                if (startup) {
                    registerListener();
                } else {
                    // A failed startup drops the proxy, so isAvailable returns false and no
                    // listeners are registered.
                    this.mImplProxy = null;
                }
                Logger.log(TAG, "onStartup, isSuccess={?}", Boolean.valueOf(startup));
                // Reports 0 when startup succeeded and 1 when it failed.
                collectionResult(startup ^ true ? 1 : 0, "startup is " + startup, "");
            }
            AdapterHistoryRecorder.getInstance().save();
            return;
        }
        Logger.log(TAG, "onStartup, dexFile:{?} not exist", file.getAbsoluteFile());
        collectionResult(1, "dex file not exist", "dex:" + string);
    }

    /**
     * The cloud repository file takes precedence, as in releaseDexFiles. Only its length is
     * compared with the stored size, which defaults to 0. On a first run a 2048-byte repository
     * differs from 0 and forces a release. With equal sizes, a release is still forced when the
     * configured dex is missing internally.
     */
    private boolean isNeedUpdateDex() {
        File file = new File(this.mExternalAdapterDir + CLOUD_FUNC_REPOSITORY_NAME);
        if (!file.exists()) {
            file = new File(this.mExternalAdapterDir + FUNC_REPOSITORY_NAME);
            if (!file.exists()) {
                Logger.log(TAG, "checkDexUpdate, repositoryFile not exists", new Object[0]);
                return false;
            }
        }
        long j = AdapterHistoryRecorder.getInstance().getLong("dynamicFuncRepositorySize", 0L);
        long length = file.length();
        if (j != length) {
            Logger.log(TAG, "checkDexUpdate, preSize={?}, crnSize={?}", Long.valueOf(j), Long.valueOf(length));
            return true;
        }
        String string = DeviceAdapterManager.getInstance().getAdapterInfo().getValue(191, "");
        if (!TextUtils.isEmpty(string) && !new File(this.mInternalAdapterDir + string).exists()) {
            Logger.log(TAG, "checkDexUpdate, dexFileName{?} lost", string);
            return true;
        }
        Logger.log(TAG, "checkDexUpdate, isNeedUpdateDex is false", new Object[0]);
        return false;
    }

    /**
     * Only .jar entries directly in the internal directory are deleted; files such as
     * packageInfo.txt are kept. listFiles returns null when the directory is missing or
     * unreadable.
     */
    private void clearDexFiles() {
        Logger.log(TAG, "clearDexFiles", new Object[0]);
        File file = new File(this.mInternalAdapterDir);
        if (file.listFiles() == null) {
            return;
        }
        for (File file2 : file.listFiles()) {
            if (file2.getName().endsWith(".jar")) {
                boolean delete = file2.delete();
                Logger.log(TAG, "delete: {?} {?}", file2.getName(), Boolean.valueOf(delete));
            }
        }
    }

    /**
     * Chooses the repository file, records its size, reads all bytes, passes them to the native
     * decrypt and unzips the output into str. Any failure returns false, so init skips reading the
     * version.
     */
    private boolean releaseDexFiles(String str) {
        Logger.log(TAG, "releaseDexFiles start", new Object[0]);
        File file = new File(this.mExternalAdapterDir + CLOUD_FUNC_REPOSITORY_NAME);
        if (!file.exists()) {
            file = new File(this.mExternalAdapterDir + FUNC_REPOSITORY_NAME);
            if (!file.exists()) {
                Logger.log(TAG, "releaseDexFiles repository file not exist", new Object[0]);
                return false;
            }
        }
        Logger.log(TAG, "releaseDexFiles load file:{?}", file.getAbsolutePath());
        // The size is stored before reading, so a later failure still leaves it recorded. The next
        // init then releases again only if the size changes or the dex is missing.
        AdapterHistoryRecorder.getInstance().putLong("dynamicFuncRepositorySize", file.length());
        FileInputStream fileInputStream = null;
        byte[] readAll;
        try {
            fileInputStream = new FileInputStream(file);
            readAll = AppUtils.readAll(fileInputStream);
        } catch (Exception e) {
            Logger.log(TAG, "releaseDexFiles loadAdapterDatabase exception", e, new Object[0]);
            return false;
        } finally {
            CloseUtil.close(fileInputStream);
        }
        if (readAll == null || readAll.length == 0) {
            Logger.log(TAG, "releaseDexFiles file is empty", new Object[0]);
            return false;
        }
        Logger.log(TAG, "releaseDexFiles decrypt", new Object[0]);
        byte[] nativeConfigDecrypt = AndroidAdapterConfiger.nativeConfigDecrypt(readAll, readAll.length, null);
        if (nativeConfigDecrypt == null || nativeConfigDecrypt.length == 0) {
            Logger.log(TAG, "releaseDexFiles nativeConfigDecrypt fail", new Object[0]);
            return false;
        }
        Logger.log(TAG, "releaseDexFiles uncompressFiles", new Object[0]);
        if (!AppUtils.unzipTo(new ByteArrayInputStream(nativeConfigDecrypt), str)) {
            Logger.log(TAG, "releaseDexFiles uncompressFiles fail", new Object[0]);
            return false;
        }
        Logger.log(TAG, "releaseDexFiles end", new Object[0]);
        return true;
    }

    /**
     * Only enabled ListenerFunc items are registered. unRegisterListener walks the same modules
     * with the same filter.
     */
    private void registerListener() {
        Logger.log(TAG, "registerListener", new Object[0]);
        for (int i : this.MODULE_TYPE_ARRAY) {
            FuncGroup routeModule = DeviceAdapterManager.getInstance().getRouteModule(i);
            if (routeModule != null) {
                for (int i2 = 0; i2 < routeModule.getFuncs().size(); i2++) {
                    FuncItem valueAt = (FuncItem) routeModule.getFuncs().valueAt(i2);
                    if ((valueAt instanceof FuncItem.ListenerFunc) && valueAt.isEnabled()) {
                        ((FuncItem.ListenerFunc) valueAt).register();
                    }
                }
            }
        }
    }

    private void unRegisterListener() {
        Logger.log(TAG, "unRegisterListener", new Object[0]);
        for (int i : this.MODULE_TYPE_ARRAY) {
            FuncGroup routeModule = DeviceAdapterManager.getInstance().getRouteModule(i);
            if (routeModule != null) {
                for (int i2 = 0; i2 < routeModule.getFuncs().size(); i2++) {
                    FuncItem valueAt = (FuncItem) routeModule.getFuncs().valueAt(i2);
                    if ((valueAt instanceof FuncItem.ListenerFunc) && valueAt.isEnabled()) {
                        ((FuncItem.ListenerFunc) valueAt).unregister();
                    }
                }
            }
        }
    }

    /**
     * Does nothing until the adapter is loaded, which also drops the proxy's reports before then.
     * It also returns early when StatisticsReporter.containsDynamicFunc accepts the tag. Otherwise
     * the report reads like DynamicFuncResult=1,packageVersion=v,dynamicFuncDexName=d,tag=dex file
     * not exist,appendInfo=dex:d.
     */
    public void collectionResult(int i, String str, String str2) {
        if (!DeviceAdapterManager.getInstance().isAdapterLoaded()) {
            return;
        }
        if (StatisticsReporter.containsDynamicFunc(str)) {
            return;
        }
        String string = DeviceAdapterManager.getInstance().getAdapterInfo().getValue(191, "");
        StringBuilder sb = new StringBuilder();
        sb.append("DynamicFuncResult=").append(i);
        sb.append(",packageVersion=").append(this.mPackageVersion);
        sb.append(",dynamicFuncDexName=").append(string);
        sb.append(",tag=").append(str);
        if (!TextUtils.isEmpty(str2)) {
            // Square brackets become parentheses and quotes are removed, so [a] 'b' becomes (a) b.
            str2 = str2.replace("[", "(").replace("]", ")").replace("'", "").replace("\"", "");
            sb.append(",appendInfo=").append(str2);
        }
        Logger.log(TAG, "collectionResult, uploadKey:{?}, appendInfo:{?}", str, str2);
        StatisticsReporter.collectDynamicFunc(str, sb.toString());
    }
}
