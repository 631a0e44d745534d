/*
 * Builds a fixed table of strategies, each reporting candidate USB disk directories through
 * LauncherService.UsbUpdateFunc. Some entries return hard-coded paths from createPathFunc. Others
 * ask StorageManager, a global setting, a system property or a directory listing. One returns
 * whatever setPaths last stored, and one defers to DynamicFuncManager and is enabled only when
 * that manager reports itself available. The table and appContext are built once when the class
 * loads, and results differ in shape: some entries can return null, an empty list, or a list
 * holding a null element.
 */
package unnamed;

import android.content.Context;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.Settings;

import com.autonavi.amapauto.business.deviceadapter.dynamicfunction.DynamicFuncManager;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class UsbDiskPaths {
    /**
     * Read from JniContext once, at class initialization, and never refreshed. Entries that call
     * getAppContext see this value, while the first StorageManager entry asks JniContext again on
     * each call.
     */
    public static Context appContext = JniContext.getInstance().getContext();
    /**
     * Entries are separate objects even when their paths repeat; createPathFunc builds /mnt/udisk
     * at two positions.
     */
    public static final LauncherService.UsbUpdateFunc[] usbDiskPathFuncs = {createPathFunc("/storage/usb"), createPathFunc("/mnt/udisk"), new BaseUsbDiskPathFunc() {
        @Override
        public List<String> getPaths() {
            ArrayList arrayList = new ArrayList();
            StorageManager storageManager = JniContext.getInstance().getContext().getSystemService(StorageManager.class);
            if (storageManager == null) {
                return arrayList;
            }
            List storageVolumes = storageManager.getStorageVolumes();
            Logger.log("UsbDiskPathFuncRepository", "volumeList " + storageVolumes.size(), new Object[0]);
            Iterator it = storageVolumes.iterator();
            while (it.hasNext()) {
                StorageVolume storageVolume = (StorageVolume) it.next();
                Logger.log("UsbDiskPathFuncRepository", "volume.isRemovable() " + storageVolume.isRemovable(), new Object[0]);
                // Only removable volumes count, and each yields /storage/ followed by its UUID.
                // The path is added whether or not that directory exists; the exists check only
                // feeds the log.
                if (storageVolume.isRemovable()) {
                    String fsUuid = storageVolume.getUuid();
                    StringBuilder sb = new StringBuilder();
                    sb.append("fsUuid ");
                    sb.append(fsUuid);
                    sb.append(" exists ");
                    sb.append(new File("/storage/" + fsUuid).exists());
                    Logger.log("UsbDiskPathFuncRepository", sb.toString(), new Object[0]);
                    arrayList.add("/storage/" + fsUuid);
                }
            }
            return arrayList;
        }

        @Override
        public void setPaths(String... paths) {
        }
    }, createPathFunc("/mnt/media_rw/usb0/", "/mnt/media_rw/usb1/"), createPathFunc("/storage/usb0/"), new BaseUsbDiskPathFunc() {
        @Override
        public List<String> getPaths() {
            ArrayList arrayList = new ArrayList();
            // Reads one global setting. If it is unset, Settings returns null and that null is
            // still added, giving a one-element list.
            String string = Settings.Global.getString(UsbDiskPaths.getAppContext().getContentResolver(), "ivi.storage.external_usb_dir");
            SysLogBridge.logSys2Al("UsbDiskPathFuncRepository", "getUsbUpdataPath Settings.Global.getString usbPath={?}", string);
            arrayList.add(string);
            return arrayList;
        }

        @Override
        public void setPaths(String... paths) {
        }
    }, createPathFunc("/mnt/udisk"), new BaseUsbDiskPathFunc() {
        @Override
        public List<String> getPaths() {
            String tag = "UsbDiskPathFuncRepository";
            ArrayList arrayList = new ArrayList();
            StorageManager storageManager = (StorageManager) UsbDiskPaths.getAppContext().getSystemService("storage");
            if (storageManager == null) {
                SysLogBridge.logSys2Al(tag, "getUsbUpdataPath StorageManager null");
                return arrayList;
            }
            List storageVolumes = storageManager.getStorageVolumes();
            try {
                // getPath and isRemovable are looked up by reflection. Any failure there, or in an
                // invoke partway through the loop, is caught and logged, and the removable paths
                // collected so far are returned.
                Class cls = Class.forName("android.os.storage.StorageVolume");
                Method getPathMethod = cls.getMethod("getPath", new Class[0]);
                Method isRemovableMethod = cls.getMethod("isRemovable", new Class[0]);
                for (int i = 0; i < storageVolumes.size(); i++) {
                    StorageVolume storageVolume = (StorageVolume) storageVolumes.get(i);
                    String path = (String) getPathMethod.invoke(storageVolume, new Object[0]);
                    if (((Boolean) isRemovableMethod.invoke(storageVolume, new Object[0])).booleanValue()) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("find udisk:");
                        sb.append(path);
                        SysLogBridge.logSys2Al(tag, sb.toString());
                        arrayList.add(path);
                    }
                }
            } catch (Exception e) {
                Logger.log(tag, "getUsbUpdataPath:", e, new Object[0]);
            }
            return arrayList;
        }

        @Override
        public void setPaths(String... paths) {
        }
    }, new BaseUsbDiskPathFunc() {
        @Override
        public List<String> getPaths() {
            String path = null;
            String tag = "UsbDiskPathFuncRepository";
            try {
                Class cls = Class.forName("android.os.SystemProperties");
                Object[] args = new Object[1];
                args[0] = "hazens.svup.path";
                // Invokes the static SystemProperties.get(String) reflectively. On any exception,
                // path stays null, so the result is always a one-element list that may hold null.
                path = (String) cls.getMethod("get", new Class[]{String.class}).invoke(null, args);
                Logger.log(tag, "getUsbPath, SystemProperties.get(hazens.svup.path), ret={?}", path);
            } catch (Exception e) {
                Logger.log(tag, "getUsbPath, SystemProperties.get(hazens.svup.path) Exception:", e, new Object[0]);
            }
            Logger.log(tag, "getUsbPath, ret={?}", path);
            return Collections.singletonList(path);
        }

        @Override
        public void setPaths(String... paths) {
        }
    }, createPathFunc("/mnt/udisk2"), createPathFunc("/mnt/media_rw/udisk1", "/mnt/media_rw/udisk3"), createPathFunc("/mnt/usbhost"), new BaseUsbDiskPathFunc() {
        @Override
        public List<String> getPaths() {
            String tag = "UsbDiskPathFuncRepository";
            File file = new File("/mnt/usb/sda1");
            Logger.log(tag, "Acme:getAvailableExternalPaths ACME_UDISK_PATH= {?}", "/mnt/usb/sda1");
            if (file.length() > 0) {
                File[] listFiles = file.listFiles();
                // A path is returned only when the first entry from listFiles is a directory that
                // can be read and written. listFiles gives no guaranteed order, and every other
                // outcome returns null rather than an empty list.
                if (!(listFiles == null || listFiles.length <= 0 || !listFiles[0].isDirectory() || !listFiles[0].canRead() || !listFiles[0].canWrite())) {
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(listFiles[0].getAbsolutePath());
                    Logger.log(tag, "Acme:udisk path= {?}", listFiles[0].getAbsolutePath());
                    return arrayList;
                }
            }
            return null;
        }

        @Override
        public void setPaths(String... paths) {
        }
    }, new BaseUsbDiskPathFunc() {
        @Override
        public List<String> getPaths() {
            File file = new File("/mnt/media_rw");
            boolean found = false;
            List<String> arrayList = new ArrayList<>();
            try {
                File[] listFiles = file.listFiles();
                if (listFiles != null && listFiles.length > 0) {
                    int length = listFiles.length;
                    int i = 0;
                    while (i < length) {
                        File child = listFiles[i];
                        // Children of /mnt/media_rw are kept when they are writable directories
                        // not named sdcard. When none qualify, found stays false and the method
                        // returns null.
                        if (child.isDirectory() && child.canWrite() && !"sdcard".equals(child.getName()) && !"/".equals(child.getName())) {
                            arrayList.add(child.getPath());
                            found = true;
                        }
                        i++;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Paths gathered before a failure are still returned
            if (!found) {
                arrayList = null;
            }
            return arrayList;
        }

        @Override
        public void setPaths(String... paths) {
        }
    }, createPathFunc("/storage/udisk1"), createPathFunc("/udisk"), createPathFunc("/storage/udisk"), new BaseUsbDiskPathFunc() {
        @Override
        public List<String> getPaths() {
            String tag = "UsbDiskPathFuncRepository";
            Logger.log(tag, "getUsbDiskPath func:17", new Object[0]);
            File file = new File("/mnt/media_rw");
            ArrayList arrayList = new ArrayList();
            try {
                File[] listFiles = file.listFiles();
                if (listFiles != null && listFiles.length > 0) {
                    for (File child : listFiles) {
                        // Uses the same filter as the previous entry, but with no match it returns
                        // an empty list instead of null, and it logs each accepted path.
                        if (child.isDirectory() && child.canWrite() && !"sdcard".equals(child.getName()) && !"/".equals(child.getName())) {
                            String path = child.getPath();
                            arrayList.add(path);
                            Logger.log(tag, "getUsbUpdataPath uDiskPath={?}", path);
                        }
                    }
                }
            } catch (Exception e) {
                Logger.log(tag, "getUsbUpdataPath Exception:", e, new Object[0]);
            }
            return arrayList;
        }

        @Override
        public void setPaths(String... paths) {
        }
    }, new BaseUsbDiskPathFunc() {
        // Null until setPaths runs, so getPaths returns null before then. getPaths hands out this
        // same list object, not a copy.
        public List<String> storedPaths;

        @Override
        public void setPaths(String... paths) {
            // Each call replaces the list and drops earlier paths; calling setPaths with no
            // arguments leaves an empty list.
            this.storedPaths = new ArrayList();
            Collections.addAll(this.storedPaths, paths);
        }

        @Override
        public List<String> getPaths() {
            return this.storedPaths;
        }
    }, new BaseUsbDiskPathFunc() {
        @Override
        public boolean isEnabled() {
            // The only entry whose isEnabled can return false; every other entry inherits the base
            // class's true.
            return DynamicFuncManager.getInstance().isAvailable();
        }

        @Override
        public List<String> getPaths() {
            return DynamicFuncManager.getInstance().getImplProxy().getUsbUpdataPath();
        }

        @Override
        public void setPaths(String... paths) {
        }
    }};

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Each getPaths call copies the captured paths into a new ArrayList, so a caller that changes
     * the list doesn't alter later results, and setPaths is ignored. For example,
     * createPathFunc("/mnt/media_rw/usb0/", "/mnt/media_rw/usb1/") always yields those two paths
     * in that order.
     */
    public static LauncherService.UsbUpdateFunc createPathFunc(String... fixedPaths) {
        return new BaseUsbDiskPathFunc() {
            @Override
            public List<String> getPaths() {
                return new ArrayList(Arrays.asList(fixedPaths));
            }

            @Override
            public void setPaths(String... paths) {
            }
        };
    }

    /**
     * Supplies isEnabled returning true, so subclasses only need to implement getPaths and
     * setPaths.
     */
    public abstract static class BaseUsbDiskPathFunc implements LauncherService.UsbUpdateFunc {
        public BaseUsbDiskPathFunc() {
        }

        @Override
        public boolean isEnabled() {
            return true;
        }
    }
}
