package com.autonavi.eaglet.uisurface;

import android.content.Context;
import android.view.Surface;

/**
 * The engine's side of the main screen: AutoEventProcessor hands it the application, the native
 * activity's steps, the map surface and the touches, on the AutoMainThread. loadCodeNative
 * returns the native activity's handle, 0 when there is none.
 */
public class EventProcessorImpl {

    public native void initAutoApplicationNative(Context context);

    public native long loadCodeNative(boolean isLaunchApp);

    public native void unloadCodeNative(long handle);

    public native void onStartNative(long handle);

    public native void onResumeNative(long handle);

    public native void onPauseNative(long handle, boolean isPause);

    public native void onStopNative(long handle, boolean isStop);

    public native void onLowMemoryNative(long handle);

    public native void onConfigurationChangedNative(long handle);

    public native void onWindowFocusChangedNative(long handle, boolean focused);

    public native void onSurfaceCreatedNative(long handle, Surface surface, long timeMillis);

    public native void onSurfaceChangedNative(long handle, Surface surface, int format, int width, int height, long timeMillis);

    public native void onSurfaceDestroyedNative(long handle, long timeMillis, boolean destroying);

    public static native void onSurfaceEventNative(int state, Surface surface);

    public native void onTouchEventNative(long handle, int[] pointerIds, float[] xs, float[] ys, int action, long eventTime, int actionIndex);
}
