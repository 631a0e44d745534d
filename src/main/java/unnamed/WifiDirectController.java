/*
 * Runs a one-time check of whether Wi-Fi Direct works on the device and reports the result as an
 * int, both to a listener and to stored preferences. restoreFeatureState either replays a stored
 * or cached result or, when there is none and the hardware feature exists, registers a receiver.
 * That receiver starts a run once Wi-Fi is enabled or scan results appear. A run begins in start,
 * which subscribes to P2pStateMonitor and WifiP2pController; after that, each onCountDown call
 * advances one step: wait for a P2P state change, rename the device, scan, discover peers, then
 * scan again. finishWithState ends a run with a result, while stopChecks alone abandons the run
 * and leaves the receiver in place to try again.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pManager;

import java.util.List;

public class WifiDirectController implements P2pStateMonitor.P2pStateListener, WifiDirectClient {
    public static volatile WifiDirectController instance;
    public static String TAG;
    public Context context;
    public WifiStateReceiver receiver;
    public AdapterManager.OnEventListener listener;
    /**
     * Holds the result of the check. The value 1 is treated as undecided, which matches the
     * default restoreFeatureState uses for the stored preference.
     */
    public int featureState = 1;
    public boolean initialized = false;
    /**
     * True between start and stopChecks. It stops a second start from resetting a run in progress
     * and makes teardown happen once.
     */
    public boolean registered = false;
    public int p2pState = 1;
    public boolean nameChanged = false;
    public boolean discoverySucceeded = false;
    public boolean hasScanResult = false;
    /**
     * Wait budgets for steps 0, 1, 3, 4 and 2. A step gives up on the first tick that finds its
     * budget below zero, so a budget of n allows n+1 waiting ticks; for example, 10 means giving
     * up on the 12th tick.
     */
    public int stateZeroTicks = 10;
    public int nameTicks = 5;
    public int discoverTicks = 10;
    public int scanTicks = 20;
    public int idleTicks = 20;
    /**
     * Current step, from 0 to 4. The receiver reads it so that it records scan results only in
     * steps 2 and 4.
     */
    public int checkState = 0;

    public class WifiStateReceiver extends BroadcastReceiver {

        public IntentFilter createIntentFilter() {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
            intentFilter.addAction("android.net.wifi.SCAN_RESULTS");
            return intentFilter;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if ("android.net.wifi.WIFI_STATE_CHANGED".equals(intent.getAction())) {
                    // A wifi_state of 1 is WifiManager.WIFI_STATE_DISABLED and 3 is
                    // WIFI_STATE_ENABLED. Transitional states are ignored.
                    int day = intent.getIntExtra("wifi_state", 1);
                    if (day == 1) {
                        WifiDirectController.this.stopChecks(context);
                    } else if (day == 3) {
                        WifiDirectController.this.start(context);
                    }
                } else if ("android.net.wifi.SCAN_RESULTS".equals(intent.getAction())) {
                    // Once a result is recorded, later broadcasts are ignored until a step clears
                    // the flag before its next scan.
                    if (hasScanResult) {
                        return;
                    }
                    // When no run is active, any non-empty scan list starts one. This is a second
                    // trigger besides the Wi-Fi enabled broadcast.
                    if (!registered) {
                        List<ScanResult> scanResults = ((WifiManager) context.getSystemService("wifi")).getScanResults();
                        if (scanResults != null && !scanResults.isEmpty()) {
                            start(context);
                            return;
                        }
                    }
                    // Only the two scan steps record results, so scans that finish during steps 0,
                    // 1 or 3 do not count.
                    if (checkState == 2 || checkState == 4) {
                        List<ScanResult> scanResults2 = ((WifiManager) context.getSystemService("wifi")).getScanResults();
                        Logger2.debug(TAG, "scanResults.size = {?}" + ",mHasScanResult = {?}", new Object[]{Integer.valueOf(scanResults2.size()), Boolean.valueOf(hasScanResult)});
                        if (scanResults2 != null && !scanResults2.isEmpty()) {
                            hasScanResult = true;
                        }
                    }
                }
            }
        }
    }

    static {
        TAG = "uo0";
    }

    /**
     * Double-checked locking on the volatile field creates a single instance. Every call replaces
     * the listener, even with null.
     */
    public static WifiDirectController getInstance(AdapterManager.OnEventListener listener) {
        if (instance == null) {
            synchronized (WifiDirectController.class) {
                if (instance == null) {
                    instance = new WifiDirectController();
                }
            }
        }
        instance.setListener(listener);
        return instance;
    }

    public void setListener(AdapterManager.OnEventListener listener) {
        this.listener = listener;
    }

    public final void registerReceiver(Context context) {
        if (receiver == null) {
            receiver = new WifiStateReceiver();
            context.registerReceiver(receiver, receiver.createIntentFilter());
        }
    }

    /**
     * Any exception from unregistering is ignored and the field is cleared anyway, so a later
     * registerReceiver creates a new receiver.
     */
    public final void unregisterReceiver(Context context) {
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (Exception e) {
            }
            receiver = null;
        }
    }

    public final void notifyState(int i) {
        Logger2.debug(TAG, "notifyState directState = {?}", Integer.valueOf(i));
        if (listener != null) {
            listener.onEvent(i);
        }
    }

    public final void saveFeatureState(int i) {
        PrefsStore2.putInt(context, "WIFI_DIRECT_FEATURE_STATE", i);
    }

    /**
     * Stops the run and drops the receiver before saving. Once a result other than 1 is saved, no
     * broadcast can start another run, and later restoreFeatureState calls just replay that
     * result.
     */
    public final void finishWithState(int i) {
        stopChecks(context);
        unregisterReceiver(context);
        featureState = i;
        saveFeatureState(i);
        notifyState(i);
        initialized = true;
    }

    /**
     * Already initialized: re-notifies the cached state. In the hardware-present branch nothing is
     * notified now; the listener hears only when a run calls finishWithState.
     */
    public void restoreFeatureState(Context context) {
        if (!initialized) {
            int storedState = PrefsStore2.getInt(context, "WIFI_DIRECT_FEATURE_STATE", 1);
            if (storedState == 1) {
                if (context.getPackageManager().hasSystemFeature("android.hardware.wifi.direct")) {
                    registerReceiver(context);
                    return;
                }
                featureState = 2;
                saveFeatureState(featureState);
                notifyState(featureState);
                initialized = true;
                return;
            }
            // featureState is updated here, in the no-hardware branch and in finishWithState.
            featureState = storedState;
            notifyState(featureState);
            initialized = true;
            return;
        }
        notifyState(featureState);
    }

    /**
     * The context argument is not used. Teardown only happens while a run is registered, and it
     * also clears and releases the P2P controller's callback.
     */
    public final void stopChecks(Context context) {
        Logger2.debug(TAG, "interruptCheckOperate");
        if (registered) {
            registered = false;
            P2pStateMonitor.getInstance().removeListener(this);
            P2pStateMonitor.getInstance().stop();
            WifiP2pController.getInstance().removeListener(this);
            WifiP2pController.getInstance().setCallback(null);
            WifiP2pController.getInstance().release();
        }
    }

    /**
     * Stores the context that later steps and finishWithState use. All flags and budgets are reset
     * so each run starts at step 0 with full budgets. p2pState is not reset.
     */
    public final void start(Context context) {
        if (registered) {
            return;
        }
        this.context = context;
        nameChanged = false;
        discoverySucceeded = false;
        hasScanResult = false;
        stateZeroTicks = 10;
        nameTicks = 5;
        discoverTicks = 10;
        scanTicks = 20;
        idleTicks = 20;
        checkState = 0;
        registered = true;
        WifiP2pController.getInstance().addListener(this);
        WifiP2pController.getInstance().init(context);
        P2pStateMonitor.getInstance().addListener(this);
        P2pStateMonitor.getInstance().start();
    }

    /**
     * Clears only the in-memory initialized flag. The stored preference stays, so the next
     * restoreFeatureState replays any saved result instead of checking again.
     */
    public void reset() {
        stopChecks(context);
        unregisterReceiver(context);
        initialized = false;
    }

    // One tick of the check: wait for P2P, rename the device, scan, discover peers, then scan again.
    @Override
    public void onCountDown() {
        Logger2.debug(TAG, "onCountDown checkState = {?}", Integer.valueOf(checkState));
        switch (checkState) {
            case 0:
                // Any p2pState other than 1 moves on, including one reported during an earlier
                // run, since start does not reset it.
                if (p2pState != 1) {
                    checkState = 1;
                    changeDeviceName();
                    return;
                } else if (stateZeroTicks < 0) {
                    // Result 2 is also the value saved when the device lacks the Wi-Fi Direct
                    // feature.
                    finishWithState(2);
                    return;
                } else {
                    stateZeroTicks--;
                    return;
                }
            case 1:
                if (!nameChanged) {
                    // When renaming runs out of ticks, it only stops the checks, like the scan wait
                    // in step 2.
                    if (nameTicks < 0) {
                        stopChecks(context);
                        return;
                    }
                    nameTicks--;
                    changeDeviceName();
                    return;
                }
                // Clears the flag before requesting a scan so a result recorded earlier cannot
                // satisfy step 2.
                checkState = 2;
                hasScanResult = false;
                ((WifiManager) context.getSystemService("wifi")).startScan();
                return;
            case 2:
                if (!hasScanResult) {
                    if (idleTicks < 0) {
                        // Leaves featureState, the stored value and the receiver unchanged, so a
                        // later scan broadcast with results calls start and the check begins again
                        // from step 0.
                        stopChecks(context);
                        return;
                    } else {
                        idleTicks--;
                        return;
                    }
                }
                checkState = 3;
                discoverPeers();
                return;
            case 3:
                if (!discoverySucceeded) {
                    if (discoverTicks < 0) {
                        // Reached on the 12th tick in step 3 without success, after 11 retries on
                        // top of the first request.
                        finishWithState(4);
                        return;
                    } else {
                        discoverTicks--;
                        discoverPeers();
                        return;
                    }
                }
                checkState = 4;
                hasScanResult = false;
                ((WifiManager) context.getSystemService("wifi")).startScan();
                return;
            case 4:
                if (!hasScanResult) {
                    if (scanTicks < 0) {
                        finishWithState(5);
                        return;
                    } else {
                        scanTicks--;
                        return;
                    }
                }
                // Result 6 is only reached when peer discovery succeeded and a second scan
                // produced results.
                finishWithState(6);
                return;
            default:
                return;
        }
    }

    /**
     * Failures are ignored. Only a success matters, and it sets a flag that stays set until the
     * next start.
     */
    public final void discoverPeers() {
        WifiP2pController.getInstance().discoverPeers(new WifiP2pManager.ActionListener() {
            @Override
            public void onFailure(int i) {
            }

            @Override
            public void onSuccess() {
                discoverySucceeded = true;
            }
        });
    }

    /**
     * Requests a fixed device name. Step 1 retries this on each tick until onSuccess sets
     * nameChanged or the budget runs out.
     */
    public final void changeDeviceName() {
        Logger2.debug(TAG, "changeDeviceName");
        WifiP2pController.getInstance().setDeviceName("c:sdfssnsdfis:sd22", new WifiP2pManager.ActionListener() {
            @Override
            public void onFailure(int i) {
                Logger2.debug(WifiDirectController.TAG, "changeDeviceName onFailure reason = {?}", Integer.valueOf(i));
            }

            @Override
            public void onSuccess() {
                Logger2.debug(WifiDirectController.TAG, "changeDeviceName success");
                nameChanged = true;
            }
        });
    }

    @Override
    public void onP2pStateChanged(int i) {
        Logger2.debug(TAG, "onP2pStateChangedAction state = {?}", Integer.valueOf(i));
        // Stores the value as is. Step 0 only checks whether it differs from 1.
        p2pState = i;
    }

    /**
     * This and the remaining callbacks from the listener interfaces do nothing in this class.
     */
    @Override
    public void onConnectionChanged(NetworkInfo networkInfo) {
    }

    @Override
    public void onThisDeviceChanged(WifiP2pDevice device) {
    }

    @Override
    public void onPeersChanged(WifiP2pDeviceList peers) {
    }

    @Override
    public void onP2pDiscoveryChanged(int i) {
    }
}
