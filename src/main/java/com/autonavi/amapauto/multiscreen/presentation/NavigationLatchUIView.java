/*
 * Draws a UI layer on an extra screen in a transparent surface stacked above other surfaces,
 * forwarding its lifecycle to MultiScreenNative. Each callback records the surface and its view
 * size, updates the shared ViewInfo in the ExtScreen renderer, then notifies native code directly
 * or through the main handler, as viewInfo.isSynMultiScreenNotify chooses. renderer and viewInfo
 * must be assigned from outside before the surface appears, and handler is set only by the
 * asynchronous surfaceCreated path, which later asynchronous notices depend on. Besides the
 * created, changed and destroyed calls, onSurfaceStatus receives 0 on asynchronous creation and 1
 * on destruction.
 */
package com.autonavi.amapauto.multiscreen.presentation;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.autonavi.amapauto.jni.MultiScreenNative;
import com.autonavi.amapauto.jni.ViewInfo;

import unnamed.DensityUtil;
import unnamed.ExtScreen;
import unnamed.Logger;
import unnamed.MainHandler;

public class NavigationLatchUIView extends SurfaceView implements SurfaceHolder.Callback {

    public Surface surface;
    private static final String TAG = "NavigationLatchUIView";
    public int surfaceWidth;
    public int surfaceHeight;
    public ExtScreen renderer;

    public ViewInfo viewInfo;

    public Handler handler;

    /**
     * Runs before the view is attached to a window, which setZOrderOnTop requires; RGBA_8888 gives
     * the surface an alpha channel so surfaces below can show through transparent pixels.
     */
    public NavigationLatchUIView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        this.setZOrderOnTop(true);
        this.setZOrderMediaOverlay(true);
        holder.setFormat(PixelFormat.RGBA_8888);
        Logger.log(TAG, "construct NavigationLatchUIView !!");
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
        Logger.log(TAG, "surfaceCreated："+Build.MODEL);
        Logger.log(TAG, "surfaceCreated："+getWidth()+","+getHeight());
        this.surface = holder.getSurface();
        this.surfaceWidth = getWidth();
        this.surfaceHeight = getHeight();

        if (renderer != null && viewInfo != null) {
            // This view gives its surface to the renderer as the secondary one, whereas
            // NavigationLatchMapView sets the primary surface.
            renderer.setSecondarySurface(surface);
            viewInfo.width = surfaceWidth;
            viewInfo.height = surfaceHeight;
            // A dpi of 0 or less is treated as unset and replaced by the device's density dpi; a
            // positive value stays as given.
            if (viewInfo.dpi <= 0) {
                viewInfo.dpi = (int) DensityUtil.getDensityDpi(getContext());
                Logger.log(TAG, "mViewInfo.dpi :{?}", viewInfo.dpi);
            }

            renderer.setViewInfo(viewInfo);
            if (viewInfo.isSynMultiScreenNotify) {
                Logger.log(TAG, "MultiScreenNative.surfaceCreated handle sync !!!");
                MultiScreenNative.onSurfaceCreated(viewInfo.id,surface,viewInfo);
            } else {
                handler = MainHandler.getHandler();
                if (handler != null) {
                    // Status 0 is sent at once, before the posted creation runs, and only on this
                    // path; the synchronous path sends no status.
                    MultiScreenNative.onSurfaceStatus(viewInfo.id, 0);
                    // The task reads surface and viewInfo when it runs, so a newer surface stored
                    // before then is the one native code gets.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Logger.log(TAG, "MultiScreenNative.surfaceCreated id={?}", viewInfo.id);
                            MultiScreenNative.onSurfaceCreated(viewInfo.id, surface, viewInfo);
                        }
                    });
                }
            }
        }
    }

    /**
     * Unlike surfaceCreated, the renderer's surface is not set again here; only size and dpi are
     * refreshed, from the view's size rather than w and h.
     */
    @Override
    public void surfaceChanged(final SurfaceHolder holder, final int format, final int w, final int h) {
        Logger.log(TAG, "surfaceChanged:"+w+","+h);
        this.surface = holder.getSurface();
        this.surfaceWidth = getWidth();
        this.surfaceHeight = getHeight();

        if(renderer!=null&&viewInfo!=null){
            viewInfo.width = this.surfaceWidth;
            viewInfo.height = this.surfaceHeight;
            if (viewInfo.dpi <= 0) {
                viewInfo.dpi = (int) DensityUtil.getDensityDpi(getContext());
            }
            renderer.setViewInfo(viewInfo);
            if (viewInfo.isSynMultiScreenNotify) {
                Logger.log(TAG, "MultiScreenNative.surfaceChanged handle sync !!!");
                MultiScreenNative.onSurfaceChanged(viewInfo.id, surface, viewInfo);
            } else {
                // handler is null unless surfaceCreated took the asynchronous path, and then the
                // change goes unreported.
                if (handler != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Logger.log(TAG, "MultiScreenNative.surfaceChanged id={?}", viewInfo.id);
                            MultiScreenNative.onSurfaceChanged(
                                    viewInfo.id,surface,viewInfo
                            );
                        }
                    });
                }
            }
        }
    }

    @Override
    public void surfaceDestroyed(final SurfaceHolder holder) {
        Logger.log(TAG, " surfaceDestroyed");
        this.surface = holder.getSurface();
        if(renderer!=null&&viewInfo!=null){
            Logger.log(TAG, "MultiScreenNative.surfaceDestroyed id={?}, isSynMultiScreenNotify = {?}", viewInfo.id, viewInfo.isSynMultiScreenNotify);
            // Status 1 is reported synchronously before either destroy path, so native code
            // receives it even when no handler exists.
            MultiScreenNative.onSurfaceStatus(viewInfo.id, 1);
            if (viewInfo.isSynMultiScreenNotify) {
                Logger.log(TAG, "MultiScreenNative.surfaceDestroy handle sync !!!");
                MultiScreenNative.onSurfaceDestroyed(viewInfo.id);
            } else {
                if (handler != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Logger.log(TAG, "MultiScreenNative.surfaceDestroy in asynchronous code");
                            MultiScreenNative.onSurfaceDestroyed(viewInfo.id);
                        }
                    });
                }
            }
        }
    }

    @Override
    public String toString() {
        return "NavigationLatchUIView{" +
                "TAG='" + TAG + '\'' +
                ", mViewInfo=" + viewInfo +
                '}';
    }
}
