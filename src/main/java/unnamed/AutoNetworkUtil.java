/*
 * Works out the device's current network class for a native layer and answers related queries:
 * whether any network is connected, whether it runs over Wi-Fi, cellular or Ethernet, and the
 * Wi-Fi SSID, MAC address, channel and operator code. Most checks use NetworkCapabilities when the
 * app's target SDK is 31 or more, and NetworkInfo otherwise. ChannelManager values can override or
 * adjust results, such as a forced network type or an adaptive fallback. getNetWorkType combines
 * isNetworkConnected, isNetworkConnectByType and getMobileNetType into one integer, which
 * updateNativeNetworkState passes to native code with a signal level.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.autonavi.amapauto.jni.GAdaAndroid;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AutoNetworkUtil {
    private static final String TAG = "[mainmap].AutoNetworkUtil";
    /**
     * The static initializer fills this with 2.4 GHz channels 1 to 14 and five 5 GHz channels. It
     * is public and mutable, so any entry added elsewhere changes what getChannelByFrequency
     * returns for that frequency.
     */
    public static Map<Integer, Integer> frequencyChannelMap = new HashMap<>();

    /**
     * Returns 0 for unknown or disconnected, 4 for Wi-Fi, 1 to 3 for the mobile classes from
     * getMobileNetType, or 5 for other. The result comes from a ChannelManager override first,
     * then the active network's presence, then the transport checks in the order Wi-Fi, cellular,
     * everything else.
     */
    public static int getNetWorkType(Context context, Intent intent) {
        int intValue;
        int i;
        if (null == context) {
            Logger.log(TAG, "[getNetWorkType]null == context, netWorkType NETWORK_CLASS_UNKNOWN, please notice!",
                    new Object[0]);
            return 0;
        }
        // Any value other than -1 is returned as it is, skipping every system query. This lets a
        // channel force the reported type.
        int customNetworkType = ChannelManager.getSharedInstance().getNetworkType();
        Logger.log(TAG, "[getNetWorkType][ChannelManager.getNetWorkState]customGetNetworkType:{?}", Integer.valueOf(customNetworkType));
        if (customNetworkType != -1) {
            return customNetworkType;
        }
        try {
            ConnectivityManager connectivityManager = getConnectivityManager(context);
            boolean isAdaptiveNetwork;
            if (connectivityManager != null) {
                // This gate uses the app's target SDK, not the device OS level. Below 31 a null
                // active NetworkInfo means no network. From 31 the active network's capabilities
                // are checked instead. A null from either returns 0 before any transport check.
                if (getTargetSdkVersion() < 31) {
                    if (connectivityManager.getActiveNetworkInfo() == null) {
                        Logger.log(TAG, "[getNetWorkType]activeNetInfo == null, netWorkType NETWORK_CLASS_UNKNOWN, please notice!", new Object[0]);
                        return 0;
                    }
                } else {
                    if (connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()) == null) {
                        Logger.log(TAG, "[getNetWorkType]networkCapabilities == null, netWorkType NETWORK_CLASS_UNKNOWN, please notice!", new Object[0]);
                        return 0;
                    }
                }
                // Connection and transport checks use the application context from JniContext,
                // while getMobileNetType uses the caller's context.
                if (AutoNetworkUtil.isNetworkConnected(JniContext.getInstance().getContext())) {
                    // Wi-Fi is tested first, so a Wi-Fi active network returns 4 without any
                    // telephony query.
                    if (AutoNetworkUtil.isNetworkConnectByType(JniContext.getInstance().getContext(), 1)) {
                        return 4;
                    } else if (AutoNetworkUtil.isNetworkConnectByType(JniContext.getInstance().getContext(), 0)) {
                        // The mobile class comes from the caller's context. If it is 0 and key
                        // 10021 is present, the adaptive value under key 30010 replaces it.
                        i = AutoNetworkUtil.getMobileNetType(context);
                        isAdaptiveNetwork = ChannelManager.getSharedInstance().hasValue(10021);
                        Logger.log(TAG, "[getNetWorkType]mobileNetType " + i + " isNeedAdaptiveNetwork " + isAdaptiveNetwork, new Object[0]);
                        // For example, mobile class 3 is returned directly. Mobile class 0 with
                        // key 10021 present and 30010 holding 2 returns 2. If 30010 holds -1, the
                        // method falls through to the final return of 0.
                        if (i != 0 || !isAdaptiveNetwork) {
                            return i;
                        }
                        intValue = ChannelManager.getSharedInstance().getIntValue(30010);
                        Logger.log(TAG, "[getNetWorkType]adaptiveNetType " + intValue, new Object[0]);
                        if (intValue != -1) {
                            return intValue;
                        }
                    } else {
                        // This branch covers a connection that is neither Wi-Fi nor cellular. With
                        // key 10021 present, the configured value under 30010 is returned, or 0 if
                        // it is -1. Without the key, the Ethernet check below decides.
                        isAdaptiveNetwork = ChannelManager.getSharedInstance().hasValue(10021);
                        if (isAdaptiveNetwork) {
                            intValue = ChannelManager.getSharedInstance().getIntValue(30010);
                            if (intValue != -1) {
                                return intValue;
                            }
                        } else {
                            // An Ethernet connection reports whatever class getMobileNetType
                            // derives from the telephony service. Any other transport gives 5.
                            return AutoNetworkUtil.isNetworkConnectByType(JniContext.getInstance().getContext(), 2) ? AutoNetworkUtil.getMobileNetType(context) : 5;
                        }
                    }
                } else {
                    Logger.log(TAG, "[getNetWorkType]activeNetInfo.isConnected() == false", new Object[0]);
                }
            } else {
                Logger.log(TAG, "[getNetWorkType]connectivityManager == null, please notice!", new Object[0]);
            }
        } catch (Exception e) {
            // Exceptions from system services end in the same 0 result as the disconnected case.
            Logger.log(TAG,"[getNetWorkType]Exception", e, new Object[0]);
        }
        Logger.log(TAG, "[getNetWorkType]connectivityManager == null or activeNetInfo.isConnected() == false, netWorkType NETWORK_CLASS_UNKNOWN", new Object[0]);
        return 0;
    }

    /**
     * Finds the interface named wlan0, ignoring case, and formats its hardware address as
     * colon-separated uppercase hex. A null address gives an empty string. When no wlan0 interface
     * exists, or any exception occurs, the fixed value 02:00:00:00:00:00 is returned.
     */
    public static String getWlanMacAddress() {
        try {
            String substring;
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    byte[] hardwareAddress = networkInterface.getHardwareAddress();
                    Logger.log(TAG, "NetworkInterface.getHardwareAddress()!!", new Object[0]);
                    if (hardwareAddress == null) {
                        return "";
                    }
                    StringBuilder stringBuilder = new StringBuilder();
                    for (byte b : hardwareAddress) {
                        // Formatter adds 256 to a negative Byte under %X, so each byte prints as
                        // two digits. For example, bytes {0x0A, -1} build "0A:FF:", which becomes
                        // "0A:FF" after the trailing colon is removed.
                        stringBuilder.append(String.format("%02X:", Byte.valueOf(b)));
                    }
                    if (stringBuilder.length() > 0) {
                        // Drops the trailing colon. An empty address array skips this and returns
                        // an empty string.
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    }
                    substring = stringBuilder.toString();
                    return substring;
                }
            }
            return "02:00:00:00:00:00";
        } catch (Exception e) {
            return "02:00:00:00:00:00";
        }
    }

    /**
     * Maps the telephony network type to a class: 1 for GPRS, EDGE, CDMA, 1xRTT, iDEN and GSM; 2
     * for the UMTS, EVDO, HSPA-family, eHRPD and TD-SCDMA codes; 3 for codes 13, 19 and 20, which
     * include LTE and NR. A null context or a missing telephony service returns 5.
     */
    public static int getMobileNetType(Context context) {
        if (context == null) {
            Logger.log(TAG, "[getMobileNetType]null == context , getNetworkType = NETWORK_CLASS_OTHER", new Object[0]);
            return 5;
        }
        int networkType;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        if (telephonyManager != null) {
            // Like the other checks here, this is gated on the app's target SDK. At 31 or above it
            // uses getDataNetworkType instead of the deprecated getNetworkType.
            if (getTargetSdkVersion() >= 31) {
                networkType = telephonyManager.getDataNetworkType();
                Logger.log(TAG, "[getMobileNetType]S getDataNetworkType mobileType:{?}", Integer.valueOf(networkType));
            } else {
                networkType = telephonyManager.getNetworkType();
                Logger.log(TAG, "[getMobileNetType]S getNetworkType mobileType:{?}", Integer.valueOf(networkType));
            }
            switch (networkType) {
                case 1:
                case 2:
                case 4:
                case 7:
                case 11:
                case 16:
                    return 1;
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 14:
                case 15:
                case 17:
                    return 2;
                case 13:
                case 19:
                case 20:
                    return 3;
                // Unlisted codes, such as 0 (unknown) or 18 (IWLAN), become 0 when key 10031 is
                // present and 5 otherwise. A 0 here is what lets getNetWorkType fall back to its
                // adaptive value.
                default:
                    boolean hasValue = ChannelManager.getSharedInstance().hasValue(10031);
                    Logger.log(TAG, "[getMobileNetType]mIsMobileSwitchClose:{?}", Boolean.valueOf(hasValue));
                    return hasValue ? 0 : 5;
            }
        }
        Logger.log(TAG, "[getMobileNetType]telephonyMgr == null , getNetworkType = NETWORK_CLASS_OTHER",
                new Object[0]);
        return 5;
    }

    /**
     * Passes a null intent to getNetWorkType.
     */
    public static int getDefaultNetWorkType(Context context) {
        return AutoNetworkUtil.getNetWorkType(context, null);
    }

    /**
     * Compares the interface name configured under key 40008 with the active link's interface
     * name. An empty configuration returns false without touching system services. Unlike the
     * target-SDK gates elsewhere, this branch uses the device's real API level. Below 23 it reads
     * the link properties by reflection on a hidden ConnectivityManager method.
     */
    @SuppressLint({"MissingPermission", "NewApi"})
    public static boolean isLinkInterfaceMatched() {
        String stringValue = ChannelManager.getSharedInstance().getStringValue(40008);
        if (TextUtils.isEmpty(stringValue)) {
            return false;
        }
        // Uses the JniContext context, not a caller's. A null manager throws inside the try below
        // and ends as false.
        ConnectivityManager connectivityManager = (ConnectivityManager) JniContext.getInstance().getContext().getSystemService("connectivity");
        try {
            LinkProperties linkProperties;
            if (Build.VERSION.SDK_INT >= 23) {
                linkProperties = connectivityManager.getLinkProperties(connectivityManager.getActiveNetwork());
            } else {
                linkProperties = (LinkProperties) ConnectivityManager.class.getDeclaredMethod("getActiveLinkProperties")
                        .invoke(connectivityManager);
            }
            if (linkProperties == null) {
                return false;
            }
            if (stringValue.equals(linkProperties.getInterfaceName())) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Decides connectivity from the active network only. At target SDK 31 or above, the network is
     * connected when its capabilities include NET_CAPABILITY_INTERNET (12). Below 31 it relies on
     * getActiveNetworkInfo2, which hides the network when its interface matches the configured
     * name, so such a link counts as disconnected.
     */
    public static boolean isNetworkConnected(Context context) {
        Logger.log(TAG, "[isNetworkConnected]start", new Object[0]);
        if (null == context) {
            Logger.log(TAG, "[isNetworkConnected] null == context", new Object[0]);
            return false;
        }
        ConnectivityManager connectivityManager = getConnectivityManager(context);
        if (connectivityManager != null) {
            Logger.log(TAG, "[isNetworkConnected] null != connMgr", new Object[0]);
            // The channel identifier under key 15111 selects a stricter rule for the three listed
            // values.
            String stringValue = ChannelManager.getSharedInstance().getStringValue(15111);
            if (getTargetSdkVersion() >= 31) {
                NetworkCapabilities networkCapabilities;
                try {
                    networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                    if (networkCapabilities == null) {
                        Logger.log(TAG, "[isNetworkConnected] S disconnect.networkCapabilities == null", new Object[0]);
                    } else if (networkCapabilities.hasCapability(12)) {
                        // For these channel values, an internet-capable network without Wi-Fi or
                        // cellular transport (for example Ethernet only) counts as disconnected.
                        // Every other channel accepts any transport.
                        if ("C04010330001".equals(stringValue) || "C04010330004".equals(stringValue) || "C04010330005".equals(stringValue)) {
                            boolean hasTransport = networkCapabilities.hasTransport(1);
                            boolean hasTransport2 = networkCapabilities.hasTransport(0);
                            Logger.log(TAG,
                                    "[isNetworkConnected] S: acmeauto isWifiConnect={?};isMobileConnect={?}",
                                    hasTransport, hasTransport2);
                            if (!hasTransport && !hasTransport2) {
                                Logger.log(TAG, "[isNetworkConnected] S: acmeauto disconnect",
                                        new Object[0]);
                                return false;
                            }
                            Logger.log(TAG, "[isNetworkConnected] S: acmeauto connect", new Object[0]);
                            return true;
                        }
                        Logger.log(TAG, "[isNetworkConnected] S connect", new Object[0]);
                        return true;
                    }
                } catch (Exception e) {
                    // An exception while querying capabilities falls through to the disconnect log
                    // and returns false.
                    Logger.log(TAG, "[isNetworkConnected]S Exception=", e, new Object[0]);
                }
                Logger.log(TAG, "[isNetworkConnected] S disconnect", new Object[0]);
                return false;
            }
            // This reads the JniContext context, not the context passed in; the parameter was only
            // used for the null and manager checks above.
            NetworkInfo activeNetworkInfo = AutoNetworkUtil.getActiveNetworkInfo2();
            if ("C04010330001".equals(stringValue) || "C04010330004".equals(stringValue)
                    || "C04010330005".equals(stringValue)) {
                if (activeNetworkInfo != null) {
                    if (activeNetworkInfo.isConnected()) {
                        String str = "[isNetworkConnected]: acmeauto type is {?}";
                        Logger.log(TAG, str, activeNetworkInfo.getType());
                        // Legacy types 1 (Wi-Fi) and 0 (mobile) are the only ones accepted for the
                        // listed channels.
                        if (activeNetworkInfo.getType() == 1 || activeNetworkInfo.getType() == 0) {
                            Logger.log(TAG, "[isNetworkConnected] acmeauto connect", new Object[0]);
                            return true;
                        }
                        Logger.log(TAG, "[isNetworkConnected] acmeauto disconnect", new Object[0]);
                        return false;
                    }
                    Logger.log(TAG, "[isNetworkConnected] acmeauto disconnect", new Object[0]);
                } else {
                    Logger.log("[mainmap].AutoNetworkUtil", "[isNetworkConnected]disconnect. info = null", new Object[0]);
                }
                return false;
            }
            if (activeNetworkInfo != null) {
                if (activeNetworkInfo.isConnected()) {
                    Logger.log(TAG, "[isNetworkConnected]connect", new Object[0]);
                    return true;
                }
                Logger.log(TAG, "[isNetworkConnected]disconnect. info.isConnected() = false",
                        new Object[0]);
            } else {
                Logger.log("[mainmap].AutoNetworkUtil", "[isNetworkConnected]disconnect. info == null", new Object[0]);
            }
            return false;
        }
        Logger.log(TAG, "isNetworkConnected. connMgr = null,please notice!", new Object[0]);
        return false;
    }

    /**
     * Asks isNetworkConnectByType for type 1 (Wi-Fi). That method already catches its own
     * exceptions and returns false.
     */
    public static boolean isWifiConnect(Context context) {
        Logger.log(TAG, "[isWifiConnect]start", new Object[0]);
        try {
            boolean isNetworkConnectByType = AutoNetworkUtil.isNetworkConnectByType(context, 1);
            Logger.log(TAG, "[isWifiConnect]S end;return isWifiConnect:{?}", isNetworkConnectByType);
            return isNetworkConnectByType;
        } catch (Exception e) {
            Logger.log(TAG, "[isWifiConnect]Exception", e, new Object[0]);
            Logger.log(TAG, "[isWifiConnect]end,return false", new Object[0]);
            return false;
        }
    }

    /**
     * Reads the application's targetSdkVersion, not the device OS level. Every 31 threshold in
     * this class except isLinkInterfaceMatched compares against this value.
     */
    public static int getTargetSdkVersion() {
        return JniContext.getInstance().getApplication().getApplicationInfo().targetSdkVersion;
    }

    /**
     * Tries three sources in order, each only if the previous one gave an empty value or an
     * unknown-SSID placeholder. The first is the configured network whose networkId matches the
     * connection, the second is WifiInfo.getSSID, and the third is the active NetworkInfo's extra
     * info. Surrounding quotes are stripped. The result is an empty string if there is no
     * WifiManager or WifiInfo. It can be null if the second source returns null and the third is
     * unavailable.
     */
    public static String getConnectedWifiSsid() {
        boolean isEmpty;
        String str = "";
        Logger.log(TAG, "[getConnectedWifiSsid] start", new Object[0]);
        try {
            int networkId;
            WifiManager wifiManager = (WifiManager) JniContext.getInstance().getContext().getSystemService("wifi");
            if (wifiManager != null) {
                WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                if (connectionInfo != null) {
                    networkId = connectionInfo.getNetworkId();
                    Logger.log(TAG, "[getConnectedWifiSsid]method 1 networkId:{?}", Integer.valueOf(networkId));
                    List configuredNetworks = wifiManager.getConfiguredNetworks();
                    if (configuredNetworks != null && configuredNetworks.size() > 0) {
                        Iterator it = configuredNetworks.iterator();
                        // The loop does not stop at a match, so if several configurations share
                        // the networkId, the last one wins.
                        while (it.hasNext()) {
                            WifiConfiguration wifiConfiguration = (WifiConfiguration) it.next();
                            if (networkId == wifiConfiguration.networkId) {
                                str = wifiConfiguration.SSID.replace("\"", "");
                                Logger.log(TAG, "[getConnectedWifiSsid]method 1 wifiName:{?}", str);
                            }
                        }
                    }
                    isEmpty = TextUtils.isEmpty(str);
                    String str2 = "[getConnectedWifiSsid] method 1 ssid is empty or ssid == <unknown ssid>,start method2 ";
                    // Both the "<unknown ssid>" and "unknown ssid" spellings are treated the same
                    // as empty. The isEmpty check runs first, so a null from an earlier step is
                    // safe here.
                    if (isEmpty || str.equals("<unknown ssid>") || str.equals("unknown ssid")) {
                        Logger.log(TAG, str2, new Object[0]);
                        str = connectionInfo.getSSID();
                        Logger.log(TAG, "[getConnectedWifiSsid]method 2 wifiInfo.getSSID():{?}", str);
                        if (str != null) {
                            str = str.replace("\"", "");
                        }
                    }
                    isEmpty = TextUtils.isEmpty(str);
                    str2 = "[getConnectedWifiSsid] method 1\u3001method 2 ssid is empty or ssid == <unknown ssid>,start method3";
                    if (isEmpty || str.equals("<unknown ssid>") || str.equals("unknown ssid")) {
                        String str3 = "[getConnectedWifiSsid]method 3 wifiInfo.getSSID():{?}";
                        Logger.log(TAG, str2, new Object[0]);
                        // This calls getActiveNetworkInfo directly, so the configured-interface
                        // filter in getActiveNetworkInfo2 does not apply to this fallback.
                        NetworkInfo activeNetworkInfo = ((ConnectivityManager) JniContext.getInstance().getContext().getSystemService("connectivity")).getActiveNetworkInfo();
                        if (activeNetworkInfo != null
                                && (activeNetworkInfo.isConnected() && activeNetworkInfo.getExtraInfo() != null)) {
                            str = activeNetworkInfo.getExtraInfo();
                        }
                        Logger.log(TAG, str3, str);
                        if (str != null) {
                            str = str.replace("\"", "");
                        }
                    }
                } else {
                    Logger.log("[mainmap].AutoNetworkUtil", "[getConnectedWifiSsid] wifiInfo == null", new Object[0]);
                }
            }
        } catch (Exception e) {
            // An exception returns whatever SSID has been gathered so far, possibly an empty
            // string.
            Logger.log("[mainmap].AutoNetworkUtil",
                    "[getConnectedWifiSsid] Exception",
                    e, new Object[0]);
        }
        Logger.log("[mainmap].AutoNetworkUtil", "[getConnectedWifiSsid] wifiName:{?}", str);
        return str;
    }

    /**
     * Returns the operator code only when the SIM state is 5 (SIM_STATE_READY). A null context, a
     * missing service or any other SIM state gives an empty string.
     */
    public static String getNetworkOperator(Context context) {
        String networkOperator = "";
        if (context == null) {
            return networkOperator;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        if (telephonyManager != null && telephonyManager.getSimState() == 5) {
            networkOperator = telephonyManager.getNetworkOperator();
        }
        return networkOperator;
    }

    /**
     * Finds the scan result whose BSSID and SSID match the current connection, then converts its
     * frequency to a channel. Returns -1 for a null context, no WifiManager, no match, an unmapped
     * frequency, or an exception.
     */
    public static int getCurrentWifiChannel(Context context) {
        if (context == null) {
            return -1;
        }
        WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
        if (wifiManager == null) {
            return -1;
        }
        try {
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            for (ScanResult scanResult : wifiManager.getScanResults()) {
                // The connection SSID has its first and last characters cut off, which removes
                // surrounding quotes. For example, "\"Home\"" is compared as Home, and a match at
                // 2437 MHz gives channel 6. An SSID shorter than two characters throws and ends as
                // -1.
                if (connectionInfo != null && scanResult.BSSID.equalsIgnoreCase(connectionInfo.getBSSID()) && scanResult.SSID.equalsIgnoreCase(connectionInfo.getSSID().substring(1, connectionInfo.getSSID().length() - 1))) {
                    int i = scanResult.frequency;
                    Logger.log(TAG, "getCurrentWifiChannel frequency:{?}", Integer.valueOf(i));
                    int channelByFrequency = AutoNetworkUtil.getChannelByFrequency(i);
                    Logger.log(TAG, "getCurrentWifiChannel wifiChannel:{?}", Integer.valueOf(channelByFrequency));
                    return channelByFrequency;
                }
            }
        } catch (Exception e) {
            Logger.log(TAG, "Exception =", e, new Object[0]);
        }
        Logger.log(TAG, "getCurrentWifiChannel no get wifiChannel", new Object[0]);
        return -1;
    }

    /**
     * Returns null when there is no manager, no active network, or an exception. It also returns
     * null when the active link's interface matches the configured name, so callers treat that
     * link as no network at all.
     */
    public static NetworkInfo getActiveNetworkInfo2() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) JniContext.getInstance().getContext().getSystemService("connectivity");
            if (connectivityManager == null) {
                return null;
            }
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            Logger.log(TAG, "getActiveNetworkInfo activeNetworkInfo = {?}", activeNetworkInfo != null ? activeNetworkInfo.isConnected() ? "connected" : "not connected" : "null");
            if (activeNetworkInfo == null) {
                return null;
            }
            boolean isLinkInterfaceMatched = AutoNetworkUtil.isLinkInterfaceMatched();
            if (isLinkInterfaceMatched) {
                return null;
            }
            return activeNetworkInfo;
        } catch (Exception e) {
            Logger.log(TAG, "[getActiveNetworkInfo]Exception", e, new Object[0]);
        }
        return null;
    }

    /**
     * Returns null, after logging, when getSystemService throws, for example on a null context.
     */
    public static ConnectivityManager getConnectivityManager(Context context) {
        ConnectivityManager connectivityManager = null;
        String str = "Exception={?}";
        String str2 = "AutoNetworkUtil";
        try {
            return (ConnectivityManager) context.getSystemService("connectivity");
        } catch (Exception e) {
            Logger.log(str2, str, e, new Object[0]);
            return connectivityManager;
        }
    }

    /**
     * Must run after JniContext holds the application, which serves as the context. The signal
     * level is sent only for a positive type, so unknown (0) updates the state alone.
     */
    public static void updateNativeNetworkState() {
        int defaultNetWorkType = AutoNetworkUtil.getDefaultNetWorkType(JniContext.getInstance().getApplication());
        GAdaAndroid.nativeSetNetWorkState(defaultNetWorkType);
        if (defaultNetWorkType > 0) {
            GAdaAndroid.nativeSetSignalLevel(NetworkManager.getInstance().querySignalLevel());
        }
    }

    /**
     * customNetworkType 0 means cellular, 1 means Wi-Fi and 2 means Ethernet. At target SDK 31 or
     * above, the active network must have NET_CAPABILITY_INTERNET and the matching transport.
     * Below 31, the active NetworkInfo type must equal the mapped legacy type. Any failure or
     * exception gives false.
     */
    public static boolean isNetworkConnectByType(Context context, int customNetworkType) {
        Logger.log(TAG, "[isNetworkConnectByType]start, customNetworkType:{?}", customNetworkType);
        try {
            ConnectivityManager connectivityManager = AutoNetworkUtil.getConnectivityManager(context);
            boolean hasTransport;
            if (connectivityManager != null) {
                String str = "[isNetworkConnectByType]S end;return isConnect:{?}";
                String str2 = "[isNetworkConnectByType]S end;networkCapabilities == null";
                if (getTargetSdkVersion() >= 31) {
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                    String str5 = "[isNetworkConnectByType]S end;disconnect, no has NET_CAPABILITY_INTERNET";
                    String str4 = TAG;
                    if (networkCapabilities == null) {
                        Logger.log(str4, str2, new Object[0]);
                    } else if (networkCapabilities.hasCapability(12)) {
                        int i = -1;
                        // Maps 0, 1 and 2 to transports 0 (cellular), 1 (Wi-Fi) and 3 (Ethernet).
                        // Any other value stays -1.
                        if (customNetworkType != 0) {
                            if (customNetworkType != 1) {
                                if (customNetworkType == 2) {
                                    i = 3; // NetworkCapabilities.TRANSPORT_ETHERNET
                                }
                            } else {
                                i = 1;
                            }
                        } else {
                            i = 0;
                        }
                        hasTransport = networkCapabilities.hasTransport(i);
                        Logger.log(str4, str, hasTransport);
                        return hasTransport;
                    } else {
                        Logger.log(str4, str5, new Object[0]);
                    }
                    return false;
                }
                // The legacy path compares the active network's type alone; isConnected is not
                // consulted.
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    int type = activeNetworkInfo.getType();
                    int gprsType;
                    if (customNetworkType == 0) {
                        gprsType = 0;
                    } else if (customNetworkType == 1) {//wifi
                        gprsType = 1;
                    } else {
                        gprsType = -1;
                        if (customNetworkType == 2) {
                            gprsType = 9; // ConnectivityManager.TYPE_ETHERNET
                        }
                    }
                    String str7 = "[isNetworkConnectByType]end networkType:{?};return isConnect:{?}";
                    hasTransport = type == gprsType;
                    Logger.log(TAG, str7, Integer.valueOf(type), hasTransport);
                    return hasTransport;
                } else {
                    Logger.log(TAG, "[isNetworkConnectByType]end;info = null", new Object[0]);
                }
            } else {
                Logger.log(TAG, "[isNetworkConnectByType]end;connectMgr == null, please notice!",
                        new Object[0]);
            }
        } catch (Exception e) {
            Logger.log(TAG, "[isNetworkConnectByType]Exception", e, new Object[0]);
        }
        return false;
    }


    /**
     * Only exact MHz keys match. For example, 5745 gives 149, while 5180 gives -1 because it is
     * not in the map.
     */
    public static int getChannelByFrequency(int frequency) {
        if (frequencyChannelMap != null && frequencyChannelMap.containsKey(Integer.valueOf(frequency))) {
            return frequencyChannelMap.get(Integer.valueOf(frequency)).intValue();
        }
        return -1;
    }

    static {
        // The 2.4 GHz entries step by 5 MHz from 2412 for channels 1 to 13, with 2484 for channel
        // 14. The 5 GHz entries run from 5745 to 5825 in 20 MHz steps for channels 149 to 165.
        frequencyChannelMap.put(Integer.valueOf(2412), Integer.valueOf(1));
        frequencyChannelMap.put(Integer.valueOf(2417), Integer.valueOf(2));
        frequencyChannelMap.put(Integer.valueOf(2422), Integer.valueOf(3));
        frequencyChannelMap.put(Integer.valueOf(2427), Integer.valueOf(4));
        frequencyChannelMap.put(Integer.valueOf(2432), Integer.valueOf(5));
        frequencyChannelMap.put(Integer.valueOf(2437), Integer.valueOf(6));
        frequencyChannelMap.put(Integer.valueOf(2442), Integer.valueOf(7));
        frequencyChannelMap.put(Integer.valueOf(2447), Integer.valueOf(8));
        frequencyChannelMap.put(Integer.valueOf(2452), Integer.valueOf(9));
        frequencyChannelMap.put(Integer.valueOf(2457), Integer.valueOf(10));
        frequencyChannelMap.put(Integer.valueOf(2462), Integer.valueOf(11));
        frequencyChannelMap.put(Integer.valueOf(2467), Integer.valueOf(12));
        frequencyChannelMap.put(Integer.valueOf(2472), Integer.valueOf(13));
        frequencyChannelMap.put(Integer.valueOf(2484), Integer.valueOf(14));
        frequencyChannelMap.put(Integer.valueOf(5745), Integer.valueOf(149));
        frequencyChannelMap.put(Integer.valueOf(5765), Integer.valueOf(153));
        frequencyChannelMap.put(Integer.valueOf(5785), Integer.valueOf(157));
        frequencyChannelMap.put(Integer.valueOf(5805), Integer.valueOf(161));
        frequencyChannelMap.put(Integer.valueOf(5825), Integer.valueOf(165));
    }
}
