/*
 * Delegate that sets a fixed system UI visibility value on an activity's window when the activity
 * reaches state 3 or gains focus in full screen. It keeps that value by reapplying it whenever the
 * system reports bit 4 cleared.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public class ImmersiveMode extends AfterAssembleDelegateImpl {


    @Override
    public void onActivityStateChanged(Activity activity, int mode) {
        // The superclass runs first, so its handling of the state change precedes the window
        // update.
        super.onActivityStateChanged(activity, mode);
        if (mode == 3) {
            applyImmersiveMode(activity.getWindow());
        }
    }

    @Override
    public void onActivityFocus(Activity activity, boolean isFullScreen) {
        super.onActivityFocus(activity, isFullScreen);
        if (isFullScreen) {
            applyImmersiveMode(activity.getWindow());
        }
    }

    public final void applyImmersiveMode(final Window window) {
        final View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(5894);
        // Setting a listener replaces any earlier one on the decor view, so repeated calls do not
        // stack listeners.
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                Logger.log(logTag, "onSystemUiVisibilityChange: visibility=0x{?}" + Integer.toHexString(visibility), new Object[0]);
                // Re-apply immersive flags once the navigation bar becomes visible again
                if ((visibility & 4) == 0) {
                    decorView.setSystemUiVisibility(5894);
                }

            }
        });
    }
}
