/*
 * Routes secondary-screen surface lifecycle events and touch input either to native code or to a
 * registered VideoSurfaceController. Each on* method uses the observer only when
 * AutoVersion.isAtLeast520() is true and mObserver is non-null; otherwise it calls the matching
 * native method, so each event goes to exactly one of the two. The two getters look up an
 * ExtScreen in the MultiScreenManager singleton by device id and return its view info or secondary
 * surface. mObserver is static state shared by every caller and stays null until
 * setMulitScreenObserver assigns it.
 */
package com.autonavi.amapauto.jni;

import android.view.Surface;

import androidx.annotation.Keep;

import unnamed.AutoVersion;
import unnamed.ExtScreen;
import unnamed.MultiScreenManager;
import unnamed.VideoSurfaceController;

@Keep
public class MultiScreenNative {

    /**
     * Read on every on* call without synchronization; while it is null, every event goes to native
     * code whatever the version.
     */
    public static VideoSurfaceController mObserver;

    public static native int surfaceChanged(int displayId, Surface surface,ViewInfo viewInfo);
    public static native int surfaceCreated(int displayId, Surface surface,ViewInfo viewInfo);
    public static native int surfaceDestroyed(int displayId);
    public static native void surfaceStatus(int screenId, int status);
    public static native void onTouchEventNative(int displayId, int[] pointIds, float[] x, float[] y, int touchAction);
    /**
     * Returns null when no ExtScreen is registered for screenId, so callers must handle a missing
     * screen.
     */
    public static ViewInfo getMultiScreenUiViewInfo(int screenId) {
        ExtScreen extScreen = MultiScreenManager.getInstance().getScreenByDeviceId(screenId);
        if (extScreen != null) {
            return extScreen.getViewInfo();
        }
        return null;
    }
    public static Surface getMultiScreenUiSurface(int screenId) {
        ExtScreen extScreen = MultiScreenManager.getInstance().getScreenByDeviceId(screenId);
        if (extScreen != null) {
            return extScreen.getSecondarySurface();
        }
        return null;
    }

    /**
     * In the observer path the result is whatever resumeVideo returns, and native surfaceChanged
     * is not called.
     */
    public static int onSurfaceChanged(int displayId, Surface surface, ViewInfo viewInfo) {
        if(AutoVersion.isAtLeast520() && mObserver != null) {
            return mObserver.resumeVideo(displayId,surface,viewInfo);
        }
        return MultiScreenNative.surfaceChanged(displayId, surface, viewInfo);
    }

    public static int onSurfaceCreated(int displayId, Surface surface, ViewInfo viewInfo) {
        if(AutoVersion.isAtLeast520() && mObserver != null) {
            return mObserver.startVideo(displayId,surface,viewInfo);
        }
        return MultiScreenNative.surfaceCreated(displayId, surface, viewInfo);
    }

    /**
     * With an observer set, the result is getVideoState's value and native surfaceDestroyed is
     * skipped.
     */
    public static int onSurfaceDestroyed(int displayId) {
        if(AutoVersion.isAtLeast520() && mObserver != null) {
            return mObserver.getVideoState(displayId);
        }
        return MultiScreenNative.surfaceDestroyed(displayId);
    }

    public static void onSurfaceStatus(int screenId, int status) {
        if(AutoVersion.isAtLeast520() && mObserver != null) {
            mObserver.setVideoSize(screenId,status);
        } else {
            MultiScreenNative.surfaceStatus(screenId, status);
        }
    }

    public static void onTouchEvent(int displayId, int[] pointIds, float[] x, float[] y, int touchAction) {
        if(AutoVersion.isAtLeast520() && mObserver != null) {
            mObserver.updateVideoFrame(displayId,pointIds,x,y,touchAction);
        }else {
            MultiScreenNative.onTouchEventNative(displayId, pointIds, x, y, touchAction);
        }
    }

    /**
     * 设置观察者
     */
    public static void setMulitScreenObserver(VideoSurfaceController observer) {
        // Replaces any earlier observer; passing null sends later events back to native code.
        mObserver = observer;
    }
}
