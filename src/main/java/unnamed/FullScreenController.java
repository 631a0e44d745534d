/*
 * Hides the status bar and navigation bar when the activity state callback reports mode 1 or 3,
 * after the base handler has run.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/** 在状态 1 和 3 下隐藏状态栏和导航栏。 */
public class FullScreenController extends AfterAssembleDelegateImpl {
    @Override
    public void onActivityStateChanged(Activity activity, int mode) {
        super.onActivityStateChanged(activity, mode);
        if (mode == 1 || mode == 3) {
            hideSystemBars(activity.getWindow());
        }
    }

    public final void hideSystemBars(Window window) {
        View decorView = window.getDecorView();
        // ORs the two hide flags into the current system UI visibility, so flags that are already
        // set stay in place.
        int flags = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(flags);
    }

}
