/*
 * Customizes a preassembled delegate with a fixed mount angle, a USB update path list and two
 * keyed hooks. Key 10001 in hasValue launches an external settings app, and key 40003 in
 * getStringValue reads the navi_tuid system setting. Every other key falls through to
 * BasePreassembleDelegateImpl.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;

import com.autonavi.amapauto.location.model.LocMountAngle;

import java.util.ArrayList;
import java.util.List;

public class IC321InteractionImpl extends BasePreassembleDelegateImpl {
    public IC321InteractionImpl() {
        Logger.log("IC321InteractionImpl", "[IC321InteractionImpl]", new Object[0]);
    }

    @Override
    public LocMountAngle getMountAngle() {
        // The angle does not depend on any stored value: every call returns a new object with yaw
        // -90, pitch -12 and roll 0.
        double yawInitAngel = -90.0d;
        double pitchInitAngel = -12.0d;
        double rollInitAngel = 0.0d;
        LocMountAngle locMountAngle = new LocMountAngle();
        locMountAngle.isValid = true;
        locMountAngle.yaw = yawInitAngel;
        locMountAngle.pitch = pitchInitAngel;
        locMountAngle.roll = rollInitAngel;
        Logger.log("IC321InteractionImpl", "location isVaild=true, yaw={?}, pitch={?}, roll={?}",
                new Object[]{Double.valueOf(yawInitAngel), Double.valueOf(locMountAngle.pitch), Double.valueOf(locMountAngle.roll)});
        return locMountAngle;
    }

    @Override
    public boolean hasValue(int keyType) {
        if (keyType != 10001) {
            return super.hasValue(keyType);
        }
        try {
            // getLaunchIntentForPackage yields null when the package has no launcher activity, and
            // in that case nothing starts.
            Intent launchIntentForPackage = JniContext.getInstance().getApplication().getPackageManager().getLaunchIntentForPackage("com.incall.apps.setting");
            if (launchIntentForPackage != null) {
                launchIntentForPackage.putExtra("WIFI", 666);
                JniContext.getInstance().getApplication().startActivity(launchIntentForPackage);
            }
            // True is returned whether the activity started, was skipped or threw.
            return true;
        } catch (Exception e) {
            Logger.log("IC321InteractionImpl", "SHOW_NETWORK_SETTING Exception ", new Object[]{e});
            return true;
        }
    }

    @Override
    public String getStringValue(int keyType) {
        if (keyType != 40003) {
            return super.getStringValue(keyType);
        }
        String str = "";
        if (JniContext.getInstance().getApplication() != null) {
            // The result stays empty when there is no Application; Settings.System.getString
            // returns null when the key is absent, so callers may get null.
            str = Settings.System.getString(JniContext.getInstance().getApplication().getContentResolver(), "navi_tuid");
        }
        Logger.log("IC321InteractionImpl", "[getStringValue]uuid:{?}", new Object[]{str});
        return str;
    }

    @Override
    public List<String> getUsbUpdataPath() {
        ArrayList<String> arrayList = new ArrayList<>();
        // A new list holding one fixed mount point is built on each call.
        arrayList.add("/storage/udisk1");
        return arrayList;
    }
}
