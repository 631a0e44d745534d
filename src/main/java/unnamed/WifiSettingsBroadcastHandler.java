/*
 * For code 10001 it sends a broadcast asking a launcher to open Wi-Fi settings and returns true;
 * other codes use the inherited hasValue.
 */
package unnamed;

import android.content.Intent;

public class WifiSettingsBroadcastHandler extends AfterAssembleDelegateImpl {
    public WifiSettingsBroadcastHandler() {
    }

    @Override
    public boolean hasValue(int code) {
        // 10001: ask the launcher to open the Wi-Fi settings
        if (code != 10001) {
            return super.hasValue(code);
        } else {
            Intent intent = new Intent("action.dudu.launcher.startWifiSetting");
            // appContext comes from the base class; the intent names no package, so any receiver
            // registered for this action gets the broadcast.
            appContext.sendBroadcast(intent);
            return true;
        }
    }
}
