/*
 * Hosts the map rendering surface and forwards each surface lifecycle callback to native code,
 * using mDisplayId as the screen id. The created and changed callbacks also store the view's size
 * in the shared static fields; the destroyed callback resets them to -1. The static getters give
 * those stored values for device 0, and for any other device read width, height or dpi from
 * MultiScreenManager, returning 0 when the device is unknown.
 */
package com.autonavi.amapauto;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import unnamed.ChannelManager;
import unnamed.ActivityTracker;
import unnamed.ExtScreen;
import unnamed.MultiScreenManager;
import unnamed.DensityUtil;
import unnamed.Logger;
import unnamed.JniContext;

public class MapSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    public static final String TAG = "MapSurfaceView";
    /**
     * Never changed in the shown code, so every native call uses screen 0.
     */
    public int mDisplayId = 0;

    /**
     * Static and shared by all instances, so the last surface callback from any view sets the
     * value; it is -1 before the first surface exists and after one is destroyed.
     */
    public static int surfaceWidth = -1;

    public static int surfaceHeight = -1;

    public static native void nativesurfaceChanged(
            int screenId, Surface surface, int format, int width, int height);

    public static native void nativeSurfaceCreated(int screenId, int displayId, Surface surface);

    public static native void nativeSurfaceDestroyed(int screenId, Surface surface);

    public static native void nativeSurfaceRedrawNeeded(int screenId, Surface surface);

    /**
     * 获取地图surface宽度
     */
    public static int getMapSurfaceWidth(int deviceId) {
        Logger.debug(TAG, "getMapSurfaceWidth screenId:{?}", new Object[]{deviceId});
        int width = 0;
        // Device 0 returns the stored width as is, so -1 comes back when no surface exists.
        if (deviceId == 0) {
            width = surfaceWidth;
            Logger.debug(TAG, "getMapSurfaceWidth:{?}", new Object[]{width});
            return width;
        }

        ExtScreen screen = MultiScreenManager.getInstance().getScreenByDeviceId(deviceId);
        if (screen != null) {
            width = screen.getViewInfo().width;
            Logger.debug(TAG, "getMapSurfaceWidth:{?}", new Object[]{width});
            return width;
        }
        // An unknown device gives 0, not -1.
        return width;
    }

    /**
     * 获取地图surface高度
     */
    public static int getMapSurfaceHeight(int deviceId) {
        Logger.debug(TAG, "getMapSurfaceHeight screenId:{?}", new Object[]{deviceId});
        int height = 0;
        if (deviceId == 0) {
            height = surfaceHeight;
            Logger.debug(TAG, "getMapSurfaceHeight :{?}", new Object[]{height});

            return height;
        }
        ExtScreen screen = MultiScreenManager.getInstance().getScreenByDeviceId(deviceId);
        if (screen != null) {
            height = screen.getViewInfo().height;
            Logger.debug(TAG, "getMapSurfaceHeight:{?}", new Object[]{height});

            return height;
        }
        return height;
    }

    /**
     * 获取地图surface dpi
     */
    public static int getMapSurfaceDpi(int deviceId) {
        Logger.debug(TAG, "getMapSurfaceDpi screenId:{?}", new Object[]{deviceId});
        int dpi = 0;
        if (deviceId == 0) {
            // The main screen's dpi comes from the context density, cut to an int, not from the
            // surface itself.
            dpi = (int) DensityUtil.getDensityDpi(JniContext.getInstance().getContext());
            Logger.debug(TAG, "getMapSurfaceDpi:{?}", new Object[]{dpi});

            return dpi;
        }

        ExtScreen screen = MultiScreenManager.getInstance().getScreenByDeviceId(deviceId);
        if (screen != null) {
            dpi = screen.getViewInfo().dpi;
            Logger.debug(TAG, "getMapSurfaceDpi:{?}", new Object[]{dpi});

            return dpi;
        }

        return dpi;
    }

    public MapSurfaceView(Context context) {
        super(context);
        initView();
    }

    public MapSurfaceView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        initView();
    }

    public MapSurfaceView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        initView();
    }

    /**
     * 初始化view信息
     */
    private void initView() {
        // 获取初始化surfaceHolder并给其赋值
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        // While stream 10050 is active the surface is given a transparent pixel format, so
        // whatever lies behind it can show through.
        if (ChannelManager.getSharedInstance().isStreamActive(10050)) {
            holder.setFormat(PixelFormat.TRANSPARENT);
        }
    }

    /**
     * 返回渲染displayId
     */
    public int getDisplayId() {
        return mDisplayId;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        Logger.debug(TAG, "surfaceChanged getWidth:{?} getHeight:{?} "
                , new Object[]{getWidth(), getHeight()});
        Log.e(TAG, "surfaceChanged getWidth: " + getWidth() + " getHeight: " + getHeight());
        ActivityTracker.getInstance().onStateChanged(2);
        // Stores the view's own size, not the width and height given to this callback; the
        // callback values go only to native code.
        surfaceWidth = getWidth();
        surfaceHeight = getHeight();
        nativesurfaceChanged(mDisplayId, surfaceHolder.getSurface(), format, width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        Logger.debug(TAG, "surfaceCreated getWidth:{?} getHeight:{?} "
                , new Object[]{getWidth(), getHeight()});
        Log.e(TAG, "surfaceCreated getWidth: " + getWidth() + " getHeight: " + getHeight());
        ActivityTracker.getInstance().onStateChanged(1);
        surfaceWidth = getWidth();
        surfaceHeight = getHeight();

        // The constant 1 is passed as the displayId argument, while the screen id is mDisplayId.
        nativeSurfaceCreated(mDisplayId, 1, surfaceHolder.getSurface());
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Logger.debug(TAG, "surfaceDestroyed", new Object[0]);
        Log.e(TAG, "surfaceDestroyed");
        ActivityTracker.getInstance().onStateChanged(3);
        // Resetting to -1 makes the device 0 getters report that no surface exists.
        surfaceWidth = -1;
        surfaceHeight = -1;
        nativeSurfaceDestroyed(mDisplayId, surfaceHolder.getSurface());
    }

}
