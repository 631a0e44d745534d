package unnamed;

import android.content.Intent;

/**
 * Told by NetworkBroadcastReceiver of the network broadcasts that it registered for.
 */
public interface NetReceiverCallBack {
    void onWifiStateChanged(boolean isOpen);

    void onConnectivityChanged(Intent intent);

    void onRssiChanged();
}
