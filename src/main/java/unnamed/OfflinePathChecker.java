/*
 * Decides whether a directory can hold offline files by actually writing to it, and returns an
 * enum naming the step that failed. The String overload rejects empty paths, passes the path
 * through FileUtils.replaceIllegalChar and delegates to the File overload. That overload requires
 * an existing directory, then creates and deletes a timestamp-named probe file and probe directory
 * inside it.
 */
package unnamed;

import android.text.TextUtils;

import com.autonavi.amapauto.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public class OfflinePathChecker {
    private static final String AUTO_PATH_TEMP_DIR_PREFIX = "AutoPathTempDir";
    private static final String AUTO_PATH_TEMP_FILE_PREFIX = "AutoPathTempFile";
    private static final String TAG = "[offline]OfflineFileUtil";

    static {
        new ReentrantLock();
    }

    public enum PathCheckResult {
        Useable,
        CreateFileError,
        CreateDirError,
        DeleteFileError,
        DeleteDirError,
        OtherError
    }

    /**
     * Null or empty input returns OtherError without touching the file system.
     */
    public static PathCheckResult checkPathUsable(String path) {
        if (TextUtils.isEmpty(path)) {
            return PathCheckResult.OtherError;
        }
        Logger.log(TAG, "isPathCanUse path={?}", path);
        return checkPathUsable(new File(FileUtils.replaceIllegalChar(path)));
    }

    // Probes the directory by creating and deleting a temporary file and a temporary directory.
    public static PathCheckResult checkPathUsable(File file) {
        if (file == null) {
            return PathCheckResult.OtherError;
        }
        Logger.log(TAG, "isPathCanUse exists={?}, isDir={?}", Boolean.valueOf(file.exists()), Boolean.valueOf(file.isDirectory()));
        // A missing path and a plain file both give OtherError; nothing is created in that case.
        if (!file.exists() || !file.isDirectory()) {
            return PathCheckResult.OtherError;
        }
        // The current millisecond time is appended so that repeated probes rarely reuse a name.
        String testFileName = AUTO_PATH_TEMP_FILE_PREFIX + System.currentTimeMillis();
        File testFile = new File(file, testFileName);
        Logger.log(TAG, "isPathCanUse testFile={?} exists={?}", testFileName, Boolean.valueOf(testFile.exists()));
        // A leftover file with the same name is removed first, because createNewFile returns false
        // for an existing file and would be misreported as a create failure.
        if (testFile.exists()) {
            if (!testFile.delete()) {
                return PathCheckResult.DeleteFileError;
            }
        }
        try {
            if (!testFile.createNewFile()) {
                Logger.log(TAG, "isPathCanUse createNewFile=false", new Object[0]);
                return PathCheckResult.CreateFileError;
            } else if (!testFile.delete()) {
                Logger.log(TAG, "isPathCanUse testFile.delete=false", new Object[0]);
                return PathCheckResult.DeleteFileError;
            } else {
                // The directory probe runs only after the file probe has been fully removed, and
                // it takes a fresh timestamp for its name.
                String testDirName = AUTO_PATH_TEMP_DIR_PREFIX + System.currentTimeMillis();
                File testDir = new File(file, testDirName);
                if (!testDir.mkdirs()) {
                    Logger.log(TAG, "isPathCanUse testFile.mkdirs=false", new Object[0]);
                    return PathCheckResult.CreateDirError;
                } else if (testDir.delete()) {
                    return PathCheckResult.Useable;
                } else {
                    Logger.log(TAG, "isPathCanUse testFile.delete=false", new Object[0]);
                    return PathCheckResult.DeleteDirError;
                }
            }
        } catch (IOException e) {
            // Any IOException from createNewFile is reported as CreateFileError.
            Logger.log(TAG, "isPathCanUse createNewFile IOException:{?}", e.toString());
            return PathCheckResult.CreateFileError;
        }
    }
}
