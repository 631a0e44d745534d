/*
 * Declares native controls for the widget map: screenshot setup, bounds and center queries, zoom,
 * and render pause, resume and frame rate. It also holds the Java-side callbacks.
 * handleWidgetEnableNotify switches the widget core and screenshot task on or off, refreshes the
 * added state and then tells native code. onScreenShotFinishedWithByteArray copies incoming pixels
 * into the shared static bitmap and posts onScreenShotFinished. While that bitmap is null,
 * byte-array frames are ignored.
 */
package com.autonavi.amapauto.widget.jni;

import android.graphics.Bitmap;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import unnamed.AutoWidgetManager;
import unnamed.Logger;
import unnamed.ThreadUtil;
import unnamed.WidgetLifeCycleManager;
import unnamed.WidgetScreenShotConfig;

public class AndroidWidgetMap
{

    public static final String TAG = "AndroidWidgetMap";

    /**
     * Target for byte-array screenshots, assigned outside this class. The data must hold at least
     * as many bytes as this bitmap's pixels, or copyPixelsFromBuffer throws and the frame is
     * dropped.
     */
    public static Bitmap bitmap;


    public static native void setScreenShotMode(int mode);

    public static native void setScreenShotCallBackMethod(int method);

    public static native void setScreenShotRect(int x, int y, int width, int height);


    public static native MapBound getMapBound();

    public static native MapCenter getMapCenter();

    public static native int getZoomMode();

    public static native void zoomIn();

    public static native void zoomOut();

    public static native void initConfigWithAutoStart();

    public static native void addScreenShotBitmapCache(Bitmap bitmap);

    public static native void destroyConfigWithAutoStart();

    public static native void changeWidgetRenderFps(RenderFps fps);

    public static native void renderPause();

    public static native void renderResume();

    public static native void widgetMapViewStatusAcquire();

    public static boolean isWidgetsAdded()
    {
        return WidgetLifeCycleManager.isWidgetAdded();
    }

    public static native boolean widgetEnableNotify(boolean enable);


    /**
     * The core and the screenshot task are each called only when present. The added-state refresh
     * and the native notify run in both branches, after the Java side has been updated.
     */
    public static void handleWidgetEnableNotify(boolean enable)
    {
        if (enable)
        {
            if(AutoWidgetManager.getInstance().getWidgetCore() != null)
            {
                AutoWidgetManager.getInstance().getWidgetCore().onWidgetEnable();
            }
            if(WidgetLifeCycleManager.getInstance().getWidgetScreenShotTask() != null)
            {
                WidgetLifeCycleManager.getInstance().getWidgetScreenShotTask().start();
            }
        }
        else
        {
            if(AutoWidgetManager.getInstance().getWidgetCore() != null)
            {
                AutoWidgetManager.getInstance().getWidgetCore().onWidgetDisable();
            }
            if(WidgetLifeCycleManager.getInstance().getWidgetScreenShotTask() != null)
            {
                WidgetLifeCycleManager.getInstance().getWidgetScreenShotTask().disable();
            }
        }

        WidgetLifeCycleManager.refreshWidgetAdded();
        widgetEnableNotify(enable);
    }

    public static void onMapViewStatusNotify(int status)
    {
        // Status 0 is passed as true and every other value as false.
        WidgetScreenShotConfig.onMapViewStatusNotify(status == 0);
    }


    public static void onScreenShotFinishedWithByteArray(final byte[] data, final int bitmapConfigure)
    {
        Logger.d(TAG," updateWidgetScreenShotBackgroundImage onScreenShotFinishedWithByteArray bitmap={?} config={?}",bitmap, bitmapConfigure);
        if (bitmap != null)
        {
            Bitmap.Config config;
            // A value of 1 selects ARGB_8888 (4 bytes per pixel); any other value selects RGB_565
            // (2 bytes per pixel).
            if (bitmapConfigure == 1)
            {
                config = Bitmap.Config.ARGB_8888;
            } else
            {
                config = Bitmap.Config.RGB_565;
            }
            // The background is refreshed only when the format changes. For example, a run of
            // frames that all carry 1 triggers at most one refresh.
            if (WidgetScreenShotConfig.sBitmapConfig != config)
            {
                WidgetScreenShotConfig.sBitmapConfig = config;
                WidgetScreenShotConfig.refreshScreenShotBackground();
            }

            try
            {
                // copyPixelsFromBuffer reads from the buffer's current position, and rewind sets
                // that position to zero.
                bitmap.copyPixelsFromBuffer(((Buffer) ByteBuffer.wrap(data)).rewind());
            } catch (final RuntimeException e)
            {
                // Returning here skips the finished callback for this frame.
                Logger.d(TAG,"when execute copyPixelsFromBuffer ocuur a RuntimeException:", e);
                return;
            }
            // The posted task reads the static bitmap field when it runs, not the value it had
            // when posted.
            ThreadUtil.post(new Runnable()
            {
                @Override
                public void run()
                {
                    AutoWidgetManager.getInstance().getWidgetCore().onScreenShotFinished(1, AndroidWidgetMap.bitmap);
                }
            });
        }

    }

    public static void onScreenShotFinishedWithPath(String path)
    {
        Logger.d(TAG,"onScreenShotFinishedWithPath path=%d", path);
    }

    public static void onScreenShotFinishedWithBuffer(long bufferAddress)
    {
        Logger.d(TAG,"onScreenShotFinishedWithBuffer");
    }

    public static void onScreenShotFinishedWithBitmap(final Bitmap bitmap)
    {
        Logger.d(TAG,"onScreenShotFinishedWithBitmap");
    }


}
