/*
 * Answers a few fixed keys directly: 15111 returns a constant code and 40003 a device id read from
 * a system property. Querying 10001 opens a settings screen as a side effect. Other keys go to the
 * parent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class SystemInteraction extends BasePreassembleDelegateImpl implements ServiceInterface {
    public final String TAG = SystemInteraction.class.getSimpleName();
    /**
     * Captured at construction, so JniContext must already hold the application when this object
     * is created.
     */
    public Context context = JniContext.getInstance().getApplication().getApplicationContext();

    public final boolean launchSettingsFeature() {
        try {
            // A missing package gives a null intent; using it throws and sends control to the
            // Wi-Fi settings fallback.
            Intent launchIntentForPackage = this.context.getPackageManager().getLaunchIntentForPackage("com.iflytek.autofly.setting");
            launchIntentForPackage.putExtra("isFromNavi", true);
            this.context.startActivity(launchIntentForPackage);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent("android.settings.WIFI_SETTINGS");
            intent.setFlags(268435456);
            this.context.startActivity(intent);
        }
        // Returns true whichever screen was opened; a failure of the fallback start propagates to
        // the caller.
        return true;
    }

    @Override
    public boolean hasValue(int i) {
        if (i != 10001) {
            return super.hasValue(i);
        }
        return launchSettingsFeature();
    }

    public final String getUuid() {
        String str = Build.SERIAL;
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            // Read reflectively; when the property is unset the default "unknow" is returned, and
            // if reflection fails the serial number is kept.
            str = (String) cls.getMethod("get", String.class, String.class).invoke(cls, "persist.sys.navi.uuid", "unknow");
        } catch (Exception e) {
            Logger.log(this.TAG, "JiangLing_N331_InteractionImpl getUuid Exception:" + e.toString(), new Object[0]);
        }
        Logger.log(this.TAG, "JiangLing_N331_InteractionImpl getUuid :" + str, new Object[0]);
        return str;
    }

    @Override
    public String getStringValue(int i) {
        if (i != 15111) {
            if (i != 40003) {
                return super.getStringValue(i);
            }
            return getUuid();
        }
        return "C04010254006";
    }

    @Override
    public boolean startup() {
        return super.startup();
    }
}
