/*
 * Hides the navigation and status bars when an activity reaches state 1 or 3, adding both system
 * UI flags to those already set rather than replacing them.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public class ImmersiveModeHelper extends AfterAssembleDelegateImpl {

    @Override
    public void onActivityStateChanged(Activity activity, int state) {
        super.onActivityStateChanged(activity, state);
        if (state == 1 || state == 3) {
            applyImmersiveFlags(activity.getWindow());
        }
    }

    public final void applyImmersiveFlags(Window window) {
        View view = window.getDecorView();
        int flags = view.getSystemUiVisibility();
        flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        view.setSystemUiVisibility(flags);
    }

}
