/*
 * Vehicle-specific overrides of the base interaction queries. One hasValue key opens a system
 * network settings screen. Two getStringValue keys return either an identifier read from system
 * settings or a fixed channel string. The maximum volume is fixed at 10. All other keys fall
 * through to VehicleBaseInteraction.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class CheryT1AvmInteraction extends VehicleBaseInteraction implements ServiceInterface {

    public CheryT1AvmInteraction(Context context) {
        super(context);
        String tag = "CheryT1AAVM_InteractionImpl";
        String msg = "TianBao T1A_AVM impl";
        Logger.debug(tag, msg, new Object[0]);
    }

    /**
     * Key 10001 reports true whether or not a settings screen opens. The wireless settings action
     * is tried first; if starting it throws, the Wi-Fi settings action is started instead.
     */
    public boolean hasValue(int key) {
        boolean result = true;
        switch (key) {
            case 10001:
                try {
                    Logger.debug("CheryT1AAVM_InteractionImpl", "T1A AVM SHOW_NETWORK_SETTING", new Object[0]);
                    Intent wirelessIntent = new Intent("android.settings.WIRELESS_SETTINGS");
                    wirelessIntent.setFlags(268435456);
                    this.context.startActivity(wirelessIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Intent wifiIntent = new Intent("android.settings.WIFI_SETTINGS");
                    wifiIntent.setFlags(268435456);
                    // This second start is outside the try, so an exception here reaches the
                    // caller.
                    this.context.startActivity(wifiIntent);
                    Logger.debug("CheryT1AAVM_InteractionImpl", "T1A AVM SHOW_NETWORK_SETTING error", new Object[0]);
                }
                break;
            default:
                result = super.hasValue(key);
        }

        return result;
    }

    public String getStringValue(int key) {
        String result;
        switch (key) {
            case 40003:
                // Settings.System.getString yields null when the setting is absent.
                result = Settings.System.getString(this.context.getContentResolver(), "navi_tuid");
                Logger.debug("CheryT1AAVM_InteractionImpl", "uuid ={?}", new Object[]{result});
                break;
            case 15111:
                result = "C04010241020";
                Logger.debug("CheryT1AAVM_InteractionImpl", "C04010241020", new Object[0]);
                break;
            default:
                result = super.getStringValue(key);
        }

        return result;
    }

    public int getSystemMaxVolume() {
        return 10;
    }
}
