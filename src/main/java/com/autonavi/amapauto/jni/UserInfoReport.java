/*
 * Triggers the location service's log feedback and always returns true; a null service throws
 * instead.
 */
package com.autonavi.amapauto.jni;

import androidx.annotation.Keep;

import unnamed.JniContext;

@Keep
public class UserInfoReport {
    public static boolean feedBackLocationSDKLog() {
        JniContext.getInstance().getLocationService().feedBackLog();
        return true;
    }
}
