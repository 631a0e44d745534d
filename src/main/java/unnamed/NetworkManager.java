/*
 * Tracks the current network type and signal level, and pushes both, plus Wi-Fi on/off state, to
 * the native layer through GAdaAndroid. addListener registers two sources of updates: a broadcast
 * receiver that drives netChangeCallback for connectivity, Wi-Fi state and RSSI changes, and a
 * telephony PhoneStateListener that forwards mobile signal strength to signalStrengthCallback.
 * Both paths share netType, signalLevel and signalStrength; they recompute the level with
 * querySignalLevel and report it with notifySignalLevel. removeListener undoes the registrations.
 */
package unnamed;

import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.autonavi.amapauto.jni.GAdaAndroid;
import com.autonavi.amapauto.network.NetworkBroadcastReceiver;
import com.autonavi.amapauto.settings.AndroidSystemSetting;

public class NetworkManager {


    public static NetworkManager instance;
    public NetworkBroadcastReceiver receiver;
    public TelephonyManager telephonyManager;
    public PhoneStateListener phoneStateListener;
    /**
     * Network type code: 0 means no connection here, so no level is queried and no time receiver
     * is registered; 4 takes the Wi-Fi path in querySignalLevel and onRssiChanged.
     */
    public int netType = 0;
    /**
     * Last mobile signal snapshot from the telephony listener; it is null until the first
     * callback, and querySignalLevel then falls back to its default.
     */
    public SignalStrength signalStrength;
    /**
     * Starts at 2, the same default querySignalLevel returns when no source supplies a level.
     */
    public int signalLevel = 2;

    public SignalStrengthListener signalStrengthCallback = new SignalStrengthListener() {
        @Override
        public void onSignalStrengthChanged(SignalStrength signalStrength) {
            NetworkManager.this.signalStrength = signalStrength;
            Logger.log("NetworkManager", "[NetworkManager]onMobileSignalStrenghChange currentNetType={?}", new Object[]{Integer.valueOf(NetworkManager.this.netType)});
            // On the Wi-Fi type, the snapshot is stored but mobile signal changes stop here; the
            // Wi-Fi level comes from onRssiChanged instead.
            if (NetworkManager.this.netType == 4)
                return;
            int defaultNetType = AutoNetworkUtil.getDefaultNetWorkType(JniContext.getInstance().getContext());
            // Mobile signal callbacks also detect type changes: if the default type differs, for
            // example stored 0 and default 2, netType becomes 2 and the native layer is notified
            // before the level is read.
            if (defaultNetType != NetworkManager.this.netType) {
                Logger.log("NetworkManager", "[NetworkManager]onMobileSignalStrenghChange netType={?}", new Object[]{Integer.valueOf(defaultNetType)});
                NetworkManager.this.netType = defaultNetType;
                NetworkManager.this.notifyNetChange(NetworkManager.this.netType);
            }
            // No level is computed or sent while there is no connection (type 0).
            if (NetworkManager.this.netType != 0) {
                NetworkManager.this.signalLevel = NetworkManager.this.querySignalLevel();
                NetworkManager.this.notifySignalLevel(NetworkManager.this.signalLevel);
            }
            Logger.log("NetworkManager", "[NetworkManager]onMobileSignalStrenghChange netType = {?}, level = {?}", new Object[]{Integer.valueOf(NetworkManager.this.netType), Integer.valueOf(NetworkManager.this.signalLevel)});
        }
    };

    public NetReceiverCallBack netChangeCallback = new NetReceiverCallBack() {
        @Override
        public void onConnectivityChanged(Intent intent) {
            Logger.log("NetworkManager", "[NetworkManager]onConnectChange", new Object[0]);
            // Here the type comes from the broadcast intent rather than the default network, and
            // the change is reported even when the type is unchanged.
            NetworkManager.this.netType = AutoNetworkUtil.getNetWorkType(JniContext.getInstance().getContext(), intent);
            Logger.log("NetworkManager", "[NetworkManager]onConnectChange currentNetType={?}", new Object[]{Integer.valueOf(NetworkManager.this.netType)});
            NetworkManager.this.notifyNetChange(NetworkManager.this.netType);
            if (NetworkManager.this.netType != 0) {
                NetworkManager.this.signalLevel = NetworkManager.this.querySignalLevel();
                NetworkManager.this.notifySignalLevel(NetworkManager.this.signalLevel);
            }
            Logger.log("NetworkManager", "[NetworkManager]onConnectChange netType = {?}, level = {?}", new Object[]{Integer.valueOf(NetworkManager.this.netType), Integer.valueOf(NetworkManager.this.signalLevel)});
        }

        @Override
        public void onWifiStateChanged(boolean isOpen) {
            NetworkManager.this.notifyWifiState(isOpen);
            Logger.log("NetworkManager", "[NetworkManager]onWifiDeviceStatusForReciver isOpened = {?}", new Object[]{Boolean.valueOf(isOpen)});
        }

        @Override
        public void onRssiChanged() {
            // RSSI changes only matter on the Wi-Fi type; for any other type the old level is just
            // logged.
            if (NetworkManager.this.netType == 4) {
                NetworkManager.this.signalLevel = NetworkManager.this.querySignalLevel();
                NetworkManager.this.notifySignalLevel(NetworkManager.this.signalLevel);
            }
            Logger.log("NetworkManager", "[NetworkManager]onWifiSignalStrenghChange netType = {?}, level = {?}", new Object[]{Integer.valueOf(NetworkManager.this.netType), Integer.valueOf(NetworkManager.this.signalLevel)});
        }
    };

    public NetworkManager() {
        Logger.log("NetworkManager", "[NetworkManager]NetworkManager", new Object[0]);
        // The initial type is the default network type when connected and 0 otherwise; no
        // listeners exist until addListener runs.
        if (AutoNetworkUtil.isNetworkConnected(JniContext.getInstance().getContext())) {
            this.netType = AutoNetworkUtil.getDefaultNetWorkType(JniContext.getInstance().getContext());
        } else {
            this.netType = 0;
        }
    }

    public static NetworkManager getInstance() {
        // Creates the instance lazily on the first call; later calls return the same object.
        if (instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    public int querySignalLevel() {
        Logger.log("NetworkManager", "[NetworkManager]getSignalLevel", new Object[0]);
        // The default of 2 is returned when no branch assigns a level, and also when an exception
        // is thrown before any assignment.
        int level = 2;
        try {
            if (this.netType == 4) {
                WifiManager wifi = (WifiManager) JniContext.getInstance().getContext().getSystemService("wifi");
                WifiInfo wifiInfo = wifi.getConnectionInfo();
                if (wifiInfo != null)
                    level = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 5);
            } else {
                // When ChannelManager reports a value for 10021, the level is read from 30011
                // instead of the telephony snapshot.
                if (ChannelManager.getSharedInstance().hasValue(10021)) {
                    level = ChannelManager.getSharedInstance().getIntValue(30011);
                    Logger.log("NetworkManager", "[NetworkManager]getSignalLevel adaptor level = {?}", new Object[]{Integer.valueOf(level)});
                } else {
                    if (this.signalStrength != null) {
                        // SignalStrength.getLevel is called through reflection
                        level = ((Integer) this.signalStrength.getClass().getMethod("getLevel", new Class[0]).invoke(this.signalStrength, new Object[0])).intValue();
                        Logger.log("NetworkManager", "[NetworkManager]getSignalLevel getLevel = {?}", new Object[]{Integer.valueOf(level)});
                    }
                }
                if (this.signalStrength == null) {
                    Logger.log("NetworkManager", "[NetworkManager]getSignalLevel mSignalStrength == null", new Object[0]);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing getLevel method or a failed cast, is logged, and the
            // level held so far is returned.
            Logger.logException("NetworkManager", "[NetworkManager]getSignalLevel", e, new Object[0]);
        }
        Logger.log("NetworkManager", "[NetworkManager]getSignalLevel level={?}", new Object[]{Integer.valueOf(level)});
        return level;
    }

    public int queryWifiStatus() {
        Logger.log("NetworkManager", "[NetworkManager]getWifiStatus", new Object[0]);
        // 4 is WifiManager.WIFI_STATE_UNKNOWN, which is returned when the Wi-Fi service is
        // unavailable or the query throws.
        int state = 4;
        try {
            WifiManager wifi = (WifiManager) JniContext.getInstance().getContext().getSystemService("wifi");
            if (wifi != null) {
                state = wifi.getWifiState();
            }
        } catch (Exception e) {
            Logger.log("NetworkManager", "[NetworkManager]getWifiEnableState exception", new Object[0]);
        }
        Logger.log("NetworkManager", "[NetworkManager]getWifiEnableState end with isOpen = {?}", new Object[]{Integer.valueOf(state)});
        return state;
    }

    public void addListener() {
        Logger.log("NetworkManager", "[NetworkManager]addListener", new Object[0]);
        // Registration is posted to the main looper and so happens asynchronously; receiver stays
        // null until the runnable runs.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                NetworkManager.this.receiver = new NetworkBroadcastReceiver(NetworkManager.this.netChangeCallback);
                try {
                    // A failed register is logged, and the phone listener is still registered
                    // afterwards.
                    NetworkManager.this.receiver.register();
                } catch (Exception e) {
                    Logger.logException("NetworkManager", "[addListener]Exception", e, new Object[0]);
                }
                NetworkManager.this.registerPhoneStateListener();
            }
        });
    }

    public void removeListener() {
        Logger.log("NetworkManager", "[NetworkManager]removeListener", new Object[0]);
        // receiver is null if addListener was never called or its posted runnable has not run yet;
        // removing the phone listener is attempted anyway.
        if (this.receiver != null) {
            this.receiver.unregister();
        }
        unregisterPhoneStateListener();
    }

    public final void registerPhoneStateListener() {
        // Each call builds a new listener and overwrites the field, so
        // unregisterPhoneStateListener removes only the latest one.
        this.telephonyManager = (TelephonyManager) JniContext.getInstance().getContext().getSystemService("phone");
        this.phoneStateListener = new PhoneStateListener() {
            @Override
            public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                super.onSignalStrengthsChanged(signalStrength);
                if (NetworkManager.this.signalStrengthCallback != null) {
                    NetworkManager.this.signalStrengthCallback.onSignalStrengthChanged(signalStrength);
                }
            }
        };
        if (this.telephonyManager != null && this.phoneStateListener != null) {
            // 256 is PhoneStateListener.LISTEN_SIGNAL_STRENGTHS, so only signal strength callbacks
            // are delivered.
            this.telephonyManager.listen(this.phoneStateListener, 256);
        }
    }

    public void unregisterPhoneStateListener() {
        if (this.telephonyManager != null && this.phoneStateListener != null) {
            this.telephonyManager.listen(this.phoneStateListener, 0);
        }
    }

    public void notifyNetChange(int netWorkType) {
        Logger.log("NetworkManager", "[NetworkManager]AL onNetChange:{?}", new Object[]{Integer.valueOf(netWorkType)});
        GAdaAndroid.nativeSetNetWorkState(netWorkType);
        // Every non-zero type, repeats included, calls registerTimeChangeReceiver.
        if (netWorkType != 0) {
            AndroidSystemSetting.registerTimeChangeReceiver();
        }
    }

    public void notifySignalLevel(int signalStrength) {
        Logger.log("NetworkManager", "[NetworkManager]AL onSignalStrenghChange:{?}", new Object[]{Integer.valueOf(signalStrength)});
        GAdaAndroid.nativeSetSignalLevel(signalStrength);
    }

    public void notifyWifiState(boolean isOpen) {
        Logger.log("NetworkManager", "[NetworkManager]AL onWifiDeviceStatus:{?}", new Object[]{Boolean.valueOf(isOpen)});
        // When ChannelManager's network type is 4, Wi-Fi is reported as open regardless of isOpen.
        GAdaAndroid.nativeSetWifiState((ChannelManager.getSharedInstance().getNetworkType() == 4) ? true : isOpen);
    }

}
