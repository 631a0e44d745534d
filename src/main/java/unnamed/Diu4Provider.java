/*
 * Keeps one device identifier, the diu4, which is the lower-case MD5 of the Android ID,
 * Build.DISPLAY and Build.ID, and mirrors it with those three inputs in system settings, a
 * comma-separated file and a private SharedPreferences file. getDiu4 drives the flow:
 * loadDiu4FromStore tries the stores in that order and fills the androidId, buildDisplay and
 * buildId fields from the first hit, then verifyDiu4 checks the result against a fresh hash. With
 * nothing stored, computeDiu4 builds a value and saveDiu4Everywhere writes it out, so loading or
 * computing must come before verifying or saving.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 用于保存一个标识用户唯一性的key数据
 */
public class Diu4Provider {

    private static final String TAG = "Diu4Provider";

    /** diu4 文件的保存目录和路径 **/
    public static final String storageDir = PathUtil.getInnerSdcardPath() + "/.AutoDiu";
    /**
     * Built once when the class loads; saveToSdCard writes this file and loadDiu4FromStore reads
     * it back.
     */
    public static final String diu4FilePath = storageDir + "/auto_diu4.txt";

    /**
     * Inputs behind the current diu4, null until a store is loaded or computeDiu4 runs; every save
     * writes them alongside the diu4.
     */
    public String androidId;
    public String buildDisplay;
    public String buildId;

    /**
     * 获取一个标识设备唯一性的diu4
     * 首先从系统设置读取，然后从文件读取，最后从SharedPreferences中读取
     */
    public final String loadDiu4FromStore() {
        String diu4 = "";
        try {
            // A missing key gives null, which TextUtils.isEmpty treats as empty, so the file is
            // tried next; an exception also falls through to the file.
            diu4 = Settings.System.getString(JniContext.getInstance().getContext().getContentResolver(), "auto_device_diu4");
            Logger.log(TAG, "getDiu4FromStore Settings.System diu4 = {?}", diu4);
            if (!TextUtils.isEmpty(diu4)) {
                androidId = Settings.System.getString(JniContext.getInstance().getContext().getContentResolver(), "auto_device_androidid");
                buildDisplay = Settings.System.getString(JniContext.getInstance().getContext().getContentResolver(), "auto_device_build_display");
                buildId = Settings.System.getString(JniContext.getInstance().getContext().getContentResolver(), "auto_device_build_id");
                Logger.log(TAG, "getDiu4FromStore System mAndroidId={?},mBuildsiaplay={?},mBuildid={?}", androidId, buildDisplay, buildId);
                return diu4;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 其次从文件中进行读取处理
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(getDiu4FilePath());
            // The buffer is sized from available() and filled by a single read, so the whole file
            // is taken as one record.
            int length = fis.available();
            byte[] buffer = new byte[length];
            int dataSize = fis.read(buffer);
            Logger.log(TAG, "getDiu4FromFile available length = {?}, read length = {?}, path={?}", length, dataSize, getDiu4FilePath());
            // The fields follow the order that saveToSdCard writes: diu4, androidId, buildDisplay,
            // buildId.
            String[] data = BytesToString.decodeString(buffer, "UTF-8").split(",");
            if (!TextUtils.isEmpty(data[0])) {
                diu4 = data[0];
                androidId = data[1];
                buildDisplay = data[2];
                buildId = data[3];
                // Copies the file value back into system settings so that the next load succeeds
                // at the first step.
                saveToSystemSettings(diu4);
                Logger.log(TAG, "getDiuFromStore FileInputStream diu4={?},mAndroidId={?},mBuildsiaplay={?},mBuildid={?}", diu4, androidId, buildDisplay, buildId);
                return diu4;
            }
        } catch (Exception e) {
            // A missing file, or a record with fewer than four fields, is logged here and loading
            // goes on.
            Logger.log(TAG, "occur an Exception !! e:", new Object[]{e});
        } finally {
            if (null != fis) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // diu4 can already be set here when a step threw after assigning it, for example when
        // data[0] was read from a one-field file; that value is returned without consulting
        // SharedPreferences.
        if (!TextUtils.isEmpty(diu4)) {
            return diu4;
        }

        // 最后从SharedPreferences中读取处理
        SharedPreferences sharedPreferences = JniContext.getInstance().getContext().getSharedPreferences("auto_diu4_sp", Context.MODE_PRIVATE);
        // A missing key yields the empty default, so with nothing stored anywhere the method
        // returns "" and getDiu4 generates a new value.
        diu4 = sharedPreferences.getString("auto_device_diu4", "");
        Logger.log(TAG, "getDiu4FromSp SharedPreferences diu4 = {?}", diu4);
        if (!TextUtils.isEmpty(diu4)) {
            androidId = sharedPreferences.getString("auto_device_androidid", "");
            buildDisplay = sharedPreferences.getString("auto_device_build_display", "");
            buildId = sharedPreferences.getString("auto_device_build_id", "");
            saveToSystemSettings(diu4);
            saveToSdCard(diu4);
            Logger.log(TAG, "getDiu4FromSp SharedPreferences diu4={?},mAndroidId={?},mBuildsiaplay={?},mBuildid={?}", diu4, androidId, buildDisplay, buildId);
        }
        return diu4;
    }

    /**
     * 保存diu4及相关设备信息到系统设置
     */
    public final void saveToSystemSettings(String diu4) {
        Logger.log(TAG, "saveDiu4ToSystemSetting");
        try {
            Settings.System.putString(JniContext.getInstance().getContext().getContentResolver(), "auto_device_androidid", androidId);
            Settings.System.putString(JniContext.getInstance().getContext().getContentResolver(), "auto_device_build_display", buildDisplay);
            Settings.System.putString(JniContext.getInstance().getContext().getContentResolver(), "auto_device_build_id", buildId);
            // The diu4 key is written last, so it is not reached if an earlier put throws;
            // exceptions such as a refused settings write are logged and swallowed.
            Settings.System.putString(JniContext.getInstance().getContext().getContentResolver(), "auto_device_diu4", diu4);
        } catch (Exception e) {
            Logger.log(TAG, "saveDiu4ToSystemSetting : Exception = {?}=", e.toString());
        }
    }

    /**
     * 通过判断diu4生成的规则来判断是否合法
     * <p>
     * 生成规则：Diu4 = md5(androidid + build_display + build_id)
     */
    public final String verifyDiu4(String currentDiu4) {
        String oldAndroidId = readAndroidId();
        // Hashes the live Android ID with the stored build values, so the check fails if either no
        // longer matches what produced currentDiu4.
        String md5Diu = CryptoUtils2.md5Lower(oldAndroidId + buildDisplay + buildId);
        Logger.log(TAG, "checkDiu4 currentDiu4={?},md5AutoDiu={?},androidId={?},mBuildsiaplay={?},mBuildid={?}", currentDiu4, md5Diu, oldAndroidId, buildDisplay, buildId);

        //当前值与新计算的值相等
        if (!TextUtils.isEmpty(currentDiu4) && currentDiu4.equals(md5Diu)) {
            Logger.log(TAG, "checkDiu4 equals diu4 = {?}", currentDiu4);
            return currentDiu4;
        } else {
            // If the live Android ID is non-empty and differs from the stored one, the fields are
            // replaced with live values and all stores are rewritten. For example, stored a1 with
            // live b2 yields a new hash built from b2 and the current Build values.
            if (!TextUtils.isEmpty(oldAndroidId) && !oldAndroidId.equals(androidId)) {
                String diu4 = generateNewDiu4();
                Logger.log(TAG, "checkDiu4 campare1 = {?}", diu4);
                return diu4;
            }
            Logger.log(TAG, "checkDiu4 campare2 = {?}", md5Diu);
            // In the other case, such as an unchanged Android ID with a stale hash, the recomputed
            // value is returned unsaved and the fields keep their loaded values.
            return md5Diu;
        }
    }

    /**
     * 在系统设置，sd卡，sharedpreferences中分别检测是否存在diu4，如果存在，校验后返回，不存在，生成新的
     */
    public String getDiu4() {
        Logger.log(TAG, "get() start");
        String diu4 = "";

        // Any exception is logged, and the method returns whatever diu4 held at that point,
        // possibly empty.
        try {
            //先在已有存储环境中查找diu4
            diu4 = loadDiu4FromStore();
            if (!TextUtils.isEmpty(diu4)) {
                diu4 = verifyDiu4(diu4);
            } else {
                // Computing from live values also fills the fields that the saves below write.
                diu4 = computeDiu4();
                saveDiu4Everywhere(diu4);

            }

        } catch (Exception exception) {
            Logger.log(TAG, "get error = {?}", exception.toString());
        }

        Logger.log(TAG, "get() = {?}", diu4);
        return diu4;
    }

    /**
     * 保存到sd卡中
     */
    public final void saveToSdCard(final String diu4) {
        Logger.log(TAG, "saveDiu4ToSdCard diu4={?}, path={?}", diu4, getDiu4FilePath());

        // Runs on a ThreadUtil worker, so this method returns before the file is written; the
        // fields are read when the task runs, not when it is queued.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                FileOutputStream os = null;
                try {
                    os = new FileOutputStream(getDiu4FilePath(), false);
                    // Uses the comma order that loadDiu4FromStore splits; getBytes uses the
                    // platform default charset, which is UTF-8 on Android.
                    String data = diu4 + "," + getAndroidId(Diu4Provider.this) + "," + getBuildDisplay(Diu4Provider.this) + "," + getBuildId(Diu4Provider.this);
                    os.write(data.getBytes());
                    os.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.log(TAG, "saveDiu4ToSdCard Exception: {?}", e.toString());
                } finally {
                    if (null != os) {
                        try {
                            os.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * 保存diu4到SharedPreferences中去
     *
     * @param diu4
     */
    public final void saveToSharedPrefs(final String diu4) {
        Logger.log(TAG, "saveDiu4ToSp");
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                SharedPreferences sharedPreferences = JniContext.getInstance().getContext().getSharedPreferences("auto_diu4_sp", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("auto_device_androidid", getAndroidId(Diu4Provider.this));
                editor.putString("auto_device_build_display", getBuildDisplay(Diu4Provider.this));
                editor.putString("auto_device_build_id", getBuildId(Diu4Provider.this));
                editor.putString("auto_device_diu4", diu4);
                // apply() updates memory at once and writes to disk in the background.
                editor.apply();
            }
        });
    }

    /**
     * 生成新的diu4并保存
     */
    public final String generateNewDiu4() {
        String diu4 = computeDiu4();
        Logger.log(TAG, "generateNewDiu4() = {?}", diu4);
        saveDiu4Everywhere(diu4);
        return diu4;
    }

    /**
     * 同时保存diu4到系统设置，sd卡，sp中去
     */
    public final void saveDiu4Everywhere(String diu4){
        // A settings failure does not block the file and preference saves, and both of those
        // finish asynchronously.
        saveToSystemSettings(diu4);
        saveToSdCard(diu4);
        saveToSharedPrefs(diu4);
    }

    /**
     * 通过Settings.Secure.ANDROID_ID获取
     */
    @SuppressLint("HardwareIds")
    public final String readAndroidId() {
        String androidId = "";
        try {
            // Returns null if the value is absent, or "" if the lookup throws; when a null is
            // concatenated into the hash input it becomes the text "null".
            androidId = Settings.Secure.getString(JniContext.getInstance().getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            Logger.log(TAG, "Settings.Secure.getString(Settings.Secure.ANDROID_ID) = {?}", androidId);
        } catch (Exception exception) {
            Logger.log(TAG, "getAndoirdId ", exception, new Object[0]);
        }
        return androidId;
    }

    /**
     * 通过 android_id + Build.DISPLAY + Build.ID计算diu4
     * @return
     */
    public final String computeDiu4() {
        String androidId = readAndroidId();
        String buildDisplay = Build.DISPLAY;
        String buildId = Build.ID;

        this.androidId = androidId;
        this.buildDisplay = buildDisplay;
        this.buildId = buildId;

        // Concatenates with no separator, so the order androidId, display, id must match the order
        // in verifyDiu4.
        String diu4 = CryptoUtils2.md5Lower(androidId + buildDisplay + buildId);
        Logger.log(TAG, "obtainAutoDiu4 md5Diu={?},mAndroidId={?},mBuildsiaplay={?},mBuildid={?}", diu4, this.androidId, this.buildDisplay, this.buildId);

        return diu4;
    }

    public static String getBuildId(Diu4Provider provider) {
        return provider.buildId;
    }

    public static String getBuildDisplay(Diu4Provider provider) {
        return provider.buildDisplay;
    }

    public static String getAndroidId(Diu4Provider provider) {
        return provider.androidId;
    }

    public static String getDiu4FilePath(){
        return diu4FilePath;
    }

}
