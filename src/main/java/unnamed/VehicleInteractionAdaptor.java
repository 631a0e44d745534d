/*
 * Applies vehicle-specific overrides on top of VehicleBaseInteraction. It supplies a fixed mount
 * angle and opens the system network settings for action 10001. Actions 15111 and 40003 return
 * strings, one fixed and one read from system settings. The system UI visibility value is applied
 * again on focus gain and on lifecycle types 1 and 3. All other actions fall through to the base
 * class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.Window;

import com.autonavi.amapauto.location.model.LocMountAngle;

public class VehicleInteractionAdaptor extends VehicleBaseInteraction implements ServiceInterface {
    private static final String TAG_LOG = "CherryJTX70_InteractionImpl ChannelAdaptor";

    public VehicleInteractionAdaptor(Context context) {
        super(context);
        Logger.debug(TAG_LOG, "Vehicle model impl", new Object[0]);
    }

    /**
     * Always returns a valid angle of yaw -90, pitch 37.4 and roll 0, built fresh on each call.
     */
    @Override
    public LocMountAngle getMountAngle() {
        LocMountAngle angle = new LocMountAngle();
        angle.isValid = true;
        angle.yaw = -90.0;
        angle.pitch = 37.4d;
        angle.roll = 0.0d;
        Logger.debug(TAG_LOG, "location isVaild=true, yaw=0, pitch=37.4, roll=0", new Object[0]);
        return angle;
    }

    /**
     * Returns true for action 10001 whenever a settings screen starts. If starting the wireless
     * settings throws, the Wi-Fi settings screen is tried instead; an exception from that second
     * start is not caught and reaches the caller. setFlags replaces any flags already on the
     * intent.
     */
    @Override
    public boolean hasValue(int action) {
        if (action != 10001) {
            return super.hasValue(action);
        }
        try {
            Logger.debug(TAG_LOG, "wifiPage SHOW_NETWORK_SETTING", new Object[0]);
            Intent intent1 = new Intent("android.settings.WIRELESS_SETTINGS");
            intent1.setFlags(268435456);
            this.context.startActivity(intent1);
            return true;
        } catch (Exception e) {
            Logger.debug(TAG_LOG, "wifiPage SHOW_NETWORK_SETTING error!", new Object[0]);
            e.printStackTrace();
            Intent intent = new Intent("android.settings.WIFI_SETTINGS");
            intent.setFlags(268435456);
            this.context.startActivity(intent);
            return true;
        }
    }

    @Override
    public void onActivityFocus(Activity activity, boolean hasFocus) {
        super.onActivityFocus(activity, hasFocus);
        Logger.debug(TAG_LOG, "systemStautsBar hasFocus = {?}", Boolean.valueOf(hasFocus));
        if (hasFocus) {
            setStatusBarFlags(activity.getWindow());
        }
    }

    /**
     * Action 15111 returns a fixed string. Action 40003 reads a value from Settings.System and
     * returns null when the context is missing or the key is not set.
     */
    @Override
    public String getStringValue(int action) {
        if (action == 15111) {
            Logger.debug(TAG_LOG, "GET_EXTENAL_CUSTOM_ID CUSTOM_ID_PLACEHOLDER", new Object[0]);
            return "CUSTOM_ID_PLACEHOLDER";
        } else if (action != 40003) {
            return super.getStringValue(action);
        } else {
            String str = null;
            Context context2 = this.context;
            if (context2 != null) {
                str = Settings.System.getString(context2.getContentResolver(), "adayo_uuid_key");
            }
            Logger.debug(TAG_LOG, "deviceId Settings.System.getString(context,{?}) = {?}", "adayo_uuid_key", str);
            return str;
        }
    }

    /**
     * setSystemUiVisibility replaces the whole flag set with 2, so other visibility flags set
     * earlier on the decor view are cleared.
     */
    public final void setStatusBarFlags(Window window) {
        Logger.debug(TAG_LOG, "systemStautsBar uiFlags = {?}", 2);
        window.getDecorView().setSystemUiVisibility(2);
    }

    @Override
    public void onActivityStateChanged(Activity activity, int type) {
        Logger.debug(TAG_LOG, "systemStautsBar onActivityLifecycleChanged", new Object[0]);
        super.onActivityStateChanged(activity, type);
        if (activity != null) {
            if (type == 1 || type == 3) {
                Logger.debug(TAG_LOG, "systemStautsBar LifecycleType.CREATED || type == LifecycleType.RESUMED", new Object[0]);
                setStatusBarFlags(activity.getWindow());
            }
        }
    }
}
