/*
 * Base for caches whose values are closed together. closeAll closes each Closeable value while
 * holding the map's lock, then calls onRelease.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class CloseableCache {

    public final Map<String, Object> cache = new HashMap<String, Object>();

    public final void closeAll() {
        if (cache != null) {
            synchronized (cache) {
                // Values stay in the map after closing, and values that are not Closeable are
                // skipped.
                for (Object val : cache.values()) {
                    closeQuietly(val);
                }
            }
        }
        onRelease();
    }

    public static void closeQuietly(Object closeable) {
        if (closeable instanceof Closeable) {
            try {
                ((Closeable) closeable).close();
            } catch (IOException e) {
                // An IOException ends the loop early, and onRelease is not reached.
                throw new RuntimeException(e);
            }
        }
    }

    /** Called after all cached values have been closed. */
    public void onRelease() {
    }
}
