/*
 * An activity that gives KeyDispatchHelper the first chance at key and shortcut events through its
 * decor view, and otherwise falls back to framework dispatch. It also holds a LifecycleTracker,
 * which it moves to CREATED when instance state is saved.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

// 定义用于分发键盘事件的Activity
public class KeyEventActivity extends Activity implements LifecycleProvider, KeyDispatchHelper.Target {
    public LifecycleTracker mLifecycleRegistry;

    public KeyEventActivity() {
        // the map instance is not kept
        new SmallArrayMap<>();
        // Created in the constructor so the tracker exists before onCreate runs.
        mLifecycleRegistry = new LifecycleTracker(this);
    }

    /**
     * Exposes super.dispatchKeyEvent through KeyDispatchHelper.Target, the interface under which
     * this activity is passed to the helper below.
     */
    @Override
    public boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        View view = getWindow().getDecorView();
        if (view != null && KeyDispatchHelper.preDispatch(view, keyEvent)) {
            return true;
        }
        return KeyDispatchHelper.dispatchKeyEvent(this, view, this, keyEvent);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        View view = getWindow().getDecorView();
        if (view != null && KeyDispatchHelper.preDispatch(view, keyEvent)) {
            return true;
        }
        // Shortcut events that preDispatch does not consume go straight to the framework, not
        // through the helper's dispatch.
        return super.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LifecycleReporter.injectInto(this);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // The tracker is set to CREATED before the framework saves instance state.
        this.mLifecycleRegistry.setState(LifecycleInfo.State.CREATED);
        super.onSaveInstanceState(bundle);
    }
}
