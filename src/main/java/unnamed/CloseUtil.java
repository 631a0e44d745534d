package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes streams and readers in finally blocks. A null argument is ignored.
 */
public class CloseUtil {

    /**
     * A failure to close is logged, not thrown.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Logger.error("CloseUtil", "close failed", e);
        }
    }

    /**
     * Swallows every failure silently.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable ignore) {
        }
    }
}
