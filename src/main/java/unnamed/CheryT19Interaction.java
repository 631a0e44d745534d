/*
 * Vehicle-specific interaction that reports a maximum system volume of 10. It answers type 10001
 * by dispatching an intent to open Wi-Fi settings, and it supplies a fixed string for type 15111
 * and Build.SERIAL for type 40003. Every other type goes to VehicleBaseInteraction.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class CheryT19Interaction extends VehicleBaseInteraction implements ServiceInterface {
    public CheryT19Interaction(Context context) {
        super(context);
        Logger.d("CheryHJT19EVFL_InteractionImpl", "HongJing T19_EVFL impl", new Object[0]);
    }

    @Override
    public int getSystemMaxVolume() {
        return 10;
    }

    @Override
    public boolean hasValue(int type) {
        if (type != 10001) {
            return super.hasValue(type);
        }
        // For 10001 the result is true once the intent has been handed to dispatchIntent.
        Logger.d("CheryHJT19EVFL_InteractionImpl", "T19_EVFL show network setting", new Object[0]);
        Intent i = new Intent();
        i.setAction("com.carocean.action.open_wifi_settings");
        dispatchIntent(i);
        return true;
    }

    @Override
    public String getStringValue(int type) {
        if (type == 15111) {
            Logger.d("CheryHJT19EVFL_InteractionImpl", "C04010241019", new Object[0]);
            return "C04010241019";
        } else if (type != 40003) {
            return super.getStringValue(type);
        } else {
            // Type 40003 returns the hardware serial as the UUID.
            Logger.d("CheryHJT19EVFL_InteractionImpl", "UUID = {?}", new Object[]{Build.SERIAL});
            return Build.SERIAL;
        }
    }
}
