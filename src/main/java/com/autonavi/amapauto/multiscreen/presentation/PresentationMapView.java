/*
 * Drives a map surface on a secondary display. After bind supplies a renderer and a shared
 * ViewInfo, each SurfaceHolder callback hands the Surface to the renderer, writes the current size
 * into the ViewInfo, and forwards the event to the static native methods of MapSurfaceView.
 * Creation and destruction are forwarded either at once on the callback thread or posted to the
 * handler from MainHandler, depending on viewInfo.isSynMultiScreenNotify. Size changes are only
 * ever posted. bind must run before the surface is created, because surfaceCreated skips all work,
 * including fetching the handler, while either bound field is null.
 */
package com.autonavi.amapauto.multiscreen.presentation;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.autonavi.amapauto.MapSurfaceView;
import com.autonavi.amapauto.jni.ViewInfo;

import unnamed.ExtScreen;
import unnamed.Logger;
import unnamed.MainHandler;

/**
 * Title: {@link PresentationMapView}<p>
 * Description: 双屏显示MapView<p>
 */
public class PresentationMapView extends MapSurfaceView {
    /**
     * Log tag used by every Logger call here and by toString.
     */
    public String tag = PresentationMapView.class.getSimpleName();
    public ExtScreen renderer;
    /**
     * Assigned only in surfaceCreated after the bind check passes. Until then it is null, and
     * every native notification that depends on posting is dropped.
     */
    public Handler handler;

    /**
     * 双屏 view信息
     */
    public ViewInfo viewInfo;

    public PresentationMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registers this view for its own holder's events; without it none of the surface methods
        // below would be called.
        getHolder().addCallback(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * 尺寸变化监听
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        Logger.debug(tag, "PresentationMapView onSizeChanged:", new Object[0]);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, final int format, final int width, final int height) {
        Logger.debug(tag, "PresentationMapView surfaceChanged:" + width + "," + height, new Object[0]);
        // An unbound view ignores the change, so neither the renderer nor native code sees the new
        // size.
        if (null == renderer || null == viewInfo) {
            return;
        }
        final Surface surface = holder.getSurface();
        renderer.setSurface(surface);
        // The size goes into the shared ViewInfo before setViewInfo, so the renderer receives the
        // new dimensions, for example 1280 and 720.
        viewInfo.width = width;
        viewInfo.height = height;
        renderer.setViewInfo(viewInfo);
        // handler is still null if surfaceCreated never ran with bound fields; in that case the
        // native side is not told of the change.
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // viewInfo is read when the task runs, while surface, format, width and height
                    // are the values captured at callback time.
                    MapSurfaceView.nativesurfaceChanged(viewInfo.id, surface, format, width, height);
                }
            });
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logger.debug(tag, "PresentationMapView surfaceCreated：" + Build.MODEL, new Object[0]);
        Logger.debug(tag, "PresentationMapView surfaceCreated：" + getWidth() + "," + getHeight(), new Object[0]);
        if (null == renderer || null == viewInfo) {
            return;
        }
        final Surface surface = holder.getSurface();
        renderer.setSurface(surface);
        // surfaceCreated gets no size parameters, so the view's own laid-out width and height are
        // used instead.
        viewInfo.width = getWidth();
        viewInfo.height = getHeight();
        renderer.setViewInfo(viewInfo);

        Logger.debug(tag, "PresentationMapView surface: " + surface, new Object[0]);
        Log.i("Eaglet ", "PresentationMapView  surfaceCreated");
        // The handler is fetched only here, which is why the change and destroy paths depend on a
        // successful creation first.
        handler = MainHandler.getHandler();

        Logger.debug(tag,
                "MultiScreenNative.surfaceCreated id = {?}, isSeparateRender = {?}, isSynMultiScreenNotify = {?}",
                new Object[] {viewInfo.id, viewInfo.isSeparateRender, viewInfo.isSynMultiScreenNotify});
        // In synchronous mode native code learns of the surface before this callback returns.
        // Otherwise the call is posted, and it is skipped entirely if the handler is null.
        if (viewInfo.isSynMultiScreenNotify) {
            MapSurfaceView.nativeSurfaceCreated(viewInfo.id, viewInfo.isSeparateRender, surface);
        } else if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Logger.debug(tag, "MultiScreenNative.surfaceCreated in asynchronous code", new Object[0]);
                    MapSurfaceView.nativeSurfaceCreated(viewInfo.id, viewInfo.isSeparateRender, surface);
                }
            });
        }
    }

    /**
     * Surface销毁调用
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Builds a Throwable only to log the caller's stack; nothing is thrown.
        Logger.debug(tag, " surfaceDestroyed stacktrace={?}", new Object[] {Log.getStackTraceString(new Throwable())});
        final Surface surface = holder.getSurface();

        // Only a view with a renderer notifies native code; otherwise destruction is just logged.
        if (renderer != null) {
            renderer.setSurface(surface);
            Logger.debug(tag, "MultiScreenNative.surfaceDestroy id = {?}, isSynMultiScreenNotify = {?}",
                    new Object[] {viewInfo.id, viewInfo.isSynMultiScreenNotify});
            // Uses the same sync-or-post choice as surfaceCreated, so creation and destruction
            // reach native code in the same mode.
            if (viewInfo.isSynMultiScreenNotify) {
                MapSurfaceView.nativeSurfaceDestroyed(viewInfo.id, surface);
            } else if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Logger.debug(tag, "MultiScreenNative.surfaceDestroy in asynchronous code", new Object[0]);
                        MapSurfaceView.nativeSurfaceDestroyed(viewInfo.id, surface);
                    }
                });
            }
        }
    }

    @Override
    public String toString() {
        return "PresentationMapView{" +
                "TAG='" + tag + '\'' +
                ", mViewInfo=" + viewInfo +
                '}';
    }

    /**
     * 绑定渲染类和双屏 view信息
     */
    public void bind(ExtScreen renderer, ViewInfo viewInfo) {
        // Stores the references, not copies. The surface callbacks write width and height into
        // this same ViewInfo, so the caller's object sees those updates.
        this.renderer = renderer;
        this.viewInfo = viewInfo;
    }

}
