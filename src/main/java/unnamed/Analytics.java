package unnamed;

import com.autonavi.amapauto.jni.GAdaAndroid;

/**
 * Hands behaviour and statistics records to the engine's collector. A record has a module name
 * such as "AUTO_AL", a log id, the text (usually "[id][count][field]..."), and a sampling weight.
 */
public class Analytics {

    public static void report(String module, int logId, String content, int weight) {
        Logger.debug("Analytics", "report {?} {?} {?}", module, logId, content);
        GAdaAndroid.nativeCollectionDataEx(module, logId, content, weight);
    }

    public static void upload(String module, int logId, String content, int weight) {
        report(module, logId, content, weight);
    }

    public static void record(String module, int logId, String content, int weight) {
        report(module, logId, content, weight);
    }

    public static void logEvent(String module, int logId, String content, int weight) {
        report(module, logId, content, weight);
    }

    public static void reportEvent(String module, int logId, String content, int weight) {
        report(module, logId, content, weight);
    }

    public static void sendLog(String module, int logId, String content, int weight) {
        report(module, logId, content, weight);
    }

    public static void collect(String module, int logId, String content, int weight) {
        report(module, logId, content, weight);
    }

    public static void collectWithWeight(String module, int logId, String content, int weight) {
        report(module, logId, content, weight);
    }

    public static void collectWithLimit(String module, int logId, String content, int weight) {
        report(module, logId, content, weight);
    }

    /** Hands over a record with no weight. */
    public static void collect(String module, int logId, String content) {
        Logger.debug("Analytics", "collect {?} {?} {?}", module, logId, content);
        GAdaAndroid.nativeCollectionData(module, logId, content);
    }
}
