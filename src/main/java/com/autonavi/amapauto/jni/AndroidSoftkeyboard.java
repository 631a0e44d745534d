/*
 * Bridge between native code and the soft keyboard: every Java method logs and then posts its work
 * to the UI thread through ThreadUtil, so InputWrapperManager is touched only there. Because of
 * that posting, each method returns before the keyboard or edit text changes. The native methods
 * carry input events, such as typed content, editor actions and a delete key on an empty field,
 * back to native code.
 */
package com.autonavi.amapauto.jni;

import unnamed.InputWrapperManager;
import unnamed.Logger;
import unnamed.ThreadUtil;

public class AndroidSoftkeyboard {
    public static final String TAG = "AndroidSoftkeyboard";

    public static native void nativeClickDelKeyOnEmpty();

    public static native boolean onEditorAction();

    public static native void sendSoftInputContent(String str, int i);

    public static native void setMultiScreenInputStatus(boolean z, int i);

    public static native void setSystemInputStatus(boolean z);

    public static void selectAll() {
        Logger.debug(TAG, "selectAll ", new Object[0]);
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InputWrapperManager.getInstance().selectAll();
            }
        });
    }

    /**
     * Two-argument form; targets display 0.
     */
    public static int setSoftInputVisiable(final int imeOptions, final boolean isShow) {
        return setSoftInputVisiable(imeOptions, isShow, 0);
    }

    /**
     * Forwards istart and iEnd as a selection range; the single-argument overload below sets one
     * position instead.
     */
    public static void setEditTextSelection(final int istart, final int iEnd) {
        Logger.debug(TAG, "setEditTextSelection ", new Object[0]);
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InputWrapperManager.getInstance().setEditTextSelectionRange(istart, iEnd);
            }
        });
    }

    /**
     * Always returns 0 at once, before the UI work runs, so the return value says nothing about
     * whether the keyboard was shown. Exceptions from showSystemInputMethod are logged on the UI
     * thread and not propagated.
     */
    public static int setSoftInputVisiable(final int imeOptions, final boolean isVisiable, final int displayId) {
        Logger.debug(TAG, "setSoftInputVisiable imeOptions:{?} isVisiable:{?} displayId:{?}", Integer.valueOf(imeOptions), Boolean.valueOf(isVisiable), Integer.valueOf(displayId));
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputWrapperManager.getInstance().showSystemInputMethod(imeOptions, isVisiable, displayId);
                } catch (Exception e) {
                    Logger.error("AndroidSoftkeyboard", e.getMessage(), e, new Object[0]);
                }
            }
        });
        return 0;
    }

    /**
     * Sets a single cursor position, unlike the range overload above.
     */
    public static void setEditTextSelection(final int startPos) {
        Logger.debug(TAG, "setEditTextSelection :{?}", Integer.valueOf(startPos));
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InputWrapperManager.getInstance().setEditTextSelection(startPos);
            }
        });
    }

    public static void setInputContent(final String content) {
        Logger.debug(TAG, "setInputContent :{?}", content);
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InputWrapperManager.getInstance().setInputContent(content);
            }
        });
    }

    public static void setKeyboardType(final int keyboardType) {
        Logger.debug(TAG, "setKeyboardType :{?}", Integer.valueOf(keyboardType));
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InputWrapperManager.getInstance().setKeyboardType(keyboardType);
            }
        });
    }

    /**
     * The length reaches setMaxTextLength only once the UI thread runs the task.
     */
    public static void setMaxTextLenght(final int maxlen) {
        Logger.debug(TAG, "setMaxTextLenght :{?}", Integer.valueOf(maxlen));
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InputWrapperManager.getInstance().setMaxTextLength(maxlen);
            }
        });
    }
}
