/*
 * Hosts an invisible 1x1 EditText inside a host activity's content view so the system soft
 * keyboard can be raised and its input relayed to native code through AndroidSoftkeyboard.
 * showSystemInputMethod drives the flow: initSoftInput resolves the decor and content views,
 * showSoftInput creates the edit text through initEditText and requests the keyboard, and
 * hideSoftInput reports the hidden state and tears the view down. A global layout listener infers
 * keyboard visibility from how much of the content view the visible window frame leaves uncovered,
 * and keeps it in a static flag shared by all instances. Caret requests are stored in
 * textSelection and applied by runnables posted to the edit text.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.autonavi.amapauto.jni.AndroidSoftkeyboard;
import com.autonavi.amapauto.jni.GAdaAndroid;
import com.autonavi.amapauto.jni.config.AndroidAdapterConfiger;

public class InputMethodWrapper
{
    private static final String TAG = "InputMethodWrapper";
    /**
     * The hidden input view. It is null whenever no input session is open, and most callbacks
     * return early in that case.
     */
    public CustomEditText customEditText;
    public int inputType = 1;
    public int maxLength;
    public String text;
    /**
     * Requested caret position. -1 means none was requested, so initRunnable leaves the caret
     * where setText put it.
     */
    public int textSelection = -1;
    /**
     * Key used to look up the host activity in ChannelManager, and reported with each keyboard
     * status change.
     */
    public int hostId = -1;
    /**
     * Static, so one visibility state is shared by every wrapper. The layout listener acts only
     * when its new reading differs from this flag.
     */
    public static boolean keyboardShowing = false;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
    {
        public void onGlobalLayout()
        {
            if (InputMethodWrapper.this.decorView == null) {
                return;
            }
            Rect rect = new Rect();
            InputMethodWrapper.this.decorView.getWindowVisibleDisplayFrame(rect);
            // Height of the content view not covered by the visible window frame
            int size = InputMethodWrapper.this.rootView.getHeight() - (rect.bottom - rect.top);
            // In that state the configured value is subtracted from the uncovered height before
            // the comparison below.
            boolean isFullOrCompelte = GAdaAndroid.isInDysmorphismState();
            if (isFullOrCompelte) {
                int v = AndroidAdapterConfiger.jniGetIntValue(30002);
                size -= v;
            }
            // The keyboard counts as shown when the uncovered height exceeds the threshold from
            // getStatus. For example, a root 1080 tall with a 680-tall frame gives 400, which
            // reads as shown against a threshold of 100.
            boolean statuschanged = size > InputMethodWrapper.this.getKeyboardHelper().getStatus();
            // Only a transition acts here, so repeated layout passes while the keyboard stays open
            // do nothing.
            if (statuschanged != InputMethodWrapper.this.isKeyboardShowing())
            {
                InputMethodWrapper.this.setKeyboardShowing(statuschanged);
                Logger.debug(TAG, "status change SoftKeyboard:{?}", Boolean.valueOf(InputMethodWrapper.this.isKeyboardShowing()));
                // A hide goes through hideSoftInput, which reports false itself and removes the
                // edit text. A show is reported directly.
                if (!InputMethodWrapper.this.isKeyboardShowing())
                {
                    InputMethodWrapper.this.hideSoftInput();
                }
                else if (InputMethodWrapper.this.softInputEventCall != null)
                {
                    InputMethodWrapper.this.softInputEventCall.onStatusChanged(InputMethodWrapper.this.isKeyboardShowing());
                }
            }
            Logger.debug(TAG, "keyboard Size: {?} & StatusBarHeight:{?} & showstatus:{?}", Integer.valueOf(size), Integer.valueOf(InputMethodWrapper.this.getKeyboardHelper().getStatus()), Boolean.valueOf(statuschanged));
        }
    };
    public View decorView;
    public ViewGroup rootView;
    /**
     * Default callback: status changes are forwarded to InputWrapperManager together with hostId,
     * and editor actions are decided by native code.
     */
    public InputMethodWrapper.ISoftInputEventCall softInputEventCall = new InputMethodWrapper.ISoftInputEventCall()
    {
        public void onStatusChanged(boolean status)
        {
            Logger.debug(TAG, "ISoftInputEventCall changeStatus:{?}", Boolean.valueOf(status));
            InputWrapperManager.getInstance().setSystemInputStatus(status, InputMethodWrapper.this.hostId);
        }

        public boolean onEditorAction()
        {
            Logger.debug(TAG, "ISoftInputEventCall onEditorAction", new Object[0]);
            return AndroidSoftkeyboard.onEditorAction();
        }
    };
    /**
     * Handed to the edit text. It pushes each content update, with the current caret start, to
     * native code, and ignores updates once the view is gone.
     */
    public InputMethodWrapper.ISoftInputContent softInputContent = new InputMethodWrapper.ISoftInputContent()
    {
        public void updateContent(String content)
        {
            Logger.debug(TAG, "updateContent content:{?}", content);
            if (InputMethodWrapper.this.customEditText == null) {
                return;
            }
            AndroidSoftkeyboard.sendSoftInputContent(content, InputMethodWrapper.this.customEditText.getSelectionStart());
        }
    };
    /**
     * Posted by initEditText before the view is added, so focus, IME extras, keyboard request and
     * caret are applied on a later pass of the message queue rather than during construction.
     */
    public Runnable initRunnable = new Runnable()
    {
        public void run()
        {
            if (InputMethodWrapper.this.customEditText == null) {
                return;
            }
            InputMethodWrapper.this.customEditText.requestFocus();
            InputMethodWrapper.this.addAppFromExtras();
            InputMethodWrapper.showSystemKeyboard(InputMethodWrapper.this.customEditText);
            if (InputMethodWrapper.this.textSelection != -1)
            {
                Logger.debug(TAG, "initEditText mTextSelection:{?}", Integer.valueOf(InputMethodWrapper.this.textSelection));
                int textSize = InputMethodWrapper.this.customEditText.getText().length();
                // A stored caret beyond the text is clamped to its end, and a negative one to 0.
                // For example, 9 on "abc" gives 3.
                if (InputMethodWrapper.this.textSelection > textSize) {
                    InputMethodWrapper.this.customEditText.setSelection(textSize);
                } else {
                    InputMethodWrapper.this.customEditText.setSelection(Math.max(0, InputMethodWrapper.this.textSelection));
                }
            }
        }
    };
    /**
     * Applies textSelection with the same clamping as initRunnable, then resends the whole text
     * and the resulting caret to native code so both sides agree. For example, -1 yields caret 0.
     */
    public Runnable selectionRunnable = new Runnable()
    {
        public void run()
        {
            if (InputMethodWrapper.this.customEditText == null) {
                return;
            }
            int textSize = InputMethodWrapper.this.customEditText.getText().length();
            Logger.debug(TAG, "setEditTextSelection contentSize={?} textSelection:{?}", Integer.valueOf(textSize), Integer.valueOf(InputMethodWrapper.this.textSelection));
            if (InputMethodWrapper.this.textSelection > textSize) {
                InputMethodWrapper.this.customEditText.setSelection(textSize);
            } else {
                InputMethodWrapper.this.customEditText.setSelection(Math.max(0, InputMethodWrapper.this.textSelection));
            }
            AndroidSoftkeyboard.sendSoftInputContent(InputMethodWrapper.this.customEditText.getText().toString(), InputMethodWrapper.this.customEditText.getSelectionStart());
        }
    };

    /**
     * Delegates IME actions to softInputEventCall, whose result from native code decides whether
     * the action is consumed.
     */
    public TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener()
    {
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
        {
            Logger.debug(TAG, "onEditorAction actionId:{?} event.keyCode:{?}", Integer.valueOf(actionId), event == null ? null : Integer.valueOf(event.getKeyCode()));
            if (InputMethodWrapper.this.softInputEventCall != null) {
                return InputMethodWrapper.this.softInputEventCall.onEditorAction();
            }
            return false;
        }
    };

    /**
     * Looks only at key-down events and always returns false, so the EditText still handles every
     * key itself.
     */
    public android.view.View.OnKeyListener keyListener = new android.view.View.OnKeyListener()
    {
        public boolean onKey(View v, int keyCode, KeyEvent event)
        {
            if (InputMethodWrapper.this.customEditText == null) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_DOWN)
            {
                int code = event.getKeyCode();
                Logger.debug(TAG, "OnKeyListener KeyEvent Code:" + code, new Object[0]);
                // Code 67 on empty text is reported to native code, because the view has nothing
                // to delete and so produces no content change.
                if (code == 67) {
                    if (TextUtils.isEmpty(InputMethodWrapper.this.customEditText.getText().toString())) {
                        Logger.debug(TAG, "OnKeyListener EditText getText is null", new Object[0]);
                        AndroidSoftkeyboard.nativeClickDelKeyOnEmpty();
                    }
                }
                // Key-driven caret movement runs only when this feature flag is on, and the flag
                // defaults to off.
                if (FuncConfig.getInstance().getBoolean(FuncConfig.KEY_IS_SUPPORT_INPUT_SELECTION_MOVE, false)) {
                    InputMethodWrapper.this.moveSelection(code);
                }
            }
            return false;
        }
    };

    public InputMethodWrapper(int hostId)
    {
        this.hostId = hostId;
    }

    /**
     * Must run before showSoftInput, because initEditText adds the edit text to rootView. Without
     * multi-screen support the layout listener is registered here once; with it, showSoftInput
     * registers it instead. Exceptions are only logged.
     */
    public final void initSoftInput()
    {
        Activity hostActivity = getHostActivity();
        if (hostActivity == null)
        {
            Logger.debug(TAG, "initSoftInput hostActivity is null", new Object[0]);
            return;
        }
        try
        {
            this.decorView = hostActivity.getWindow().getDecorView();
            // android.R.id.content
            this.rootView = ((ViewGroup)this.decorView.findViewById(16908290));
            if ((!getKeyboardHelper().isMultiScreenSupported()) && (FuncConfig.getInstance().getBoolean(FuncConfig.KEY_NOTIFY_SYSTEM_KEYBOARD_HIDDEN, true)))
            {
                this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this.globalLayoutListener);
                Logger.debug(TAG, "initSoftInput addOnGlobalLayoutListener", new Object[0]);
            }
        }
        catch (Exception e)
        {
            Logger.error(TAG, e.getMessage(), e, new Object[0]);
        }
    }

    /**
     * Resets the stored input settings to their defaults, cancels pending posted runnables, and
     * detaches the edit text so the next show builds a fresh one.
     */
    public final void removeEditText()
    {
        Logger.debug(TAG, "removeEditText", new Object[0]);
        this.inputType = 1;
        this.maxLength = 0;
        this.text = null;
        this.textSelection = -1;
        if (this.customEditText != null)
        {
            Logger.debug(TAG, "removeEditText", new Object[0]);
            this.customEditText.removeCallbacks(this.initRunnable);
            this.customEditText.removeCallbacks(this.selectionRunnable);
            ((ViewGroup)this.customEditText.getParent()).removeView(this.customEditText);
            this.customEditText = null;
        }
    }

    public final Activity getHostActivity()
    {
        return ChannelManager.getSharedInstance().getActivity(this.hostId);
    }

    /**
     * Builds the edit text from the stored inputType, text and maxLength, so values set while no
     * view existed take effect here. The 1x1 size and transparent background keep it out of sight
     * while it still holds focus for the IME.
     */
    public final void initEditText(int imeOptions)
    {
        Activity hostActivity = getHostActivity();
        if (hostActivity == null) {
            return;
        }
        this.customEditText = new CustomEditText(hostActivity);
        this.customEditText.setInputType(this.inputType);
        if (this.text != null) {
            this.customEditText.setText(this.text);
        }
        this.customEditText.setImeOptions(imeOptions);
        if (this.maxLength > 0) {
            this.customEditText.setMacTextLenght(this.maxLength);
        }
        this.customEditText.setSoftInputContent(this.softInputContent);
        this.customEditText.setOnEditorActionListener(this.editorActionListener);
        this.customEditText.setOnKeyListener(this.keyListener);
        android.view.ViewGroup.MarginLayoutParams layoutParams;
        // Layout params must suit the parent's type, so a FrameLayout root gets its own params
        // class.
        if ((this.rootView instanceof FrameLayout)) {
            layoutParams = new FrameLayout.LayoutParams(1, 1);
        } else {
            layoutParams = new android.view.ViewGroup.MarginLayoutParams(1, 1);
        }
        // When dysmorphism info is present, the view is offset 4 pixels inside the reported top
        // and left insets.
        if (DysmorphismInfoProvider.getInstance().getInfo().hasDysmorphism())
        {
            layoutParams.topMargin = (DysmorphismInfoProvider.getInstance().getInfo().getTop() + 4);
            layoutParams.leftMargin = DysmorphismInfoProvider.getInstance().getInfo().getLeft() + 4;
        }
        Logger.debug(TAG, "initEditText, layoutParams,topMargin={?},leftMargin={?}", Integer.valueOf(layoutParams.topMargin), Integer.valueOf(layoutParams.leftMargin));
        this.customEditText.setLayoutParams(layoutParams);
        // android.R.color.transparent
        this.customEditText.setBackgroundResource(17170445);
        // The runnable is posted before addView; it checks customEditText again in case the view
        // was removed before it runs.
        this.customEditText.post(this.initRunnable);
        this.rootView.addView(this.customEditText);
    }

    public static InputWrapperManager getKeyboardHelper()
    {
        return InputWrapperManager.getInstance();
    }

    public static boolean isKeyboardShowing()
    {
        return keyboardShowing;
    }

    /**
     * Returns the value just stored.
     */
    public static boolean setKeyboardShowing(boolean showing)
    {
        return keyboardShowing = showing;
    }

    /**
     * Each handled code computes a new caret and hands it to setEditTextSelection, which posts
     * selectionRunnable; unlisted codes are ignored. Code 21 steps left and stops at 0, 22 steps
     * right and stops at the text length, 19 and 20 reapply the stored position, 122 jumps to 0
     * and 123 to the end. Callers must ensure customEditText is non-null.
     */
    public final void moveSelection(int keyCode)
    {
        switch (keyCode)
        {
        case 21: // '\025'
            setEditTextSelection(Math.max(customEditText.getSelectionStart() - 1, 0));
            return;

        case 22: // '\026'
            int textLength = customEditText.getText().toString().length();
            setEditTextSelection(Math.min(customEditText.getSelectionStart() + 1, textLength));
            return;

        case 19: // '\023'
        case 20: // '\024'
            setEditTextSelection(textSelection);
            return;

        case 122: // 'z'
            setEditTextSelection(0);
            return;

        case 123: // '{'
            int len = customEditText.getText().toString().length();
            setEditTextSelection(len);
            return;
        }
    }

    /**
     * Requests the keyboard for the view. When ChannelManager holds a value under 10038, the
     * keyboard is additionally toggled with the given flags. Exceptions are logged, not thrown.
     */
    public static void showSystemKeyboard(View view)
    {
        try
        {
            InputMethodManager imm = (InputMethodManager)view.getContext().getSystemService("input_method");
            imm.showSoftInput(view, 0);
            boolean isShowForced = ChannelManager.getSharedInstance().hasValue(10038);
            Logger.debug(TAG, "showSystemKeyboard isShowForced:{?}", Boolean.valueOf(isShowForced));
            if (isShowForced) {
                imm.toggleSoftInput(2, 1);
            }
            Logger.debug(TAG, "showSystemKeyboard", new Object[0]);
        }
        catch (Exception e)
        {
            Logger.error(TAG, e.getMessage(), e, new Object[0]);
        }
    }

    /**
     * Copies one key/value pair from the Bundle held under 60000 into the view's input extras,
     * which getInputExtras(true) creates if absent, so the IME receives them on the next show.
     * Requires customEditText to be non-null.
     */
    public final void addAppFromExtras()
    {
        Bundle extras = this.customEditText.getInputExtras(true);
        ServiceInterface.ValueHolder valueHolder = ChannelManager.getSharedInstance().getValueHolder(60000);
        if (valueHolder != null)
        {
            Bundle value = (Bundle)valueHolder.getValue();
            if (value != null)
            {
                String appFromKey = value.getString("appFromKey");
                String appFromVal = value.getString("appFromVal");
                Logger.debug(TAG, "appFromKey " + appFromKey + " appFromVal " + appFromVal, new Object[0]);
                extras.putString(appFromKey, appFromVal);
                Logger.debug(TAG, "extras " + extras, new Object[0]);
            }
        }
    }

    /**
     * Hides the keyboard through the view's window token; exceptions are logged.
     */
    public static void hideSystemKeyboard(View view)
    {
        Logger.debug(TAG, "hideSystemKeyboard", new Object[0]);
        try
        {
            InputMethodManager imm = (InputMethodManager)view.getContext().getSystemService("input_method");
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
        catch (Exception e)
        {
            Logger.error(TAG, e.getMessage(), e, new Object[0]);
        }
    }

    /**
     * Stores the type for the next edit text and applies it at once to a live one. setText follows
     * the same pattern.
     */
    public void setInputType(int inputType)
    {
        this.inputType = inputType;
        if (this.customEditText != null) {
            this.customEditText.setInputType(inputType);
        }
    }

    /**
     * Reports the hidden status first. In multi-screen mode it then clears the flag and detaches
     * the listener that showSoftInput attached. The keyboard is hidden before removeEditText,
     * while the view still has a window token.
     */
    public void hideSoftInput()
    {
        Logger.debug(TAG, "hideSoftInput ", new Object[0]);
        if (this.softInputEventCall != null) {
            this.softInputEventCall.onStatusChanged(false);
        }
        if (getKeyboardHelper().isMultiScreenSupported())
        {
            boolean isNotify = FuncConfig.getInstance().getBoolean(FuncConfig.KEY_NOTIFY_SYSTEM_KEYBOARD_HIDDEN, true);
            if ((this.rootView != null) && (isNotify))
            {
                keyboardShowing = false;
                this.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this.globalLayoutListener);
                Logger.debug(TAG, "hideSoftInput removeOnGlobalLayoutListener", new Object[0]);
            }
        }
        if (this.customEditText != null)
        {
            hideSystemKeyboard(this.customEditText);
            removeEditText();
        }
    }

    /**
     * Detaches the layout listener whether initSoftInput or showSoftInput added it, using the
     * older method name below API 16. It then drops all view references without removing the edit
     * text from its parent.
     */
    public void onDestroy()
    {
        if ((this.rootView != null) && (FuncConfig.getInstance().getBoolean(FuncConfig.KEY_NOTIFY_SYSTEM_KEYBOARD_HIDDEN, true)))
        {
            Logger.debug(TAG, "onDestory removeOnGlobalLayoutListener", new Object[0]);
            if (Build.VERSION.SDK_INT >= 16) {
                this.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this.globalLayoutListener);
            } else {
                this.rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this.globalLayoutListener);
            }
        }
        if (this.customEditText != null)
        {
            this.customEditText.removeCallbacks(this.initRunnable);
            this.customEditText.removeCallbacks(this.selectionRunnable);
            this.customEditText = null;
        }
        this.rootView = null;
        this.decorView = null;
    }

    /**
     * The first argument is passed on as IME options. A missing rootView triggers initSoftInput
     * once, and if rootView is still null the show is abandoned.
     */
    public void showSystemInputMethod(int inputType, boolean isShow)
    {
        if (getHostActivity() == null)
        {
            Logger.debug(TAG, "inputMethodWrapper hostActivity is null", new Object[0]);
            return;
        }
        Logger.debug(TAG, "showSystemInputMethod imeOptions:{?} isShow:{?}", Integer.valueOf(inputType), Boolean.valueOf(isShow));
        if (isShow)
        {
            if (this.rootView == null) {
                initSoftInput();
            }
            if (this.rootView == null)
            {
                Logger.debug(TAG, "showSystemInputMethod show rootView not init", new Object[0]);
                return;
            }
            showSoftInput(inputType);
        }
        else
        {
            hideSoftInput();
        }
    }

    /**
     * A positive limit becomes a LengthFilter on a live edit text; otherwise the limit is only
     * stored for initEditText.
     */
    public void setMaxLength(int maxLength)
    {
        this.maxLength = maxLength;
        if ((maxLength > 0) && (this.customEditText != null))
        {
            InputFilter[] filters = { new InputFilter.LengthFilter(this.maxLength) };
            this.customEditText.setFilters(filters);
        }
    }

    /**
     * The edit text is created on the first show only; later shows reuse it with the new options.
     */
    public final void showSoftInput(int imeOptions)
    {
        if (this.customEditText == null) {
            initEditText(imeOptions);
        }
        if (getKeyboardHelper().isMultiScreenSupported())
        {
            boolean isNotify = FuncConfig.getInstance().getBoolean(FuncConfig.KEY_NOTIFY_SYSTEM_KEYBOARD_HIDDEN, true);
            if ((this.rootView != null) && (isNotify))
            {
                // Removing here and removing again before adding in the delayed task keeps at most
                // one registration. The task skips re-adding if hideSoftInput cleared the view
                // within the 60 ms.
                this.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this.globalLayoutListener);
                MainHandler.getHandler().postDelayed(new Runnable()
                {
                    public void run()
                    {
                        ViewGroup root = InputMethodWrapper.this.rootView;
                        if ((root == null) || (InputMethodWrapper.this.customEditText == null)) {
                            return;
                        }
                        root.getViewTreeObserver().removeOnGlobalLayoutListener(InputMethodWrapper.this.globalLayoutListener);
                        root.getViewTreeObserver().addOnGlobalLayoutListener(InputMethodWrapper.this.globalLayoutListener);
                    }
                }, 60L);
                Logger.debug(TAG, "showSoftInput addOnGlobalLayoutListener", new Object[0]);
            }
        }
        EditText editText = this.customEditText;
        // A parent is required for the keyboard request. A view just created by initEditText also
        // passes this check, because addView has already run.
        if ((null != editText) && (null != editText.getParent()))
        {
            Logger.debug(TAG, "showSoftInput null != mCustomEditText", new Object[0]);
            this.customEditText.setImeOptions(imeOptions);
            this.customEditText.requestFocus();
            addAppFromExtras();
            showSystemKeyboard(this.customEditText);
        }
    }

    public void setText(String text)
    {
        this.text = text;
        if (customEditText != null) {
            customEditText.setText(text);
        }
    }

    /**
     * Clears textSelection so a later initRunnable does not move the caret away from the
     * selection.
     */
    public void selectAll()
    {
        if (customEditText != null)
        {
            customEditText.selectAll();
            textSelection = -1;
        }
    }

    /**
     * The second argument is passed as the end index of the selection.
     */
    public void setSelection(int start, int length)
    {
        if (customEditText != null) {
            customEditText.setSelection(start, length);
        }
    }

    /**
     * The position is stored even without a view, so initRunnable applies it once an edit text
     * exists. With a view, selectionRunnable applies and reports it.
     */
    public void setEditTextSelection(int textSelection)
    {
        this.textSelection = textSelection;
        if (customEditText != null) {
            customEditText.post(selectionRunnable);
        } else {
            Logger.debug(TAG, "setEditTextSelection mCustomEditText is null", new Object[0]);
        }
    }

    /**
     * Receives keyboard visibility changes and IME editor actions. The result of onEditorAction
     * tells whether the action was consumed.
     */
    public interface ISoftInputEventCall
    {
        public abstract void onStatusChanged(boolean statuschanged);

        public abstract boolean onEditorAction();
    }

    /**
     * Receives the full text of the edit text on each content change.
     */
    public interface ISoftInputContent
    {
        public abstract void updateContent(String s);
    }
}
