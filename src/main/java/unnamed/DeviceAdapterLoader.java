/*
 * Loads a per-device adaptation database from a file under the app root, picks the record that
 * best matches this device, and reports the outcome through a callback. syncLoad drives the
 * sequence. It first captures the local device feature and the diu, because parseDatabase hands
 * both to the shared MatchEngine singleton for every record. The file bytes are decrypted natively
 * and then gunzipped; the first line carries a version, and later lines are '#'-separated records.
 * A version change clears the issue recorder, stores the new version and reports it.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.autonavi.amapauto.jni.config.AndroidAdapterConfiger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringReader;

public class DeviceAdapterLoader {
    /**
     * Directory holding the repository file; readDataFromFile appends the fixed file name to it.
     */
    public static final String REPOSITORY_DIR = (PathUtil.getRootPath() + "AutoDeviceAdapter/");

    public static String TAG = "IssueClusionLoader";
    /**
     * Built once by loadLocalDeviceFeature and reused on later loads; it is the local side of
     * every match.
     */
    public DeviceFeature deviceFeature;
    /**
     * Best-matching record of the last load with a positive version; may be null when a version
     * was read but nothing matched.
     */
    public PoiInfo3 adapterInfo;
    public String diu;

    /**
     * Both flags are true when a positive version was read, even if no record matched, and both
     * are false otherwise; the long is that version.
     */
    public interface LoadCallback {
        void onLoaded(boolean z, boolean z2, PoiInfo3 poiInfo3, long j);
    }

    /**
     * Always returns true; the real result arrives through the callback, which runs on the calling
     * thread before this method returns.
     */
    public boolean syncLoad(Context context, boolean z, LoadCallback loadCallback) {
        Logger.log(TAG, "sync load start", new Object[0]);
        // Must run before loadIssueClusion so deviceFeature is non-null when records are matched.
        loadLocalDeviceFeature(context);
        this.diu = NetworkParam.getDiu();
        Logger.log(TAG, "sync load start,mDiu={?}", new Object[]{this.diu});
        loadIssueClusion(context, loadCallback);
        return true;
    }

    public final void loadIssueClusion(Context context, LoadCallback loadCallback) {
        // readDataFromFile returns null when the file is missing or unreadable; readVersion then
        // yields 0 and the negative branch below is taken.
        byte[] data = readDataFromFile();
        long version = readVersion(data);
        Logger.log(TAG, "loadIssueClusionDatabase, cloudFileVersion={?}", new Object[]{Long.valueOf(version)});
        // A version of zero or less means no usable data.
        if (version > 0) {
            PoiInfo3 info = parseDatabase(data, String.valueOf(version));
            Logger.log(TAG, "loadIssueClusionDatabase, loadAdapterInfo end", new Object[0]);
            this.adapterInfo = info;
            if (loadCallback != null) {
                loadCallback.onLoaded(true, true, info, version);
            }
            // The recorded version persists across runs; when it differs from the file's, recorded
            // issue state is wiped before the new version is saved, so entries kept under the old
            // version are discarded.
            long storedVersion = IssueClusionRecorder.getInstance().getLong("repositoryVersion", 0L);
            if (storedVersion != version) {
                Logger.log(TAG, "loadIssueClusionDatabase, has new version! repositoryVersion={?},version={?}", new Object[]{Long.valueOf(storedVersion), Long.valueOf(version)});
                IssueClusionRecorder.getInstance().clear();
                IssueClusionRecorder.getInstance().setLong("repositoryVersion", version);
                IssueClusionRecorder.getInstance().store();
                // Reported once per new version, because the stored version now matches and later
                // loads skip this block.
                IssueCollectionUtils.reportIssue(1, -1, -1, -1, String.valueOf(version), "", "", "");
            }
            Logger.log(TAG, "loadIssueClusionDatabase mAdapterInfo={?}", new Object[]{this.adapterInfo});
            Logger.log(TAG, "loadIssueClusionDatabase end", new Object[0]);
            return;
        }
        // Reached with version 0 or below, including when the file is absent.
        if (loadCallback != null) {
            loadCallback.onLoaded(false, false, null, version);
        }
    }

    /**
     * str is the version as text and is passed with each record to the matcher.
     */
    public final PoiInfo3 parseDatabase(byte[] bArr, String str) {
        StringReader stringReader = null;
        BufferedReader bufferedReader = null;
        try {
            // Decodes with the platform default charset.
            stringReader = new StringReader(new String(bArr));
            bufferedReader = new BufferedReader(stringReader);
            // the first line holds the version
            bufferedReader.readLine();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                PoiInfo3 parseAdapterItem = parseAdapterItem(readLine);
                // Short records come back null and are skipped rather than aborting the load.
                if (parseAdapterItem != null) {
                    MatchEngine.getInstance().matchListItem(this.deviceFeature, parseAdapterItem, str, this.diu);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Logger.logError(TAG, "load fail, file:{?}", e, new Object[0]);
            // On a read error the whole load yields null without asking the engine for a best
            // item.
            return null;
        } finally {
            CloseUtil.closeQuietly(stringReader);
            CloseUtil.closeQuietly(bufferedReader);
        }
        // Only after every record has been fed does the engine choose the best candidate.
        PoiInfo3 matched = MatchEngine.getInstance().pickBestListItem();
        if (matched == null) {
            Logger.log(TAG, "no match to this device", new Object[0]);
            return null;
        }
        matched.build();
        return matched;
    }

    // A record is a '#'-separated line of six columns.
    public final PoiInfo3 parseAdapterItem(String str) {
        // The limit of -1 keeps trailing empty fields, so "a#1#x###" still yields six columns;
        // columns past the sixth are ignored.
        String[] split = str.split("#", -1);
        if (split.length < 6) {
            Logger.log(TAG, "parseAdapterItem fail, record={?}", new Object[]{str});
            return null;
        }
        PoiInfo3 adapterInfo = new PoiInfo3();
        adapterInfo.id = split[0];
        // A non-numeric type falls back to 0.
        adapterInfo.type = AppUtils.parseIntOrDefault(split[1], 0);
        // Type 1 takes column 2 as a diu; any other type treats it as a feature string, e.g.
        // "9#0#brand/x#t#s#e" builds a DeviceFeature from "brand/x".
        if (adapterInfo.type == 1) {
            adapterInfo.diu = split[2];
        } else {
            adapterInfo.feature = new DeviceFeature(split[2], true);
        }
        adapterInfo.tag = split[3];
        adapterInfo.source = split[4];
        adapterInfo.extra = split[5];
        return adapterInfo;
    }

    public final void loadLocalDeviceFeature(Context context) {
        // The null check makes this run once per loader instance.
        if (this.deviceFeature == null) {
            Logger.log(TAG, "loadLocalDeviceFeature start", new Object[0]);
            Logger.log(TAG, "loadLocalDeviceFeature, fingerPrint:{?}", new Object[]{Build.FINGERPRINT});
            this.deviceFeature = new DeviceFeature();
            // Without a fingerprint, slot 0 is rebuilt from the same Build fields in the layout
            // brand/product/device:release/id/incremental:type/tags.
            if (TextUtils.isEmpty(Build.FINGERPRINT)) {
                String str = Build.BRAND;
                String str2 = Build.PRODUCT;
                String str3 = Build.DEVICE;
                String str4 = Build.VERSION.RELEASE;
                String str5 = Build.ID;
                String str6 = Build.VERSION.INCREMENTAL;
                String str7 = Build.TYPE;
                String str8 = Build.TAGS;
                this.deviceFeature.setFeature(0, str + "/" + str2 + "/" + str3 + ":" + str4 + "/" + str5 + "/" + str6 + ":" + str7 + "/" + str8);
            } else {
                this.deviceFeature.setFeature(0, Build.FINGERPRINT);
            }
            // Slots 1 to 14 hold single build properties, the board platform system property and
            // the screen width, height and density, with numeric values stored as decimal strings.
            this.deviceFeature.setFeature(1, Build.BRAND);
            this.deviceFeature.setFeature(2, Build.PRODUCT);
            this.deviceFeature.setFeature(3, Build.MODEL);
            this.deviceFeature.setFeature(4, Build.MANUFACTURER);
            this.deviceFeature.setFeature(5, Build.VERSION.RELEASE);
            this.deviceFeature.setFeature(6, String.valueOf(Build.VERSION.SDK_INT));
            this.deviceFeature.setFeature(7, Build.BOARD);
            this.deviceFeature.setFeature(8, Build.DEVICE);
            this.deviceFeature.setFeature(9, SystemPropertyUtils.getStringProperty("ro.board.platform"));
            this.deviceFeature.setFeature(10, Build.CPU_ABI);
            this.deviceFeature.setFeature(11, String.valueOf(DensityUtil.getInstance(context).getScreenWidth()));
            this.deviceFeature.setFeature(12, String.valueOf(DensityUtil.getInstance(context).getScreenHeight()));
            this.deviceFeature.setFeature(13, String.valueOf(DensityUtil.getInstance(context).getDensityDpi()));
            this.deviceFeature.setFeature(14, Build.DISPLAY);
            Logger.log(TAG, "loadLocalDeviceFeature end, {?}", new Object[]{this.deviceFeature});
        }
    }

    public static long readVersion(byte[] bArr) {
        long j = 0;
        // Null or empty input returns 0 without reading anything.
        if (bArr == null || bArr.length == 0) {
            return 0;
        }
        StringReader stringReader = new StringReader(new String(bArr));
        BufferedReader bufferedReader = new BufferedReader(stringReader);
        try {
            // Only the first line is read; e.g. "42#abc" gives 42, and "42" with no '#' also gives
            // 42, since split then returns the whole line.
            String readLine = bufferedReader.readLine();
            if (readLine == null) {
                // j stays 0 here, so a buffer with no line ends as version 0.
                Logger.log(TAG, "readVersion, version == null", new Object[0]);
            } else {
                String[] split = readLine.split("#", -1);
                if (split.length <= 0) {
                    return 0;
                }
                // A non-numeric first field throws NumberFormatException, which is caught below
                // and gives version 0.
                j = Long.parseLong(split[0]);
            }
        } catch (IOException | NumberFormatException e) {
            Logger.logError(TAG, "getVersion exception:", e, new Object[0]);
            return 0;
        } finally {
            CloseUtil.closeQuietly(bufferedReader);
            CloseUtil.closeQuietly(stringReader);
        }
        return j;
    }

    public final byte[] readDataFromFile() {
        Logger.log(TAG, "readDataFromFile start", new Object[0]);
        File file = new File(REPOSITORY_DIR + "cc_IssueClusionRepository.dat");
        byte[] bArr = null;
        // A missing path or a directory leaves the result null.
        if (file.isFile()) {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(file);
                bArr = AppUtils.readAll(fileInputStream);
            } catch (Exception e) {
                Logger.logError(TAG, "loadAdapterDatabase exception", e, new Object[0]);
                // Any read failure yields null, so the decrypt step is skipped.
                bArr = null;
            } finally {
                CloseUtil.closeQuietly(fileInputStream);
            }
            if (bArr != null) {
                Logger.log(TAG, "readDataFromFile decrypt", new Object[0]);
                // Native decryption runs first and gunzip second; the gunzipped bytes are what
                // readVersion and parseDatabase parse as text.
                byte[] nativeConfigDecrypt = AndroidAdapterConfiger.nativeConfigDecrypt(bArr, bArr.length, null);
                Logger.log(TAG, "readDataFromFile uncompress", new Object[0]);
                bArr = AppUtils.gunzip(nativeConfigDecrypt);
            }
        }
        // Logs length 0 for a null result.
        Logger.log(TAG, "readDataFromFile end, fileBuffer len={?}", new Object[]{Integer.valueOf(bArr != null ? bArr.length : 0)});
        return bArr;
    }
}
