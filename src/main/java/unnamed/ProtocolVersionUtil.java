/*
 * Keeps a version name for each client package, persisted as one JSON object in a preference
 * store. It also keeps, in memory only, each package's map from model name to model version.
 * getClientVersions fills the in-memory map from the store while that map is empty.
 * saveClientVersion adds an entry, rewrites the whole JSON, records the model map and logs how it
 * differs from ModelTypeRegistry's. isMajorVersionThree reads the static map directly, so it sees
 * a package only after one of those two methods has loaded it.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 版本信息记录
 *
 */
public class ProtocolVersionUtil {
    private static final String TAG = "[Protocol] VersionUtil";
    public static Map<String, String> clientVersions = new HashMap();
    public static Map<String, Map<String, Integer>> modelVersionsByPackage = new HashMap();

    public static Map<String, String> getClientVersions() {
        // An empty map triggers a reload, so the store is read again on every call until it yields
        // at least one entry.
        if (clientVersions != null && clientVersions.size() > 0) {
            return clientVersions;
        }
        String clientPackInfo = new PrefsStore("protocol_client_version").getString("key_clientverion", "");
        if (TextUtils.isEmpty(clientPackInfo)) {
            Log.i(TAG, "getClientVersion isEmpty");
            return clientVersions;
        }
        try {
            JSONObject jsonObject = new JSONObject(clientPackInfo);
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                String key = String.valueOf(it.next());
                Logger.log("ProtocolAPIControl", "clientVersion key = {?}", new Object[]{key});
                Log.i(TAG, "clientVersion key = " + key);
                if (!TextUtils.isEmpty(key) && clientVersions != null) {
                    // optString stores a non-string JSON value in its string form.
                    clientVersions.put(key, jsonObject.optString(key));
                }
            }
        } catch (JSONException e) {
            // On malformed JSON, entries added before the error stay in the map and are returned.
            e.printStackTrace();
        }
        return clientVersions;
    }

    public static void saveClientVersion(String packageName, String clientVersion, Map<String, Integer> versions) {
        Log.i(TAG, "saveClientVersion, packagename=" + packageName + ",clientversion=" + clientVersion);
        // Goes through getClientVersions so that stored entries are loaded first and survive the
        // full rewrite below.
        getClientVersions().put(packageName, clientVersion);
        JSONObject jsonObject = new JSONObject(clientVersions);
        new PrefsStore("protocol_client_version").putString("key_clientverion", jsonObject.toString());
        Log.i(TAG, "saveClientVersion, preferencesUtil.put:key_clientverion=" + jsonObject.toString());
        // Without a versions map, any model map recorded earlier for the package is kept.
        if (versions != null) {
            modelVersionsByPackage.put(packageName, versions);
            Logger.log(TAG, "client apk:{?}", new Object[]{packageName});
            Log.i(TAG, "client apk:" + packageName);
            logModelDiff(versions, ModelTypeRegistry.getModelTypes());
        }
    }

    public static int getModelVersion(String packageName, String modelName) {
        Map<String, Integer> versions = modelVersionsByPackage.get(packageName);
        if (versions != null) {
            Integer version = versions.get(modelName);
            if (version != null) {
                return version;
            }
        }
        // -1 means the package or the model has no recorded version.
        return -1;
    }

    public static boolean isModelSupported(String packageName, String modelName) {
        Map<String, Integer> versions = modelVersionsByPackage.get(packageName);
        // A package with no recorded map, or an empty one, counts as supporting every model.
        // Otherwise only the listed names are supported.
        return versions == null || versions.isEmpty() || versions.containsKey(modelName);
    }

    public static boolean isMajorVersionThree(String packageName) {
        String clientVersionName = clientVersions.get(packageName);
        return parseVersionNumber(clientVersionName) / 100 == 3;
    }

    public static int parseVersionNumber(String version) {
        int versionNumber = 0;
        try {
            String withoutSuffix = version.substring(0, version.lastIndexOf("."));
            versionNumber = Integer.parseInt(withoutSuffix.replace(".", ""));
            return versionNumber;
        } catch (Exception e) {
            return versionNumber;
        }
    }

    /**
     * Lists client models whose version is missing from the service side or differs from it, as
     * name:client|service. It then lists service models the client lacks, with null as the client
     * version. For example, client {a:1, b:2} and service {b:3, c:1} log [a:1|null], [b:2|3],
     * [c:null|1].
     */
    public static void logModelDiff(Map<String, Integer> fromModels, Map<String, Integer> toModels) {
        StringBuilder logStrBuilder = new StringBuilder();
        for (Map.Entry<String, Integer> fromEntry : fromModels.entrySet()) {
            String fromModelName = fromEntry.getKey();
            Integer fromModelVersion = fromEntry.getValue();
            Integer toModelVersion = toModels.get(fromModelName);
            String diffLog = String.format(Locale.getDefault(), "%s:%d|%d", new Object[]{fromModelName, fromModelVersion, toModelVersion});
            if (toModelVersion == null || fromModelVersion.intValue() != toModelVersion.intValue()) {
                logStrBuilder.append('[').append(diffLog).append("], ");
            }
        }
        for (Map.Entry<String, Integer> fromEntry : toModels.entrySet()) {
            String fromModelName = fromEntry.getKey();
            Integer toModelVersion = fromModels.get(fromModelName);
            if (toModelVersion == null) {
                String diffLog = String.format(Locale.getDefault(), "%s:%d|%d", new Object[]{fromModelName, toModelVersion, fromEntry.getValue()});
                logStrBuilder.append('[').append(diffLog).append("], ");
            }
        }
        Logger.log(TAG, "diff model, format:[modelName:clientVersion|serviceVersion]", new Object[0]);
        Logger.log(TAG, "diff model, {?}", new Object[]{logStrBuilder.toString()});
    }
}
