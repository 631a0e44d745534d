/*
 * Creates a cache directory with a size limit and a file-count limit, then starts a background
 * scan that totals the sizes of the files already in it and records their modification times.
 * Callers reach the constructor through getInstance, getInstanceNamed and getInstanceForDir. These
 * reuse one DiskCache per directory and process from the static instances map, and build a new one
 * only when the map has no entry. The constructor settles the limits and then builds a
 * FileSizeTracker, whose own constructor launches the scan thread. The scan finishes
 * asynchronously, so the tracker's totals read zero until it completes.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class DiskCache {
    /**
     * Keyed by the directory's absolute path followed by "_" and the process id, as built in
     * getInstanceForDir.
     */
    public static Map<String, DiskCache> instances = new HashMap();

    /**
     * The second argument serves as the byte-size limit and the third as the file-count limit. Any
     * exception, including a failed directory creation, is printed and swallowed, so the object is
     * still returned but no scan runs.
     */
    public DiskCache(File sortedFile, long dataProvider, int timeoutMs) {
        try {
            if (!sortedFile.exists() && !sortedFile.mkdirs()) {
                throw new RuntimeException("can't make dirs in " + sortedFile.getAbsolutePath());
            }

            long maxSize;
            // Zero or negative sizes fall back to 50,000,000 bytes, the same value
            // getInstanceNamed passes.
            if ((maxSize = dataProvider) <= 0L) {
                maxSize = 50000000L;
            }

            int maxCount;
            // Zero or negative counts mean no practical limit, Integer.MAX_VALUE.
            if ((maxCount = timeoutMs) <= 0) {
                maxCount = Integer.MAX_VALUE;
            }

            // The tracker starts its directory scan from inside its own constructor; the
            // constructor keeps no reference to it.
            new FileSizeTracker(sortedFile, maxSize, maxCount);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static DiskCache getInstance(Context context) {
        // A null context yields null instead of an instance.
        return context != null ? getInstanceNamed(context, "ACache") : null;
    }

    public static DiskCache getInstanceNamed(Context context, String name) {
        // The directory is a named subfolder of the app's cache dir, with the default size and
        // count limits.
        return getInstanceForDir(new File(context.getCacheDir(), name), 50000000L, Integer.MAX_VALUE);
    }

    public static DiskCache getInstanceForDir(File dir, long maxSize, int maxCount) {
        DiskCache cache;
        // Lookup uses the File's string form and storage uses getAbsolutePath; for an absolute
        // File these match. For example, directory /x/cache/ACache in process 1234 is stored and
        // found under "/x/cache/ACache_1234", so later calls return the same object.
        if ((cache = instances.get(dir.getAbsoluteFile() + getProcessSuffix())) == null) {
            cache = new DiskCache(dir, maxSize, maxCount);
            instances.put(dir.getAbsolutePath() + getProcessSuffix(), cache);
        }

        return cache;
    }

    // Instances are kept per cache directory and per process.
    public static String getProcessSuffix() {
        return "_" + android.os.Process.myPid();
    }

    public class FileSizeTracker {
        public final Map<File, Long> fileTimes;
        public final AtomicInteger fileCount;
        public final AtomicLong totalSize;
        public File cacheDir;

        public FileSizeTracker(File dir, long maxSize, int maxCount) {
            // Synchronized because the scan thread writes entries while other threads may read the
            // map.
            this.fileTimes = Collections.synchronizedMap(new HashMap());
            this.cacheDir = dir;
            this.totalSize = new AtomicLong();
            this.fileCount = new AtomicInteger();
            // This returns before the scan finishes, so size and count read zero right after
            // construction.
            this.calculateCacheSize();
        }

        // Scans the cache directory in the background to record sizes and modification times.
        public final void calculateCacheSize() {
            (new Thread(new Runnable() {
                @Override
                public void run() {
                    File[] files;
                    // listFiles returns null when the directory is missing or unreadable; the
                    // totals then stay at zero.
                    if ((files = FileSizeTracker.this.cacheDir.listFiles()) != null) {
                        int size = 0;
                        int count = 0;
                        File[] list = files;
                        int length = files.length;

                        // Only direct children are counted; a subdirectory contributes its own
                        // File.length, not its contents.
                        for (int index = 0; index < length; ++index) {
                            File file = list[index];
                            size = (int) ((long) size + FileSizeTracker.this.getFileLength(file));
                            ++count;
                            FileSizeTracker.this.fileTimes.put(file, file.lastModified());
                        }

                        // Totals are published once after the loop, so readers see either zero or
                        // the finished scan, never a partial sum.
                        FileSizeTracker.this.totalSize.set((long) size);
                        FileSizeTracker.this.fileCount.set(count);
                    }

                }
            })).start();
        }

        public final long getFileLength(File file) {
            return file.length();
        }
    }
}
