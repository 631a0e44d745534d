/*
 * Name-keyed map of CloseableCache processors that releases a replaced entry and closes every
 * entry on clear.
 */
package unnamed;

import java.util.HashMap;

public class ProcessorRegistry {
    public final HashMap<String, CloseableCache> processors = new HashMap<>();

    public final void register(String name, CloseableCache processor) {
        // Re-registering the same object under its name still calls onRelease on it.
        final CloseableCache prev = processors.put(name, processor);
        if (prev != null) {
            prev.onRelease();
        }
    }

    public final CloseableCache get(String name) {
        return processors.get(name);
    }

    public final void clear() {
        for (CloseableCache processor : processors.values()) {
            processor.closeAll();
        }
        processors.clear();
    }
}
