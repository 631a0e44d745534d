/*
 * Finds and checks storage locations for map data, update packages and logs. It reads the
 * configured inner and map-data paths, finds external cards and USB disks through StorageManager
 * reflection and by parsing /proc/mounts, and measures their capacity. getDiskInfoList gathers
 * entries from the inner, USB and map-data lists and turns each one into a StorageInfo through
 * getDiskInfo. getAllPaths runs under the shared lock: it merges reflected and proc-derived paths,
 * drops conflicting and same-volume duplicates through isSamePath, and keeps paths with positive
 * capacity that are readable or writable. findProcMount must run before mountList is walked,
 * because it refills that shared list, and parseProcPaths relies on that order.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import com.autonavi.amapauto.jni.config.AndroidAdapterConfiger;
import com.autonavi.amapauto.offline.model.StorageInfo;
import com.autonavi.amapauto.utils.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 存储路径检测与枚举工具
 */
public class AdapterStorageUtil {

    private static final String TAG = "AdapterStorageUtil";

    /**
     * 存储类型
     */
    public enum StorageType {
        /**
         * 地图数据存储
         */
        DATA,

        /**
         * NAVIGATION, like VOICE, has no branch in checkPathType, so checking a path with either
         * type returns false.
         */
        NAVIGATION,

        /**
         * 语音
         */
        VOICE,

        /**
         * 升级包
         */
        UPDATE,

        /**
         * 日志目录
         */
        LOG
    }

    /**
     * Set by the static block to "/Android/data/" followed by the package name from JniContext. It
     * stays null if that block throws before reaching the assignment. stripDataSuffix cuts paths
     * at the first occurrence of this suffix.
     */
    public static String androidDataSuffix;
    /**
     * 地图数据所在目录
     */
    public static String rootDir = "amapauto9";

    /**
     * data目录
     */
    public static String dataDir = rootDir + "/data";
    /**
     * Relative to a storage root. checkPathType treats a regular file at this location as the sign
     * that an update package is present.
     */
    public static String detailListDir = rootDir + "/detail_list";
    /**
     * Relative to a storage root. A LOG check requires this entry to be a directory and the root
     * itself to be writable.
     */
    public static String logDir = "amapautolog";

    /**
     * Shared list refilled by findProcMount from /proc/mounts and then read by parseProcPaths. Its
     * contents are always the result of the most recent refresh.
     */
    public static ArrayList<MountEntry> mountList = new ArrayList<>();
    /**
     * Held by getAllPaths for its whole scan, so concurrent callers of getAllPaths run one after
     * another.
     */
    public static final Lock lock = new ReentrantLock();

    static {
        // The root directory depends on the app version: versions starting with "2." use
        // "amapauto9", and all others use "amapauto". dataDir is rebuilt here from the chosen
        // root.
        try {
            // 地图数据根目录
            rootDir = "amapauto";
            // getAppVersionName is consulted before any directory is built. If it or
            // getPackageName2 throws, the catch keeps fields already assigned with their new
            // values, leaves the rest at their declared initial values, and androidDataSuffix
            // stays null.
            if (JniContext.getInstance().getAppVersionName().startsWith("2.")) {
                rootDir = "amapauto9";
            }
            // 路劲目录
            String navigationDir = rootDir + "/data/route";
            // 语音目录
            String voiceDir = rootDir + "/data/vmap";
            // 地图图片目录
            String picDIR = rootDir + "/800_850";
            // dataDir and detailListDir were built from the initial rootDir in their field
            // initializers, so they are recomputed here to follow the chosen root. For example,
            // version "3.0" gives "amapauto/data" and "amapauto/detail_list".
            dataDir = rootDir + "/data";
            detailListDir = rootDir + "/detail_list";
            // 日志目录
            logDir = "amapautolog";
            androidDataSuffix = "/Android/data/" + JniContext.getInstance().getPackageName2();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pairs a path with a source code. Within this file, 0 marks the inner card, 1 a USB or
     * external path, and 2 the map-data path. getDiskInfoList copies this code into
     * StorageInfo.isExternalCard.
     */
    public static class StorageEntry {
        public int storageType = 0;
        public String path;

        public StorageEntry(String path, int nStorageType) {
            this.storageType = nStorageType;
            this.path = path;
        }
    }

    /**
     * 通过路径和类型校验目录：存在性、读写权限、内容
     *
     * @param path 路径
     * @param type 存储类型
     */
    public static boolean checkPathType(String path, StorageType type) {
        // The path is normalised once here, before any branch. The DATA branch then requires the
        // path to pass the temporary-entry write probe before it searches path/dataDir for any
        // file at any depth.
        path = FileUtils.replaceIllegalChar(path);
        if (StorageType.DATA == type) {
            // 地图数据存储路径
            Logger.log(TAG, " 检测是否有地图数据 {?}", path);

            if (!isWritable(path)) {
                Logger.log(TAG, " {?} 不可读写", path);
                return false;
            }
            return hasMapData(path);
        } else if (StorageType.UPDATE == type) {
            // 升级包存储路径
            Logger.log(TAG, " 检测是否有升级数据 {?}", path);
            path = FileUtils.replaceIllegalChar(path);
            // detail_list must exist as a regular file. A directory of that name does not count.
            File list = new File(path, detailListDir);
            if (list != null && list.exists() && list.isFile()) {
                if (!isSamePath("", path)) {
                    return !TextUtils.isEmpty(path);
                }
            } else {
                Logger.log(TAG, " detail_list不存在");
            }
        } else if (StorageType.LOG == type) {
            // 日志路径
            Logger.log(TAG, " 检测是否有日志数据 {?}", path);
            path = FileUtils.replaceIllegalChar(path);
            // LOG needs both conditions: amapautolog is a directory below path, and path itself
            // passes isWritable, which creates and deletes a probe entry.
            File list = new File(path, logDir);
            if (list != null && list.exists() && list.isDirectory() && isWritable(path)) {
                return true;
            } else {
                Logger.log(TAG, " amapautolog不存在");
            }
        }
        // Reached for NAVIGATION and VOICE, and for UPDATE or LOG checks whose conditions fail.
        return false;
    }

    /**
     * 获取可用的外部存储路径
     *
     * @param context 上下文
     * @return 可读或可写的外部存储路径
     */
    public static ArrayList<ExternalCardInfo> getWritablePaths(Context context) {
        // Both checks are requested for discovery, but getAllPaths keeps a path when either
        // isWritable or isReadable holds, so returned entries may be readable only.
        return getAllPaths(context, true, true);
    }


    /**
     * data 分区可用空间.
     */
    public static long getDataFreeSpace() {
        // File.getUsableSpace returns bytes available to this process on the data partition. The
        // result stays 0 only when the data directory path is null.
        String path = Environment.getDataDirectory().getPath();
        long size = 0L;
        if (path != null) {
            File file = new File(path);
            size = file.getUsableSpace();
        }
        return size;
    }

    /**
     * Get disk total space, -1 on failure.
     *
     * @param path The path to get total space.
     */
    public static long getTotalDiskSpace(String path) {
        long totalBlocks = 0L;
        long blockSize = 0L;
        try {
            StatFs stat = new StatFs(path);
            // The long StatFs accessors are used from API 18 on and the int ones before that. The
            // result is block count times block size in bytes; for example, 1,000,000 blocks of
            // 4096 bytes give 4,096,000,000.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                totalBlocks = stat.getBlockCountLong();
                blockSize = stat.getBlockSizeLong();
            } else {
                totalBlocks = stat.getBlockCount();
                blockSize = stat.getBlockSize();
            }
        } catch (Exception e) {
            Logger.log(TAG, "getTotalDiskSpace fail path={?}", e, path);
            // Any exception, such as StatFs rejecting a missing path, yields -1. getAllPaths
            // treats -1 like 0 and drops the path.
            return -1L;
        }
        return totalBlocks * blockSize;
    }

    /**
     * 判断指定路径下是否有地图数据
     *
     * @param path 统一转换后的路径
     */
    public static boolean hasMapData(String path) {
        path = FileUtils.replaceIllegalChar(path);
        // dataDir is relative, so for "/sdcard" with root "amapauto" this inspects
        // "/sdcard/amapauto/data". The result is true only if a regular file exists somewhere
        // below; a tree of empty folders gives false.
        File dataDirs = new File(path, dataDir);

        boolean hasFile = hasFilesIn(dataDirs);
        Logger.log(TAG, " hasData 检测是否有地图数据 path={?},hasData={?}", path, hasFile);
        return hasFile;
    }

    /**
     * 检查路径是否为可读目录
     *
     * @param path 路径
     */
    public static boolean isReadable(String path) {
        Logger.log(TAG, " 检查读状态 {?}", path);
        // An empty or null path is rejected before normalisation. A missing path or a
        // non-directory also gives false.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        path = FileUtils.replaceIllegalChar(path);
        File tempFile = new File(path);
        if (!tempFile.exists()) {
            Logger.log(TAG, "al_path_unreadable path={?} 检查读状态，文件或文件夹不存在", path);
            return false;
        } else if (!tempFile.isDirectory()) {
            Logger.log(TAG, "al_path_unreadable path={?} 检查读状态，不是目录", path);
            return false;
        }
        // A directory that lists at least one entry is taken as readable without asking canRead.
        // An empty or unlistable directory falls back to canRead().
        File[] fs = tempFile.listFiles();
        return fs != null && fs.length > 0 ? true : tempFile.canRead();
    }

    /**
     * 判断目录是否可写：在目录下创建并删除临时文件（Android 6.0 至 10 创建临时文件夹）
     *
     * @param filePath 目录路径
     * @return boolean 可写返回true 否则返回false
     */
    public static boolean isWritable(String filePath) {

        int currentApiVerson = Build.VERSION.SDK_INT;
        Logger.log(TAG, "当前设备版本号 -- {?}", currentApiVerson);
        Logger.log(TAG, " 检查写状态 {?}", filePath);
        // The path must be non-empty, exist and be a directory before any probe is attempted.
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        filePath = FileUtils.replaceIllegalChar(filePath);
        File tempFile = new File(filePath);
        if (!tempFile.exists()) {
            Logger.log(TAG, "al_path_unwriteable path={?} 检查写状态，文件或文件夹不存在", filePath);
            return false;
        } else if (!tempFile.isDirectory()) {
            Logger.log(TAG, "al_path_unwriteable path={?} 检查写状态，不是目录", filePath);
            return false;
        }

        // From API 23 through 29 inclusive, the probe is a folder made with mkdirs; on other
        // levels it is a .txt file made with createNewFile. Both names carry the current
        // millisecond time, so repeated probes rarely reuse a name.
        boolean createDir = currentApiVerson >= 23 && currentApiVerson < 30;
        File tmpFile = null;
        String tempFilePath = null;
        if (createDir) {
            String tempDirName = "AutoPathTempDir" + System.currentTimeMillis();
            tempFilePath = FileUtils.replaceIllegalChar(filePath);
            tmpFile = new File(tempFilePath, tempDirName);
        } else {
            String tempFileName = "AutoPathTempFile" + System.currentTimeMillis() + ".txt";
            tempFilePath = FileUtils.replaceIllegalChar(filePath);
            tmpFile = new File(tempFilePath, tempFileName);
        }
        try {
            // If an entry with the probe name already exists, the answer is whether it could be
            // deleted, and nothing is created.
            if (tmpFile.exists()) {
                return tmpFile.delete();
            }
            boolean createSuccess;
            if (createDir) {
                createSuccess = tmpFile.mkdirs();
                Logger.log(TAG, " 检查写状态，创建文件夹是否成功={?}", createSuccess);
            } else {
                createSuccess = tmpFile.createNewFile();
                Logger.log(TAG, " 检查写状态，创建文件是否成功={?}", createSuccess);
            }
            if (createSuccess) {
                // The path counts as writable once creation has succeeded, even if the following
                // delete fails; the delete result is only logged.
                boolean deleteSucc = tmpFile.delete();
                Logger.log(TAG, " 检查写状态，deleteSucc={?}", deleteSucc);
                return true;
            } else {
                Logger.log(TAG, "al_path_unwriteable path={?} 检查写状态，不可写", tempFilePath);
            }
        } catch (IOException e) {
            // IOException and IllegalArgumentException map to false. Other runtime exceptions
            // propagate to the caller.
            Logger.log(TAG, "al_path_unwriteable path={?} 检查写状态，不可写 {?}", tempFilePath, e.toString());
        } catch (IllegalArgumentException e) {
            Logger.log(TAG, "al_path_unwriteable path={?} 参数错误，检查写状态，不可写  {?}", tempFilePath, e.toString());
        }
        return false;
    }

    /**
     * 获取内卡路径，未配置时使用默认路径
     */
    public static String getInnerPath() {
        // The channel value under key 40004 takes precedence. When it is null or empty,
        // PathUtil.getInnerSdcardPath supplies the path.
        String path = ChannelManager.getSharedInstance().getStringValue(40004);
        if (TextUtils.isEmpty(path)) {
            Logger.log(TAG, "getInnerPath GET_SDCARD_PATH is null");
            path = PathUtil.getInnerSdcardPath();
        }

        Logger.log(TAG, "getInnerPath ES获取的内卡路径为 {?}", path);
        return path;
    }

    /**
     * 校验路径是否存在且可读写
     *
     * @param path 路径
     * @return true if is valid path
     */
    public static boolean isValidPath(String path) {
        // Requires the path to exist and be readable, and a test.txt file to be creatable directly
        // inside it.
        return validatePath(path, true, true);
    }

    /**
     * 获取解析的proc 路径.
     *
     * @return 返回结果
     */
    public static List<String> getMountedPaths() {
        // Both read and write checks apply to every candidate. As a side effect, the shared
        // mountList is refilled through findProcMount.
        return parseProcPaths(true, true);
    }

    public static String getNativeLibPath() {
        // Without a context, an empty string is returned and neither lookup is tried.
        Context context = JniContext.getInstance().getContext();
        if (context == null) {
            Logger.log(TAG, "getNativeLibPath lib path context is null");
            return "";
        }
        PackageManager pm = context.getPackageManager();

        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            String versionName = packageInfo.versionName;
            // The first choice is a folder named after the installed versionName inside the app's
            // private "version" directory, obtained with Context.getDir. If that folder exists and
            // is a directory, it is returned.
            String path = context.getDir("version", 0).getAbsolutePath();
            File dir = new File(path, versionName);
            if (dir != null && dir.exists() && dir.isDirectory()) {
                String nativeLibPath = dir.getAbsolutePath();
                Logger.log(TAG, "getNativeLibPath nativeLibPath={?}", nativeLibPath);
                return nativeLibPath;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is logged and falls through to the application's nativeLibraryDir,
            // as does a missing version folder.
            Logger.log(TAG, "getTamperFix path null");
        }

        ApplicationInfo appInfo = JniContext.getInstance().getContext().getApplicationInfo();
        if (appInfo != null) {
            String nativeLibPath = appInfo.nativeLibraryDir;
            Logger.log(TAG, "getNativeLibPath nativeLibPath={?}", nativeLibPath);
            return nativeLibPath;
        }
        Logger.log(TAG, "getNativeLibPath lib path is null");
        return "";
    }

    /**
     * 返回校验后的proc 挂载信息
     *
     * @return 校验后的proc 挂载信息
     */
    public static MountEntry findProcMount() {
        // Replaces mountList's contents with a fresh read of /proc/mounts, then returns the first
        // entry whose mount point starts with "/proc", or null if there is none.
        if (null != mountList) {
            mountList.clear();
            mountList.addAll(readMountList());
            if (mountList != null && mountList.size() > 0) {
                for (MountEntry entry : mountList) {
                    String mountPoint = entry.getKey();
                    if (mountPoint.startsWith("/proc")) {
                        return entry;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取多个存储卡的信息，内卡、外卡均有
     */
    public static ArrayList<MountEntry> readMountList() {
        // Each line is split on single spaces, and lines with fewer than four columns are skipped.
        // The key is the second column (the mount point) and the value is the whole line; for
        // example, "proc /proc proc rw 0 0" gives key "/proc". On read errors the entries parsed
        // so far are returned, possibly none.
        File mountFile = new File("/proc/mounts");
        BufferedReader mBufferedReader = null;
        ArrayList<MountEntry> mMountList = new ArrayList<MountEntry>();
        try {
            mBufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(mountFile), "UTF8"));
            String line;
            while ((line = mBufferedReader.readLine()) != null) {
                String[] columns = line.split(" ");
                if (columns == null || columns.length < 4) {
                    continue;
                }
                MountEntry mount = new MountEntry();
                mount.setValue(line);
                mount.setKey(columns[1]);
                mMountList.add(mount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mBufferedReader != null) {
                try {
                    mBufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return mMountList;
    }

    /**
     * 获取内存卡信息.
     */
    public static List<StorageEntry> getInnerStorageList() {
        // getInnerStorage always constructs an entry, so this list holds exactly one element of
        // type 0.
        List<StorageEntry> storageList = new ArrayList<StorageEntry>();
        StorageEntry internalCardEntry = getInnerStorage();
        if (internalCardEntry != null) {
            Logger.log(TAG, "[getAdapterInnerStorage]: inner card path={?}", internalCardEntry.path);
            storageList.add(internalCardEntry);
        }
        return storageList;
    }

    /**
     * 获取内存信息.
     *
     * @return 获取内存信息
     */
    public static StorageEntry getInnerStorage() {
        return new StorageEntry(getInnerPath(), 0);
    }

    /**
     * KitKat及以上系统适配getExternalFilesDirs()接口
     *
     * @param externalPath 外卡路径
     * @return 可用的应用外卡目录或拼接路径，都不可用时返回null
     */
    public static String resetExternalPath(String externalPath) {
        Logger.log(TAG, "resetExternalPath path  = {?}", externalPath);
        File[] file = null;
        //higher than KitKat
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 获取外卡路径
            file = JniContext.getInstance().getContext().getExternalFilesDirs(null);
        }

        // Below KitKat, file stays null and only the assembled path below is tried.
        if (null != file) {

            String packageName = JniContext.getInstance().getPackageName2();
            Logger.log(TAG, "resetExternalPath file.length ={?}", file.length);
            for (File f : file) {
                if (f == null) {
                    Logger.log(TAG, "resetExternalPath f == null");
                    continue;
                }
                String tempPath = f.getAbsolutePath();
                Logger.log(TAG, "resetExternalPath externalPath={?}，packageName={?},path={?}", tempPath, packageName, externalPath);
                //根据包名查找外卡，且校验路径是否一致
                if (tempPath.contains(packageName)) {
                    // An app-specific directory qualifies only if it contains the package name,
                    // begins with externalPath, and is reported Useable by OfflinePathChecker. The
                    // first qualifying directory in getExternalFilesDirs order is returned, and
                    // null entries are skipped.
                    if (f.getAbsolutePath().startsWith(externalPath)) {//有可能同一张卡
                        // 校验路径可读写
                        if (OfflinePathChecker.PathCheckResult.Useable.equals(OfflinePathChecker.checkPathUsable(tempPath))) {
                            Logger.log(TAG, "resetExternalPath externalPath ={?}", tempPath);
                            return tempPath;
                        }
                    }

                }
            }
        }
        //没有的话单独拼接路径
        String externalPath1 = externalPath + "/Android/data/" + JniContext.getInstance().getPackageName2();
        // The fallback appends the app's data folder to the given root; for example,
        // "/storage/ABCD" becomes "/storage/ABCD/Android/data/" plus the package name.
        Logger.log(TAG, "resetExternalPath assemblePath ={?}", externalPath1);
        if (OfflinePathChecker.PathCheckResult.Useable.equals(OfflinePathChecker.checkPathUsable(externalPath1))) {
            Logger.log(TAG, "resetExternalPath useable assemblePath ={?}", externalPath1);
            return externalPath1;
        } else {
            // null means neither an app-specific directory nor the assembled path was usable.
            Logger.log(TAG, "Auto_Exception_Info_{?},path={?}", 201021009, externalPath);
            return null;
        }
    }

    /**
     * 获取地图数据卡路径.
     *
     * @return 获取地图数据卡路径
     */
    public static List<StorageEntry> getMapDataStorageList() {
        // Yields at most one entry, of type 2, from the configured map-data path. A null or empty
        // value gives an empty list.
        List<StorageEntry> storageList = new ArrayList<StorageEntry>();
        String dataPath = getMapDataPath();
        if (!TextUtils.isEmpty(dataPath)) {
            storageList.add(new StorageEntry(dataPath, 2));
        }
        return storageList;
    }

    /**
     * Get disk size info in KB.
     *
     * @param path The path to get size.
     */
    public static StorageInfo getDiskInfo(final String path) {
        StorageInfo storageInfo = new StorageInfo();
        Logger.log(TAG, "getDiskInfo path:{?}", path);
        try {
            StatFs sdCard = new StatFs(path);
            long blockSize = 0L;
            long total = 0L;
            long available = 0L;
            // All figures are converted from bytes to KB. For example, 1,000,000 blocks of 4096
            // bytes with 250,000 available give totalSize 4,000,000, availableSize 1,000,000 and
            // usedSize 3,000,000.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                Logger.log(TAG, "StatFs calSizeInfo SDK_INT >= JELLY_BEAN_MR2");
                blockSize = sdCard.getBlockSizeLong();
                total = sdCard.getBlockCountLong();
                available = sdCard.getAvailableBlocksLong();
            } else {
                blockSize = sdCard.getBlockSize();
                total = sdCard.getBlockCount();
                available = sdCard.getAvailableBlocks();
            }
            // 字节转换为KB
            storageInfo.totalSize = (total * blockSize) / 1024;
            storageInfo.availableSize = (available * blockSize) / 1024;
            storageInfo.usedSize = ((total - available) * blockSize) / 1024;
            Logger.log(TAG, "StatFs sdCard.availableSize={?},usedSize=={?}", storageInfo.availableSize, storageInfo.usedSize);

            // When the config flag under key 1003 is false, the free-block figure is replaced by
            // File.getUsableSpace in KB, and used is recomputed as total minus that. For example,
            // total 4,000,000 with 900,000 usable gives used 3,100,000.
            boolean isExt4 = AndroidAdapterConfiger.nativeGetBooleanValue(1003);
            if (!isExt4) {
                // 非ext4设备使用getUsableSpace计算可用空间
                File sdDir = new File(path);
                long usableSpace = sdDir.getUsableSpace() / 1024;
                storageInfo.availableSize = usableSpace;
                storageInfo.usedSize = storageInfo.totalSize - usableSpace;
                Logger.log(TAG, "no ext4 sdCard.availableSize={?},usedSize=={?}", usableSpace, storageInfo.usedSize);
            }

        } catch (Throwable t) {
            // Any Throwable sets totalSize to -1. availableSize and usedSize keep whatever was
            // assigned before the failure.
            Logger.log(TAG, t.getMessage(), new Object[]{t});
            storageInfo.totalSize = -1L;
        }
        return storageInfo;
    }

    /**
     * 判断是否SDcard中的路径.
     *
     * @param path 路径
     * @return 判断是否SDcard中的路径
     */
    public static boolean isInnerPath(String path) {
        if (path == null) {
            return false;
        }
        String innerPath = getInnerPath();
        // Matches when either path is a string prefix of the other; for example, "/storage"
        // against inner "/storage/emulated/0" matches. Otherwise it falls back to isSamePath,
        // which may compare volume sizes and create a temporary file.
        if (innerPath.startsWith(path) || path.startsWith(innerPath) || path.equals(innerPath) || isSamePath(path, innerPath)) {
            return true;
        }
        return false;
    }

    /**
     * 获取地图数据存储路径.
     *
     * @return 地图数据存储路径
     */
    public static String getMapDataPath() {
        // The channel value under key 40005 is returned as-is and may be null or empty.
        String path = ChannelManager.getSharedInstance().getStringValue(40005);
        Logger.log(TAG, "getAdapterMapDataPath = {?}", path);
        return path;
    }

    public static String getDataDataPath() {
        // test.db is used only to obtain a path; nothing is opened. When the parent folder ends in
        // "databases", one more level up is taken, so "/data/data/pkg/databases" yields
        // "/data/data/pkg". Otherwise the folder itself is returned.
        File dbPathFolder = JniContext.getInstance().getContext().getDatabasePath("test.db").getParentFile();
        String dbPath = null;
        if (dbPathFolder.getAbsolutePath().endsWith("databases")) {
            dbPath = dbPathFolder.getParent();
        } else {
            dbPath = dbPathFolder.getAbsolutePath();
        }
        Logger.log(TAG, "getDataDataPath: {?},", dbPath);
        return dbPath;
    }

    /**
     * 目录（含子目录）下是否存在文件.
     */
    public static boolean hasFilesIn(File file) {
        if (null == file) {
            return false;
        }
        if (!file.exists()) {
            return false;
        }

        if (!file.isDirectory()) {
            return false;
        }

        File[] files = file.listFiles();
        if (null == files || 0 == files.length) {
            return false;
        }

        for (File f : files) {
            if (".".equals(f.getName()) || "..".equals(f.getName())) {
                continue;
            }

            // The search is depth-first and returns at the first regular file at any depth.
            // Entries that are neither file nor directory are ignored, and folders containing only
            // empty folders give false.
            if (f.isFile()) {
                return true;
            } else if (f.isDirectory()) {
                // 递归检查子目录
                if (hasFilesIn(f)) {
                    return true;
                }
                continue;
            }
        }

        return false;
    }

    /**
     * 校验路径.
     *
     * @param path
     *            路径
     * @param isCanRead
     *            是否可读
     * @param isCanWrite
     *            是否可写
     * @return 结果
     */
    public static boolean validatePath(String path, boolean isCanRead, boolean isCanWrite) {
        Logger.log(TAG, "isValidatePath path={?},checkRead={?},checkWrite={?}", path, isCanRead, isCanWrite);
        boolean result = false;

        // Null paths and those under /storage/emulated/legacy are rejected without touching the
        // file system.
        if (null != path && !path.startsWith("/storage/emulated/legacy")) {
            try {
                path = FileUtils.replaceIllegalChar(path);
                File tempFile = new File(path);
                if (!tempFile.exists()) {
                    Logger.log(TAG, "isValidatePath 校验路径 = {?},tempFile.canRead() ={?},tempFile.exists() = {?}", path, tempFile.canRead(), tempFile.exists());
                    return result;
                }
                // The read check applies only when isCanRead is set. A missing path fails even
                // when both flags are off.
                if (isCanRead && !tempFile.canRead()) {
                    Logger.log(TAG, "isValidatePath 校验路径 = {?},不可读", path);
                    return result;
                }

                if (isCanWrite) {
                    path = FileUtils.replaceIllegalChar(path);
                    // The write probe uses the fixed name test.txt directly in path. An existing
                    // file of that name is deleted first, then the file is created and deleted
                    // again; creation failure returns false.
                    File testFile = new File(path, "test.txt");
                    if (testFile.exists()) {
                        testFile.delete();
                    }
                    boolean createSucc = testFile.createNewFile();
                    Logger.log(TAG, "isValidatePath 校验路径 = {?},createNewFile={?}", path, createSucc);
                    if (createSucc) {
                        testFile.delete();
                        Logger.log(TAG, "isValidatePath 校验路径 = {?},可写", path);
                    } else {
                        Logger.log(TAG, "isValidatePath 校验路径 = {?},不可写,createNewFile false", path);
                        return result;
                    }
                }
                result = true;
            } catch (Exception e) {
                // Any exception during the checks, such as an IOException from createNewFile on a
                // read-only volume, yields false.
                Logger.log(TAG, "isValidatePath path={?};校验路径发生异常 = {?}", path, e.getMessage());
                e.printStackTrace();
                return result;
            }
        }

        Logger.log(TAG, "isValidatePath 校验路径 = {?}，result = {?}", path, result);
        return result;
    }

    /**
     * Check path is same.
     *
     * @param path1 Path.
     * @param path2 Path.
     * @return True if two path mount on same storage.
     */
    public static boolean isSamePath(final String path1, final String path2) {
        StringBuilder sb = new StringBuilder();
        sb.append(path1);
        sb.append(" and ");
        sb.append(path2);
        sb.append(" check isSame:");
        String path11 = path1;
        String path22 = path2;
        // Cheap checks come first: an empty argument gives false and identical strings give true.
        // Otherwise the two paths count as the same storage only when their volumes report the
        // same positive total size.
        if (TextUtils.isEmpty(path11) || TextUtils.isEmpty(path22)) {
            Logger.log(TAG, sb.append("false").toString());
            return false;
        } else if (path11.equals(path22)) {
            Logger.log(TAG, sb.append("true").toString());
            return true;
        }

        path11 = FileUtils.replaceIllegalChar(path11);
        File path1File = new File(path11);

        path22 = FileUtils.replaceIllegalChar(path22);
        File path2File = new File(path22);

        // 判断两个目录所在磁盘大小
        if (path1File.getTotalSpace() <= 0 || path1File.getTotalSpace() != path2File.getTotalSpace()) {
            Logger.log(TAG, sb.append("false").toString());
            return false;
        } else {
            // 大小都一样，在path1File下创建个临时文件，去对比两个path中是否都有
            String fileName = System.currentTimeMillis() + ".txt";
            File tmpFile = new File(path1File, fileName);
            File tmpFile2 = new File(path2File, fileName);
            try {
                if (tmpFile.createNewFile()) {
                    boolean isSameTmp = tmpFile2.exists();
                    tmpFile.delete();
                    sb.append(isSameTmp).append(" space equal");
                    Logger.log(TAG, sb.toString());
                    return isSameTmp;
                }
            } catch (Exception e) {
                Logger.log(TAG, "isSame Exception={?}", e.toString());
            }
            // If the probe cannot be created, or an exception occurs, the equal-size result alone
            // decides, and true is returned.
            sb.append("true").append(" space equal2");
            return true;
        }
    }

    /**
     * 反射方式获取SD卡和挂载路径（高版本可支持多路径）.
     *
     * @param context
     *            上下文
     */
    @SuppressLint("NewApi")
    @TargetApi(19)
    public static ArrayList<StorageInfo> enumExternalSdCards(final Context context) {
        ArrayList<StorageInfo> sdCardInfoList = new ArrayList<StorageInfo>();
        int currentapiVersion = Build.VERSION.SDK_INT;
        Logger.log(TAG, "enumExternalSDcardInfo currentapiVersion={?}", currentapiVersion);
        // 3.1及以上系统才支持多storage,存储遍历接口
        if (currentapiVersion >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            try {
                StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
                // 创建被反射类以及函数的Class[]
                Class<?> storageManagerClass = StorageManager.class;
                // getVolumeList and getVolumeState are looked up by name through reflection.
                // NoSuchMethodException, InvocationTargetException and IllegalAccessException are
                // caught below, and the entries added so far are returned.
                Method getVolumeListMethod = storageManagerClass.getMethod("getVolumeList");
                Method getVolumeStateMethod = storageManagerClass.getMethod("getVolumeState", String.class);
                Object[] result = (Object[]) getVolumeListMethod.invoke(storageManager);
                for (Object storageVolumeObj : result) {
                    String mountPath = null;
                    // 11及以上系统反射调用storageVolume的getDirectory()，返回这个挂载卡对应的文件
                    if (currentapiVersion >= Build.VERSION_CODES.R) {
                        Class<?> storageVolumeClazz = storageVolumeObj.getClass();
                        Method getDirectoryMethod = storageVolumeClazz.getMethod("getDirectory");
                        File directoryFile = (File) getDirectoryMethod.invoke(storageVolumeObj);
                        if (directoryFile != null) {
                            mountPath = directoryFile.getAbsolutePath();
                        }
                    } else {
                        // Below API 30, getPath supplies the mount path as a string.
                        Method getPathMethod = storageVolumeObj.getClass().getMethod("getPath");
                        mountPath = (String) getPathMethod.invoke(storageVolumeObj);
                    }
                    String state = (String) getVolumeStateMethod.invoke(storageManager, mountPath);
                    Method isRemovableMethod = storageVolumeObj.getClass().getMethod("isRemovable");
                    boolean isRemoveable = ((Boolean) isRemovableMethod.invoke(storageVolumeObj)).booleanValue();
                    Logger.log(TAG, "enumExternalSDcardInfo path = {?},state = {?},isRemove = {?}", mountPath, state, isRemoveable);
                    // Only volumes whose state string is "mounted" are kept.
                    if (mountPath != null && state != null && "mounted".equals(state)) {
                        // This branch applies only to a removable volume on API 19 or newer when
                        // more than one volume exists. Each getExternalFilesDirs entry containing
                        // the mount path overwrites externalPath, so the last match wins; with no
                        // match the mount path stays. These entries are flagged external.
                        if (currentapiVersion > Build.VERSION_CODES.JELLY_BEAN_MR2 && result.length > 1 && isRemoveable) {
                            try {
                                // 下面的方法至少需要4.4才能支持
                                File[] externalCacheDirs = context.getExternalFilesDirs(null);
                                String externalPath = mountPath;
                                if (externalCacheDirs != null && externalCacheDirs.length > 0) {
                                    for (File f : externalCacheDirs) {
                                        if (f == null) {
                                            continue;
                                        }
                                        String tempPath = f.getAbsolutePath();
                                        if (!TextUtils.isEmpty(tempPath) && tempPath.contains(mountPath)) {
                                            externalPath = tempPath;
                                        }
                                    }
                                }
                                StorageInfo storageInfo = new StorageInfo();
                                storageInfo.isExternalCard = 1;
                                storageInfo.path = externalPath;
                                sdCardInfoList.add(storageInfo);
                            } catch (Throwable t) {
                                Logger.log(TAG, "enumExternalSDcardInfo e={?}", t.toString());
                            }
                        } else {
                            // Reached for non-removable volumes, for a lone volume, and for API 18
                            // and below. The raw mount path is kept and flagged 1 if removable, 0
                            // otherwise.
                            StorageInfo storageInfo = new StorageInfo();
                            storageInfo.path = mountPath;
                            storageInfo.isExternalCard = isRemoveable ? 1 : 0;
                            sdCardInfoList.add(storageInfo);
                        }
                    }
                }
            } catch (NoSuchMethodException e) {
                Logger.log(TAG, "enumExternalSDcardInfo NoSuchMethodException", new Object[]{e});
            } catch (InvocationTargetException e) {
                Logger.log(TAG, "enumExternalSDcardInfo InvocationTargetException", new Object[]{e});
            } catch (IllegalAccessException e) {
                Logger.log(TAG, "enumExternalSDcardInfo IllegalAccessException", new Object[]{e});
            }

        } else {// when SDK_INT < 12
            // Below API 12, only the primary external storage is reported, when mounted, flagged
            // 0.
            boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
            Logger.log(TAG, "enumExternalSDcardInfo sdCardExist={?}", sdCardExist);
            if (sdCardExist) {
                File sdDir = PathUtil.getStorageBaseDir();
                Logger.log(TAG, "enumExternalSDcardInfo sdDir={?}", sdDir);
                StorageInfo storageInfo = new StorageInfo(0, sdDir.toString());
                sdCardInfoList.add(storageInfo);
            }
        }
        // This pass only logs each collected path as inner or external and changes nothing.
        if (sdCardInfoList.size() > 0) {
            Logger.log(TAG, "enumExternalSDcardInfo sdCardInfoList.size()={?}", sdCardInfoList.size());
            int index = 0;
            for (; index < sdCardInfoList.size(); index++) {
                StorageInfo info = sdCardInfoList.get(index);
                // 反射方式获取外卡路径
                if (info.isExternalCard == 0) {
                    Logger.log(TAG, " 反射方式获取内卡路径为 {?}", info.path);
                } else {
                    Logger.log(TAG, " 反射方式获取外卡路径为 {?}", info.path);
                }
            }
        }
        return sdCardInfoList;
    }

    /**
     * Remove equal path.
     *
     * @param list Check and remove same path.
     */
    public static void removeDuplicatePaths(final List<String> list) {
        // Every pair (i, j) with i < j is compared with isSamePath, which may touch the file
        // system for each pair. The later element is queued, and removal waits until after the
        // scan so indexes stay stable. For [A, B, C] where A and C share a volume, C is removed
        // and the first-seen path survives.
        if (list == null || list.size() <= 1) {
            return;
        }
        List<String> removeList = null;
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = i + 1; j < list.size(); j++) {
                if (isSamePath(list.get(i), list.get(j))) {
                    if (removeList == null) {
                        removeList = new ArrayList<String>();
                    }
                    removeList.add(list.get(j));
                }
            }
        }
        // 删除重复的项
        if (removeList != null && removeList.size() > 0) {
            for (String removePath : removeList) {
                // list.remove(Object) drops the first equal string, and a path queued more than
                // once is removed only while it is still present.
                if (list.contains(removePath)) {
                    Logger.log(TAG, "checkIsSameInList 去掉重复的路径 = {?}", removePath);
                    list.remove(removePath);
                    Logger.log(TAG, " 排重外卡路径 {?}", removePath);
                }
            }
            removeList.clear();
        }
    }

    /**
     * 校验proc 中的信息.
     *
     * @param isCanRead
     *            是否可读
     * @param isCanWrite
     *            是否可写
     * @return 结果
     */
    public static ArrayList<String> parseProcPaths(boolean isCanRead, boolean isCanWrite) {
        ArrayList<String> pathList = new ArrayList<String>();
        Logger.log(TAG, "parseProcFile checkRead={?};checkWrite={?}", isCanRead, isCanWrite);
        MountEntry procMount = findProcMount();
        // Continues only if /proc/mounts lists a mount whose line contains " /proc ".
        // findProcMount has just refilled mountList, which the loop below reads.
        if (procMount != null && procMount.getValue().contains(" /proc ")) {
            for (MountEntry mountEntry : mountList) {
                String mountPath = mountEntry.getValue();
                Logger.log(TAG, "parseProcFile mountPath={?}", mountPath);
                // Only lines that start with /dev/sd or /dev/block/sd, or that contain /dev/fuse,
                // /dev/block/vold/ or /dev/lefuse, are examined.
                if (!mountPath.startsWith("/dev/sd") && !mountPath.contains("/dev/fuse") && !mountPath.startsWith("/dev/block/sd") && !mountPath.contains("/dev/block/vold/")
                        && !mountPath.contains("/dev/lefuse")) {
                    continue;
                }
                // Every space-separated column of such a line is offered as a candidate path, not
                // just the mount-point column.
                String[] secondArray = mountPath.split(" ");
                for (int index = 0; index < secondArray.length; index++) {
                    String item = secondArray[index];
                    Logger.log(TAG, "parseProcFile item={?}", item);
                    // A column is kept only if it passes validatePath with the caller's flags and
                    // is none of the following: under /mnt/media_rw/ or /data/media/obb/,
                    // containing an /Android/data/ or /Android/obb segment, the root "/", or
                    // already listed. Paths isInnerPath matches are dropped as well.
                    if (validatePath(item, isCanRead, isCanWrite) && !item.startsWith("/mnt/media_rw/") && !item.startsWith("/data/media/obb/") && !item.contains("/Android/data/")
                            && !item.contains("/Android/obb") && !"/".equals(item) && !pathList.contains(item)) {
                        if (!isInnerPath(item)) {
                            pathList.add(item);
                            Logger.log(TAG, " 解析proc获取外卡路径为 {?}", item);
                        }
                    }
                }
            }
        }
        return pathList;
    }

    /**
     * 获取外卡路径（通过反射、proc）.
     *
     * @param context
     *            上下文
     * @param isCanRead
     *            是否可读
     * @param isCanWrite
     *            是否可写
     * @return 结果
     */
    public static ArrayList<ExternalCardInfo> getAllPaths(Context context, boolean isCanRead, boolean isCanWrite) {
        // The lock is taken before the try, and the finally releases it on every exit.
        lock.lock();
        ArrayList<String> allExternalList = new ArrayList<String>();
        ArrayList<ExternalCardInfo> cardlist = new ArrayList<ExternalCardInfo>();
        try {
            List<String> usbUpdataPath = new ArrayList<String>();
            // A non-empty setUdiskPath from FuncConfig is split on ";" and overrides the channel's
            // USB paths; for example, "/mnt/udisk1;/mnt/udisk2" yields two candidates. Empty
            // pieces between separators are skipped later as empty paths.
            String udiskPath = FuncConfig.getInstance().getString("setUdiskPath", "");
            // 配置了setUdiskPath时使用配置的路径
            if (null != udiskPath && !udiskPath.isEmpty()) {
                String[] splitPaths = udiskPath.split(";");
                for (String path : splitPaths) {
                    Logger.log(TAG, "getAllPaths path={?}", path);
                    usbUpdataPath.add(path);
                }
            } else {
                usbUpdataPath = ChannelManager.getSharedInstance().getUsbUpdataPath();
            }

            Logger.log(TAG, "getAllPahts channel udisk usbUpdataPath={?}", usbUpdataPath);
            // When no USB paths were supplied but the channel has key 10052, detection is skipped
            // and the result is empty.
            boolean hasUdisk = ChannelManager.getSharedInstance().hasValue(10052);
            if (null != usbUpdataPath && usbUpdataPath.size() > 0) {
                Logger.log(TAG, "getAllPahts use Channel udisk paths");
                allExternalList.addAll(usbUpdataPath);
            } else if (hasUdisk) {
                Logger.log(TAG, "skip to check mounted path");
            } else {
                ArrayList<String> externalReflectPaths = new ArrayList<String>();
                externalReflectPaths.clear();
                ArrayList<String> externalProcPaths = new ArrayList<String>();
                externalProcPaths.clear();
                // 反射获取
                ArrayList<StorageInfo> reflectInfoList = null;
                reflectInfoList = enumExternalSdCards(context);
                if (reflectInfoList != null && reflectInfoList.size() > 0) {
                    for (StorageInfo info : reflectInfoList) {
                        Logger.log(TAG, "getAllPaths info.path={?};info.isExternalCard={?}", info.path, info.isExternalCard);
                        if (info.isExternalCard == 1) {
                            // 因为是从系统获取，故不需要检查写权限
                            if (!externalReflectPaths.contains(info.path) && !isInnerPath(info.path) && validatePath(info.path, isCanRead, false)) {
                                externalReflectPaths.add(stripDataSuffix(info.path));
                                Logger.log(TAG, "getAllPaths fromReflect validate ExternalPath = {?}", info.path);
                            }
                        }
                    }
                }
                externalProcPaths.addAll(parseProcPaths(isCanRead, isCanWrite));

                // Nested reflected and proc paths are resolved before merging. Proc paths are
                // added first, which matters because removeDuplicatePaths keeps the earlier of two
                // same-volume paths.
                removeProcConflicts(externalProcPaths, externalReflectPaths);
                if (externalProcPaths.size() > 0) {
                    allExternalList.addAll(externalProcPaths);
                }
                if (externalReflectPaths.size() > 0) {
                    allExternalList.addAll(externalReflectPaths);
                }
            }

            // 删除其中的相同项
            removeDuplicatePaths(allExternalList);

            if (allExternalList != null && allExternalList.size() > 0) {
                // 校验容量及读写权限
                for (String tempPath : allExternalList) {
                    if (TextUtils.isEmpty(tempPath)) {
                        continue;
                    }
                    // A capacity of 0, or -1 from a StatFs failure, drops the path.
                    long totalDiskSpace = getTotalDiskSpace(tempPath);
                    Logger.log(TAG, "getAllPahts check size path = {?}，totalDiskSpace = {?}", tempPath, totalDiskSpace);
                    if (totalDiskSpace <= 0) {
                        Logger.log(TAG, "Auto_Exception_Info_{?}", 201021004);
                    } else {
                        boolean isCanWriteFlag = isWritable(tempPath);
                        boolean isCanReadFlag = isReadable(tempPath);
                        Logger.log(TAG, "getAllPahts path = {?},路径读写权限 isCanWrite = {?}，isCanRead = {?}", tempPath, isCanWriteFlag, isCanReadFlag);
                        // A path is kept if either probe succeeds, and both flags are recorded on
                        // the ExternalCardInfo.
                        if (isCanWriteFlag || isCanReadFlag) {
                            ExternalCardInfo pathInfo = new ExternalCardInfo();
                            pathInfo.setPath(tempPath);
                            pathInfo.setWritable(isCanWriteFlag);
                            pathInfo.setReadable(isCanReadFlag);
                            cardlist.add(pathInfo);
                        } else {
                            Logger.log(TAG, "Auto_Exception_Info_{?}", 201021003);
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Any exception ends the scan and returns the cards gathered so far.
            Logger.log(TAG, "getAllPaths Exception", new Object[]{e});
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
        return cardlist;
    }

    public static String stripDataSuffix(String subPath) {
        // Applies only when PathUtil.isAdaptedToAndroidR is true, and cuts at the first occurrence
        // of the suffix. For example, "/storage/ABCD/Android/data/pkg/files" becomes
        // "/storage/ABCD".
        if (subPath.contains(androidDataSuffix) && PathUtil.isAdaptedToAndroidR()) {
            return subPath.substring(0, subPath.indexOf(androidDataSuffix));
        }
        return subPath;
    }

    /**
     * 若存在冲突，去掉内卡和proc 不同挂载点之间冲突的路径
     *
     * @param processPaths Proc paths.
     * @param reflectPaths Reflect paths.
     */
    public static void removeProcConflicts(final List<String> processPaths, final List<String> reflectPaths) {
        // The outer iterator, iterReflect, walks processPaths, and the inner one, iterProc, walks
        // reflectPaths. Nothing happens if either list is empty.
        if (reflectPaths.size() > 0 && processPaths.size() > 0) {
            Iterator<String> iterReflect = processPaths.iterator();
            Iterator<String> iterProc = reflectPaths.iterator();
            while (iterReflect.hasNext()) {
                String apiPath = iterReflect.next();
                while (iterProc.hasNext()) {
                    String procPath = iterProc.next();
                    // If the proc path equals the reflected path or contains it followed by "/",
                    // the reflected entry is removed and scanning continues. For example, proc
                    // "/storage/ABCD/x" against reflected "/storage/ABCD" drops "/storage/ABCD"
                    // from reflectPaths.
                    if (apiPath.contains(procPath + "/") || apiPath.equals(procPath)) {
                        iterProc.remove();
                        Logger.log(TAG, "proc包含反射的路径，删除反射路径 == {?}", procPath);
                    } else if (procPath.contains(apiPath + "/") || apiPath.equals(procPath)) {
                        // After this removal the inner loop stops, since apiPath is no longer in
                        // the list and must not be compared or removed again.
                        iterReflect.remove();
                        Logger.log(TAG, "反射包含proc的路径，删除proc路径 == {?}", apiPath);
                        break;
                    }
                }
                // The inner iterator is recreated for each proc path so every remaining reflected
                // path is compared again. Once reflectPaths is empty, the exhausted iterator is
                // kept and the inner loop does nothing.
                if (reflectPaths.size() > 0) {
                    iterProc = reflectPaths.iterator();
                }
            }
        }
    }

    /**
     * 获取U盘存储路径.
     *
     * @return U盘存储路径
     */
    public static List<StorageEntry> getUsbStorageList() {
        List<StorageEntry> storageList = new ArrayList<StorageEntry>();
        try {
            // Entries are typed 1 and come from getWritablePaths, so each one has already passed
            // the capacity check and the read-or-write check under the lock. Any exception yields
            // the entries collected so far.
            List<ExternalCardInfo> tempList = getWritablePaths(JniContext.getInstance().getContext());
            if (tempList != null && tempList.size() > 0) {
                for (ExternalCardInfo externalCardInfo : tempList) {
                    if (externalCardInfo != null) {
                        String searchPath = externalCardInfo.getPath();
                        if (!TextUtils.isEmpty(searchPath)) {
                            storageList.add(new StorageEntry(searchPath, 1));
                            Logger.log(TAG, "[getAdapterAllUsbStorage] extend card path = {?}", searchPath);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.log(TAG, "[getAdapterAllUsbStorage]", e);
        }
        return storageList;
    }

    /**
     * 获取磁盘（包括外卡）信息
     *
     * @param type 枚举盘的类型：0 所有盘，1 内卡，2 外卡，3 地图数据卡
     * @return 指定类型的磁盘信息，没有时返回null
     */
    public static StorageInfo[] getDiskInfoList(int type) {
        List<StorageEntry> storageList = new ArrayList<StorageEntry>();
        Logger.log(TAG, "[getDiskInfoList] type={?}", type);
        // Type 0 concatenates USB, inner and map-data entries in that order. Types 1, 2 and 3 pick
        // one list each, and any other value gives an empty list and therefore null.
        switch (type) {
            case 0:
                // 包含所有盘
                storageList.addAll(getUsbStorageList());
                storageList.addAll(getInnerStorageList());
                storageList.addAll(getMapDataStorageList());
                break;
            case 2:
                // 外卡
                storageList.addAll(getUsbStorageList());
                break;
            case 1:
                // 内卡
                storageList.addAll(getInnerStorageList());
                break;
            case 3:
                // 地图数据卡
                storageList.addAll(getMapDataStorageList());
                break;
            default:
                break;
        }

        int arraysize = storageList.size();
        Logger.log(TAG, "[getDiskInfoList] storageList.size()={?}", arraysize);

        if (arraysize > 0) {
            StorageInfo[] resultArray = new StorageInfo[arraysize];
            for (int i = 0; i < arraysize; i++) {
                StorageEntry oldEntry = storageList.get(i);

                // Sizes come back in KB, with totalSize -1 when the path cannot be measured. The
                // path and source code are filled in here.
                StorageInfo info = getDiskInfo(oldEntry.path);
                info.path = oldEntry.path;
                // The entry's source code (0 inner, 1 USB, 2 map data) is stored in
                // isExternalCard, so callers can tell the sources apart by this field.
                info.isExternalCard = oldEntry.storageType;
                resultArray[i] = info;
                Logger.log(TAG, "[getDiskInfoList] path={?},storageType={?}", oldEntry.path, oldEntry.storageType);
            }
            return resultArray;
        }else {
            // An empty selection returns null rather than an empty array.
            Logger.log(TAG, "Auto_Exception_Info_{?}", 201021001);
            return null;
        }
    }
}
