/*
 * Maps request 10001 to opening a Wi-Fi settings screen. String request 15111 returns a fixed
 * identifier and 40003 returns the vehicle serial read from a system property. Other codes pass to
 * the base class.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class VehicleSnInteraction extends BasePreassembleDelegateImpl {
    public final String tag = VehicleSnInteraction.class.getSimpleName();

    public Context mContext = JniContext.getInstance().getApplication().getApplicationContext();

    @Override
    public boolean startup() {
        return super.startup();
    }

    @Override
    public boolean hasValue(int i) {
        if (10001 == i) {
            return showNetworkSetting();
        }
        return super.hasValue(i);
    }

    public final String getUuid() {
        String uuid = SystemPropertyUtils.getStringProperty("persist.vehicle.sn");
        Logger.log(tag, "getUUID uuid={?}", new Object[]{uuid});
        return uuid;
    }

    public final boolean showNetworkSetting() {
        try {
            Logger.log(tag, "showNetworkSetting start!", new Object[0]);
            // This vendor action is tried first. If starting it throws, for example when no
            // activity handles it, the standard Wi-Fi settings screen opens instead. Both starts
            // need NEW_TASK because the context is the application context.
            Intent intent = new Intent("com.yftech.intent.action.start.wifi.setting");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
        // Returns true whichever screen was started. An exception from the fallback start is not
        // caught here.
        return true;
    }

    @Override
    public String getStringValue(int i) {
        if (i == 15111) {
            return "C04010739001";
        }

        if (40003 == i) {
            return getUuid();
        }

        return super.getStringValue(i);
    }
}
