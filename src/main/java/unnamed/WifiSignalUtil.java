/*
 * Reads the current Wi-Fi signal strength as a coarse percentage and exposes a fixed timeout
 * value. The context is taken once from AppContextHolder and cached.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WifiSignalUtil {

    public static long timeoutMillis = 10000L;
    public static Context context;

    public static long getTimeoutMillis() {
        return timeoutMillis;
    }

    /** Returns the Wi-Fi signal as 0..100 in steps of 10, or 0 when not connected. */
    public static long getWifiSignalStrength() {
        try {
            if (context == null) {
                context = AppContextHolder.getContext();
            }
            WifiInfo connectionInfo = ((WifiManager) context.getSystemService("wifi")).getConnectionInfo();
            // A null BSSID means no access point is associated, so 0 is returned.
            if (connectionInfo != null && connectionInfo.getBSSID() != null) {
                // The level is clamped to 0..10 and scaled by 10, so level 7 yields 70; any
                // Throwable is logged and also yields 0.
                int calculateSignalLevel = WifiManager.calculateSignalLevel(connectionInfo.getRssi(), 10);
                if (calculateSignalLevel > 10) {
                    calculateSignalLevel = 10;
                }
                if (calculateSignalLevel < 0) {
                    calculateSignalLevel = 0;
                }
                return calculateSignalLevel * 10;
            }
            return 0L;
        } catch (Throwable e) {
            LogUtils.error("bifrost", "getWifiSignalStrength:", e);
            return 0L;
        }
    }
}
