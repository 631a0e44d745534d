/*
 * Bridges native calls to one registered Java callback. The static entry points forward user
 * events and popup-info requests to whatever callback the setter stored last. With no callback
 * stored, events are only logged and requests return null.
 */
package com.autonavi.amapauto.jni.issueclusion;

import unnamed.Logger;

public class IssueClusionNative {

    public static final String TAG = "IssueClusionNative";
    /**
     * Shared static slot that each set call overwrites; null means no listener is registered.
     */
    public static IssueClusionCallback sIssueClusionInterface = null;

    public static void issueClusionUserEventNotify(int action) {
        Logger.debug(TAG, "issueClusionUserEventNotify event={?}", new Object[]{Integer.valueOf(action)});
        // Read once into a local, so the null check and the call both use the same reference.
        IssueClusionCallback callback = sIssueClusionInterface;
        if (callback != null) {
            callback.onUserEvent(action);
        }
    }

    public static IssueClusionPopupInfo jniReqIssueClusionPopupInfo() {
        Logger.debug(TAG, "jniReqIssueClusionPopupInfo", new Object[0]);
        if (sIssueClusionInterface != null) {
            Logger.debug(TAG, "jniReqIssueClusionPopupInfo sIssueClusionInterface.onReqIssueClusionPopupInfo", new Object[0]);
            return sIssueClusionInterface.getIssueClusionPopupInfo();
        }
        return null;
    }

    public static void setIIssueClusionPopupInfoInterface(IssueClusionCallback issueClusionCallback) {
        sIssueClusionInterface = issueClusionCallback;
    }

    public interface IssueClusionCallback {

        void onUserEvent(int event);

        IssueClusionPopupInfo getIssueClusionPopupInfo();
    }
}
