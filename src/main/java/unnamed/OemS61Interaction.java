/*
 * Serves vehicle commands for one head unit over VehicleBaseInteraction. hasValue opens Wi-Fi
 * settings for 10001 and answers true for 10002. getStringValue returns a fixed string for 15111
 * and the telephony device ID for 40003. All other commands go to the superclass.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class OemS61Interaction extends VehicleBaseInteraction implements ServiceInterface {

    public OemS61Interaction(Context ctx) {
        super(ctx);
        Logger.a("FabrikamLMS61_InteractionImpl", "Luming s61 impl");
    }

    @Override
    public boolean hasValue(int cmdID) {
        switch (cmdID) {
            // The catch falls back to the general settings screen and logs a second failure.
            // The case returns true either way.
            case 10001:
                try {
                    Logger.a("FabrikamLMS61_InteractionImpl", "Luming s61 SHOW_NETWORK_SETTING");
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    // NEW_TASK allows the launch from a context that is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    try {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            case 10002:
                // Answers true with no side effect.
                return true;
        }
        return super.hasValue(cmdID);
    }

    @Override
    public String getStringValue(int cmdID) {
        switch (cmdID) {
            case 15111:
                return "C04010241017";
            case 40003:
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // A null ID becomes an empty string, and a present one is upper-cased before it is
                // logged and returned.
                String telehoneId = telephonyManager.getDeviceId();
                if (telehoneId != null) {
                    telehoneId = telehoneId.toUpperCase();
                } else {
                    telehoneId = "";
                }
                Logger.a("FabrikamLMS61_InteractionImpl", "getUUID ret={?}", telehoneId);
                return telehoneId;
        }
        return super.getStringValue(cmdID);
    }

}
