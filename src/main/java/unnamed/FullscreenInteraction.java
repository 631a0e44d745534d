/*
 * Delegate that keeps activities fullscreen. It reports key 10002 as supported, and when an
 * activity reaches state 3 it hides the system bars on that activity's decor view.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public class FullscreenInteraction extends AfterAssembleDelegateImpl {
    public FullscreenInteraction() {
        setFallbackParams(240, 0, 240, 0);
    }

    @Override
    public boolean hasValue(int key) {
        if (key != 10002) {
            return super.hasValue(key);
        }
        return true;
    }

    @Override
    public void onActivityStateChanged(Activity activity, int activityState) {
        // The base handler runs first, then the bars are hidden.
        super.onActivityStateChanged(activity, activityState);
        if (activityState == 3) {
            hideSystemBars(activity.getWindow().getDecorView());
        }
    }

    public final void hideSystemBars(View rootView) {
        try {
            // Any exception from setting the visibility flags is swallowed, so a failure leaves
            // the bars as they were.
            rootView.setSystemUiVisibility(5894);
        } catch (Exception e) {
        }
    }

    @Override
    public ServiceInterface asDelegate() {
        return self();
    }

    public AfterAssembleDelegateImpl self() {
        return this;
    }
}
