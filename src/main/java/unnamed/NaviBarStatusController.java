/*
 * Keeps the system setting navi_bar_status in step with activity state and reads it back. State 3
 * writes 2 and state 4 writes 1, and hasValue(10002) reports true while the setting reads 2. Write
 * failures are logged and swallowed, and every other query type goes to MapModelResolver.
 */
package unnamed;

import android.app.Activity;
import android.provider.Settings;

public class NaviBarStatusController extends MapModelResolver {

    {
        // The instance initializer runs at construction, so these fallback params are in place
        // before any callback.
        setFallbackParams(250, 0, 250, 0);
    }

    @Override
    public void onActivityStateChanged(Activity activity, int flag) {
        super.onActivityStateChanged(activity, flag);
        // Only states 3 and 4 touch the setting; every other flag returns after the base handler.
        switch (flag) {
            case 3:
                try {
                    Settings.System.putInt(activity.getContentResolver(), "navi_bar_status", 2);
                } catch (Exception e) {
                    Logger.debug("DefaultAutoLiteImpl", "Exception", e);
                }
                return;
            case 4:
                try {
                    Settings.System.putInt(activity.getContentResolver(), "navi_bar_status", 1);
                    return;
                } catch (Exception e2) {
                    Logger.debug("DefaultAutoLiteImpl", "Exception", e2);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public boolean hasValue(int type) {
        if (type != 10002) {
            return super.hasValue(type);
        }
        boolean hasNaviBar = false;
        // A missing setting falls back to 2, so a device without the key reports true.
        if (Settings.System.getInt(JniContext.getInstance().getApplication().getContentResolver(), "navi_bar_status", 2) == 2) {
            hasNaviBar = true;
        }
        return hasNaviBar;
    }
    @Override
    public ServiceInterface asDelegate() {
        return this;
    }
}
