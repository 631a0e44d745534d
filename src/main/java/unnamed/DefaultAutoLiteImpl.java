/*
 * Writes the system setting navi_bar_status when an activity reaches state 3 or 4, and answers
 * query code 10002 from that same setting; other states and codes go to the parent.
 */
package unnamed;

import android.app.Activity;
import android.provider.Settings;

public class DefaultAutoLiteImpl extends AutoLiteBase {

    public DefaultAutoLiteImpl() {
        setFallbackParams(250, 0, 250, 0);
    }

    @Override
    public ServiceInterface asDelegate() {
        asCarInterface();
        return this;
    }

    @Override
    public void onActivityStateChanged(Activity activity, int state) {
        super.onActivityStateChanged(activity, state);
        // State 3 stores 2 and state 4 stores 1, and hasValue treats only 2 as true, so these
        // writes flip its answer for code 10002.
        if (state == 3) {
            try {
                Settings.System.putInt(activity.getContentResolver(), "navi_bar_status", 2);
            } catch (Exception e) {
                Logger.log("DefaultAutoLiteImpl", "Exception", e);
            }
        } else if (state == 4) {
            try {
                Settings.System.putInt(activity.getContentResolver(), "navi_bar_status", 1);
            } catch (Exception e) {
                Logger.log("DefaultAutoLiteImpl", "Exception", e);
            }
        }
    }

    @Override
    public boolean hasValue(int code) {
        if (code == 10002) {
            try {
                // An absent setting reads as 2, so the answer is true until state 4 runs; if
                // reading throws, it is logged and the parent decides.
                return Settings.System.getInt(JniContext.getInstance().getApplication().getContentResolver(), "navi_bar_status", 2) == 2;
            } catch (Exception e) {
                Logger.log("DefaultAutoLiteImpl", "Exception", e);
            }
        }
        return super.hasValue(code);
    }

    @Override
    public AfterAssembleDelegateImpl asCarInterface() {
        return this;
    }
}
