/*
 * Turns key and mode broadcasts into map commands, and reports a day/night flag read from a system
 * property. handleIntent reads one string value from the intent and maps it to a back-to-map,
 * zoom, day/night or suspend call. When isAtLeast460 is true, protocol request models are sent;
 * otherwise the native bridge is called directly. Unrecognised values and other actions do
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.protocol.model.client.BackToMapModel;
import com.autonavi.amapauto.protocol.model.client.MapOperaModel;

public class KeyBroadcastInteraction extends AfterAssembleDelegateImpl {
    public static String tag = "FlyAudioInteractionImpl";

    @Override
    public void handleIntent(Context context, Intent intent) {
        String action = intent.getAction();
        if ("FLY.ANDROID.NAVI.MSG.SENDER".equals(action)) {
            String strValue = null;
            // Extras are checked in this order and only the first present one is read, so later
            // extras on the same intent are ignored.
            if (intent.hasExtra("FLY_KEY_VALUE")) {
                strValue = intent.getStringExtra("FLY_KEY_VALUE");
            } else if (intent.hasExtra("FLY_DAYNIGHT_MODE")) {
                strValue = intent.getStringExtra("FLY_DAYNIGHT_MODE");
            } else if (intent.hasExtra("FLY_PM_MODE")) {
                strValue = intent.getStringExtra("FLY_PM_MODE");
            }
            Logger.log(logTag, "Brightwave onReceive value:{?}", new Object[]{strValue});
            // KEY_DEST is only logged and triggers no map action.
            if ("KEY_DEST".equals(strValue)) {
                Logger.log(logTag, "Brightwave do go destination", new Object[0]);
            } else if ("KEY_LOCAL".equals(strValue)) {
                if (AutoVersion.isAtLeast460()) {
                    ProtocolSender.sendRequest(new BackToMapModel(0), -1);
                } else {
                    AndroidProtocolExe.nativeBackToMap(0, 1);
                }
            } else if ("KEY_ZOOM_IN".equals(strValue)) {
                if (AutoVersion.isAtLeast460()) {
                    // Zoom in and zoom out differ only in the second model argument, 1 versus 0
                    // below, matching the last native argument.
                    ProtocolSender.sendRequest(new MapOperaModel(1, 0, 0), -1);
                } else {
                    AndroidProtocolExe.doOperaMap(0, 1, 0);
                }
            } else if ("KEY_ZOOM_OUT".equals(strValue)) {
                if (AutoVersion.isAtLeast460()) {
                    ProtocolSender.sendRequest(new MapOperaModel(1, 1, 0), -1);
                } else {
                    AndroidProtocolExe.doOperaMap(0, 1, 1);
                }
            } else if ("MODE_DAY".equals(strValue)) {
                // Day and night are set through the head-lamp status, 1 for day and 0 for night.
                AndroidProtocolExe.setHeadLampStatus(0, 1);
            } else if ("MODE_NIGHT".equals(strValue)) {
                AndroidProtocolExe.setHeadLampStatus(0, 0);
            } else if ("PM_SUSPEND".equals(strValue)) {
                AndroidProtocolExe.nativeAccOn(0, false);
            }
        }
    }

    @Override
    public int getIntValue(int mode) {
        // Only mode 10012 is answered here: 1 when the property equals "night", otherwise 0,
        // including when it is unset; every other mode goes to the parent.
        if (mode != 10012) {
            return super.getIntValue(mode);
        }
        return "night".equals(SystemPropertyUtils.getStringProperty("fly.android.navi.daynightmode")) ? 1 : 0;
    }
}
