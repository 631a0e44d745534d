package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Entry of the phone link: its set-up and log switch, where its native library lives, and how this
 * device names itself to a phone during the handshake.
 */
public class DeviceInfoProvider {
    public static final DeviceInfoProvider INSTANCE = new DeviceInfoProvider();
    public Context context;
    public String logPath;
    /** Folder that holds the link's native library, when it is loaded from outside the package. */
    public String soPath;
    public BtManager btManager;
    public WifiServer wifiServer;

    public static DeviceInfoProvider getInstance() {
        return INSTANCE;
    }

    public static DeviceInfoProvider get() {
        return INSTANCE;
    }

    /** The Bluetooth side of the link, made on first use. */
    public synchronized BtManager getBtManager() {
        if (btManager == null) {
            btManager = new BtManager();
        }
        return btManager;
    }

    /** The Wi-Fi side of the link, made on first use. */
    public synchronized WifiServer getWifiServer() {
        if (wifiServer == null) {
            wifiServer = new WifiServer();
        }
        return wifiServer;
    }

    /** The Wi-Fi Direct pairing with a phone. */
    public AdapterManager getWifiDirect() {
        return AdapterManager.getInstance();
    }

    public void init(Context context, String logPath, boolean logEnabled) {
        this.context = context.getApplicationContext();
        this.logPath = logPath;
        Logger2.setEnabled(logEnabled);
    }

    public void setLogEnabled(boolean enabled) {
        Logger2.setEnabled(enabled);
    }

    public void release() {
        context = null;
    }

    public void setSoPath(String path) {
        soPath = path;
    }

    public void applyLibPath(String path) {
        soPath = path;
    }

    /** The Android id of this device, or "" when no context is at hand. */
    public String getDeviceId() {
        Context ctx = context != null ? context : AppContextHolder.getContext();
        if (ctx == null) {
            return "";
        }
        String id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** For example "Google|15". */
    public String getDeviceInfo() {
        return Build.MANUFACTURER + "|" + Build.VERSION.RELEASE;
    }
}
