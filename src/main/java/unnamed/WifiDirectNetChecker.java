/*
 * Decides whether the device counts as a network device and keeps checking connectivity.
 * isNetDevice runs initNetState on its first call. On the very first run, initNetState saves the
 * current connection state to preferences; later runs reuse the saved value and recheck. A
 * connectivity receiver and a 5-second ping timer update that saved state: a successful ping saves
 * true and stops both, four failed pings stop only the timer, and no connection saves false.
 * resetNetDevice clears the checked flag and stops both watchers.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Timer;
import java.util.TimerTask;

public class WifiDirectNetChecker {
    public static volatile WifiDirectNetChecker instance = null;
    public static String TAG = "ro0";
    /**
     * Cached answer of isNetDevice; it is static and is changed only by initNetState, not by the
     * timer or receiver.
     */
    public static boolean netDevice = false;
    public static boolean netChecked = false;
    public ConnectivityReceiver receiver = null;
    /**
     * Failed pings since the timer last started; the timer stops when this reaches 4.
     */
    public int retryCount = 0;
    public Timer netCheckTimer = null;

    public static WifiDirectNetChecker getInstance() {
        // The volatile field lets this unlocked check see a fully built instance, and the second
        // check inside the lock stops two threads from each creating one.
        if (instance == null) {
            synchronized (WifiDirectNetChecker.class) {
                if (instance == null) {
                    instance = new WifiDirectNetChecker();
                }
            }
        }
        return instance;
    }

    public synchronized boolean isNetDevice(Context context) {
        // The flag is set after initialization, so after resetNetDevice the next call initializes
        // again in full.
        if (!netChecked) {
            initNetState(context);
            netChecked = true;
        }
        Logger2.debug(TAG, "is_net_device = {?}", Boolean.valueOf(netDevice));
        return netDevice;
    }

    public final void registerReceiver(Context context) {
        // At most one receiver is held; a second call while one exists does nothing.
        if (this.receiver == null) {
            this.receiver = new ConnectivityReceiver();
            context.registerReceiver(this.receiver, this.receiver.getIntentFilter());
        }
    }

    public class ConnectivityReceiver extends BroadcastReceiver {
        public ConnectivityReceiver() {
        }

        public IntentFilter getIntentFilter() {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            return intentFilter;
        }

        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            // Only the connectivity action triggers a check; a null intent is ignored.
            if (intent != null && "android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                WifiDirectNetChecker.this.checkConnectivity(context);
            }
        }
    }

    public synchronized void resetNetDevice(Context context) {
        Logger2.debug(TAG, "resetNetDevice");
        netChecked = false;
        stopNetCheckTimer();
        unregisterReceiver(context);
    }

    /**
     * Clears the receiver field, so the next registerReceiver registers a new one.
     */
    public final void unregisterReceiver(Context context) {
        if (this.receiver != null) {
            try {
                // Any failure here is ignored, so the field is cleared in every case.
                context.unregisterReceiver(this.receiver);
            } catch (Exception unused) {
            }
            this.receiver = null;
        }
    }

    public final void initNetState(Context context) {
        boolean hasChecked = PrefsStore2.getBoolean(context, "WIFI_DIRECT_DEVICE_HAS_CHECK_NET_STATE", false);
        // The has-checked flag is written before branching, so only the first call that finds it
        // false measures the connection fresh.
        PrefsStore2.putBoolean(context, "WIFI_DIRECT_DEVICE_HAS_CHECK_NET_STATE", true);
        if (!hasChecked) {
            netDevice = WifiConnectUtils.isNetworkConnected(context);
            PrefsStore2.putBoolean(context, "WIFI_DIRECT_DEVICE_NET_STATE", netDevice);
            registerReceiver(context);
        } else {
            // Later runs use the saved state, defaulting to true when none was saved, and
            // checkConnectivity may start the ping timer to update it.
            netDevice = PrefsStore2.getBoolean(context, "WIFI_DIRECT_DEVICE_NET_STATE", true);
            checkConnectivity(context);
            registerReceiver(context);
        }
        Logger2.debug(TAG, "is_net_device = {?}", Boolean.valueOf(netDevice));
    }

    public final synchronized void startNetCheckTimer(final Context context) {
        // The old timer is cancelled and nulled first, so a new Timer is always created; a
        // cancelled Timer cannot take new tasks.
        stopNetCheckTimer();
        if (this.netCheckTimer == null) {
            this.netCheckTimer = new Timer();
        }
        this.retryCount = 0;
        // Poll the network every 5 seconds
        this.netCheckTimer.schedule(new TimerTask() {
            @Override // java.util.TimerTask, java.lang.Runnable
            public void run() {
                WifiDirectNetChecker.this.onTimerTick(context);
            }
        }, 0L, 5000L);
    }

    /**
     * Works with no timer present; finally clears the field even if cancel or purge throws.
     */
    public final synchronized void stopNetCheckTimer() {
        try {
            if (this.netCheckTimer != null) {
                this.netCheckTimer.cancel();
                this.netCheckTimer.purge();
            }
        } catch (Exception unused) {
            Logger2.debug(TAG, "stopNetCheckTimer error");
        } finally {
            this.netCheckTimer = null;
        }
    }

    public final void terminateNetCheck(Context context, boolean z) {
        Logger2.debug(TAG, "terminateNetCheck,isConnect = {?}", Boolean.valueOf(z));
        // Only the preference is updated; the cached netDevice keeps its value until the next
        // initNetState.
        PrefsStore2.putBoolean(context, "WIFI_DIRECT_DEVICE_NET_STATE", z);
        stopNetCheckTimer();
        unregisterReceiver(context);
    }

    public final void onTimerTick(Context context) {
        Logger2.debug(TAG, "timer runnable");
        boolean pingInternet = WifiConnectUtils.pingInternet();
        Logger2.debug(TAG, "timer runnable pingNet = {?}", Boolean.valueOf(pingInternet));
        if (pingInternet) {
            terminateNetCheck(context, true);
            return;
        }
        // The fourth failure stops only the timer and keeps the receiver, so a later connectivity
        // change starts a new round with the count reset to 0.
        int i = this.retryCount + 1;
        this.retryCount = i;
        if (i >= 4) {
            stopNetCheckTimer();
        }
    }

    public final void checkConnectivity(Context context) {
        if (WifiConnectUtils.isNetworkConnected(context)) {
            // For network type 0 the ping timer starts only without a Wi-Fi Direct connection; any
            // other type always starts it.
            if (WifiConnectUtils.getNetworkType(context) == 0) {
                if (!WifiConnectUtils.isWifiDirectConnected(context)) {
                    startNetCheckTimer(context);
                    return;
                }
                return;
            }
            startNetCheckTimer(context);
            return;
        }
        // With no connection, false is saved and no timer is started; a timer that is already
        // running keeps going.
        PrefsStore2.putBoolean(context, "WIFI_DIRECT_DEVICE_NET_STATE", false);
    }
}
