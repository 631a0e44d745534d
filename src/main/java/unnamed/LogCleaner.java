/*
 * Runs on its own thread once started. It lists matching files a single time, waits 20 seconds,
 * then deletes only from that snapshot, so files created during the wait are untouched. Any
 * Throwable, including an interrupt during the sleep, ends the run without deleting further.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Deletes "autonavi_error_log_" files from a directory after a delay. If keepLatest is set,
 * only the newest maxFiles files are kept, otherwise all of them are removed.
 */
public class LogCleaner extends Thread {
    public boolean keepLatest;
    public int maxFiles;
    public String logDir;

    public static class ModifiedTimeComparator implements Comparator<File> {
        public ModifiedTimeComparator() {
        }

        @Override
        public int compare(File f1, File f2) {
            // Orders by ascending modification time, so index 0 holds the oldest file.
            return Long.compare(f1.lastModified(), f2.lastModified());
        }
    }

    public LogCleaner(boolean keepLatest, int maxFiles, String logDir) {
        this.keepLatest = keepLatest;
        this.maxFiles = maxFiles;
        this.logDir = logDir;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(this.logDir)) {
            File dir = new File(this.logDir);
            // If the path is a plain file, listFiles returns null and the check below ends the
            // run.
            if (dir.exists() || dir.isDirectory()) {
                File[] files = dir.listFiles(new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String name) {
                        // This is a substring match, so the marker may appear anywhere in the
                        // name.
                        return name.contains("autonavi_error_log_");
                    }
                });
                if (files != null && files.length != 0) {
                    try {
                        Thread.sleep(20000);
                        int i;
                        if (!this.keepLatest) {
                            for (File f : files) {
                                // The delete result is ignored, so a file that can't be removed
                                // stays without notice.
                                f.delete();
                            }
                            return;
                        } else if (files.length <= this.maxFiles) {
                            return;
                        } else {
                            // oldest first, so the newest maxFiles files survive
                            Arrays.sort(files, new ModifiedTimeComparator());
                            // For example, 7 files with maxFiles 5 deletes indices 0 and 1, the
                            // two oldest.
                            for (i = 0; i < files.length - this.maxFiles; i++) {
                                files[i].delete();
                            }
                            return;
                        }
                    } catch (Throwable th) {
                        return;
                    }
                }
            }
        }
    }
}
