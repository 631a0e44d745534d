/*
 * Shows a map on an extra screen by handing its Surface to native rendering as the surface is
 * created, resized and destroyed. Each callback records the surface and its size, pushes them with
 * a ViewInfo into the ExtScreen renderer, then calls MapSurfaceView's native methods either at
 * once or by posting to the main handler, as viewInfo.isSynMultiScreenNotify selects. renderer and
 * viewInfo are public and must be set before the surface is created, or callbacks only record the
 * surface and log. handler is assigned only on the asynchronous path of surfaceCreated, so later
 * asynchronous notices are dropped if that path never ran.
 */
package com.autonavi.amapauto.multiscreen.presentation;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.autonavi.amapauto.MapSurfaceView;
import com.autonavi.amapauto.jni.ViewInfo;

import unnamed.DensityUtil;
import unnamed.ExtScreen;
import unnamed.Logger;
import unnamed.MainHandler;

public class NavigationLatchMapView extends MapSurfaceView {

    public Surface surface;
    private static final String TAG = "NavigationLatchMapView";
    public int surfaceWidth;
    public int surfaceHeight;
    public ExtScreen renderer;

    public ViewInfo viewInfo;

    public Handler handler;

    /**
     * Registers itself as the holder's callback so the surface lifecycle methods below are
     * invoked.
     */
    public NavigationLatchMapView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        Logger.log(TAG, "construct NavigationLatchMapView !!");
    }

    @Override
    public void onDetachedFromWindow() {
        Logger.log(TAG, "onDetachedFromWindow");
        super.onDetachedFromWindow();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        Logger.log(TAG, "onSizeChanged:w:{?},h:{?},oldw:{?},oldh:{?}",w,h, oldw, oldh);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        Logger.log(TAG, "NavigationLatchMapView surfaceCreated width:{?}, height:{?}", getWidth(),getHeight());
        this.surface = holder.getSurface();
        this.surfaceWidth = getWidth();
        this.surfaceHeight = getHeight();
        Log.i("Eaglet ", "NavigationLatchMapView  surfaceCreated");
        if (renderer!=null&&viewInfo!=null) {
            renderer.setSurface(surface);
            viewInfo.width = surfaceWidth;
            viewInfo.height = surfaceHeight;
            // A dpi of 0 or less is treated as unset and replaced by the device's density dpi; a
            // dpi already set, such as 240, is kept.
            if (viewInfo.dpi <= 0) {
                viewInfo.dpi = (int) DensityUtil.getDensityDpi(getContext());
            }

            renderer.setViewInfo(viewInfo);

            Logger.log(TAG, "MultiScreenNative.surfaceCreated id = {?}, isSynMultiScreenNotify = {?}", viewInfo.id, viewInfo.isSynMultiScreenNotify);
            if (viewInfo.isSynMultiScreenNotify) {
                Logger.log(TAG, "surfaceCreated handle sync !!!");
                MapSurfaceView.nativeSurfaceCreated(viewInfo.id,
                        viewInfo.isSeparateRender, surface);
            } else {
                // The main handler is fetched only here; surfaceChanged and surfaceDestroyed reuse
                // it and skip their asynchronous notice when it is null.
                handler = MainHandler.getHandler();

                if (handler != null) {
                    // The posted task reads viewInfo and surface when it runs, not when posted, so
                    // a later callback that replaces surface before then changes what native code
                    // receives.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Logger.log(TAG, "MultiScreenNative.surfaceCreated in asynchronous code");
                            MapSurfaceView.nativeSurfaceCreated(viewInfo.id,viewInfo.isSeparateRender, surface);
                        }
                    });
                }
            }
        }
    }

    /**
     * Size comes from getWidth and getHeight rather than the w and h arguments, so native code
     * gets the view's laid-out size.
     */
    @Override
    public void surfaceChanged(final SurfaceHolder holder, final int format, final int w, final int h) {
        Logger.log(TAG, "NavigationLatchMapView surfaceChanged:"+w+","+h);
        Log.i("Eaglet ", "NavigationLatchMapView  surfaceChanged");
        this.surface = holder.getSurface();
        this.surfaceWidth = getWidth();
        this.surfaceHeight = getHeight();
        if(renderer!=null&&viewInfo!=null){
            renderer.setSurface(surface);
            viewInfo.width = surfaceWidth;
            viewInfo.height = surfaceHeight;
            if (viewInfo.dpi <= 0) {
                viewInfo.dpi = (int) DensityUtil.getDensityDpi(getContext());
            }
            renderer.setViewInfo(viewInfo);

            if (viewInfo.isSynMultiScreenNotify) {
                Logger.log(TAG, "surfaceChanged handle sync !!!");
                MapSurfaceView.nativesurfaceChanged(viewInfo.id, surface, format, surfaceWidth, surfaceHeight);
            } else if (handler != null) {
                // The task reads surfaceWidth and surfaceHeight when it runs, while format is the
                // value captured from this call.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MapSurfaceView.nativesurfaceChanged(
                                viewInfo.id, surface, format,
                                surfaceWidth, surfaceHeight
                        );
                    }
                });
            }
        }
    }

    @Override
    public void surfaceDestroyed(final SurfaceHolder holder) {
        // The stack trace is built from a new Throwable only to log which code path led to
        // destruction.
        Logger.log(TAG, " surfaceDestroyed stacktrace={?}", Log.getStackTraceString(new Throwable()));
        // The holder's current Surface is stored and handed to the renderer again before native
        // code is told of the destruction.
        this.surface = holder.getSurface();
        if(renderer!=null&&viewInfo!=null){
            renderer.setSurface(surface);
            Logger.log(TAG, "MultiScreenNative.surfaceDestroy id = {?}, isSynMultiScreenNotify = {?}", viewInfo.id, viewInfo.isSynMultiScreenNotify);
            if (viewInfo.isSynMultiScreenNotify) {
                Logger.log(TAG, "surfaceDestroyed handle sync !!!");
                MapSurfaceView.nativeSurfaceDestroyed(viewInfo.id, this.surface);
            } else {
                if (handler != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Logger.log(TAG, "nativeSurfaceDestroyed in asynchronous code");
                            MapSurfaceView.nativeSurfaceDestroyed(viewInfo.id, surface);
                        }
                    });
                }
            }
        }

    }

    @Override
    public String toString() {
        return "NavigationLatchMapView{" +
                "TAG='" + TAG + '\'' +
                ", mViewInfo=" + viewInfo +
                '}';
    }
}
