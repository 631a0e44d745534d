/*
 * Subclasses the base preassembly delegate to change three answers. The mount angle is never null.
 * USB update paths are a fixed one-entry list. For key 40003, the string lookup reads the system
 * settings value navi_tuid, and all other keys go to the base class.
 */
package unnamed;

import android.provider.Settings;

import com.autonavi.amapauto.location.model.LocMountAngle;

import java.util.ArrayList;
import java.util.List;

public class IC421InteractionImpl extends BasePreassembleDelegateImpl {
    public IC421InteractionImpl() {
        Logger.debug("IC421InteractionImpl", "[IC421InteractionImpl]", new Object[0]);
    }

    @Override
    public LocMountAngle getMountAngle() {
        LocMountAngle mountAngle = super.getMountAngle();
        // Fall back to a valid zero mount angle
        if (mountAngle == null) {
            mountAngle = new LocMountAngle();
            mountAngle.isValid = true;
            mountAngle.yaw = 0.0d;
            mountAngle.pitch = 0.0d;
            mountAngle.roll = 0.0d;
        }
        return mountAngle;
    }

    @Override
    public List<String> getUsbUpdataPath() {
        // A new list is built on each call, so a caller that changes it does not affect later
        // results.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("/storage/udisk1");
        return arrayList;
    }

    @Override
    public String getStringValue(int i) {
        // Only key 40003 is handled here; every other key is passed to the base implementation
        // unchanged.
        if (i != 40003) {
            return super.getStringValue(i);
        }
        String str = "";
        // Without an application the empty string is returned, while Settings.System.getString
        // itself returns null when the setting does not exist.
        if (JniContext.getInstance().getApplication() != null) {
            str = Settings.System.getString(JniContext.getInstance().getApplication().getContentResolver(), "navi_tuid");
        }
        Logger.debug("IC421InteractionImpl", "[getStringValue]uuid:{?}", str);
        return str;
    }
}
