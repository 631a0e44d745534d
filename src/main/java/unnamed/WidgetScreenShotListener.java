/*
 * Processes map screenshots for a widget on a dedicated HandlerThread. From version 700 on, the
 * thread exists only while a widget is added. onWidgetEnable creates it when the handler is null,
 * and onWidgetDisable stops it through stopHandlerThread. onScreenShotFinished puts a flipped copy
 * of each bitmap into BitmapPool and signals the thread with message 1; a null serviceHandler
 * marks the thread as absent.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

public final class WidgetScreenShotListener {
    public ScreenShotHandler serviceHandler;
    public HandlerThread handlerThread;

    public WidgetScreenShotListener() {
        // From version 700 on, the handler thread only runs while a widget is added
        if (!AutoVersion.isAtLeastVersion(700) || WidgetLifeCycleManager.isWidgetAdded()) {
            handlerThread = new HandlerThread("ScreenShotHandlerThread");
            handlerThread.start();
            serviceHandler = new ScreenShotHandler(handlerThread.getLooper());
        }
    }

    public void onWidgetDisable() {
        boolean isWidgetAdded = WidgetLifeCycleManager.isWidgetAdded();
        Logger.debug("WidgetScreenShotListener", "onWidgetDisable isWidgetAdded:{?}", new Object[]{Boolean.valueOf(isWidgetAdded)});
        if (AutoVersion.isAtLeastVersion(700) && !isWidgetAdded) {
    		stopHandlerThread();
		}
    }

    public void onWidgetEnable() {
        Logger.debug("WidgetScreenShotListener", "onWidgetEnable mServiceHandler:{?}", new Object[]{serviceHandler});
        if (serviceHandler == null) {
    		handlerThread = new HandlerThread("ScreenShotHandlerThread");
    		handlerThread.start();
    		serviceHandler = new ScreenShotHandler(handlerThread.getLooper());
        }
    }

    public void stopHandlerThread() {
        // From API 18, quitSafely lets messages that are already due finish before the looper
        // stops; older releases can only quit the looper at once.
        if (Build.VERSION.SDK_INT >= 18) {
            if (handlerThread != null) {
                handlerThread.quitSafely();
            }
        } else {
            if (handlerThread != null && handlerThread.getLooper() != null) {
                handlerThread.getLooper().quit();
            }
        }
        // The fields are cleared only from version 700, so that onWidgetEnable sees a null handler
        // and starts a new thread.
        if (AutoVersion.isAtLeastVersion(700)) {
        	serviceHandler = null;
        	handlerThread = null;
        }
    }

    public void onScreenShotFinished(int i, Bitmap bitmap) {
        // The bitmap must be non-null, since its toString is called while building the log text.
        Logger.debug("WidgetScreenShotListener", "截图：MapListener onScreenShotFinished Bitmap bitmap=" + bitmap.toString(), new Object[0]);
        if (serviceHandler == null) {
            Logger.debug("WidgetScreenShotListener", "Widget 线程优化，当前未添加widget不支持", new Object[0]);
            return;
        }
        // The flipped copy goes into BitmapPool before message 1 is sent, so it is already pooled
        // when the message is handled.
        BitmapPool.addBitmap(ScreenShotHandler.createFlippedBitmap(null, bitmap, true, false));
        Handler handler = serviceHandler;
        if (handler != null) {
            Message msg = handler.obtainMessage(1);
            msg.sendToTarget();
        }
    }
}
