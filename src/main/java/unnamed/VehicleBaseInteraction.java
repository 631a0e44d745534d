/*
 * Vehicle-specific delegate built on BasePreassembleDelegateImpl that uses a Context for settings
 * lookups and activity launches. It reads the navi_tuid system setting and opens network settings
 * when asked for key 10001. It applies immersive full-screen to activities on some state and focus
 * events, adjusts a status-bar flag, and supplies a mount angle with a fixed fallback.
 * isImmersiveSupported and isFlagSupported both return false here, so the immersive and flag paths
 * do nothing unless a subclass overrides them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.autonavi.amapauto.location.model.LocMountAngle;

public class VehicleBaseInteraction extends BasePreassembleDelegateImpl {
    public Context context;

    public VehicleBaseInteraction(Context context) {
        this.context = context;
    }

    /**
     * A missing setting gives "" rather than null. Otherwise the value is upper-cased in the
     * default locale, so "ab12" becomes "AB12".
     */
    public String getNaviTuid() {
        String navi_tuid = Settings.System.getString(this.context.getContentResolver(), "navi_tuid");
        Logger.a("CheryBaseInteractionImpl", "Settings.System.getString navi_tuid ret={?}", new Object[]{navi_tuid});
        if (navi_tuid != null) {
            navi_tuid = navi_tuid.toUpperCase();
        } else {
            navi_tuid = "";
        }
        Logger.a("CheryBaseInteractionImpl", "Settings.System.getString navi_tuid deal after ret={?}", new Object[]{navi_tuid});
        return navi_tuid;
    }

    @Override
    public void onActivityStateChanged(Activity activity, int state) {
        super.onActivityStateChanged(activity, state);
        // Only states 1 and 3 trigger immersive mode. For every state the base handling runs
        // first.
        if ((state == 1 || state == 3) && isImmersiveSupported()) {
            setImmersiveMode(activity);
        }
    }

    public boolean isImmersiveSupported() {
        return false;
    }

    @Override
    public boolean hasValue(int key) {
        // 10001: open the system network settings page
        if (key == 10001) {
            // If opening the wireless settings screen throws, for example because no activity
            // handles it, the Wi-Fi settings screen is tried instead. A failure there propagates
            // to the caller. NEW_TASK is needed because the context may not be an Activity.
            try {
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.context.startActivity(intent);
            } catch (Exception e) {
                Logger.a("CheryBaseInteractionImpl", "SHOW_NETWORK_SETTING Exception ", new Object[]{e});
                Intent intent2 = new Intent(Settings.ACTION_WIFI_SETTINGS);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.context.startActivity(intent2);
            }
            return true;
        }
        return super.hasValue(key);
    }

    @Override
    public void onActivityFocus(Activity activity, boolean isForeGround) {
        super.onActivityFocus(activity, isForeGround);
        if (isImmersiveSupported() && isForeGround) {
            setImmersiveMode(activity);
        }
    }

    public boolean isFlagSupported() {
        return false;
    }

    @Override
    public int computeSystemUiFlag(int flag, int systemUiType, boolean hide) {
        if (!isFlagSupported()) {
            return -1;
        }
        if (systemUiType == 0 || systemUiType == 1) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (hide) {
                    flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    flag &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
            } else if (hide) {
                flag |= 8;
            } else {
                flag &= ~8;
            }
        }
        return flag;
    }

    /**
     * New visibility bits are ORed onto the current ones, so bits already set stay in place. On
     * API 19 and above the translucent-status and fullscreen window flags are cleared. On API 21
     * and above the window draws its own status-bar background, which is made transparent.
     */
    public final void setImmersiveMode(Activity activity) {
        Logger.a("CheryBaseInteractionImpl", "setImmersiveMode, activity=0x{?}", new Object[]{Integer.toHexString(activity.hashCode())});
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= 19) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }
    }

    @Override
    public LocMountAngle getMountAngle() {
        LocMountAngle mountAngle = SensorDataHandler.getInstance().getMountAngle();
        if (mountAngle == null) {
            mountAngle = new LocMountAngle();
            mountAngle.isValid = true;
            mountAngle.yaw = 60.8;
            mountAngle.pitch = 0;
            mountAngle.roll = 90;
        }
        return mountAngle;
    }
}
