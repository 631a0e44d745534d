/*
 * Picks the adaptation record that fits the running device and keeps the result between starts.
 * loadAdapterData first restores the result stored by an earlier run, if there is one. It then
 * runs a check flow, on the caller's thread or a worker thread, that collects local device
 * features. Next it reads the versioned local, cloud-controlled and bundled repository buffers,
 * each decrypted and gunzipped, and parses only the newest source whose version beats the stored
 * one. Every parsed record goes to MatchEngine with deviceFeature; the winner is reported through
 * LoadCallback and written back by storeAdaptedInfo. Because the check flow calls
 * loadLocalDeviceFeature before loadAdapterDatabase, matching always sees a filled deviceFeature.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.autonavi.amapauto.jni.config.AndroidAdapterConfiger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

public class AdapterInfoLoader {
    public static String logTag = "AdapterInfoLoader";
    /**
     * Both the plain and the cc_-prefixed repository copies are read from this directory;
     * loadAdapterData creates it when it is missing.
     */
    public static final String adapterDir = PathUtil.getRootPath() + "AutoDeviceAdapter/";
    /**
     * Records parsed so far in the current loadAdapterInfo pass, keyed by id, so that a type-1
     * record can borrow another record's groups; the map is emptied when the pass ends.
     */
    public Map<String, AdapterInfo2> adapterItems = new HashMap<>();
    /**
     * Filled once by loadLocalDeviceFeature and passed to MatchEngine for every record; it stays
     * null until the check flow has run.
     */
    public DeviceFeature deviceFeature;
    /**
     * The result reported last; whether it is null decides between onAdapterLoaded and
     * onAdapterUpdated when a newer database result arrives.
     */
    public AdapterInfo2 adapterInfo;
    public AdapterHistoryRecorder configStore = AdapterHistoryRecorder.getInstance();

    /**
     * onAdapterLoaded reports a first result, either from history or from a database load when
     * nothing was set before; onAdapterUpdated reports a database result that replaces one already
     * set, such as a restored history result.
     */
    public interface LoadCallback {
        void onAdapterLoaded(boolean isAdapted, boolean isCloudControl, AdapterInfo2 adapterInfo, long fileVersion);
        void onAdapterUpdated(AdapterInfo2 adapterInfo, long fileVersion);
    }

    public static String getLogTag() {
        return logTag;
    }

    /**
     * An app-specific DeviceAdapterRepository.dat is preferred over the bundled asset of the same
     * name; the method returns null when reading fails, otherwise it returns the decrypted and
     * gunzipped bytes.
     */
    public final byte[] readDataFromAsset(final Context context) {
        Logger.i(logTag, "readDataFromAsset start");
        InputStream decInputStream = null;
        byte[] assetBuffer = null;

        try {
            String path = JniContext.getInstance().getAppIdentifier() + File.separator + "DeviceAdapterRepository.dat";
            File adapterFile = new File(path);

            Logger.i(logTag, "readDataFromAsset, updatePath:{?}, isFile:{?}", path, adapterFile.isFile());

            if (adapterFile.isFile()) {
                decInputStream = new FileInputStream(adapterFile);
            } else {
                decInputStream = context.getResources().getAssets().open("DeviceAdapterRepository.dat");
            }

            assetBuffer = AppUtils.readAll(decInputStream);
        } catch (IOException e) {
            Logger.e(logTag, "loadAdapterDatabase exception", e);
        } finally {
            CloseUtil.close(decInputStream);
        }

        // Decryption and decompression run only on a buffer that was read fully; after an
        // IOException the null result gives this source version 0 in readVersion.
        if (assetBuffer != null) {
            Logger.i(logTag, "readDataFromAsset decrypt");
            byte[] decrypt = AndroidAdapterConfiger.nativeConfigDecrypt(assetBuffer, assetBuffer.length, null);
            Logger.i(logTag, "readDataFromAsset uncompress");
            assetBuffer = AppUtils.gunzip(decrypt);
        }

        Logger.i(logTag, "readDataFromAsset end, assetBuffer len={?}", assetBuffer == null ? 0 : assetBuffer.length);
        return assetBuffer;
    }

    /**
     * The history restore runs on the caller's thread before the check flow, so one call can
     * produce two callbacks: onAdapterLoaded from history and later onAdapterUpdated from a newer
     * database. The method returns true in every case.
     */
    public boolean loadAdapterData(final Context context, boolean sync, final LoadCallback callback) {
        Logger.i(logTag, "sync load start");

        File mkdir = new File(adapterDir);
        // The history store is loaded only when the directory already exists; a freshly created
        // directory means there is no earlier result to restore.
        if (mkdir.exists()) {
            configStore.load();
        } else {
            boolean succ2 = mkdir.mkdirs();
            Logger.i(logTag, "load mkdirs ret={?}", succ2);
        }

        AdapterConfigUpdater configUpdater = new AdapterConfigUpdater();
        configUpdater.registerNotify();

        // A previous result is restored only when the last storeAdaptedInfo saved isAdapted as
        // true.
        if (configStore.getBoolean("isAdapted", false)) {
            loadAdapterFromHistory(callback);
        }

        // Other file version will be checked here
        final Runnable checkFlow = new Runnable() {
            @Override
            public void run() {
                Logger.i(getLogTag(), "loadDatabase start");
                loadLocalDeviceFeature(context);
                loadAdapterDatabase(context, callback);
                Logger.i(getLogTag(), "loadDatabase end");

                // The survey manager is set up on another thread, only for business type 0 and
                // only while DeviceAdapterManager still reports that adaptation is needed.
                if (adapterInfo != null && adapterInfo.businessType == 0) {
                    ThreadUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            if (DeviceAdapterManager.getInstance().needsAdaptation()) {
                                AdapterSurveyManager.getInstance().init(configStore);
                            }
                        }
                    });
                }

                if (DeviceAdapterManager.getInstance().needsAdaptation()) {
                    AdapterPathValidator pathValidator = new AdapterPathValidator();
                    pathValidator.scheduleCheck();
                }
            }
        };

        // With sync set, the matching work finishes before this method returns; otherwise it
        // finishes later on a ThreadUtil worker.
        if (sync) {
            Logger.i(logTag, "sync load database");
            checkFlow.run();
        } else {
            Logger.i(logTag, "async load database");
            ThreadUtil.execute(checkFlow);
        }

        Logger.i(logTag, "sync load end");
        return true;
    }

    /**
     * Rebuilds the result from the strings that storeAdaptedInfo wrote. matchType is fixed at 0
     * and the stored fileVersion is passed on, so callers see the version that produced the
     * result.
     */
    public final void loadAdapterFromHistory(final LoadCallback callback) {
        Logger.i(logTag, "loadAdapterFromHistory start");

        adapterInfo = new AdapterInfo2();
        adapterInfo.id = configStore.getString("adapterItemId", "");
        adapterInfo.matchType = 0;
        adapterInfo.businessType = configStore.getInt("businessType", 0);
        long fileVersion = configStore.getLong("fileVersion", 0);

        boolean isCloudControl = configStore.getBoolean("isCloudControl", false);
        String deviceFeatureWithBlank = configStore.getString("deviceFeature", "");
        adapterInfo.feature = new DeviceFeature(deviceFeatureWithBlank, true);

        String configGroupWithBlank = configStore.getString("configGroup", "");
        adapterInfo.configGroup = new AdapterConfigGroup(configGroupWithBlank, true);

        String groupsWithBlank = configStore.getString("funcGroups", "");
        adapterInfo.funcGroups = AdapterInfo2.createFuncGroups();
        // The -1 limit keeps empty entries so that positions line up with group indices: "a##c"
        // becomes ["a", "", "c"], and group 1 gets an empty config. Without it, trailing empty
        // entries would be dropped.
        String[] groupCfgs = groupsWithBlank.split("#", -1);
        for (int groupIndex = 0; groupIndex < groupCfgs.length; ++groupIndex) {
            // Positions that createFuncGroups has no group for are skipped.
            FuncGroup itemGroup = adapterInfo.funcGroups.get(groupIndex);
            if (itemGroup != null) {
                itemGroup.applyConfig(groupCfgs[groupIndex], true);
            }
        }

        Logger.i(logTag, "loadAdapterFromHistory, mAdapterInfo,version={?},  id={?}, deviceFeature={?}, configGroup={?}, funcGroups={?}"
                , fileVersion, adapterInfo.id, deviceFeatureWithBlank, configGroupWithBlank, groupsWithBlank);

        if (callback != null) {
            callback.onAdapterLoaded(adapterInfo != null, isCloudControl, adapterInfo, fileVersion);
        }

        Logger.i(logTag, "loadAdapterFromHistory end");
    }

    /**
     * Chooses among four versions: the stored history version, the plain local file, the
     * cloud-controlled file and the app-specific or bundled asset. Only the chosen buffer is
     * parsed, and the chosen version ends up in assetVersion.
     */
    public final void loadAdapterDatabase(final Context context, final LoadCallback callback) {
        Logger.i(logTag, "loadAdapterDatabase start");

        long historyVersion = configStore.getLong("fileVersion", 0);
        Logger.i(logTag, "loadAdapterDatabase, historyVersion={?}", historyVersion);

        byte[] fileBuffer = readDataFromFile(false);
        long fileVersion = readVersion(fileBuffer);
        Logger.i(logTag, "loadAdapterDatabase, fileVersion={?}", fileVersion);

        byte[] cloudFileBuffer = readDataFromFile(true);
        long cloudFileVersion = readVersion(cloudFileBuffer);
        Logger.i(logTag, "loadAdapterDatabase, cloudFileVersion={?}", cloudFileVersion);

        byte[] assetBuffer = readDataFromAsset(context);
        long assetVersion = readVersion(assetBuffer);
        Logger.i(logTag, "loadAdapterDatabase, assetVersion={?}", assetVersion);

        boolean isCloudControl = false;
        AdapterInfo2 newAdapterInfo = null;
        // History wins every tie. The local file must beat the asset strictly but wins a tie with
        // the cloud copy. The cloud copy must beat the asset strictly, and the asset takes what is
        // left. Example: history 5, file 7, cloud 7, asset 6 picks the file. History 5, file 0,
        // cloud 6, asset 6 picks the asset.
        if (historyVersion >= fileVersion && historyVersion >= assetVersion && historyVersion >= cloudFileVersion) {
            Logger.i(logTag, "loadAdapterDatabase, historyVersion is newest, don't need to be updated");
            assetVersion = historyVersion;
        } else if (fileVersion > assetVersion && fileVersion >= cloudFileVersion) {
            Logger.i(logTag, "loadAdapterDatabase, fileVersion is newest, need to update");
            newAdapterInfo = loadAdapterInfo(fileBuffer, String.valueOf(fileVersion));
            assetVersion = fileVersion;
            isCloudControl = false;
            Logger.i(logTag, "loadAdapterDatabase, loadAdapterInfo end");
        } else if (cloudFileVersion > assetVersion) {
            Logger.i(logTag, "loadAdapterDatabase, cloudFileVersion is newest, need to update");
            newAdapterInfo = loadAdapterInfo(cloudFileBuffer, String.valueOf(cloudFileVersion));
            assetVersion = cloudFileVersion;
            isCloudControl = true;
            Logger.i(logTag, "loadAdapterDatabase, loadAdapterInfo end");
        } else {
            Logger.i(logTag, "loadAdapterDatabase, assetVersion is newest, need to update");
            newAdapterInfo = loadAdapterInfo(assetBuffer, String.valueOf(assetVersion));
            Logger.i(logTag, "loadAdapterDatabase, loadAdapterInfo end");
        }

        // A callback fires only when the chosen version is newer than history and a record
        // matched. A null match leaves adapterInfo as it was, so a restored history result stays
        // reported.
        if (assetVersion > historyVersion && newAdapterInfo != null) {
            if (adapterInfo == null) {
                adapterInfo = newAdapterInfo;
                if (callback != null) {
                    callback.onAdapterLoaded(true, isCloudControl, newAdapterInfo, assetVersion);
                }
            } else {
                adapterInfo = newAdapterInfo;
                if (callback != null) {
                    callback.onAdapterUpdated(newAdapterInfo, assetVersion);
                }
            }
        }
        Logger.i(logTag, "loadAdapterDatabase mAdapterInfo={?}", adapterInfo);

        // The result is saved whenever the chosen version differs from history, even without a
        // match, which saves isAdapted false. Example: history 0, asset 3, no match saves version
        // 3; on the next start, asset 3 ties history 3 and the history branch skips parsing.
        if (assetVersion != historyVersion) {
            storeAdaptedInfo(assetVersion, newAdapterInfo, isCloudControl);
        }

        Logger.i(logTag, "loadAdapterDatabase end");
    }

    /**
     * Returns 0 for a missing, empty or unparseable buffer, so that source loses every version
     * comparison. The version is the text before the first '#' on line one.
     */
    public static long readVersion(byte[] loadedBuffer) {
        if (loadedBuffer == null || loadedBuffer.length == 0) {
            return 0;
        }
        // The bytes are decoded with the platform default charset.
        StringReader sr = new StringReader(new String(loadedBuffer));
        BufferedReader br = new BufferedReader(sr);
        try {
            String version = br.readLine();
            if (version == null) {
                Logger.i(logTag, "readVersion, version == null");
                return 0;
            }
            // For a first line of "12#abc" the version is 12; a non-numeric head falls into the
            // catch and yields 0.
            String[] ver = version.split("#", -1);
            if (ver.length <= 0) {
                return 0;
            }
            long versionLong = Long.parseLong(ver[0]);
            return versionLong;
        } catch (IOException | NumberFormatException e) {
            Logger.e(logTag, "getVersion exception:", e);
            return 0;
        } finally {
            CloseUtil.close(br);
            CloseUtil.close(sr);
        }
    }

    /**
     * isPerfect selects the cc_-prefixed cloud-controlled copy. A missing file returns null, which
     * readVersion turns into version 0.
     */
    public final byte[] readDataFromFile(boolean isPerfect) {
        Logger.i(logTag, "readDataFromFile start");
        byte[] fileBuffer = null;

        String fileName = "DeviceAdapterRepository.dat";

        // cloud-controlled copy of the repository
        if (isPerfect) {
            fileName = "cc_" + fileName;
        }

        File adapterFile = new File(adapterDir + fileName);

        if (adapterFile.isFile()) {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(adapterFile);
                fileBuffer = AppUtils.readAll(fileInputStream);
            } catch (Exception e) {
                Logger.e(logTag, "loadAdapterDatabase exception", e);
            } finally {
                CloseUtil.close(fileInputStream);
            }

            if (fileBuffer != null) {
                Logger.i(logTag, "readDataFromFile decrypt");
                byte[] decrypt = AndroidAdapterConfiger.nativeConfigDecrypt(fileBuffer, fileBuffer.length, null);
                Logger.i(logTag, "readDataFromFile uncompress");
                fileBuffer = AppUtils.gunzip(decrypt);
            }
        }

        Logger.i(logTag, "readDataFromFile end, fileBuffer len={?}", fileBuffer == null ? 0 : fileBuffer.length);
        return fileBuffer;
    }

    /**
     * The first line holds the version and is skipped; every later line is parsed and handed to
     * MatchEngine with the version string. The winner is then taken from pickBestAdapterItem. This
     * needs deviceFeature to be set first, and it returns null on an IOException or when nothing
     * matches.
     */
    public final AdapterInfo2 loadAdapterInfo(byte[] fileBuffer, String version) {
        StringReader sr = null;
        BufferedReader br = null;
        try {
            sr = new StringReader(new String(fileBuffer));
            br = new BufferedReader(sr);
            br.readLine(); // skip version

            while (true) {
                String record = br.readLine();
                if (record == null) {
                    break;
                }

                AdapterInfo2 newItem = parseAdapterItem(record);
                // Lines with fewer than five fields are skipped and do not stop the pass.
                if (newItem == null) {
                    continue;
                }

                MatchEngine.getInstance().matchAdapterItem(deviceFeature, newItem, version);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Logger.e(logTag, "load fail, file:{?}", e);
            return null;
        } finally {
            CloseUtil.close(sr);
            CloseUtil.close(br);
            // Clearing here means type-1 lookups in a later pass never see records from an earlier
            // one.
            adapterItems.clear();
        }

        AdapterInfo2 bestItem = MatchEngine.getInstance().pickBestAdapterItem();

        if (bestItem == null) {
            Logger.i(logTag, "no match to this device");
            return null;
        }

        // prepare is called only on the winning record, never on the other parsed records.
        bestItem.prepare();
        return bestItem;
    }

    /**
     * Every key is removed first so that fields of an earlier adapted result do not stay behind
     * when a non-adapted result is saved. isAdapted is true only for a nonzero version with a
     * non-null item.
     */
    public final void storeAdaptedInfo(long fileVersion, AdapterInfo2 adapterItem, boolean isCloudControl) {
        Logger.i(logTag, "storeAdaptedInfo start");

        clearAdaptedInfo();

        configStore.putBoolean("isLoaded", true);
        configStore.putLong("fileVersion", fileVersion);

        boolean isAdapted = false;
        if (fileVersion != 0L && adapterItem != null) {
            isAdapted = true;
        }

        if (isAdapted) {
            configStore.putBoolean("isAdapted", isAdapted);
            configStore.putBoolean("isCloudControl", isCloudControl);
            configStore.putString("adapterItemId", adapterItem.id);
            configStore.putInt("businessType", adapterItem.businessType);
            configStore.putString("deviceFeature", adapterItem.feature.toFeatureString());
            configStore.putString("configGroup", adapterItem.configGroup.toConfigString());

            StringBuilder configBuilder = new StringBuilder();
            // Groups are joined with '#' and no trailing separator: configs "a", "" and "c" give
            // "a##c", which loadAdapterFromHistory splits back to the same indices.
            for (int groupIndex = 0; groupIndex < adapterItem.funcGroups.size(); ++groupIndex) {
                configBuilder.append(adapterItem.funcGroups.get(groupIndex).getConfig());
                if (groupIndex < adapterItem.funcGroups.size() - 1) {
                    configBuilder.append("#");
                }
            }
            configStore.putString("funcGroups", configBuilder.toString());
        } else {
            configStore.putBoolean("isAdapted", false);
        }
        configStore.save();

        Logger.i(logTag, "storeAdaptedInfo end");
    }

    public final void clearAdaptedInfo() {
        configStore.remove("isLoaded");
        configStore.remove("isAdapted");
        configStore.remove("fileVersion");
        configStore.remove("adapterItemId");
        configStore.remove("businessType");
        configStore.remove("deviceFeature");
        configStore.remove("funcGroups");
        configStore.remove("configGroup");
        configStore.remove("isCloudControl");
    }

    // item is one record
    public final AdapterInfo2 parseAdapterItem(String item) {
        String[] items = item.split("#", -1);
        if (items.length < 5) {
            Logger.i(logTag, "parseAdapterItem fail, record={?}", item);
            return null;
        }

        AdapterInfo2 info = new AdapterInfo2();
        info.id = items[0];
        info.matchType = AppUtils.parseIntOrDefault(items[1], 0);
        info.businessType = AppUtils.parseIntOrDefault(items[2], 0);
        info.feature = new DeviceFeature(items[3], true);

        // type 1 takes its config and function groups from the item whose id is in the fifth field
        if (info.matchType == 1) {
            // These defaults stay in place when the referenced id cannot be found.
            info.funcGroups = new SparseArray<>();
            info.configGroup = new AdapterConfigGroup("", false);
            // The referenced id must come on an earlier line, because adapterItems holds only
            // records parsed so far. A forward reference leaves an empty function group array and
            // an empty config group.
            AdapterInfo2 otherItem = adapterItems.get(items[4]);
            if (otherItem != null) {
                // The referenced item's group objects are shared by reference and are not copied.
                info.configGroup = otherItem.configGroup;
                info.funcGroups = otherItem.funcGroups;
            } else {
                Logger.i(logTag, "parseAdapterItem otherItem = null");
            }
        } else {
            info.configGroup = new AdapterConfigGroup(items[4], false);
            info.funcGroups = AdapterInfo2.createFuncGroups();
            // Fields from the sixth onward go to groups by position: "x#0#0#f#c#g0#g1" gives g0 to
            // group 0 and g1 to group 1. Positions without a group are skipped.
            for (int groupIndex = 0; groupIndex < items.length - 5; ++groupIndex) {
                FuncGroup itemGroup = info.funcGroups.get(groupIndex);
                if (itemGroup == null) {
                    continue;
                }
                itemGroup.applyConfig(items[groupIndex + 5], false);
            }
        }

        // A later record with a duplicate id replaces the earlier one for any references that
        // follow.
        adapterItems.put(info.id, info);
        return info;
    }

    /**
     * Runs only once; later calls keep the first features. When Build.FINGERPRINT is empty, slot 0
     * gets a string built from the build fields as
     * brand/product/device:release/id/incremental:type/tags.
     */
    public final void loadLocalDeviceFeature(Context context) {
        if (deviceFeature == null) {
            Logger.i(logTag, "loadLocalDeviceFeature start");
            Logger.i(logTag, "loadLocalDeviceFeature, fingerPrint:{?}", Build.FINGERPRINT);

            deviceFeature = new DeviceFeature();
            if (TextUtils.isEmpty(Build.FINGERPRINT)) {
                String fingerPrint = Build.BRAND + "/" + Build.PRODUCT + "/" + Build.DEVICE;
                fingerPrint += ":" + Build.VERSION.RELEASE + "/" + Build.ID + "/" + Build.VERSION.INCREMENTAL;
                fingerPrint += ":" + Build.TYPE + "/" + Build.TAGS;
                deviceFeature.setFeature(0, fingerPrint);
            } else {
                deviceFeature.setFeature(0, Build.FINGERPRINT);
            }

            deviceFeature.setFeature(1, Build.BRAND);
            deviceFeature.setFeature(2, Build.PRODUCT);
            deviceFeature.setFeature(3, Build.MODEL);
            deviceFeature.setFeature(4, Build.MANUFACTURER);
            deviceFeature.setFeature(5, Build.VERSION.RELEASE);
            deviceFeature.setFeature(6, String.valueOf(Build.VERSION.SDK_INT));
            deviceFeature.setFeature(7, Build.BOARD);
            deviceFeature.setFeature(8, Build.DEVICE);
            deviceFeature.setFeature(9, SystemPropertyUtils.getStringProperty("ro.board.platform"));
            deviceFeature.setFeature(10, Build.CPU_ABI);
            // Slots 11 to 13 hold the screen width, height and density dpi as decimal strings.
            deviceFeature.setFeature(11, String.valueOf(DensityUtil.getInstance(context).getScreenWidth()));
            deviceFeature.setFeature(12, String.valueOf(DensityUtil.getInstance(context).getScreenHeight()));
            deviceFeature.setFeature(13, String.valueOf(DensityUtil.getInstance(context).getDensityDpi()));

            deviceFeature.setFeature(14, Build.DISPLAY);
            Logger.i(logTag, "loadLocalDeviceFeature end, {?}", deviceFeature);
        }
    }
}
