/*
 * Extends the assemble delegate with an optional full-screen mode switched by the system setting
 * "auto_navi". The constructor reads that setting once into autoNaviEnabled, and both the window
 * flags applied when an activity reaches state 3 and the answer for id 10002 depend on it.
 */
package unnamed;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;

public class AutoNaviUiPolicy extends AfterAssembleDelegateImpl {
    public boolean autoNaviEnabled = false;

    public AutoNaviUiPolicy() {
        super();
        boolean value = false;
        setFallbackParams(180, 0, 180, 0);
        try {
            // Only the stored value 1 enables the mode; a missing setting reads as 0, and any
            // exception leaves value false.
            value = Settings.System.getInt(super.appContext.getContentResolver(), "auto_navi", 0) == 1;
        } catch (Exception unused) {
        }
        this.autoNaviEnabled = value;
    }

    @Override
    public ServiceInterface asDelegate() {
        this.toBase();
        return this;
    }

    public AfterAssembleDelegateImpl toBase() {
        return this;
    }

    @Override
    public void onActivityStateChanged(Activity activity, int state) {
        super.onActivityStateChanged(activity, state);
        if (state == 3) {
            this.applySystemUiVisibility(activity.getWindow().getDecorView(), true);
        }
    }

    @Override
    public boolean hasValue(int id) {
        if (id != 10002) {
            return super.hasValue(id);
        }
        // Reads "auto_navi_status" on every call, so a change to that setting shows without
        // recreating the policy; both settings must be 1 for a true result.
        return this.autoNaviEnabled && Settings.System.getInt(super.appContext.getContentResolver(), "auto_navi_status", 0) == 1;
    }

    public final void applySystemUiVisibility(View view, boolean enabled) {
        try {
            if (this.autoNaviEnabled) {
                // fullscreen layout with hidden bars, in sticky immersive mode
                view.setSystemUiVisibility((enabled ? 1798 : 256) | 4096);
            }
        } catch (Exception ignored) {
        }
    }
}
