/*
 * Extends MapSurfaceView so an optional external SurfaceCallback sees surface lifecycle events and
 * may take over size changes, while the base class still handles creation and destruction. The
 * callback is held weakly. On each change the new size is compared with the size recorded at
 * creation, and a warning is traced when they differ.
 */
package com.autonavi.amapauto.surfaceviewmanager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.autonavi.amapauto.MapSurfaceView;
import com.autonavi.amapauto.framework.AutoLoader;

import java.lang.ref.WeakReference;

import unnamed.SurfaceCallback;

/**
 * 扩展自定义MapSurfaceView
 */
public class MapSurfaceViewEx extends MapSurfaceView {
    public int mLastWidth;
    public int mLastHeight;

    /**
     * Weak, so the view doesn't keep the callback alive; once it is collected, getSurfaceCallback
     * returns null and the view behaves like the base class.
     */
    public WeakReference<SurfaceCallback> mSurfaceCallback;


    public MapSurfaceViewEx(Context context) {
        super(context);
    }

    public MapSurfaceViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapSurfaceViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void redrawSurface() {
        MapSurfaceView.nativeSurfaceRedrawNeeded(getDisplayId(), getHolder().getSurface());
    }

    public SurfaceCallback getSurfaceCallback() {
        return mSurfaceCallback != null ? mSurfaceCallback.get() : null;
    }

    public void setSurfaceCallback(SurfaceCallback callback) {
        mSurfaceCallback = new WeakReference<>(callback);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        // mLastWidth and mLastHeight are only set in surfaceCreated, so this compares against the
        // size at creation, not the size at the previous change.
        if (mLastWidth != width || mLastHeight != height) {
            AutoLoader.getInstance().trace("SelfChecking WARN: #32419769 map flash due to size changed", false);
        }

        // A callback that returns true consumes the change, and the base class is not told about
        // it.
        boolean isHandledByCallback = getSurfaceCallback() != null &&
                getSurfaceCallback().onSurfaceChanged(holder, format, width, height);

        if (!isHandledByCallback) {
            super.surfaceChanged(holder, format, width, height);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        super.surfaceCreated(holder);
        mLastWidth = getWidth();
        mLastHeight = getHeight();
        if (getSurfaceCallback() != null) {
            getSurfaceCallback().onSurfaceCreated(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The callback runs before the base teardown, mirroring surfaceCreated, where it runs
        // after the base setup.
        if (getSurfaceCallback() != null) {
            getSurfaceCallback().onSurfaceDestroyed(holder);
        }
        super.surfaceDestroyed(holder);
    }
}
