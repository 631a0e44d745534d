/*
 * Vehicle-specific interaction built on VehicleBaseInteraction. hasValue opens wireless settings
 * for 10001 and accepts 10002, getStringValue returns a fixed string for 15111 and the navigation
 * TUID for 40003, and the maximum volume is fixed at 10. Every other code defers to the base
 * class.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class T1EInteractionImpl extends VehicleBaseInteraction implements ServiceInterface {
    public T1EInteractionImpl(Context ctx) {
        super(ctx);
        Logger.debug("CheryT1E_InteractionImpl", "T1E impl");
    }

    @Override
    public boolean hasValue(int code) {
        switch (code) {
            case 10001:
                try {
                    Intent ex = new Intent("android.settings.WIRELESS_SETTINGS");
                    ex.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.context.startActivity(ex);
                } catch (Exception e) {
                    e.printStackTrace();
                    Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.context.startActivity(intent);
                }

                return true;
            // 10002 is answered with true and triggers no action.
            case 10002:
                return true;
            default:
                return super.hasValue(code);
        }
    }

    @Override
    public String getStringValue(int code) {
        switch (code) {
            case 15111:
                return "C04010241016";
            case 40003:
                return this.getNaviTuid();
            default:
                return super.getStringValue(code);
        }
    }

    @Override
    public int getSystemMaxVolume() {
        return 10;
    }
}
