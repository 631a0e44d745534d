package unnamed;

import android.os.Debug;

/**
 * Answers the local debug socket's dump command (4): logs the process's memory use.
 */
public class DebugDumper {

    public static class InstanceHolder {
        public static final DebugDumper instance = new DebugDumper();
    }

    public static DebugDumper getInstance() {
        return InstanceHolder.instance;
    }

    public void dump() {
        Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
        Debug.getMemoryInfo(memoryInfo);
        Runtime runtime = Runtime.getRuntime();
        Logger.log("DebugDumper", "pss={?}KB, javaHeap={?}KB/{?}KB, nativeHeap={?}KB",
                memoryInfo.getTotalPss(), (runtime.totalMemory() - runtime.freeMemory()) / 1024,
                runtime.maxMemory() / 1024, Debug.getNativeHeapAllocatedSize() / 1024);
    }
}
