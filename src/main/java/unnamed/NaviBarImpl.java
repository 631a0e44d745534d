/*
 * Mirrors activity state into the navi_bar_status system setting and answers key 10002 from that
 * setting. Other keys go to OperatorAwareChannel.
 */
package unnamed;

import android.app.Activity;
import android.provider.Settings;

public class NaviBarImpl extends OperatorAwareChannel {

    @Override
    public void onActivityStateChanged(Activity activity, int activityState) {
        // The superclass handles the state first; states other than 3 and 4 leave the setting
        // untouched.
        super.onActivityStateChanged(activity, activityState);
        // State 3 writes 2 and state 4 writes 1. hasValue reads 2 as true, so state 3 is
        // the one that makes key 10002 return true.
        if (activityState == 3) {
            try {
                Settings.System.putInt(activity.getContentResolver(), "navi_bar_status", 2);
            } catch (Exception e) {
                Logger.log("AutoLiteLianYingDaDysmorphismImpl", "Exception", new Object[]{e});
            }
        } else if (activityState == 4) {
            try {
                Settings.System.putInt(activity.getContentResolver(), "navi_bar_status", 1);
            } catch (Exception e2) {
                Logger.log("AutoLiteLianYingDaDysmorphismImpl", "Exception", new Object[]{e2});
            }
        }
    }

    @Override
    public boolean hasValue(int keyType) {
        if (keyType != 10002) {
            return super.hasValue(keyType);
        }
        boolean z = false;
        try {
            // The default of 2 applies when the setting was never written, so a device without the
            // setting answers true; a stored 1 answers false.
            if (Settings.System.getInt(JniContext.getInstance().getApplication().getContentResolver(), "navi_bar_status", 2) == 2) {
                z = true;
            }
            return z;
        } catch (Exception e) {
            Logger.log("AutoLiteLianYingDaDysmorphismImpl", "Exception", new Object[]{e});
            // If the setting cannot be read, the superclass answer is used instead of false.
            return super.hasValue(keyType);
        }
    }
}
