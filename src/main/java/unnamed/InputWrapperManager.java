/*
 * Routes soft-keyboard commands to an InputMethodWrapper through one shared instance reached by
 * getInstance. Each setter stores its value in the SimulateState cache and, if a wrapper is
 * current, forwards it at once. showSystemInputMethod picks or builds the wrapper and, when
 * showing, replays the cache into it through applyConfig; hiding resets the cache. The constructor
 * fixes, from FuncConfig, whether one wrapper serves all displays or each display id gets its own.
 * setSystemInputStatus bypasses the wrappers and reports state to the native AndroidSoftkeyboard
 * bridge.
 */
package unnamed;

import android.util.SparseArray;

import com.autonavi.amapauto.jni.AndroidSoftkeyboard;

public class InputWrapperManager {
    /**
     * Target of all forwarded commands; null until the first showSystemInputMethod call, so every
     * forwarding method checks it first.
     */
    public InputMethodWrapper currentWrapper;
    /**
     * Wrappers keyed by display id, filled only in multi-screen mode; no entry is ever removed in
     * this class.
     */
    public SparseArray<InputMethodWrapper> wrappers;
    /**
     * Cached text, max length, input type and selection, replayed into a wrapper each time it is
     * shown.
     */
    public SimulateState settings;
    public int status;
    public boolean multiScreenSupported;

    /**
     * The instance is built when this holder class is initialised on the first getInstance call,
     * so construction happens once, on first use.
     */
    public static class InstanceHolder {
        public static final InputWrapperManager ourInstance = new InputWrapperManager();

        public static InputWrapperManager getInstance() {
            return ourInstance;
        }
    }

    public static InputWrapperManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public InputWrapperManager() {
        this.wrappers = new SparseArray<>();
        this.settings = new SimulateState();
        this.status = 0;
        // Read once, so later FuncConfig changes do not switch modes for this instance.
        this.multiScreenSupported = FuncConfig.getInstance().getBoolean(FuncConfig.KEY_IS_SUPPORT_MULTISCREEN_INPUT, false);
    }

    public int getStatus() {
        return this.status;
    }

    /**
     * Writes the cached input type in settings, not the status field that getStatus returns.
     */
    public void setKeyboardType(int status) {
        Logger.log("InputWrapperManager", "setKeyboardType :{?}", Integer.valueOf(status));
        this.settings.status = status;
        if (this.currentWrapper != null) {
            this.currentWrapper.setInputType(status);
        }
    }

    public boolean isMultiScreenSupported() {
        return this.multiScreenSupported;
    }

    public void selectAll() {
        Logger.log("InputWrapperManager", "selectAll ", new Object[0]);
        if (this.currentWrapper != null) {
            this.currentWrapper.selectAll();
        }
    }

    /**
     * Hides before destroying the current wrapper; the reference stays in currentWrapper and in
     * the map.
     */
    public void unregisterActivity() {
        Logger.log("InputWrapperManager", "unRegisterActivity ", new Object[0]);
        if (this.currentWrapper != null) {
            this.currentWrapper.hideSoftInput();
            this.currentWrapper.onDestroy();
        }
    }

    /**
     * Synchronized so choosing a wrapper and swapping currentWrapper happen as one step. In
     * single-screen mode the wrapper is built with the displayId of the first call, and later
     * display ids are ignored.
     */
    public synchronized void showSystemInputMethod(int editorInfo, boolean show, int displayId) {
        if (!this.multiScreenSupported) {
            if (this.currentWrapper == null) {
                this.currentWrapper = new InputMethodWrapper(displayId);
            }
        } else {
            InputMethodWrapper inputWrapper = this.wrappers.get(displayId);
            if (inputWrapper == null) {
                inputWrapper = new InputMethodWrapper(displayId);
                this.wrappers.put(displayId, inputWrapper);
            }
            // Switching displays hides the old keyboard: with display 0's wrapper current, a call
            // for display 2 hides 0's keyboard before 2's wrapper becomes current.
            if (this.currentWrapper != null && inputWrapper != this.currentWrapper) {
                Logger.log("InputWrapperManager", "hide pre inputWrapper:{?}", this.currentWrapper);
                this.currentWrapper.hideSoftInput();
            }
            this.currentWrapper = inputWrapper;
        }
        // Showing replays the cache before the wrapper shows itself, so text set while hidden
        // appears at once; hiding calls reset so stale values are not replayed later.
        if (!show) {
            this.settings.reset();
        } else {
            applyConfig(this.currentWrapper);
        }
        this.currentWrapper.showSystemInputMethod(editorInfo, show);
        Logger.log("InputWrapperManager", "showSystemInputMethod isSupportMutli:{?} imeOptions:{?} isShow:{?} displayId:{?} lastInputWrapper:{?}", Boolean.valueOf(this.multiScreenSupported), Integer.valueOf(editorInfo), Boolean.valueOf(show), Integer.valueOf(displayId), this.currentWrapper);
    }

    public void setMaxTextLength(int length) {
        Logger.log("InputWrapperManager", "setMaxTextLenght :{?}", Integer.valueOf(length));
        // The max length is cached in protocolIdFromContent, which applyConfig reads back as the
        // length.
        this.settings.protocolIdFromContent = length;
        if (this.currentWrapper != null) {
            this.currentWrapper.setMaxLength(length);
        }
    }

    public void hideSoftInput() {
        Logger.log("InputWrapperManager", "hideSoftInput", new Object[0]);
        this.settings.reset();
        if (this.currentWrapper != null) {
            this.currentWrapper.hideSoftInput();
        }
    }

    /**
     * Pushes every cached value into the given wrapper, selection last so it lands after the text
     * is set; a null wrapper throws NullPointerException.
     */
    public final void applyConfig(InputMethodWrapper lastInputWrapper) {
        lastInputWrapper.setText(this.settings.content);
        lastInputWrapper.setMaxLength(this.settings.protocolIdFromContent);
        lastInputWrapper.setInputType(this.settings.status);
        lastInputWrapper.setEditTextSelection(this.settings.expectedId);
    }

    /**
     * Goes straight to the native bridge, using the per-display call only in multi-screen mode; no
     * wrapper or cache is touched.
     */
    public void setSystemInputStatus(boolean show, int displayId) {
        Logger.log("InputWrapperManager", "setSystemInputStatus isShow:{?} displayId:{?}", Boolean.valueOf(show), Integer.valueOf(displayId));
        if (!this.multiScreenSupported) {
            AndroidSoftkeyboard.setSystemInputStatus(show);
        } else {
            AndroidSoftkeyboard.setMultiScreenInputStatus(show, displayId);
        }
    }

    public void setInputContent(String content) {
        Logger.log("InputWrapperManager", "setInputContent :{?}", content);
        this.settings.content = content;
        if (this.currentWrapper != null) {
            this.currentWrapper.setText(content);
        }
    }

    public void setEditTextSelection(int expectedId) {
        Logger.log("InputWrapperManager", "setEditTextSelection :{?}", Integer.valueOf(expectedId));
        this.settings.expectedId = expectedId;
        if (this.currentWrapper != null) {
            this.currentWrapper.setEditTextSelection(expectedId);
        }
    }

    /**
     * Unlike setEditTextSelection, the range is not cached, so it is dropped when no wrapper
     * exists and is not replayed on the next show.
     */
    public void setEditTextSelectionRange(int start, int end) {
        Logger.log("InputWrapperManager", "setEditTextSelection ", new Object[0]);
        if (this.currentWrapper != null) {
            this.currentWrapper.setSelection(start, end);
        }
    }
}
