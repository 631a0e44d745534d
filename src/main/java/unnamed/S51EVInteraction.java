/*
 * Vehicle-specific interaction that answers three keys and passes all others to
 * VehicleBaseInteraction. Key 10001 opens a vendor Wi-Fi settings action, falling back to the
 * generic settings action. Key 15111 returns a fixed code string, and key 40003 returns the device
 * id from getNaviTuid. getNaviTuid reads a system property, upper-cases it and substitutes an
 * empty string when the property is null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class S51EVInteraction extends VehicleBaseInteraction implements ServiceInterface {
    public S51EVInteraction(Context context) {
        super(context);
        Logger.log("CheryS51EV_InteractionImpl", "Vendor S51EV impl", new Object[0]);

    }

    @Override
    public String getNaviTuid() {
        String deviceId = SystemPropertyUtils.getStringProperty("ro.co.system.uuid");
        // Example: a property value of "ab12" becomes "AB12", and a null read becomes "", so this
        // method never returns null.
        if (deviceId != null) {
            deviceId = deviceId.toUpperCase();
        } else {
            deviceId = "";
        }
        Logger.log("CheryS51EV_InteractionImpl", "deviceId is {?}", new Object[]{deviceId});
        return deviceId;
    }

    @Override
    public boolean hasValue(int key) {
        if (key == 10001) {
            try {
                Logger.log("CheryS51EV_InteractionImpl", "S51EV SHOW_NETWORK_SETTING", new Object[]{});
                Intent intent = new Intent();
                intent.setAction("com.simba.intent.action.SETTINGS_WIFI");
                intent.setFlags(268435456);
                this.context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                // Reached when starting the vendor action throws. It retries with the platform
                // Wi-Fi settings action, and the key is still reported as handled.
                Intent fallbackIntent = new Intent("android.settings.WIFI_SETTINGS");
                fallbackIntent.setFlags(268435456);
                this.context.startActivity(fallbackIntent);
                Logger.log("CheryS51EV_InteractionImpl", "S51EV SHOW_NETWORK_SETTING error", new Object[]{});
            }

            return true;
        } else {
            return super.hasValue(key);
        }
    }

    @Override
    public String getStringValue(int key) {
        String stringValue;
        switch (key) {
            case 15111:
                stringValue = "C04010241041";
                Logger.log("CheryS51EV_InteractionImpl", stringValue, new Object[0]);
                return stringValue;
            case 40003:
                stringValue = this.getNaviTuid();
                return stringValue;
            default:
                stringValue = super.getStringValue(key);
                return stringValue;
        }
    }
}
