/*
 * Opens a file for exclusive writing. The constructor takes an exclusive channel lock, empties the
 * file and leaves outputStream ready for the caller; close releases the lock before closing the
 * stream. Lock failures surface as an IOException thrown unchecked through SneakyThrows.
 */
package unnamed;

import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileLock;

import lombok.SneakyThrows;

public class LockedFileWriter implements Closeable {

    public final FileOutputStream outputStream;
    public final FileLock fileLock;

    @SneakyThrows
    public LockedFileWriter(File file) {

        // Opened in append mode so that existing content is kept until the lock is held.
        outputStream = new FileOutputStream(file, true);

        int saveIntervalUnit = 10;
        int failed = 3;
        Exception ee = null;
        FileLock localFileLock = null;
        // Try up to three times to acquire the lock
        while (failed-- > 0) {
            try {
                localFileLock = outputStream.getChannel().lock();
                if (localFileLock != null) {
                    break;
                }
                Thread.sleep(saveIntervalUnit);
            } catch (Exception e) {
                Log.e("ShareFileLockHelper", "saveException Thread failed time:" + saveIntervalUnit);
                ee = e;
            }
        }

        if (localFileLock == null)
            throw new IOException("Exception:localFileLock failed: " + file.getAbsolutePath(), ee);

        // Truncation happens only once the lock is held, so old content is discarded under the
        // lock.
        outputStream.getChannel().truncate(0);
        this.fileLock = localFileLock;
    }

    public static LockedFileWriter open(File saveFile) {
        return new LockedFileWriter(saveFile);
    }

    @SneakyThrows
    @Override
    public void close() {
        // The stream is closed in finally, so it closes even if releasing the lock throws.
        try {
            if (fileLock != null) {
                fileLock.release();
            }
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }
}
