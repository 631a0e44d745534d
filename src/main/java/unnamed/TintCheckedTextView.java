/*
 * A CheckedTextView that wraps its context, checks the theme, and hands text-appearance and
 * compound-drawable tinting to a TextTintHelper. Check-mark drawables, input connections and
 * selection action-mode callbacks are routed through helper classes before reaching the framework.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.CheckedTextView;

public class TintCheckedTextView extends CheckedTextView {
    public static final int[] CHECK_MARK_ATTRS = new int[]{android.R.attr.checkMark};
    public final TextTintHelper textHelper;

    public TintCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(ThemeContextWrapper.wrap(context), attrs, defStyleAttr);
        // The helper is created only after the theme check and is then loaded from the same attrs
        // and defStyleAttr as the view.
        TintHelper.checkAppCompatTheme(this, getContext());
        this.textHelper = new TextTintHelper(this);
        this.textHelper.loadFromAttributes(attrs, defStyleAttr);
        this.textHelper.applyCompoundDrawablesTints();
        // The check mark is read through TintTypedArray and set again, so it is resolved by the
        // helper classes instead of only the framework. The array must be recycled after reading.
        TintTypedArray attr = TintTypedArray.obtainStyledAttributes(getContext(), attrs, CHECK_MARK_ATTRS, defStyleAttr, 0);
        setCheckMarkDrawable(attr.getDrawable(0));
        attr.recycle();
    }

    public TintCheckedTextView(Context context, AttributeSet attrs) {
        // Falls back to the platform's checkedTextViewStyle as the default style.
        this(context, attrs, android.R.attr.checkedTextViewStyle);
    }

    public void drawableStateChanged() {
        super.drawableStateChanged();
        // May run during the superclass constructor, before textHelper is assigned, hence the null
        // check.
        if (this.textHelper != null) {
            this.textHelper.applyCompoundDrawablesTints();
        }
    }

    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        // The superclass constructor may call this too, before the helper exists.
        if (this.textHelper != null) {
            this.textHelper.onSetTextAppearance(context, resId);
        }
    }

    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // The helper receives the framework's connection and outAttrs. The same connection is
        // returned.
        InputConnectionHelper.onCreateInputConnection(connection, outAttrs, this);
        return connection;
    }

    public void setCheckMarkDrawable(int resid) {
        // Resolves the resource id through ResourceDrawables and then delegates to the Drawable
        // overload.
        setCheckMarkDrawable(ResourceDrawables.getDrawable(getContext(), resid));
    }

    public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
        // The caller's callback is wrapped before the framework sees it.
        super.setCustomSelectionActionModeCallback(ActionModeCallbackWrapper.wrap(this, actionModeCallback));
    }
}
