package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * This app's Wi-Fi Direct channel: runs the WifiP2pManager calls and hands the framework's Wi-Fi
 * Direct and Wi-Fi broadcasts to its listeners. Its users share it: release() closes the channel
 * only once the last listener has gone. Without a channel every call fails at once.
 */
public class WifiP2pController {
    public static volatile WifiP2pController instance;
    public final List<WifiDirectClient> listeners = new CopyOnWriteArrayList<>();
    public Context context;
    public WifiP2pManager manager;
    public WifiP2pManager.Channel channel;
    public WifiP2pManager.ChannelListener callback;
    public P2pReceiver receiver;
    /** The last call and its result, for example "connect failure reason = 2". */
    public String operateStatus = "";

    public static WifiP2pController getInstance() {
        if (instance == null) {
            synchronized (WifiP2pController.class) {
                if (instance == null) {
                    instance = new WifiP2pController();
                }
            }
        }
        return instance;
    }

    public void addListener(WifiDirectClient listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(WifiDirectClient listener) {
        listeners.remove(listener);
    }

    /**
     * Told when the framework drops the channel.
     */
    public void setCallback(WifiP2pManager.ChannelListener callback) {
        this.callback = callback;
    }

    public synchronized void init(Context context) {
        if (channel != null) {
            return;
        }
        this.context = context.getApplicationContext();
        manager = (WifiP2pManager) this.context.getSystemService(Context.WIFI_P2P_SERVICE);
        if (manager == null) {
            return;
        }
        channel = manager.initialize(this.context, Looper.getMainLooper(), new WifiP2pManager.ChannelListener() {
            @Override
            public void onChannelDisconnected() {
                WifiP2pManager.ChannelListener channelListener = callback;
                if (channelListener != null) {
                    channelListener.onChannelDisconnected();
                }
            }
        });
        receiver = new P2pReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION);
        filter.addAction(WifiP2pManager.WIFI_P2P_DISCOVERY_CHANGED_ACTION);
        filter.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION);
        filter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);
        filter.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        this.context.registerReceiver(receiver, filter);
    }

    public synchronized void release() {
        if (!listeners.isEmpty() || channel == null) {
            return;
        }
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            Logger2.log("WifiP2pController", "unregisterReceiver {?}", e.getMessage());
        }
        channel.close();
        receiver = null;
        channel = null;
    }

    /**
     * Records the call's result in operateStatus before the caller's listener hears it. A call
     * that the framework refuses by throwing counts as a failure with reason 0 (ERROR).
     */
    public final void run(final String action, final WifiP2pManager.ActionListener listener, P2pCall call) {
        WifiP2pManager.ActionListener recorder = new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                operateStatus = action + " success";
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(int reason) {
                operateStatus = action + " failure reason = " + reason;
                Logger2.log("WifiP2pController", operateStatus);
                if (listener != null) {
                    listener.onFailure(reason);
                }
            }
        };
        if (channel == null) {
            recorder.onFailure(WifiP2pManager.ERROR);
            return;
        }
        try {
            call.run(recorder);
        } catch (RuntimeException e) {
            Logger2.log("WifiP2pController", "{?} refused: {?}", action, e.getMessage());
            recorder.onFailure(WifiP2pManager.ERROR);
        }
    }

    public interface P2pCall {
        void run(WifiP2pManager.ActionListener listener);
    }

    public void discoverPeers(WifiP2pManager.ActionListener listener) {
        run("discoverPeers", listener, l -> manager.discoverPeers(channel, l));
    }

    public void stopPeerDiscovery(WifiP2pManager.ActionListener listener) {
        run("stopPeerDiscovery", listener, l -> manager.stopPeerDiscovery(channel, l));
    }

    public void setDeviceName(String name, WifiP2pManager.ActionListener listener) {
        run("setDeviceName", listener, l -> manager.setDeviceName(channel, name, l));
    }

    /**
     * groupOwnerIntent runs from 0 (rather be the client) to 15 (rather own the group).
     */
    public void connect(String address, int groupOwnerIntent, WifiP2pManager.ActionListener listener) {
        WifiP2pConfig config = new WifiP2pConfig();
        config.deviceAddress = address;
        config.groupOwnerIntent = groupOwnerIntent;
        run("connect", listener, l -> manager.connect(channel, config, l));
    }

    public void cancelConnect(WifiP2pManager.ActionListener listener) {
        run("cancelConnect", listener, l -> manager.cancelConnect(channel, l));
    }

    public void removeGroup(WifiP2pManager.ActionListener listener) {
        run("removeGroup", listener, l -> manager.removeGroup(channel, l));
    }

    /**
     * Without a channel the listener hears null.
     */
    public void requestGroupInfo(WifiP2pManager.GroupInfoListener listener) {
        if (channel == null) {
            listener.onGroupInfoAvailable(null);
            return;
        }
        manager.requestGroupInfo(channel, listener);
    }

    public class P2pReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger2.log("WifiP2pController", "onReceive action = {?}", action);
            if (WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION.equals(action)) {
                int state = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, WifiP2pManager.WIFI_P2P_STATE_DISABLED);
                for (WifiDirectClient listener : listeners) {
                    listener.onP2pStateChanged(state);
                    listener.onP2pEnabled(state == WifiP2pManager.WIFI_P2P_STATE_ENABLED);
                }
            } else if (WifiP2pManager.WIFI_P2P_DISCOVERY_CHANGED_ACTION.equals(action)) {
                int state = intent.getIntExtra(WifiP2pManager.EXTRA_DISCOVERY_STATE, WifiP2pManager.WIFI_P2P_DISCOVERY_STOPPED);
                for (WifiDirectClient listener : listeners) {
                    listener.onP2pDiscoveryChanged(state);
                    if (state == WifiP2pManager.WIFI_P2P_DISCOVERY_STARTED) {
                        listener.onSearchStarted();
                    } else {
                        listener.onSearchStopped();
                    }
                }
            } else if (WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION.equals(action)) {
                WifiP2pDeviceList peers = intent.getParcelableExtra(WifiP2pManager.EXTRA_P2P_DEVICE_LIST);
                for (WifiDirectClient listener : listeners) {
                    listener.onPeersChanged(peers);
                }
            } else if (WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION.equals(action)) {
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiP2pManager.EXTRA_NETWORK_INFO);
                if (networkInfo != null) {
                    for (WifiDirectClient listener : listeners) {
                        listener.onConnectionChanged(networkInfo);
                    }
                }
            } else if (WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION.equals(action)) {
                WifiP2pDevice device = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_DEVICE);
                for (WifiDirectClient listener : listeners) {
                    listener.onThisDeviceChanged(device);
                }
            } else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                boolean enabled = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN) == WifiManager.WIFI_STATE_ENABLED;
                for (WifiDirectClient listener : listeners) {
                    listener.onWifiToggled(enabled);
                }
            } else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
                int updated = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false) ? 1 : 0;
                for (WifiDirectClient listener : listeners) {
                    listener.onScanState(updated);
                }
            }
        }
    }
}
