/*
 * Relays app focus between native code and ChannelManager. Native code requests or abandons focus
 * for a type such as navigation (1) or voice command (2), and registers or removes a focus-change
 * listener. ChannelManager answers through the two static callbacks, which forward to the native
 * notify methods. sCacheRequestId is shared state: it holds the last request id given to
 * jniAddAppFocusChangeListener, and every focus-change notification carries it.
 */
package com.autonavi.amapauto.jni;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChannelManager;
import unnamed.Logger;

public class AutoCarAppFocusManager {
    public static final int APP_FOCUS_TYPE_NAVIGATION = 1;
    public static final int APP_FOCUS_TYPE_VOICE_COMMAND = 2;
    public static String TAG = "AutoCarAppFocusManager";
    /**
     * Forwards the ownership result to native code unchanged; both branches pass isOwner as is.
     */
    public static AutoAppFocusOwnershipCallback sOnAutoAppFocusOwnershipCallback = new AutoAppFocusOwnershipCallback() {
        @Override
        public void onFocusOwnershipApprove(int appFocus, boolean isOwner) {
            if (isOwner) {
                AutoCarAppFocusManager.notifyRequestAppFocus(appFocus, true);
            } else {
                AutoCarAppFocusManager.notifyRequestAppFocus(appFocus, false);
            }
        }
    };
    /**
     * Holds only the latest request id; each jniAddAppFocusChangeListener call overwrites it.
     */
    public static int sCacheRequestId = 0;
    /**
     * Tags each change with the cached id, not the id of the request that registered it.
     */
    public static AppFocusChangeListener sOnAppFocusChangeListener = new AppFocusChangeListener() {
        @Override
        public void onAppFocusChanged(int appFocus, boolean unfocus) {
            AutoCarAppFocusManager.notifyAppFocusChange(appFocus, AutoCarAppFocusManager.sCacheRequestId, unfocus);
        }
    };
    public static List<AppFocusChangeListener> sOnAppFocusChangeListeners = new ArrayList<>(5);

    public interface AppFocusChangeListener {
        void onAppFocusChanged(int appFocus, boolean unfocus);
    }

    public interface AutoAppFocusOwnershipCallback {
        void onFocusOwnershipApprove(int appFocus, boolean isOwner);
    }

    public static native void notifyAppFocusChange(int i, int i2, boolean z);

    public static native void notifyRequestAppFocus(int i, boolean z);

    /**
     * The same callback object is registered for every focus type, so native code tells answers
     * apart by the appFocus value it receives.
     */
    public static void jniRequestAppFocus(int appfocus) {
        Logger.debug(TAG, "jniRequestAppFocus appType " + appfocus, new Object[0]);
        ChannelManager.getSharedInstance().registerFocusObserver(appfocus, sOnAutoAppFocusOwnershipCallback);
    }

    public static void jniAbandonAppFocus(int appfocus) {
        Logger.debug(TAG, "jniAbandonAppFocus appType " + appfocus, new Object[0]);
        ChannelManager.getSharedInstance().abandonAppFocus(sOnAutoAppFocusOwnershipCallback);
    }

    /**
     * Registers the shared listener and then caches requestId. A second registration with another
     * id changes the id reported for all later changes.
     */
    public static void jniAddAppFocusChangeListener(int appFocus, int requestId) {
        Logger.debug(TAG, "jniAddAppFocusChangeListener appType " + appFocus + " requestId " + requestId, new Object[0]);
        ChannelManager.getSharedInstance().registerFocusListener(appFocus, sOnAppFocusChangeListener);
        sCacheRequestId = requestId;
    }

    public static void jniRemoveAppFocusChangeListener(int appFocus, int requestId) {
        Logger.debug(TAG, "jniRemoveAppFocusChangeListener appType " + appFocus + " requestId " + requestId, new Object[0]);
        ChannelManager.getSharedInstance().unregisterFocusListener(sOnAppFocusChangeListener);
    }
}
