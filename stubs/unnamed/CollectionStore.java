package unnamed;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the crash collection and self-repair SDK, which is not served. It keeps what the
 * app hands it (device fields, the data source, recorded library paths, ANR notes) in memory. It
 * captures no native crashes and checks no library files, so it never reports tampering or crash
 * mode, its crash and tamper lists stay empty, and a fix has nothing to repair.
 */
public class CollectionStore {
    public static DeviceInfo2 dataSource;
    public static final Map<String, String> fields = new HashMap<>();
    public static final Set<String> recordedPaths = new LinkedHashSet<>();
    public static final List<String> anrRecords = new ArrayList<>();
    public static final List<TamperInfo> tamperInfos = new ArrayList<>();
    public static final List<CrashInfo> crashInfos = new ArrayList<>();
    public static boolean uploadEnabled;

    public static void setDataSource(DeviceInfo2 source) {
        dataSource = source;
    }

    public static void setSeed(String value) {
        fields.put("seed", value);
    }

    public static void setHost(String value) {
        fields.put("host", value);
    }

    public static void setAdiu(String value) {
        fields.put("adiu", value);
    }

    public static void setDiu(String value) {
        fields.put("diu", value);
    }

    public static void setAppId(String value) {
        fields.put("appId", value);
    }

    public static void setIsn(String value) {
        fields.put("isn", value);
    }

    public static void setSession(String value) {
        fields.put("session", value);
    }

    public static void setTaobaoId(String value) {
        fields.put("taobaoId", value);
    }

    public static void setDic(String value) {
        fields.put("dic", value);
    }

    public static void setDiv(String value) {
        fields.put("div", value);
    }

    public static void setDibv(String value) {
        fields.put("dibv", value);
    }

    public static void setUploadEnabled(boolean enabled) {
        uploadEnabled = enabled;
    }

    /** No certificate is pinned here, so uploads use the platform's trust. */
    public static boolean isSslVerifyEnabled() {
        return false;
    }

    public static String getCertThumbprint() {
        return "";
    }

    /** Records a native library path that was offered for loading. */
    public static synchronized void record(String path) {
        if (path != null && !path.isEmpty()) {
            recordedPaths.add(path);
        }
    }

    public static synchronized void record(String path, String reason, String version) {
        anrRecords.add(path + "|" + reason + "|" + version);
    }

    public static void recordAnr(String path, String reason, String version) {
        record(path, reason, version);
    }

    public static void reportAnr(String path, String reason, String version) {
        record(path, reason, version);
    }

    /** The last recorded library path that exists, or "" when there is none. */
    public static synchronized String getRecordedPath(Context context) {
        String found = "";
        for (String path : recordedPaths) {
            if (new File(path).exists()) {
                found = path;
            }
        }
        return found;
    }

    /** The libraries that came with the installed package. */
    public static String getLibPath(Context context) {
        return context.getApplicationInfo().nativeLibraryDir;
    }

    public static boolean needTamperCrashFix(Context context) {
        return false;
    }

    public static boolean isCrashFixPending(Context context) {
        return false;
    }

    public static boolean isTampered(Context context) {
        return false;
    }

    public static boolean isCrashMode(Context context) {
        return false;
    }

    public static void resetCrashMode(Context context) {
    }

    /** Nothing is broken here, so the fix succeeds at once. */
    public static boolean fixCrash(Context context, boolean clearCache, boolean clearData, File[] files) {
        return true;
    }

    public static void fixTamper(FixManager.ProgressListener listener, Context context, int limit) {
    }

    public static void finishTamperFix(Context context) {
    }

    public static void reportFixResult(int mode, int type, int level, Application application) {
        Logger.debug("CollectionStore", "fix result mode={?} type={?} level={?}", mode, type, level);
    }

    public static synchronized List<TamperInfo> getTamperInfos(Application application) {
        return new ArrayList<>(tamperInfos);
    }

    public static synchronized void clearTamperInfos(Application application) {
        tamperInfos.clear();
    }

    public static synchronized List<CrashInfo> getCrashInfos() {
        return new ArrayList<>(crashInfos);
    }

    public static synchronized void clearCrashInfos() {
        crashInfos.clear();
    }
}
