/*
 * Wraps Android's WifiManager and ConnectivityManager to connect to or forget a network by SSID,
 * read the current SSID and network type, and probe connectivity with a ping. Connect attempts are
 * tracked in static fields: connectWifi calls startOperate to start a timer and a fresh text log.
 * While an attempt is active, a registered WifiStateReceiver appends Wi-Fi state changes and a
 * find time to that log. When the receiver sees a connect or disconnect, it resets that state and
 * tells every WifiStateListener whether the SSID is a Wi-Fi Direct group. Only the listener list
 * is guarded by lock.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class WifiConnectUtils {

    /**
     * Elapsed-realtime milliseconds; -1 means unset, and resetState returns both fields to -1.
     */
    public static long startTime = -1;
    public static long endTime = -1;
    /**
     * SSID from the last connectWifi call, without quotes; the receiver matches configured
     * networks against it.
     */
    public static String targetSsid = "";
    public static WifiStateReceiver receiver;
    public static List<WifiStateListener> listeners = new ArrayList<>();
    /**
     * Guards only listeners; every add, remove and notification holds it.
     */
    public static Object lock = new Object();

    //操作相关
    public static boolean connectOperate;
    /**
     * recording lets the receiver append Wi-Fi state changes to operateLog, and scanPending lets
     * it record the find time. startOperate sets both. resetState clears them along with
     * connectOperate, which holds connectWifi's reconnect result.
     */
    public static boolean recording;
    public static boolean scanPending;
    /**
     * Replaced by a new builder on each startOperate and not cleared by resetState, so the last
     * attempt's log stays readable after it ends; null until the first attempt.
     */
    public static StringBuilder operateLog;

    public static void stop(boolean stop) {
        // Passing true also appends a user-stop note to the log when an attempt is active.
        resetState(stop);
    }

    public static boolean isRecording() {
        return recording;
    }

    public static StringBuilder getOperateLog() {
        return operateLog;
    }

    public static boolean isScanPending() {
        return scanPending;
    }

    public static String getTargetSsid() {
        return targetSsid;
    }

    public static long getEndTime() {
        return endTime;
    }

    public static long getStartTime() {
        return startTime;
    }

    public static String getOperateStatus() {
        // The failure text appears only when no attempt is active and nothing was logged, e.g.
        // connectWifi ran but reconnect returned false before any broadcast arrived. An active
        // attempt with no log yields the empty string.
        if (!connectOperate && (operateLog == null || operateLog.length() == 0)) {
            return "connectOperate failure!";
        }
        return operateLog != null ? operateLog.toString() : "";
    }

    public static boolean reconnectWifi(Context context) {
        Logger2.log("WifiConnectUtils", "reconnectWifi");
        if (context == null)
            return false;

        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null)
                return false;

            //已处于WIFI状态，不做重试逻辑
            if (getNetworkType(context) == 0)
                return false;

            boolean startScanResult = wifiManager.startScan();
            Logger2.log("WifiConnectUtils", "reconnectWifi startScan result = {?}", startScanResult);

            // reconnect is tried only when the scan request was accepted; a refused scan returns
            // false, and any exception is swallowed into false.
            if (startScanResult) {
                boolean reconnectResult = wifiManager.reconnect();
                Logger2.log("WifiConnectUtils", "reconnectWifi reconnect result = {?}", reconnectResult);
                return reconnectResult;
            } else
                return false;
        } catch (Exception e) {

        }

        return false;
    }

    public static void registerReceiver(Context context) {
        // The receiver field doubles as the registered flag, so repeated calls register once until
        // unregisterReceiver clears it.
        if (receiver == null) {
            receiver = new WifiStateReceiver();
            context.registerReceiver(receiver, receiver.createIntentFilter());
        }
    }

    public static void unregisterReceiver(Context context) {
        if (receiver != null)
            try {
                context.unregisterReceiver(receiver);
                // The field is cleared only after a successful unregister; if unregistering
                // throws, the field stays set and registerReceiver will not register again.
                receiver = null;
            } catch (Exception e) {

            }
    }

    public static boolean isConnecting() {
        return connectOperate;
    }

    public static boolean setScanPending(boolean status) {
        scanPending = status;
        return scanPending;
    }

    public static void resetState(boolean stop) {
        // The note is added only on a user stop during an active attempt; the receiver's own stops
        // pass false.
        if (stop && connectOperate && operateLog != null) {
            operateLog.append(" stop by user!");
        }
        connectOperate = false;
        recording = false;
        scanPending = false;
        startTime = -1;
        endTime = -1;
    }

    public static String getCurrentSsid(Context context) {
        String ssid = "";
        try {
            WifiManager wifiManager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager.getConnectionInfo();
            if (info == null) {
                return "";
            }
            // getSSID usually returns a quoted name such as "\"Home\"", which the stripping below
            // turns into Home.
            ssid = info.getSSID();
            Logger2.log("WifiConnectUtils", "case 1 getSSID ssid = {?}", ssid);
            // An empty SSID falls back to the saved configuration with the same network id.
            if (TextUtils.isEmpty(ssid)) {
                int id = info.getNetworkId();
                List<WifiConfiguration> wifiConfigurations = wifiManager.getConfiguredNetworks();
                if (wifiConfigurations != null) {
                    for (WifiConfiguration configuration : wifiConfigurations) {
                        if (configuration.networkId == id) {
                            ssid = configuration.SSID;
                            Logger2.log("WifiConnectUtils", "case 2 getSSID ssid = {?},networkId = {?}", ssid, id);
                            break;
                        }
                    }
                }
            }

            if (!TextUtils.isEmpty(ssid)) {
                // Each end is stripped separately, so a value with only one quote loses just that
                // one.
                if (ssid.startsWith("\"")) {
                    ssid = ssid.substring(1, ssid.length());
                }
                if (ssid.endsWith("\"")) {
                    ssid = ssid.substring(0, ssid.length() - 1);
                }
            } else {
                ssid = "";
            }
        } catch (Exception e) {
            Logger2.log("WifiConnectUtils", "get ssid error {?}", e.getMessage());
        }
        Logger2.log("WifiConnectUtils", "return getSSID ssid = {?}", ssid);
        return ssid;
    }

    public static boolean isApEnabled(Context context) {
        boolean enabled = true;
        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // getWifiApState is called by reflection; any failure to find or invoke it falls
            // through to the catch, which treats the hotspot as enabled.
            Method method = WifiManager.class.getDeclaredMethod("getWifiApState");
            method.setAccessible(true);
            int i = (Integer) method.invoke(wifi);
            // 11: 热点已关闭, 14: 热点失败
            if (i == 14 || i == 11) {
                enabled = false;
            }
            return enabled;
        } catch (Exception e) {
            Logger2.logException("WifiConnectUtils", "[NetworkUtil]isApEnable.Exception", e, new Object[]{

            });
            enabled = true;
        }
        return enabled;
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        boolean result = false;
        try {
            NetworkInfo networkInfo;
            ConnectivityManager cm = null;
            cm = getConnectivityManager(context);
            if (cm == null) {
                result = false;
            } else {
                networkInfo = cm.getActiveNetworkInfo();
                // Tests isAvailable, not isConnected, on the active network; no active network, a
                // null manager or an exception all give false.
                if (networkInfo != null)
                    result = networkInfo.isAvailable();
            }
        } catch (Exception localException) {
            Logger2.logException("WifiConnectUtils", "[NetworkUtil]isNetworkConnected.Exception", localException, new Object[]{

            });
        }
        return result;
    }

    public static boolean isWifiDirectConnected(Context context) {
        Logger2.log("WifiConnectUtils", "isWifiConnectWithWifiDirect ssid");
        String ssid = getCurrentSsid(context);

        // Wi-Fi Direct group names start with DIRECT-. Any SSID with that prefix counts, including
        // an ordinary access point named that way.
        if (!TextUtils.isEmpty(ssid) && ssid.startsWith("DIRECT-")) {
            return true;
        } else {
            return false;
        }
    }

    public static long setEndTime(long endTime) {
        WifiConnectUtils.endTime = endTime;
        return WifiConnectUtils.endTime;
    }

    public static void removeListener(WifiStateListener listener) {
        synchronized (lock) {
            listeners.remove(listener);
        }
    }

    public static void addListener(WifiStateListener listener) {
        synchronized (lock) {
            listeners.add(listener);
        }
    }

    /** One of WifiManager's WIFI_STATE_* values; 3 is enabled. */
    public static int getWifiState(Context context) {
        return ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getWifiState();
    }

    public static boolean isWifiEnabled2(Context context) {
        return ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).isWifiEnabled();
    }

    public final static boolean pingInternet() {
        Runtime runtime = Runtime.getRuntime();
        Process proc;
        BufferedReader buffer;
        StringBuffer lines;
        // One fixed host is pinged: -c 1 sends a single echo request and -w 4 caps the whole run
        // at four seconds.
        String host = "114.114.114.114";
        String ping = "ping -c 1 -w 4 " + host;
        InputStream input = null;
        InputStreamReader inputReader = null;
        String line = null;
        String result = null;
        try {
            proc = runtime.exec(ping);
            input = proc.getInputStream();
            inputReader = new InputStreamReader(input);
            lines = new StringBuffer();
            buffer = new BufferedReader(inputReader);
            // Output is drained before waitFor so the child can't stall on a full pipe; the text
            // is only logged.
            while ((line = buffer.readLine()) != null)
                lines.append(line);

            Logger2.log("WifiConnectUtils", "result content : " + lines.toString());

            int status = proc.waitFor();
            // Exit status 0 means a reply came back; any other status, an IOException or an
            // interrupt gives false.
            if (status == 0) {
                Logger2.log("WifiConnectUtils", "result = "
                        + "success");
                return true;
            } else {
                Logger2.log("WifiConnectUtils", "result = "
                        + "failed");
                return false;
            }
        } catch (IOException e) {
            Logger2.log("WifiConnectUtils", "result = "
                    + "IOException");
            return false;
        } catch (InterruptedException e) {
            Logger2.log("WifiConnectUtils", "result = "
                    + "InterruptedException");
            return false;
        } catch (Throwable e) {
            Logger2.log("WifiConnectUtils", "result = "
                    + result);
            // Other throwables are logged and rethrown to the caller.
            throw e;
        }
    }

    /**
     * 获取网络连接管理器
     *
     * @return 网络连接管理器，或者null
     */

    public static ConnectivityManager getConnectivityManager(Context context) {
        Logger2.log("WifiConnectUtils", "[NetworkUtil]getConnectivityService");
        // Returns null when getSystemService throws, for example on a null context; callers treat
        // null as no connection.
        ConnectivityManager localConnectivityManager = null;
        try {
            localConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (Exception localException) {
            Logger2.logException("WifiConnectUtils", "[NetworkUtil]getConnectivityService.Exception", localException, new Object[]{

            });
        }
        return localConnectivityManager;
    }

    /**
     * Removes the first saved network whose SSID equals the quoted target, then adds a fresh one; the
     * quotes are required by WifiConfiguration for text SSIDs and keys.
     */
    public static boolean connectWifi(Context context, String ssid, String password) {
        Logger2.log("WifiConnectUtils", "connectWifiWithSSID ssid = {?},password = {?}", ssid, "******");
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wm == null) {
                connectOperate = false;
                return false;
            }

            // Wi-Fi being off fails at once without starting an attempt, so operateLog and the
            // timers keep their previous values.
            if (!wm.isWifiEnabled()) {
                connectOperate = false;
                return false;
            }
            List<WifiConfiguration> wifiConfigurations = wm.getConfiguredNetworks();
            if (wifiConfigurations != null) {
                for (WifiConfiguration configuration : wifiConfigurations) {
                    // Exact match on the quoted SSID, so a target "abc" leaves a saved "abcd".
                    if (!TextUtils.isEmpty(configuration.SSID) && configuration.SSID.equals(String.format("\"%s\"", ssid))) {
                        int networkId = configuration.networkId;
                        wm.removeNetwork(networkId);
                        break;
                    }
                }
            }
            WifiConfiguration wfc = new WifiConfiguration();
            wfc.SSID = String.format("\"%s\"", ssid);
            // The network is always configured with a pre-shared key built from password, quoted
            // like the SSID.
            wfc.preSharedKey = String.format("\"%s\"", password);
            targetSsid = ssid;
            // startOperate begins the timer and a fresh log here. The receiver only acts once
            // connectOperate is set from the reconnect result below.
            startOperate();
            int networkId = wm.addNetwork(wfc);
            // false leaves other saved networks enabled; addNetwork returns -1 on failure, and the
            // calls below still run.
            wm.enableNetwork(networkId, false);

            wm.startScan();
            // The attempt counts as active only if reconnect succeeds; this is the value
            // isConnecting reports to the receiver.
            connectOperate = wm.reconnect();
            return connectOperate;
        } catch (Exception e) {

        }
        return false;
    }

    public static void startOperate() {
        operateLog = new StringBuilder();
        recording = true;
        scanPending = true;
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes, so the find
        // time stays valid.
        startTime = SystemClock.elapsedRealtime();
    }

    /**
     * @return 0: WIFI, 1: 移动网络, 2: 其他, 3: 未连接
     */
    public static int getNetworkType(Context paramContext) {
        if (paramContext == null) {
            Logger2.log("WifiConnectUtils", "[getNetWorkType]context ==null, NETWORK_CLASS_UNCONNECT");
            return 3;
        }
        Logger2.log("WifiConnectUtils", "[NetworkUtil]getNetWorkType");
        boolean bool;
        NetworkInfo localNetworkInfo;
        int readyState;
        ConnectivityManager localConnectivityManager;
        try {
            localConnectivityManager = getConnectivityManager(paramContext);
            if (localConnectivityManager == null) {
                Logger2.log("WifiConnectUtils", "[getNetWorkType]NETWORK_CLASS_UNCONNECT");
                return 3;
            }

            localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
            // A network that exists but is not connected also maps to 3.
            if (localNetworkInfo == null || !localNetworkInfo.isConnected()) {
                Logger2.log("WifiConnectUtils", "[getNetWorkType]NETWORK_CLASS_UNCONNECT");
                return 3;
            }

            bool = localNetworkInfo.isConnected();
            Logger2.log("WifiConnectUtils", "[getNetWorkType]isConnected={?}", bool);
            readyState = localNetworkInfo.getType();
            Logger2.log("WifiConnectUtils", "[getNetWorkType]type={?}", readyState);
            // Type 1 is ConnectivityManager.TYPE_WIFI and 0 is TYPE_MOBILE; Ethernet, VPN and
            // other types give 2.
            if (readyState == 1) {
                return 0;
            } else if (readyState == 0) {
                return 1;
            }
            Logger2.log("WifiConnectUtils", "[getNetWorkType]other");
            return 2;
        } catch (Exception localException) {
            Logger2.log("WifiConnectUtils", "[getNetWorkType]exception NETWORK_CLASS_UNCONNECT");
            return 3;
        }
    }

    public static boolean disconnectCurrentWifi(Context context) {
        Logger2.log("WifiConnectUtils", "disConnectWifiWithSSID");
        // State is reset and a user-stop note logged before anything else, even when the method
        // then returns false.
        resetState(true);

        try {
            // Only a Wi-Fi Direct group is disconnected; any other network returns false
            // untouched.
            if (!isWifiDirectConnected(context)) {
                return false;
            }
            String ssid = getCurrentSsid(context);
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            List<WifiConfiguration> wifiConfigurations = wm.getConfiguredNetworks();
            if (wifiConfigurations != null) {
                for (WifiConfiguration configuration : wifiConfigurations) {
                    // Matches by substring, so every saved entry whose quoted SSID contains the
                    // current name is removed; a current DIRECT-ab also removes a saved
                    // DIRECT-abc.
                    if (!TextUtils.isEmpty(configuration.SSID) && configuration.SSID.contains(ssid)) {
                        int networkId = configuration.networkId;
                        wm.removeNetwork(networkId);
                        Logger2.log("WifiConnectUtils", "disConnectWifiWithSSID disconnect id = {?}", networkId);
                    }
                }
            }
            // The result is that of disconnect alone; removals are not reported.
            return wm.disconnect();
        } catch (Exception ex) {

        }
        return false;
    }

    public static boolean disconnectWifi(Context context, String ssid) {
        Logger2.log("WifiConnectUtils", "disConnectWifiWithSSID");
        resetState(true);
        try {
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wm == null) {
                return false;
            }
            if (!wm.isWifiEnabled()) {
                return false;
            }
            List<WifiConfiguration> wifiConfigurations = wm.getConfiguredNetworks();
            if (wifiConfigurations != null) {
                for (WifiConfiguration configuration : wifiConfigurations) {
                    // Unlike disconnectCurrentWifi, this matches the exact quoted SSID and removes
                    // only the first match.
                    if (!TextUtils.isEmpty(configuration.SSID) && configuration.SSID.equals(String.format("\"%s\"", ssid))) {
                        int networkId = configuration.networkId;
                        wm.removeNetwork(networkId);
                        Logger2.log("WifiConnectUtils", "disConnectWifiWithSSID disconnect");

                        // The active link is dropped only when it is a Wi-Fi Direct group. The
                        // method returns true once an entry matched, whatever removeNetwork
                        // returned.
                        if (isWifiDirectConnected(context))
                            wm.disconnect();

                        return true;
                    }
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    public static void notifyListeners(boolean isWifiDirect, String ssid) {
        synchronized (lock) {
            if (!listeners.isEmpty()) {
                // Listeners are copied to an array first, so a callback that adds or removes
                // listeners on this thread doesn't disturb the loop. Callbacks run with lock held,
                // so other threads changing the list wait until all finish.
                WifiStateListener[] tempListeners = new WifiStateListener[listeners.size()];
                for (WifiStateListener listener : listeners.toArray(tempListeners)) {
                    Logger2.log("WifiConnectUtils", "notifyListener with listener");
                    listener.onWifiResult(isWifiDirect, ssid);
                }
            } else {
                Logger2.log("WifiConnectUtils", "notifyListener with empty");
            }
        }
    }

    public interface WifiStateListener {
        /**
         * The first argument receives whether the SSID is a Wi-Fi Direct group, not whether a
         * connect succeeded; on disconnect it is false with an empty SSID.
         */
        void onWifiResult(boolean success, String ssid);
    }

    public static class WifiStateReceiver extends BroadcastReceiver {
        /**
         * Covers connection changes, Wi-Fi on/off changes and finished scans, the three actions
         * onReceive handles.
         */
        public IntentFilter createIntentFilter() {
            IntentFilter localIntentFilter = new IntentFilter();
            localIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            localIntentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            localIntentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            return localIntentFilter;
        }

        @Override
        public void onReceive(Context paramContext, Intent paramIntent) {
            Logger2.log("WifiConnectUtils", "WifiStateReceiver onReceive intent = {?}", paramIntent);
            if (paramIntent == null) {
                return;
            }
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(paramIntent
                    .getAction())) {
                NetworkInfo info = (NetworkInfo) paramIntent
                        .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // Only DISCONNECTED and CONNECTED act; intermediate states such as CONNECTING are
                // ignored.
                if (info.getState().equals(NetworkInfo.State.DISCONNECTED)) {
                    Logger2.log("WifiConnectUtils", "wifi断开");
                    stop(false);
                    notifyListeners(false, "");
                } else if (info.getState().equals(NetworkInfo.State.CONNECTED)) {
                    String ssid = getCurrentSsid(paramContext);
                    Logger2.log("WifiConnectUtils", "连接到网络 {?}", ssid);
                    boolean isWifiDirect = isWifiDirectConnected(paramContext);
                    // As on disconnect, the attempt ends through stop(false) before listeners run,
                    // so a listener sees isConnecting return false.
                    stop(false);
                    notifyListeners(isWifiDirect, ssid);
                }
            } else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(paramIntent
                    .getAction())) {
                if (WifiConnectUtils.isConnecting()) {
                    if (WifiConnectUtils.isRecording()) {
                        // A missing extra reads as -1; both states are appended only while an
                        // attempt is active and recording.
                        int wifiState = paramIntent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);
                        int preWifiState = paramIntent.getIntExtra(WifiManager.EXTRA_PREVIOUS_WIFI_STATE, -1);
                        WifiConnectUtils.getOperateLog().append(" preview state = ").append(preWifiState).append(" new state = ").append(wifiState);
                    }
                }
            } else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(paramIntent.getAction())) {
                if (WifiConnectUtils.isConnecting()) {
                    if (WifiConnectUtils.isScanPending()) {
                        WifiManager wm = (WifiManager) paramContext.getSystemService(Context.WIFI_SERVICE);
                        // Configured networks, not scan results, are searched for one whose SSID
                        // contains the target, so the find time is logged once the target is
                        // saved.
                        List<WifiConfiguration> wifiConfigurations = wm.getConfiguredNetworks();
                        if (wifiConfigurations != null) {
                            for (WifiConfiguration configuration : wifiConfigurations) {
                                if (!TextUtils.isEmpty(configuration.SSID) && configuration.SSID.contains(getTargetSsid())) {
                                    WifiConnectUtils.setScanPending(false);
                                    WifiConnectUtils.setEndTime(SystemClock.elapsedRealtime());
                                    // The cost is whole seconds by integer division, e.g. a start
                                    // of 1000 ms and an end of 4500 ms give 3. The loop doesn't
                                    // stop at the first match, so each matching entry logs its own
                                    // figure.
                                    WifiConnectUtils.getOperateLog().append("findDeviceCostTime = ").append((WifiConnectUtils.getEndTime() - WifiConnectUtils.getStartTime()) / 1000);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
