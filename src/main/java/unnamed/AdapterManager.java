/*
 * Process-wide facade over the WifiDirectClientHelper singleton for Wi-Fi Direct device handling.
 * Each method forwards its arguments unchanged and returns whatever the helper returns. Callers
 * pass an AdapterCallback through init; it supplies the path, device model and nickname, and
 * receives connection, invite, discovery, device-list and direct-state events. isEnabled reads the
 * helper's hasInited field directly instead of calling a method.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class AdapterManager {
    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully
     * constructed instance to other threads.
     */
    public static volatile AdapterManager instance;

    public interface AdapterCallback {
        String getDirectPath();

        String getDeviceModel();

        String getUserNickName();

        void onConnectStateChanged(int state, DirectDevice wifiDevice);

        void onFoundMyAmapDevice(DirectDevice wifiDevice);

        void onInvitedWithDevice(DirectDevice wifiDevice);

        void onDeviceListUpdated(List<DirectDevice> list);

        void onDirectStateChanged(int state);
    }

    public interface OnEventListener {
        void onEvent(int event);
    }

    /**
     * The first check skips the lock once the instance exists. The second check, made inside the
     * class lock, ensures that two threads racing on the first call create only one instance.
     */
    public static AdapterManager getInstance() {
        if (instance == null) {
            synchronized (AdapterManager.class) {
                if (instance == null) {
                    instance = new AdapterManager();
                }
            }
        }
        return instance;
    }

    public boolean init(Context context, AdapterCallback adapterCallback) {
        return WifiDirectClientHelper.getInstance().initHelper(context, adapterCallback);
    }

    public int getState() {
        return WifiDirectClientHelper.getInstance().getCheckState();
    }

    public void stopConnectToDevice() {
        WifiDirectClientHelper.getInstance().stopConnectToDevice();
    }

    public boolean isEnabled() {
        return WifiDirectClientHelper.getInstance().hasInited;
    }

    public boolean isSupported(Context context) {
        return WifiDirectClientHelper.getInstance().isSupported(context);
    }

    public void release(Context context) {
        WifiDirectClientHelper.getInstance().release(context);
    }

    public void setAutoConnectBlocked(boolean z) {
        WifiDirectClientHelper.getInstance().setAutoConnectBlocked(z);
    }

    public void userUnbindDevice(DirectDevice wifiDevice) {
        WifiDirectClientHelper.getInstance().userUnbindDevice(wifiDevice);
    }

    public void handleInviteResult(DirectDevice wifiDevice, boolean z, int i) {
        WifiDirectClientHelper.getInstance().handleInviteResult(wifiDevice, z, i);
    }

    public void addMyDevice(DirectDevice wifiDevice) {
        WifiDirectClientHelper.getInstance().addMyAmapDevice(wifiDevice);
    }

    public DirectDevice getLocalDevice() {
        return WifiDirectClientHelper.getInstance().getLocalDevice();
    }

    public void sendHeartBeatState(int i) {
        WifiDirectClientHelper.getInstance().sendHeartBeatState(i);
    }
}
