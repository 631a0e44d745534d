/*
 * Drives an overlay surface on a secondary display, feeding each SurfaceHolder event to the bound
 * renderer's secondary surface and to MultiScreenNative. Every callback dereferences renderer and
 * viewInfo, so bind must precede the first surface event. surfaceCreated fills in dpi when unset,
 * reports status 0 and posts the creation. surfaceDestroyed reports status 1, then notifies
 * destruction either directly or through the handler, depending on isSynMultiScreenNotify. Size
 * changes and creation are only ever posted, and only once surfaceCreated has fetched a handler.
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

/**
 * Title: {@link PresentationUIView}<p>
 * Description: 双屏显示UIView<p>
 */
public class PresentationUIView extends SurfaceView implements SurfaceHolder.Callback {

    public String tag = PresentationUIView.class.getSimpleName();

    public ExtScreen renderer;

    /**
     * 双屏 view信息
     */
    public ViewInfo viewInfo;

    public Handler handler;

    public PresentationUIView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Without this registration the surface methods below would never be called.
        getHolder().addCallback(this);
        // Layers the surface above the window, and RGBA_8888 gives it an alpha channel so the
        // overlay can be partly transparent.
        setZOrderOnTop(true);
        setZOrderMediaOverlay(true);
        getHolder().setFormat(PixelFormat.RGBA_8888);
    }

    /**
     * 尺寸变化监听
     */
    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        Logger.debug(tag, "onSizeChanged:", new Object[0]);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, final int format, final int width, final int height) {
        Logger.debug(tag, "surfaceChanged:" + width + "," + height, new Object[0]);
        final Surface surface = holder.getSurface();

        // Unlike the map view, this targets the renderer's secondary surface.
        renderer.setSecondarySurface(surface);
        viewInfo.width = width;
        viewInfo.height = height;
        renderer.setViewInfo(viewInfo);
        // handler is null until surfaceCreated has run, so an earlier change never reaches native
        // code.
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Logger.debug(tag, "MultiScreenNative.surfaceChanged id={?}", new Object[] {viewInfo.id});
                    // The whole ViewInfo goes along with the surface, so native code gets the
                    // updated width and height together.
                    MultiScreenNative.onSurfaceChanged(viewInfo.id, surface, viewInfo);
                }
            });
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logger.debug(tag, "surfaceCreated：" + Build.MODEL, new Object[0]);
        Logger.debug(tag, "surfaceCreated：" + getWidth() + "," + getHeight(), new Object[0]);
        final Surface surface = holder.getSurface();
        renderer.setSecondarySurface(surface);
        viewInfo.width = getWidth();
        viewInfo.height = getHeight();
        // Only a zero or negative dpi is replaced, so a value the caller set is kept. The cast
        // truncates, for example 320.0 becomes 320.
        if (viewInfo.dpi <= 0) {
            viewInfo.dpi = (int) DensityUtil.getDensityDpi(getContext());
            Logger.debug(tag, "mViewInfo.dpi :{?}", new Object[] {viewInfo.dpi});
        }
        renderer.setViewInfo(viewInfo);

        handler = MainHandler.getHandler();
        // Status 0 is reported synchronously, but only when a handler exists. The creation call
        // itself is always posted, never synchronous.
        if (handler != null) {
            MultiScreenNative.onSurfaceStatus(viewInfo.id, 0);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Logger.debug(tag, "MultiScreenNative.surfaceCreated id={?}", new Object[] {viewInfo.id});
                    MultiScreenNative.onSurfaceCreated(viewInfo.id, surface, viewInfo);
                }
            });
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logger.debug(tag, " surfaceDestroyed", new Object[0]);
        final Surface surface = holder.getSurface();

        renderer.setSecondarySurface(surface);
        Logger.debug(tag, "MultiScreenNative.surfaceDestroyed id={?}, isSynMultiScreenNotify = {?}",
                new Object[] {viewInfo.id, viewInfo.isSynMultiScreenNotify});
        // Status 1 is reported immediately and unconditionally, before the synchronous or posted
        // destruction call.
        MultiScreenNative.onSurfaceStatus(viewInfo.id, 1);
        if (viewInfo.isSynMultiScreenNotify) {
            MultiScreenNative.onSurfaceDestroyed(viewInfo.id);
        } else if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    MultiScreenNative.onSurfaceDestroyed(viewInfo.id);
                }
            });
        }
    }

    @Override
    public String toString() {
        return "PresentationUIView{" +
                "TAG='" + tag + '\'' +
                ", mViewInfo=" + viewInfo +
                '}';
    }

    /**
     * 绑定渲染类和双屏 view信息
     * @param renderer 渲染类
     * @param viewInfo 双屏 view信息
     */
    public void bind(ExtScreen renderer, ViewInfo viewInfo) {
        // Keeps the references; later callbacks mutate this same ViewInfo.
        this.renderer = renderer;
        this.viewInfo = viewInfo;
    }
}
