/*
 * Wraps a platform dialog so that content, title, lifecycle and view lookup calls go to a
 * DelegateImpl that is created on first use and shared by every call. The constructor resolves the
 * theme, hands it to the delegate and starts the delegate with no saved state. Key events go
 * through KeyDispatcher with a callback that reaches the plain Dialog dispatch, so the override is
 * not re-entered.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public class DelegatingDialog extends Dialog implements TabHost {

    /**
     * Null until getDelegate first runs; the constructor calls getDelegate, so it is set for the
     * rest of the dialog's life.
     */
    public DelegateImpl delegate;

    /**
     * Gives KeyDispatcher a way to reach Dialog's own key handling; calling dispatchKeyEvent here
     * would loop back into the override.
     */
    public final KeyDispatcher.KeyCallback keyCallback = new KeyDispatcher.KeyCallback() {
        @Override
        public boolean superDispatchKeyEvent(KeyEvent keyEvent) {
            return DelegatingDialog.this.superDispatchKeyEvent(keyEvent);
        }
    };

    /**
     * A theme id of 0 is resolved twice, once for the superclass and once for the delegate; both
     * calls read the same context theme, so they agree.
     */
    public DelegatingDialog(Context context, int i) {
        super(context, resolveThemeResId(context, i));
        DelegateImpl delegate = getDelegate();
        delegate.setTheme(resolveThemeResId(context, i));
        delegate.onCreate((Bundle) null);
    }

    public boolean requestFeature(int i) {
        return getDelegate().requestWindowFeature(i);
    }

    @Override
    public ActionMode createTab(ActionMode.Callback callback) {
        return null;
    }

    @Override
    public void addTab(ActionMode tab) {
    }

    @Override
    public void removeTab(ActionMode tab) {
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        getDelegate().addContentView(view, layoutParams);
    }

    @Override
    public void dismiss() {
        // The base dialog is dismissed first, and only then is the delegate told.
        super.dismiss();
        getDelegate().onDismiss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        View decorView = getWindow().getDecorView();
        return KeyDispatcher.dispatch(keyCallback, decorView, this, keyEvent);
    }

    @Override
    public <T extends View> T findViewById(int i) {
        return getDelegate().findViewById(i);
    }

    @Override
    public void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The delegate gets a hook before the framework onCreate and its own onCreate after it, in
        // that order.
        getDelegate().onPreCreate();
        super.onCreate(bundle);
        getDelegate().onCreate(bundle);
    }

    @Override
    public void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    @Override
    public void setContentView(int i) {
        getDelegate().setContentView(i);
    }

    @Override
    public void setTitle(CharSequence charSequence) {
        super.setTitle(charSequence);
        getDelegate().setTitle(charSequence);
    }

    public DelegateImpl getDelegate() {
        if (delegate == null) {
            delegate = DelegateImpl.create(this, this);
        }
        return delegate;
    }

    @Override
    public void setContentView(View view) {
        getDelegate().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        getDelegate().setContentView(view, layoutParams);
    }

    @Override
    public void setTitle(int i) {
        super.setTitle(i);
        // The delegate takes a CharSequence, so the string resource is looked up here before it is
        // passed on.
        getDelegate().setTitle(getContext().getString(i));
    }

    /**
     * A non-zero id is returned unchanged; 0 is replaced by the resource id that the context theme
     * gives for the dialogTheme attribute.
     */
    public static int resolveThemeResId(Context context, int i) {
        if (i == 0) {
            TypedValue value = new TypedValue();
            context.getTheme().resolveAttribute(StyleAttrs.dialogTheme, value, true);
            i = value.resourceId;
        }
        return i;
    }

    /**
     * Calls Dialog's base dispatch directly and skips this class's override; keyCallback relies on
     * this.
     */
    public boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return super.dispatchKeyEvent(keyEvent);
    }
}
