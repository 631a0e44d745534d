/*
 * Relays the surface lifecycle of a map view to native rendering code. The constructor registers
 * the view as its own SurfaceHolder callback, and each callback posts a task that calls the
 * matching static native method on MapSurfaceView, keyed by viewInfo.id. setViewInfo must run
 * before any surface callback, because every callback reads viewInfo. surfaceCreated is the only
 * place that fetches the main handler, so changes and destroys are relayed only after a creation
 * has been seen.
 */
package com.autonavi.amapauto.widget.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.autonavi.amapauto.MapSurfaceView;
import com.autonavi.amapauto.jni.ViewInfo;

import unnamed.ExtScreen;
import unnamed.Logger;
import unnamed.MainHandler;

/**
 * Map view whose surface lifecycle is forwarded to native code through the main handler, keyed by
 * viewInfo.id.
 */
public class NaviWidgetSurfaceView extends MapSurfaceView {
    public String logTag = NaviWidgetSurfaceView.class.getSimpleName();
    /**
     * Set only in surfaceCreated. While it is still null, surfaceChanged and surfaceDestroyed post
     * nothing.
     */
    public Handler handler;

    /**
     * Each callback reads this twice: once for logging on the calling thread, and again inside the
     * posted task when it runs later.
     */
    public ViewInfo viewInfo;

    public NaviWidgetSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registering this view as its holder's callback is what routes the three surface methods
        // below to it.
        getHolder().addCallback(this);
    }

    /**
     * Only the view info is kept; the extScreen argument is ignored.
     */
    public void setViewInfo(ExtScreen extScreen, ViewInfo viewInfo) {
        this.viewInfo = viewInfo;
    }

    /**
     * Does nothing, and the listener is not stored.
     */
    public void setClickListener(ClickListener listener) {
    }

    public void surfaceChanged(SurfaceHolder surfaceHolder, final int format, final int width, final int height) {
        Logger.log(this.logTag, "surfaceChanged:{?},{?},{?}", new Object[]{Integer.valueOf(this.viewInfo.id), Integer.valueOf(width), Integer.valueOf(height)});
        // The Surface is captured before posting, so the delayed task passes the same object that
        // this callback received.
        final Surface surface = surfaceHolder.getSurface();
        if (this.handler != null) {
            this.handler.post(new Runnable() {
                public void run() {
                    MapSurfaceView.nativesurfaceChanged(NaviWidgetSurfaceView.this.viewInfo.id, surface, format, width, height);
                }
            });
        }
    }

    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        Logger.log(this.logTag, "surfaceCreated:{?},{?},{?}", new Object[]{Integer.valueOf(this.viewInfo.id), Integer.valueOf(getWidth()), Integer.valueOf(getHeight())});
        // Fetched on every creation, so a later create picks up whatever MainHandler returns at
        // that time.
        this.handler = MainHandler.getHandler();
        final Surface surface = surfaceHolder.getSurface();
        if (this.handler != null) {
            this.handler.post(new Runnable() {
                public void run() {
                    // Passes the separate-render flag from viewInfo, so setViewInfo must have
                    // supplied it before the surface exists.
                    MapSurfaceView.nativeSurfaceCreated(NaviWidgetSurfaceView.this.viewInfo.id, NaviWidgetSurfaceView.this.viewInfo.isSeparateRender, surface);
                }
            });
        }
    }

    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Logger.log(this.logTag, " surfaceDestroyed:{?}", new Object[]{Integer.valueOf(this.viewInfo.id)});
        // The destroy is posted rather than called directly, so the native call runs after this
        // method has already returned.
        final Surface surface = surfaceHolder.getSurface();
        if (this.handler != null) {
            this.handler.post(new Runnable() {
                public void run() {
                    MapSurfaceView.nativeSurfaceDestroyed(NaviWidgetSurfaceView.this.viewInfo.id, surface);
                }
            });
        }
    }

    public interface ClickListener {

    }
}
