package unnamed;

import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;

/**
 * The Wi-Fi Direct and Wi-Fi events that WifiP2pController hands on from the framework's
 * broadcasts. States are WifiP2pManager's: P2P 1 disabled, 2 enabled; discovery 1 stopped, 2
 * started.
 */
public interface WifiDirectClient {
    void onP2pStateChanged(int state);

    void onP2pDiscoveryChanged(int discoveryState);

    void onPeersChanged(WifiP2pDeviceList peers);

    void onConnectionChanged(NetworkInfo networkInfo);

    void onThisDeviceChanged(WifiP2pDevice device);

    default void onP2pEnabled(boolean enable) {
    }

    default void onSearchStarted() {
    }

    default void onSearchStopped() {
    }

    default void onWifiToggled(boolean wifiEnabled) {
    }

    /**
     * 1 when a Wi-Fi scan brought new results, else 0.
     */
    default void onScanState(int state) {
    }
}
