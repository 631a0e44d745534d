/*
 * Vehicle interaction that answers a few extra queries before delegating to
 * VehicleBaseInteraction. hasValue(10001) opens a network settings screen and returns true.
 * getStringValue returns a fixed string for 15111 and the device serial for 40003, and every other
 * type falls through to the base class.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class T19InteractionImpl extends VehicleBaseInteraction implements ServiceInterface {
    public T19InteractionImpl(Context context) {
        super(context);
        Logger.debug("CherryT19EVFLHigh_InteractionImpl", "Brightpeak T19EVFL-H impl", new Object[0]);
    }

    @Override
    public boolean hasValue(int type) {

        switch (type) {
            // 打开网络设置，失败时改用系统 WLAN 设置
            case 10001:
                try {
                    Logger.debug("CherryT19EVFLHigh_InteractionImpl", "T19EVFL-H SHOW_NETWORK_SETTING", new Object[0]);
                    Intent intent = new Intent();
                    intent.setAction("com.simba.intent.action.SETTINGS_WIFI");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception from the first start, such as no activity for the custom
                    // action, leads to the platform Wi-Fi settings action with the same new-task
                    // flag.
                    Intent wifiIntent = new Intent("android.settings.WIFI_SETTINGS");
                    wifiIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(wifiIntent);
                    Logger.debug("CherryT19EVFLHigh_InteractionImpl", "T19EVFL-H SHOW_NETWORK_SETTING error", new Object[0]);
                }

                // Reports true on both paths, whichever settings screen was started.
                return true;
            default:
                return super.hasValue(type);
        }
    }

    @Override
    public String getStringValue(int type) {
        switch (type) {
            case 15111:
                Logger.debug("CherryT19EVFLHigh_InteractionImpl", "C04010241024", new Object[0]);
                return "C04010241024";
            case 40003:
                // Build.getSerial needs a phone-state permission and throws SecurityException
                // without it.
                String buildS = Build.getSerial();
                Logger.debug("CherryT19EVFLHigh_InteractionImpl", "T19EVFL-H uuid ={?}", new Object[]{buildS});
                return buildS;
            default:
                return super.getStringValue(type);
        }
    }
}
