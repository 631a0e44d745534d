/*
 * Resolves, caches and persists the device identifiers that the app attaches to its network
 * requests, and assembles them into a query-string fragment in buildParams. The central value,
 * diu, comes from channel configuration when available, otherwise from Settings.System, a
 * comma-separated file on shared storage, or SharedPreferences in that order; failing all of these
 * it is an MD5 hash of IMEI, Wi-Fi MAC, Bluetooth MAC, Build.DISPLAY and Build.ID. All state lives
 * in public static fields shared by every method, so a lookup such as readImei or resolveWifiMac
 * only updates the snapshot when its caller assigns the result. Several values come from native
 * code through NetworkParamNative and are cached after the first fetch. Call init (or at least
 * ensureDiuFile) before getDiu so the storage file exists.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.autonavi.amapauto.jni.NetworkParamNative;
import com.autonavi.amapauto.utils.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class NetworkParam {
    public static long session = 0l;
    public static long appStartId = 0l;
    public static long stepId = 0l;

    /**
     * Captured once when the class loads, so JniContext must already hold a context by then.
     * Static fields initialise in textual order, which puts this, diuDir and invalidImeis ahead of
     * the static block that uses them.
     */
    public static Context context = JniContext.getInstance().getContext();
    /**
     * These five fields are the identifier snapshot: they are loaded alongside diu from storage,
     * hashed to produce a new diu, and written back with it by the save methods, so they must
     * match the stored diu.
     */
    public static String imei = "";//手机IMEI
    public static String wifiMac = "";//手机Mac地址
    public static String bluetoothMac = ""; //蓝牙Mac地址
    public static String buildDisplay = "";//build.display
    public static String buildId = "";//build.id

    public static String adiu;
    public static String adiuExtra;
    /**
     * Built from the storage path at class load; ensureDiuFile rebuilds both paths if they are set
     * to null.
     */
    public static String diuDir = StorageUtils2.getStoragePath() + "/.AutoDiu";
    public static String diuFile = diuDir + "/auto_diu.txt";

    public static String taobaoId;
    /**
     * Cache for getDiu. Any non-null value, including an empty string left by loadDiuFromStore,
     * short-circuits later getDiu calls.
     */
    public static String diu = null;
    public static String diu4 = null;
    public static String div = null;
    public static String autoDiv = null;
    public static String dip = null;
    public static String dic = null;
    public static String sa = null;
    public static String userMac = null;
    public static String isn;
    public static String dib = null;
    public static String bid = null;
    public static String dibv = null;

    public static String appVersionCode; //amap apk version code
    /**
     * Must stay declared before the static block, because the block calls initInvalidImeis, which
     * would hit a null list otherwise.
     */
    public static List<String> invalidImeis = new ArrayList();


    static {
        Uri.parse("content://com.autonavi.amapauto.provider.search/param");

        // The ISN is resolved at class load, so it is ready before buildParams appends it as diu3.
        Logger.log("NetworkParam", "getIsn start");
        isn = getIsn();
        Logger.log("NetworkParam", "getIsn end isn={?}", isn);

        try {
            // On failure the value stays null and getTaobaoId retries on its next call.
            taobaoId = DeviceInfoHelper.getDeviceInfo(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The bid is read once here; buildParams sends an empty BID_F when it is null.
        bid = readBidFromConfig();
        initInvalidImeis();
    }

    public static String getDip() {
        return NetworkParamNative.getCppNetworkParam(DeviceInfoField.DIP);
    }

    /**
     * Returns the cached diu, otherwise resolves it from channel values and, if those yield
     * nothing, from getAutoDiu. Every path except the early permission return stores the result in
     * the diu field.
     */
    public static String getDiu() {
        Logger.log("NetworkParam", "getDiu diu = {?}", diu);
        if (diu != null) {
            return diu;
        }

        try {
            // Builds older than 4.6.0 on Android M and above need storage write permission,
            // because the fallback reads and writes the diu file. Without it, null is returned and
            // nothing is cached, so a later call tries again.
            if (!AutoVersion.isAtLeast460() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Logger.log("NetworkParam", "checkSelfPermission WRITE_EXTERNAL_STORAGE = false;");
                return null;
            }
            try {
                // When the activation-info flag is non-zero, the device id from channel value
                // 40003 is used as-is if channel value 60001 is present; otherwise native code
                // formats it first.
                if (FuncConfig.getInstance().getInt(FuncConfig.KEY_IS_CREATE_AUTO_DIU_BY_ACTIVATE_INFO, 0) != 0) {
                    String deviceId = ChannelManager.getSharedInstance().getStringValue(40003);
                    if (ChannelManager.getSharedInstance().getValueHolder(60001).isPresent()) {
                        diu = deviceId;
                    } else {
                        diu = NetworkParamNative.getFormatDeviceId(deviceId);
                    }
                }
            } catch (UnsatisfiedLinkError e) {
                Log.e("NetworkParam", "UnsatisfiedLinkError !!", e);
            }

            ServiceInterface.ValueHolder channelValue = ChannelManager.getSharedInstance().getValueHolder(60001);
            // With channel value 60001 present, the raw device id replaces whatever the flag
            // branch set, so the raw id takes precedence.
            if (channelValue.isPresent()) {
                String deviceId = ChannelManager.getSharedInstance().getStringValue(40003);
                Logger.log("NetworkParam", "deviceId:{?} channelOptional:{?}", deviceId, channelValue.isPresent());
                diu = deviceId;
            }

            // Neither channel source gave a value, so fall back to the stored or computed diu.
            if (TextUtils.isEmpty(diu)) {
                diu = getAutoDiu();
            }
            Logger.log("NetworkParam", "getDiu : diu = {?}", diu);
        } catch (Exception e) {
            // Any exception in the channel path also falls back to getAutoDiu, which catches its
            // own errors and returns "" in that case.
            Logger.log("NetworkParam", "getDiu : autodiv MD5 error = {?}", e.toString());
            diu = getAutoDiu();
        }
        return diu;
    }

    public static String getDiu4() {
        Logger.log("NetworkParam", "getDiu4 diu4 = {?}", diu4);
        if (diu4 != null) {
            return diu4;
        }
        // Computed once by Diu4Provider and cached after that; a null result is fetched again on
        // the next call.
        diu4 = new Diu4Provider().getDiu4();
        return diu4;
    }

    /**
     * 从SystemSetting里面读取diu信息，没有则从文件里面读取diu信息,最后从SharedPreferences里面读取
     */
    public static void loadDiuFromStore() {
        //从SystemSetting获取diu等信息
        try {
            // Settings.System is checked first. A null or empty value leaves diu null or empty and
            // moves on to the file.
            diu = android.provider.Settings.System.getString(JniContext.getInstance().getContext().getContentResolver(), "auto_device_diu");
            Logger.log("NetworkParam", "getDiuFromStore System diu = {?}", diu);
            // The companion fields are overwritten only when a diu was found here, so they always
            // describe the diu that was loaded.
            if (!TextUtils.isEmpty(diu)) {
                imei = Settings.System.getString(JniContext.getInstance().getContext().getContentResolver(), "auto_device_imei");
                wifiMac = Settings.System.getString(JniContext.getInstance().getContext().getContentResolver(), "auto_device_wifi_mac");
                bluetoothMac = Settings.System.getString(JniContext.getInstance().getContext().getContentResolver(), "auto_device_bl_mac");
                buildDisplay = Settings.System.getString(JniContext.getInstance().getContext().getContentResolver(), "auto_device_build_display");
                buildId = Settings.System.getString(JniContext.getInstance().getContext().getContentResolver(), "auto_device_build_id");
                Logger.log("NetworkParam", "getDiuFromStore System mImei={?},mWifiMac={?},mBlMac={?},mBuildsiaplay={?},mBuildid={?}", imei, wifiMac, bluetoothMac, buildDisplay, buildId);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //从文件获取diu等信息
        FileInputStream is = null;
        try {
            is = new FileInputStream(diuFile);
            // available() is taken as the whole file length. An empty file created by
            // ensureDiuFile decodes to "", split returns [""], and the check below sends control
            // on to SharedPreferences.
            int len = is.available();
            byte[] data = new byte[len];
            int readLen = is.read(data);
            Logger.log("NetworkParam", "getDiuFromStore available length = {?}, read length = {?}:", len, readLen);
            String diuContent = BytesToString.decodeString(data, "UTF-8");
            // The layout is diu,imei,wifiMac,bluetoothMac,buildDisplay,buildId, which matches what
            // saveDiuToSdCard writes.
            String[] diuInfo = diuContent.split(",");
            if (!TextUtils.isEmpty(diuInfo[0])) {
                diu = diuInfo[0];
                imei = diuInfo[1];
                wifiMac = diuInfo[2];
                bluetoothMac = diuInfo[3];
                buildDisplay = diuInfo[4];
                buildId = diuInfo[5];
                // A diu found in the file is copied back into Settings.System, so the next load
                // takes the first branch.
                saveDiuToSystemSetting(diu);
                Logger.log("NetworkParam", "getDiuFromStore FileInputStream diu={?},mImei={?},mWifiMac={?},mBlMac={?},mBuildsiaplay={?},mBuildid={?}", diu, imei, wifiMac, bluetoothMac, buildDisplay, buildId);
                return;
            }
        } catch (Exception e) {
            Logger.log("NetworkParam", "occur an Exception !! e:", e);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
        }

        // Returns here when the file (or an exception thrown after its first field was read) has
        // already set diu.
        if (!TextUtils.isEmpty(diu)) {
            return;
        }

        //从sharePreferences获取diu等信息
        SharedPreferences prefs = context.getSharedPreferences("auto_diu_sp", 0);
        // The preferences are the last source. A missing key gives "", which tells getAutoDiu to
        // generate a new diu.
        diu = prefs.getString("auto_device_diu", "");
        Logger.log("NetworkParam", "getDiuFromStore SharedPreferences diu = {?}", diu);
        if (!TextUtils.isEmpty(diu)) {
            imei = prefs.getString("auto_device_imei", "");
            wifiMac = prefs.getString("auto_device_wifi_mac", "");
            bluetoothMac = prefs.getString("auto_device_bl_mac", "");
            buildDisplay = prefs.getString("auto_device_build_display", "");
            buildId = prefs.getString("auto_device_build_id", "");
            // Backfills both stores checked earlier, so all three sources hold the same diu again.
            saveDiuToSystemSetting(diu);
            saveDiuToSdCard(diu);
            Logger.log("NetworkParam", "getDiuFromStore SharedPreferences diu={?},mImei={?},mWifiMac={?},mBlMac={?},mBuildsiaplay={?},mBuildid={?}", diu, imei, wifiMac, bluetoothMac, buildDisplay, buildId);
        }
    }

    public static String getDiv() {
        return NetworkParamNative.getCppNetworkParam(DeviceInfoField.DIV);
    }

    public static String generateGuid() {
        // Returns "" on failure. On success, the 36-character UUID without its four dashes leaves
        // 32 hex characters.
        String guid = "";
        try {
            guid = UUID.randomUUID().toString();
            guid = guid.replace("-", "");
        } catch (Exception e) {
            Logger.logException("NetworkParam", "getGuid :", e);
        }
        return guid;
    }

    /**
     * 获取imei，按照Attention的结果来决定是否读取imei
     *
     * @return String imei号
     */
    public static String readImei() {
        // When the channel defines value 10054, the IMEI is read only after the user has agreed to
        // the attention prompt; otherwise "" is returned.
        if (ChannelManager.getSharedInstance().hasValue(10054)) {
            if (!JniContext.getInstance().isAttentionAgreed()) {
                Logger.log("NetworkParam", "getDeviceId, attention not agreed!!!");
                return "";
            } else {
                Logger.log("NetworkParam", "getDeviceId, attention agreed");
            }
        }

        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // getDeviceId can throw, for example without phone-state permission. The exception
                // is logged and imei stays "".
                imei = tm.getDeviceId();
                Logger.log("NetworkParam", "TelephonyManager.getDeviceId()!! imei={?}", imei);
                if (imei == null) {
                    imei = "";
                }
            }
        } catch (Exception e) {
            Logger.logException("NetworkParam", "getIMEI :", e);
        }
        //过滤掉无效的imei
        if (!isInvalidImei(imei)) {
            return imei;
        } else {
            return "";
        }
    }

    /**
     * 取得ISN
     */
    public static String getIsn() {
        // Reuses the in-memory ISN, then a stored one, and only otherwise makes and saves a new
        // one, so the ISN stays stable across runs.
        Logger.log("NetworkParam", "getIsn");
        /*如果已经获取过，直接返回*/
        if (!TextUtils.isEmpty(isn)) {
            return isn;
        }

        /*从SharedPreferences中分析是否存储过*/
        SharedPreferences hSharedPreferences = context.getSharedPreferences("SharedPreferences", Activity.MODE_PRIVATE);
        isn = hSharedPreferences.getString("extra_isn", "");
        // A stored value is accepted only if it contains a dash, as generated ISNs do; anything
        // else is replaced.
        if (!TextUtils.isEmpty(isn) && isn.contains("-")) {
            return isn;
        }

        isn = "";
        if (!TextUtils.isEmpty(isn)) {
            Logger.log("NetworkParam", "getIsn isn != null:{?}", isn);
            saveIsn(isn);
            return isn;
        }

        // 产生新的ISN
        String uuid = NetworkParam.generateGuid();
        // Example: a 32-hex-character GUID, then "-", then its MD5, gives the form "<guid>-<md5>".
        isn = uuid + "-" + CryptoUtils.getStringMd5(uuid);
        saveIsn(isn);
        return isn;
    }

    public static String getUserMac() {
        // Memory cache first, then the "user_mac" preference, then a live lookup through
        // resolveWifiMac.
        if (!TextUtils.isEmpty(userMac)) {
            return userMac;
        }

        SharedPreferences hSharedPreferences = context.getSharedPreferences("SharedPreferences", Activity.MODE_PRIVATE);
        String mac = hSharedPreferences.getString("user_mac", "");
        if (TextUtils.isEmpty(mac)) {
            mac = resolveWifiMac();
            // Any non-empty result is persisted and reused from then on. That includes the fixed
            // address resolveWifiMac returns when consent is withheld.
            if (!TextUtils.isEmpty(mac)) {
                SharedPreferences.Editor editor = context.getSharedPreferences("SharedPreferences", Activity.MODE_PRIVATE).edit();
                editor.putString("user_mac", mac);
                // apply() writes asynchronously on API 9 and above; commit() blocks on older
                // versions that lack apply().
                if (Build.VERSION.SDK_INT >= 9) {
                    editor.apply();
                } else {
                    editor.commit();
                }
            }
        }
        userMac = mac;
        return userMac;
    }

    public static String getCifaId() {
        return String.valueOf(NaviStatusProvider.getInstance(context).getCifaId());
    }

    public static String getProduct() {
        return NetworkParamNative.getCppNetworkParam(DeviceInfoField.PRODUCT);
    }

    public static  long getSession() {
        if (session == 0) {
            // Zero means "not fetched yet". The native string is parsed as a long, so a
            // non-numeric value throws NumberFormatException to the caller.
            Long tmp = Long.valueOf(NetworkParamNative.getCppNetworkParam(DeviceInfoField.SESSION));
            session = tmp.longValue();
        }
        return session;
    }

    public static String getSpm() {
        return NetworkParamNative.getCppNetworkParam(DeviceInfoField.SPM);
    }

    public static String getTaobaoId() {
        if (taobaoId == null) {
            try {
                taobaoId = DeviceInfoHelper.getDeviceInfo(context);
            } catch (Exception e) {
                Logger.logException("NetworkParam", "getTaobaoID :", e);
            }
        }
        return taobaoId;
    }

    public static String getUid() {
        return NetworkParamNative.getCppNetworkParam(DeviceInfoField.UID);
    }

    public static String buildParams() {
        // div, autoDiv, dip and dic are fetched again from native code on every call, and the
        // shared static fields are updated as a side effect.
        div = getDiv();
        autoDiv = getAutoDiv();
        dip = getDip();
        dic = getDic();
        // dib is always "a" here, so the dib parameter below is always sent.
        dib = "a";

        StringBuffer sb = new StringBuffer();
        // The fragment starts with "&", so the caller appends it to an existing query string. diu2
        // is the user MAC and diu3 is the ISN.
        sb.append("&div=" + div + "&autodiv=" + autoDiv + "&dip=" + dip + "&dic=" + dic + "&diu=" + getDiu());
        sb.append("&diu2=" + getUserMac());
        sb.append("&diu3=" + isn);

        sb.append("&cifa=" + NaviStatusProvider.getInstance(context).toString());
        if (sa != null) {
            sb.append("&sa=" + sa);
        }

        sb.append("&session=" + getSession());
        sb.append("&appstartid=" + getAppStartId());
        // Each build consumes one step id, so two calls to buildParams send consecutive stepid
        // values.
        sb.append("&stepid=" + nextStepId());

        sb.append("&channel=" + getChannel());
        String uid = getUid();
        if (uid != null && uid.length() > 0) {
            sb.append("&uid=" + uid);
        }
        String spm = getSpm();
        if (spm != null && spm.length() > 0) {
            sb.append("&spm=" + spm);
        }

        // tid is sent only if the field is already set; getTaobaoId is not asked to retry when it
        // is null.
        if (taobaoId != null) {
            sb.append("&tid=" + Uri.encode(getTaobaoId(), "UTF-8"));
        }

        if (dib != null && dib.length() > 0) {
            sb.append("&dib=" + Uri.encode(dib, "UTF-8"));
        }

        if (context != null) {
            sb.append("&client_network_class=" + getNetworkType(JniContext.getInstance().getContext()));
        }

        // getDibv falls back to "00" itself, so dibv is always present in the output.
        if (getDibv() != null) {
            sb.append("&dibv=" + Uri.encode(getDibv(), "UTF-8"));
        } else {
            sb.append("&dibv=00");
        }
        /*补充参数*/
        sb.append("&BID_F=" + (bid != null ? bid : ""));

        // adiu and adiuExtra are not fetched here. adiu appears only after getAdiu or other code
        // has filled the field.
        sb.append("&aetraffic=" + getAetraffic());

        //加入adiu参数
        if (!TextUtils.isEmpty(adiu)) {
            sb.append("&adiu=" + adiu);
        }
        //加入adiu_extra参数
        if (!TextUtils.isEmpty(adiuExtra)) {
            sb.append("&adiu_extra=" + adiuExtra);
        }

        return sb.toString();
    }

    /**
     * 获取wifi mac地址
     *
     * @return wifi mac地址
     */
    public static String resolveWifiMac() {
        String wifiMac = "";
        // Same consent gate as readImei, but it returns a fixed address instead of an empty
        // string.
        if (ChannelManager.getSharedInstance().hasValue(10054)) {
            if (!JniContext.getInstance().isAttentionAgreed()) {
                Logger.log("NetworkParam", "getWifiMac, attention not agreed!!! return default mac address 02:00:00:00:00:00");
                return "02:00:00:00:00:00";
            } else {
                Logger.log("NetworkParam", "getWifiMac, attention agreed");
            }
        }

        // On Android M and above the MAC is tried from the channel, then from sysfs, then from the
        // wlan0 interface. The result goes into a local that shadows the static wifiMac, so
        // callers must assign it themselves.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String mac = ChannelManager.getSharedInstance().getMacAddress2();
            if (!TextUtils.isEmpty(mac)) {
                return mac;
            }
            wifiMac = getWifiMacFromFile();
            if (TextUtils.isEmpty(wifiMac)) {
                wifiMac = readWifiMacAddress();
            }
        } else {
            String mac = "";
            try {
                // Before M, the MAC comes from the current Wi-Fi connection info. A missing
                // manager, missing info or null MAC all yield "".
                WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                if (wm == null || wm.getConnectionInfo() == null) {
                    return wifiMac;
                }
                mac = wm.getConnectionInfo().getMacAddress();
                Logger.log("NetworkParam", "WifiManager.getConnectionInfo().getMacAddress()!!");
                if (mac == null) {
                    return wifiMac;
                }
            } catch (Exception e) {
                Logger.logException("NetworkParam", "getWifiMac :", e);
            }
            wifiMac = mac;
        }
        return wifiMac;
    }

    /**
     * 从wlan0网卡读取mac地址
     */
    public static String readWifiMacAddress() {
        try {
            // The channel-provided MAC wins; the wlan0 interface is used only when it is empty.
            String mac = ChannelManager.getSharedInstance().getMacAddress2();
            if (!TextUtils.isEmpty(mac)) {
                return mac;
            }

            // Only the interface named wlan0 counts. If none exists, the loop ends and "" is
            // returned.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.getName().equalsIgnoreCase("wlan0"))
                    continue;

                byte[] macBytes = nif.getHardwareAddress();
                Logger.log("NetworkParam", "NetworkInterface.getHardwareAddress()!!");
                if (macBytes == null) {
                    return "";
                }
                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Formatter treats a negative byte as unsigned, so each byte becomes two
                    // upper-case hex digits plus a colon. Example: six bytes produce 18
                    // characters.
                    res1.append(String.format("%02X:", b));
                }
                if (res1.length() > 0) {
                    // Dropping the trailing colon leaves the usual 17-character form, such as
                    // "AA:BB:CC:DD:EE:FF".
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception e) {
            Logger.logException("NetworkParam", "getWifiMacAddress :", e);
        }
        return "";
    }




    public static String getWifiMacFromFile() {
        String mac = "";
        try {
            // readFileContent returns null if the file is missing; the trim removes the newline
            // sysfs adds.
            mac = readFileContent("/sys/class/net/wlan0/address");
            if (mac != null) {
                mac = mac.trim();
            }
        } catch (Exception e) {
            Logger.logException("NetworkParam", "getWifiMacFormFile exception:", e);
        }
        if (TextUtils.isEmpty(mac)) {
            try {
                mac = readFileContent("/sys/class/net/eth0/address");
                if (mac != null) {
                    // eth0 is the fallback. Its content is upper-cased and cut to 17 characters,
                    // which also removes the trailing newline.
                    mac = mac.toUpperCase().substring(0, 17);
                }
            } catch (Exception e) {
                Logger.logException("NetworkParam", "ocuur a error!", e);
            }
        }
        Logger.log("NetworkParam", "getWifiMacFormFile:{?}", mac);
        return mac;
    }

    public static void init() {
        // The storage file is created first, so the diu lookup inside getDiu can read and write
        // it.
        ensureDiuFile();
        diu = getDiu();
        userMac = getUserMac();
    }

    public static void initInvalidImeis() {
        // Clearing first means repeated calls leave the list without duplicates.
        invalidImeis.clear();
        invalidImeis.add("0123456789");
        invalidImeis.add("012345678912345");
        invalidImeis.add("352005048247251");
        invalidImeis.add("004999010640000");
        invalidImeis.add("110100303136473");
    }

    /**
     * 根据设备信息计算diu
     *
     * @return The DIU.
     */
    public static String computeAutoDiu() {
        // Refreshes the whole identifier snapshot, then hashes it. Unlike generateAutoDiu, it
        // hashes even when the device identifiers are empty.
        imei = readImei();
        wifiMac = resolveWifiMac();
        bluetoothMac = readBluetoothMac();
        buildDisplay = readBuildDisplay();
        buildId = readBuildId();

        // The fields are concatenated with no separator, in the order IMEI, Wi-Fi MAC, Bluetooth
        // MAC, display, build id, and the same order must be used wherever the hash is compared.
        String md5Diu = CryptoUtils.getStringMd5(imei + wifiMac + bluetoothMac + buildDisplay + buildId);
        Logger.log("NetworkParam", "obtainAutoDiu diu={?},md5Diu={?},mImei={?},mWifiMac={?},mBlMac={?},mBuildsiaplay={?},mBuildid={?}",
                diu, md5Diu, imei, wifiMac, bluetoothMac, buildDisplay, buildId);
        return md5Diu;
    }

    public static String generateAutoDiu() {
        StringBuilder deviceInfo = new StringBuilder();
        imei = readImei();
        Logger.log("NetworkParam", "getAutoDiu--obtainAutoDiu()--mImei = {?}", imei);
        deviceInfo.append(imei);

        wifiMac = resolveWifiMac();
        Logger.log("NetworkParam", "getAutoDiu--obtainAutoDiu()--mWifiMac = {?}", wifiMac);
        deviceInfo.append(wifiMac);

        bluetoothMac = readBluetoothMac();
        Logger.log("NetworkParam", "getAutoDiu--obtainAutoDiu()--mBlMac = {?}", bluetoothMac);
        deviceInfo.append(bluetoothMac);
        // When IMEI, Wi-Fi MAC and Bluetooth MAC are all empty, the fixed sentinel is returned
        // unhashed; save recognises it and does not persist it.
        if (TextUtils.isEmpty(deviceInfo.toString())) {
            return "auto1234567890123456789012345678";
        }

        buildDisplay = readBuildDisplay();
        Logger.log("NetworkParam", "getAutoDiu--obtainAutoDiu()--mBuildsiaplay = {?}", buildDisplay);
        deviceInfo.append(buildDisplay);

        buildId = readBuildId();
        Logger.log("NetworkParam", "getAutoDiu--obtainAutoDiu()--mBuildid = {?}", buildId);
        deviceInfo.append(buildId);

        String md5Diu = CryptoUtils.getStringMd5(deviceInfo.toString());
        Logger.log("NetworkParam", "getAutoDiu--obtainAutoDiu()--md5Diu = {?}", md5Diu);
        return md5Diu;
    }

    public static void save(String diu) {
        // The sentinel is never written, so a device with no identifiers will try to generate a
        // diu again next time.
        if (!"auto1234567890123456789012345678".equals(diu)) {
            saveDiuToSystemSetting(diu);
            saveDiuToSdCard(diu);
            saveDiuToSp(diu);
        }
    }

    public static boolean isInvalidImei(String imei) {
        // Any string shorter than 14 characters is invalid; for example "" or "12345" returns
        // true. null skips the length check and counts as invalid only if the list contains null.
        if (imei != null && imei.length() < 14) {
            return true;
        }
        return invalidImeis.contains(imei);
    }

    public static void saveDiuToSdCard(final String diu) {
        Logger.log("NetworkParam", "saveDiuToSdCard");
        //写入到sdcard
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on a background thread and reads the static fields when it runs, not when
                // it is scheduled, so the written companions reflect the fields at that moment.
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(getDiuFile(), false);
                    // Writes the six comma-separated fields that loadDiuFromStore reads back;
                    // false truncates any earlier content.
                    String diuContent = diu + "," + getImei() + "," + getWifiMac() + "," + getBluetoothMac() + "," + getBuildDisplay() + "," + getBuildId();
                    fos.write(diuContent.getBytes());
                    fos.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.log("NetworkParam", "saveDiuToSdCard Exception: {?}", e.toString());
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ioException) {
                            ioException.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    public static void regenerateDiu() {
        // Recomputes and persists a diu from the current device state and makes it the cached
        // value.
        NetworkParam.diu = NetworkParam.generateNewDiu2();
        Logger.log("NetworkParam", "reGenerateDiu diu={?}", diu);
    }

    public static String readBuildDisplay() {
        return Build.DISPLAY;
    }

    public static String readBluetoothMac() {
        String bluetoothMac = "";
        if (!TextUtils.isEmpty("")) {
            return "";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // isBlank also treats the literal string "null" as missing, so such a setting leaves
            // the MAC as "".
            if (!isBlank(Settings.Secure.getString(JniContext.getInstance().getContext().getContentResolver(), "bluetooth_address"))) {
                bluetoothMac = Settings.Secure.getString(JniContext.getInstance().getContext().getContentResolver(), "bluetooth_address");
            }
            Logger.log("NetworkParam", "Settings.getString(bluetooth_address)!!");
        } else {
            //previous version
            try {
                if (BluetoothAdapter.getDefaultAdapter() != null && BluetoothAdapter.getDefaultAdapter() != null) {
                    // Before M, the address comes from the default adapter; a null address becomes
                    // "".
                    bluetoothMac = BluetoothAdapter.getDefaultAdapter().getAddress();
                    Logger.log("NetworkParam", "BluetoothAdapter.getDefaultAdapter().getAddress()!!");
                    if (bluetoothMac == null) {
                        bluetoothMac = "";
                    }
                }
            } catch (Exception e) {
                Logger.logException("NetworkParam", "getBluetoothMac :", e);
            }
        }
        return bluetoothMac;
    }

    public static void saveDiuToSp(final String diu) {
        Logger.log("NetworkParam", "saveDiuToSp");
        //写入到sharedpreference.xml
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Runs asynchronously and uses the same keys the preference branch of
                // loadDiuFromStore reads.
                SharedPreferences prefs = getContext().getSharedPreferences("auto_diu_sp", 0);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("auto_device_imei", getImei());
                editor.putString("auto_device_wifi_mac", getWifiMac());
                editor.putString("auto_device_bl_mac", getBluetoothMac());
                editor.putString("auto_device_build_display", getBuildDisplay());
                editor.putString("auto_device_build_id", getBuildId());
                editor.putString("auto_device_diu", diu);
                editor.apply();
            }
        });
    }

    /**
     * Stores the given diu together with the current static snapshot fields. Writing
     * Settings.System can fail, for example without the write-settings permission; the failure is
     * only logged.
     */
    public static void saveDiuToSystemSetting(String diu) {
        Logger.log("NetworkParam", "saveDiuToSystemSetting");
        try {
            Settings.System.putString(JniContext.getInstance().getContext().getContentResolver(), "auto_device_imei", imei);
            Settings.System.putString(JniContext.getInstance().getContext().getContentResolver(), "auto_device_wifi_mac", wifiMac);
            Settings.System.putString(JniContext.getInstance().getContext().getContentResolver(), "auto_device_bl_mac", bluetoothMac);
            Settings.System.putString(JniContext.getInstance().getContext().getContentResolver(), "auto_device_build_display", buildDisplay);
            Settings.System.putString(JniContext.getInstance().getContext().getContentResolver(), "auto_device_build_id", buildId);
            Settings.System.putString(JniContext.getInstance().getContext().getContentResolver(), "auto_device_diu", diu);
        } catch (Exception e) {
            Logger.log("NetworkParam", "saveDiuToSystemSetting : Exception = {?}=", e.toString());
        }
    }

    public static void ensureDiuFile() {
        // Recomputes the paths if they were set to null, then makes sure the directory and an
        // empty file exist. Creation failures are ignored.
        if (diuDir == null) {
            diuDir = StorageUtils2.getStoragePath() + "/.AutoDiu";
        }

        File diu_dir = new File(diuDir);
        if (!diu_dir.isDirectory()) {
            if (!diu_dir.mkdirs()) {
                diu_dir.mkdirs();
            }
        }

        if (diuFile == null) {
            diuFile = diuDir + "/auto_diu.txt";
        }

        File diu_file = new File(diuFile);
        if (!diu_file.exists()) {
            try {
                if (!diu_file.createNewFile()) {
                    diu_file.createNewFile();
                }
            } catch (IOException e) {

            }
        }
    }

    public static String readAll(Reader rd) throws IOException {
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[4096];
        // Reads in 4096-character chunks until read returns -1, so the whole stream ends up in one
        // string.
        int len = rd.read(buf);

        while (len >= 0) {
            sb.append(buf, 0, len);
            len = rd.read(buf);
        }
        return sb.toString();
    }

    public static String readFileContent(String fileName) throws IOException {
        File file = new File(fileName);
        FileReader reader = null;

        try {
            // Returns null rather than throwing when the file is missing. The existence check uses
            // the unmodified name, before replaceIllegalChar is applied.
            if (!file.exists()) {
                return null;
            }
            fileName = FileUtils.replaceIllegalChar(fileName);
            reader = new FileReader(fileName);
            return readAll(reader);
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
    }

    public static String readBidFromConfig() {
        BufferedReader br = null;
        try {
            File file = new File("system/etc/amapconfig.ini");
            if (!file.exists()) {
                return null;
            }

            br = new BufferedReader(new FileReader(file));
            // Only the first line is examined, and it must start with "bid="; for example
            // "bid=ABC" yields "ABC", while any other first line yields null.
            String tem = br.readLine();
            String key = "bid=";
            if (tem != null && tem.startsWith(key)) {
                tem = tem.substring(key.length());
                return tem;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static String readBuildId() {
        return Build.ID;
    }

    public static boolean isBlank(String str) {
        // Treats null, "" and any capitalisation of "null" as blank.
        return str == null || str.length() == 0 || "null".equalsIgnoreCase(str);
    }

    public static void saveIsn(String isn) {
        // Uses the same preferences and key that getIsn reads.
        SharedPreferences.Editor editor = context.getSharedPreferences("SharedPreferences", Activity.MODE_PRIVATE).edit();
        editor.putString("extra_isn", isn);
        if (Build.VERSION.SDK_INT >= 9) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    public static String getChannel() {
        return NetworkParamNative.getCppNetworkParam(DeviceInfoField.CHANNEL);
    }

    public static String getCifa() {
        return NaviStatusProvider.getInstance(context).toString();
    }

    /**
     * 获取网络类型
     */
    public static String getNetworkTypeString() {
        // Converts the integer network type to a string by concatenating it with "".
        return "" + getNetworkType(JniContext.getInstance().getContext());
    }

    public static String getDibv() {
        // Cached once set. The fourth dot-separated part of the version name, with spaces removed,
        // is used; for example "1.2.3.4567" gives "4567".
        if (dibv == null) {
            String ver = JniContext.getInstance().getAppVersionName();
            if (ver != null) {
                String[] vs = ver.split("\\.");
                if (vs != null && vs.length >= 4) {
                    dibv = vs[3].replace(" ", "");
                }
            }
        }
        // Version names with fewer than four parts, or no version name, give "00".
        if (dibv == null) {
            dibv = "00";
        }
        return dibv;
    }

    public static String getDic() {
        return NetworkParamNative.getCppNetworkParam(DeviceInfoField.DIC);
    }

    public static int getNetworkType(Context context) {
        return AutoNetworkUtil.getDefaultNetWorkType(context);
    }

    public static String getDiuFile() {
        return diuFile;
    }

    public static String getBuildId() {
        return buildId;
    }

    public static String getBuildDisplay() {
        return buildDisplay;
    }

    public static String getBluetoothMac() {
        return bluetoothMac;
    }

    public static String getWifiMac() {
        return wifiMac;
    }

    public static String getImei() {
        return imei;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 用当前设备标识校验已有的diu，设备标识变更时重新生成diu
     *
     * @return String The DIU.
     */
    public static String checkAutoDiu() {
        // Must run after loadDiuFromStore, because the current identifiers are compared against
        // the stored snapshot fields it filled.
        String currentImei = readImei();
        String currentWifiMac = resolveWifiMac();
        String currentBluetoothMac = readBluetoothMac();
        // Only IMEI and the two MACs are read fresh; buildDisplay and buildId are still the stored
        // values, so a system update alone does not change this hash.
        String md5AutoDiu = CryptoUtils.getStringMd5(currentImei + currentWifiMac + currentBluetoothMac + buildDisplay + buildId);
        Logger.log("NetworkParam", "checkAutoDiu diu={?},md5AutoDiu={?},imei={?},wifiMac={?},bluetoothMac={?},mBuildsiaplay={?},mBuildid={?}",
                diu, md5AutoDiu, currentImei, currentWifiMac, currentBluetoothMac, buildDisplay, buildId);
        // The stored diu still matches the device, so it is kept.
        if (!isBlank(diu) && diu.equals(md5AutoDiu)) {
            Logger.log("NetworkParam", "getAutoDiu--checkAutoDiu1()--diu = {?}", diu);
            return diu;
        } else if (((!isBlank(currentImei) && !currentImei.equals(imei)) || isBlank(currentImei) || isInvalidImei(currentImei)) && !isBlank(currentWifiMac) && !currentWifiMac.equals(wifiMac) && ((!isBlank(currentBluetoothMac) && !currentBluetoothMac.equals(bluetoothMac)) || isBlank(currentBluetoothMac))) {
            String autoDiu = generateNewDiu2();
            Logger.log("NetworkParam", "getAutoDiu--checkAutoDiu()--campare1 = {?}", autoDiu);
            return autoDiu;
        } else if (!isBlank(currentImei) && !currentImei.equals(imei) && isBlank(currentWifiMac) && !isBlank(currentBluetoothMac) && !currentBluetoothMac.equals(bluetoothMac)) {
            String autoDiu = generateNewDiu2();
            Logger.log("NetworkParam", "getAutoDiu--checkAutoDiu()--campare2 = {?}", autoDiu);
            return autoDiu;
        } else {
            // Any other mismatch keeps the stored diu, so one changed identifier alone does not
            // replace it.
            Logger.log("NetworkParam", "getAutoDiu--checkAutoDiu()--campare3 = {?}", md5AutoDiu);
            return diu;
        }
    }

    /**
     * 重新计算diu并保存
     *
     * @return 新的diu
     */
    public static String generateNewDiu2() {
        // If the channel provides value 60001, the diu comes from getDiu instead, and nothing is
        // computed or saved here.
        if (ChannelManager.getSharedInstance().getValueHolder(60001).isPresent()) {
            return getDiu();
        }

        String autoDiu = computeAutoDiu();
        Logger.log("NetworkParam", "getAutoDiu--generateNewDiu()--campare1 = {?}", autoDiu);
        // Persists to all three stores unless the value is the sentinel; computeAutoDiu has
        // already refreshed the snapshot fields that save writes with it.
        save(autoDiu);
        return autoDiu;
    }

    public static long nextStepId() {
        // Pre-increment, so the first call returns 1.
        return ++stepId;
    }

    public static String getAdiu() {
        // While the native value is empty, it is fetched again on every call.
        if (TextUtils.isEmpty(adiu)) {
            adiu = NetworkParamNative.getCppNetworkParam(DeviceInfoField.ADIU);
        }
        return adiu;
    }

    public static String getAetraffic() {
        return NetworkParamNative.getCppNetworkParam(DeviceInfoField.AETRAFFIC);
    }

    public static String getAppVersionCode() {
        if (appVersionCode != null) {
            return appVersionCode;
        }
        int versionCode;
        try {
            // Example: on failure the code becomes "0", and that value is cached too, so the
            // lookup is not retried.
            versionCode = JniContext.getInstance().getContext().getPackageManager().getPackageInfo(JniContext.getInstance().getContext().getPackageName(), 0).versionCode;
        } catch (Exception e) {
            Logger.logException("NetworkParam", "getAppVersionCode :", e);
            versionCode = 0;
        }
        Logger.log("NetworkParam", "getAppVersionCode = {?}", versionCode);
        appVersionCode = String.valueOf(versionCode);
        return appVersionCode;
    }

    public static long getAppStartId() {
        if (appStartId == 0) {
            // Same lazy fetch as getSession: zero means unfetched, and a non-numeric native string
            // throws.
            appStartId = Long.valueOf(NetworkParamNative.getCppNetworkParam(DeviceInfoField.APPSTARTID));
        }
        return appStartId;
    }

    /**
     * autodiv参数
     *
     * @return String autodiv 的值
     */
    public static String getAutoDiv() {
        return NetworkParamNative.getCppNetworkParam(DeviceInfoField.AUTODIV);
    }

    /**
     * 从存储中读取diu并校验，没有则根据设备信息生成并保存
     *
     * @return The DIU.
     */
    public static String getAutoDiu() {
        String autoDiu = "";

        try {
            // Fills diu and the snapshot fields from the first store that has a diu.
            loadDiuFromStore();
            if (TextUtils.isEmpty(diu)) {
                // The permission gate applies only when no diu was stored, since generating one
                // means writing the storage file.
                if (!AutoVersion.isAtLeast460() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Logger.log("NetworkParam", "checkSelfPermission WRITE_EXTERNAL_STORAGE = false;");
                    return null;
                }
            }
            if (!TextUtils.isEmpty(diu)) {
                // A stored diu is validated against the current device and may be replaced.
                autoDiu = checkAutoDiu();
            } else {
                Logger.log("NetworkParam", "getAutoDiu--obtainAutoDiu() = {?}", autoDiu);
                // Returns the hash or the sentinel without setting the diu field; getDiu assigns
                // the returned value. On any exception, "" is returned.
                autoDiu = generateAutoDiu();
                save(autoDiu);
            }
        } catch (Exception e) {
            Logger.log("NetworkParam", "getAutoDiu : autodiv get error = {?}", e.toString());
        }
        return autoDiu;
    }
}
