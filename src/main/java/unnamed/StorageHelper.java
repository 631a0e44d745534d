/*
 * Picks and exposes the storage root that the rest of the app uses to place files. The shared
 * instance's constructor runs ensureStorage, which takes the path from StorageUtils2, checks its
 * mount state and access, and may switch to another location when the card is gone. rootDir holds
 * the chosen directory and overridePath an optional replacement. The file lookup methods all build
 * paths from rootDir and ignore overridePath; only getPath2 prefers the override.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.autonavi.amapauto.MapApplication;

import java.io.File;

public class StorageHelper {
    /**
     * Stays null until ensureStorage runs; while null, getRootDir builds a new File from
     * StorageUtils2 on every call.
     */
    public File rootDir = null;
    //user specified path
    public String overridePath = null;

    public final File getRootDir() {
        if (rootDir != null) {
            return rootDir;
        }

        return new File(StorageUtils2.getStoragePath());
    }


    public String getDefaultPath() {
        return StorageUtils2.getDefaultPath();
    }

    /**
     * Unlike getRootPath, this returns overridePath when one is set, e.g. dataDir + "/files" after
     * a removed card.
     */
    public String getPath2() {
        if (this.overridePath != null) {
            return this.overridePath;
        }

        return getRootDir().getAbsolutePath();
    }

    public String getRootPath() {
        return getRootDir().getAbsolutePath();
    }

    public String getStorageState() {
        return queryStorageState();
    }

    public final String queryStorageState() {
        return Environment.getExternalStorageState();
    }

    /**
     * Besides the field, the path is passed to StorageUtils2, so later reads of its storage path
     * can see it.
     */
    public final void setOverridePath(String path) {
        this.overridePath = path;
        StorageUtils2.setStoragePath(path);
    }

    public boolean isUnmounted() {
        // The literals equal Environment.MEDIA_UNMOUNTED and MEDIA_REMOVED.
        return "unmounted".equals(getStorageState());
    }

    public boolean isRemoved() {
        return "removed".equals(getStorageState());
    }

    /**
     * The holder is initialized on first access, so the constructor and its storage check run once
     * for the shared instance.
     */
    public static class SingletonHolder {
        public static final StorageHelper INSTANCE = new StorageHelper();

        public static StorageHelper getInstance() {
            return INSTANCE;
        }
    }


    public static StorageHelper getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 当SD卡Card异常时，使用"/sdcard/"或应用数据目录作为存储地址
     */
    public final void ensureStorage() {
        final File sdcardDir = new File(StorageUtils2.getStoragePath());
        final String sdcardPath = sdcardDir.getPath();
        final String sdState = Environment.getExternalStorageState();
        boolean exits = false;
        boolean canRead = false;
        boolean canWrite = false;

        /* reset cache */
        this.overridePath = null;

        /* keep the last state */
        this.rootDir = sdcardDir;

        canRead = sdcardDir.canRead();
        canWrite = sdcardDir.canWrite();
        exits = sdcardDir.exists();
        boolean sdCardOK = false;
        // 判断是否正确安装SD卡。
        if (Environment.MEDIA_MOUNTED.equals(sdState) && canRead && canWrite && exits) {
            sdCardOK = true;
        }
        // On Android M and later, the read and write checks are dropped: mounted and existing is
        // enough.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Environment.MEDIA_MOUNTED.equals(sdState) && exits) {
                sdCardOK = true;
            }
        }

        if (sdCardOK) {
            //we are done.
            return;
        }

        Log.i("StorageHelper", "path=" + sdcardPath + ",state=" + sdState + ",canRead=" + canRead + ",canWrite=" + canWrite + ",exists=" + exits);
        // if the storage was removed, switch to the app data directory
        if ("removed".equals(sdState) || "bad_removal".equals(sdState)) {
            Log.i("StorageHelper", "device=" + SystemPropertyUtils.getStringProperty("ro.product.device") + ",manufacture=" + SystemPropertyUtils.getStringProperty("ro.product.manufacturer"));
            // A "/dev/null" storage path is replaced by "/sdcard/" for both rootDir and the
            // override.
            if (sdcardPath.equals("/dev/null")) {
                this.rootDir = new File("/sdcard/");
                this.setOverridePath("/sdcard/");
            } else {
                // Uses the data directory of the device-protected context; rootDir keeps the
                // original path here.
                ApplicationInfo ai = JniContext.getInstance().getDeviceProtectedContext(MapApplication.appContext).getApplicationInfo();
                String path = ai.dataDir;
                File dataDir = new File(path);
                if (dataDir.exists()) {
                    try {
                        final long freeSize = dataDir.getFreeSpace();
                        Log.i("StorageHelper", "freeSize=" + freeSize);
                        // The limit is 1024*1024*1024 = 1073741824 bytes (1 GiB). With 500 MB
                        // free, no override is set and overridePath stays null.
                        if (freeSize > 1024 * 1024 * 1024) {
                            Log.i("StorageHelper", "enable switch log " + path);
                            this.setOverridePath(path + "/files");
                        }
                    } catch (final SecurityException e) {
                    }
                }
            }
        }
    }

    /**
     * Each new instance re-checks storage and resets any earlier override.
     */
    public StorageHelper() {
        ensureStorage();
    }

    public String getFilePath(String name) {
        return resolveFile(name).getAbsolutePath();
    }

    public String resolvePath(String name) {
        // No separator is inserted: a default path "/a" and name "b" give "/ab".
        return getDefaultPath() + name;
    }

    public boolean hasFile(String name) {
        return fileExists(name);
    }

    public boolean fileExists(String name) {
        return resolveFile(name).exists();
    }

    public File fileFor(String name) {
        return resolveFile(name);
    }

    public File locateFile(String name) {
        return resolveFile(name);
    }

    /**
     * With root "/sdcard" and name "x.dat", this gives "/sdcard/x.dat".
     */
    public File resolveFile(String name) {
        return new File(getRootPath() + java.io.File.separator + name);
    }
}
