package unnamed;

/**
 * The storage root the map keeps its data under: the one set last (the app falls back to
 * /sdcard/ when its storage was removed), else the inner sdcard path. The default is the storage
 * base directory.
 */
public class StorageUtils2 {
    public static volatile String storagePath;

    public static String getStoragePath() {
        return storagePath != null ? storagePath : PathUtil.getInnerSdcardPath();
    }

    public static void setStoragePath(String path) {
        storagePath = path;
    }

    public static String getDefaultPath() {
        return PathUtil.toAbsolutePathString(PathUtil.getStorageBaseDir());
    }
}
