/*
 * A bound Android service lets a client process hand over a Surface for an external screen to
 * render the widget into, and sends numeric progress codes back through a remote state provider.
 * The binder's setPreviewSurface stores the surface under surfaceLock. If no ExtScreen is set yet,
 * it starts a WaitSurfaceRunnable that blocks on widgetWaitLock until setWidgetExtScreen supplies
 * a screen and notifies it; otherwise it calls requestRender. startRender can defer itself on a
 * dedicated handler thread in 50 ms steps while the app is in the foreground, before passing the
 * surface and mode to the screen. setOverlaySurface and onDestroy stop rendering and drop the
 * surface, and most state is static, so it is shared across instances.
 */
package com.autonavi.amapauto.adapter.internal.widget;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.Surface;

import com.autonavi.amapauto.jni.config.AndroidAdapterConfiger;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ActivityTracker;
import unnamed.FuncConfig;
import unnamed.JniContext;
import unnamed.AutoBackgroundWorker;
import unnamed.AutoSimilarWidgetViewService;
import unnamed.AutoWidgetStateProvider;
import unnamed.ExtScreen;
import unnamed.Logger;
import unnamed.ThreadUtil;

/**
 * Holds the binder, while static fields keep the surface, mode, timing and screen so that static
 * callbacks and setWidgetExtScreen can reach them without a service instance.
 */
public class AutoSimilarWidgetService extends Service {
    private static final String TAG = "AutoSimilarWidgetService";

    /**
     * The client surface currently attached, or null when none is. The binder paths and
     * startRender read and write it under surfaceLock.
     */
    public static Surface surface;
    /**
     * The mode passed with the surface. It is forwarded to onKeyEvent when rendering starts and
     * stays -1 until the first setPreviewSurface.
     */
    public static int surfaceMode = -1;
    /**
     * An elapsedRealtime stamp of the last add. Together with removeSurfaceTime it flags an add
     * and a remove that come within 1000 ms of each other.
     */
    public static long addSurfaceTime = 0;
    public static long removeSurfaceTime = 0;
    /**
     * Either "add" or "remove"; two of the same operation in a row are reported as code 3 or code
     * 4.
     */
    public static String lastOperation = null;
    /**
     * widget window状态提供者
     */
    public static AutoWidgetStateProvider mStateProvider;
    /**
     * The first drawn frame shows the widget through the provider and reports 0, and a render
     * pause hides it. Remote failures are only logged, and both do nothing while no provider is
     * registered.
     */
    public static WidgetStateCallback stateCallback = new WidgetStateCallback() {
        @Override
        public void onWidgetFirstFrameDrawn() {
            // 第一次绘制收到回调
            Logger.log(TAG, "WidgetStateCallback.onWidgetFirstFrameDrawn, mStateProvider={?}", mStateProvider);
            if (mStateProvider != null) {
                try {
                    Logger.log(TAG, "IAutoWidgetStateProvider.onWidgetFirstFrameDrawn");
                    mStateProvider.show();
                    // Success is reported only after show() returns, so a RemoteException from
                    // show skips the code-0 report.
                    reportOperateResult(0);
                } catch (RemoteException e) {
                    Logger.log(TAG, "widgetStateCallback.onWidgetFirstFrameDrawn e = {?}", e.toString());
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onWidgetRenderPause() {
            Logger.log(TAG, "widgetStateCallback.onWidgetRenderPause mStateProvider={?}", mStateProvider);
            if (mStateProvider != null) {
                try {
                    Logger.log(TAG, "widgetStateCallback.onWidgetRenderPause");
                    mStateProvider.hide();
                } catch (RemoteException e) {
                    Logger.log(TAG, "widgetStateCallback.onWidgetRenderPause e = {?}", e.toString());
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * A per-instance waiter, replaced by a fresh one each time setPreviewSurface has to start
     * waiting for a screen.
     */
    public WaitSurfaceRunnable waitRunnable = new WaitSurfaceRunnable();
    public WidgetWaitTimeoutRunnable timeoutRunnable = new WidgetWaitTimeoutRunnable();
    /**
     * True while a WaitSurfaceRunnable is blocked on widgetWaitLock. setWidgetExtScreen and
     * setPreviewSurface check it to decide whether to notify or to start another waiter.
     */
    public static boolean waitForScreen = false;
    /**
     * number of startRender retries while waiting for background status
     */
    public static int waitCount = 0;
    /**
     * Created lazily by the first startRender that needs to wait, with its own HandlerThread, and
     * then reused.
     */
    public static Handler waitHandler = null;
    /**
     * The same instance is posted for each retry, so stopRender can remove pending retries with
     * removeCallbacks by identity.
     */
    public static Runnable startRenderRunnable = new Runnable() {
        @Override
        public void run() {
            startRender();
        }
    };
    public static AtomicBoolean isMapStart = new AtomicBoolean(false);

    public AutoSimilarWidgetService() {
    }

    /**
     * Binder handed to clients in onBind; its methods run on binder threads, which is why the
     * surface and wait state are guarded by the two locks.
     */
    public IBinder binder = new AutoSimilarWidgetViewService.Stub() {
        @Override
        public void registerCallback(AutoWidgetStateProvider provider) {
            Logger.log(TAG, " setWidgetStateControl, stateProvider:{?}, sIsMapStart:{?}", provider, AutoSimilarWidgetService.isMapStart.get());
            // Replaces any earlier provider, and every later state report and show or hide goes to
            // this one.
            mStateProvider = provider;
        }

        @Override
        public boolean isWidgetShown() {
            Logger.log(TAG, " isMapRunning: " + AutoSimilarWidgetService.isMapStart.get());
            return AutoSimilarWidgetService.isMapStart.get();
        }

        @Override
        public void setPreviewSurface(Surface aSurface, int mode) {
            // An add right after another add, with no remove in between, is reported as code 3 but
            // still processed.
            if (TextUtils.equals(AutoSimilarWidgetService.getLastOperation(), "add")) {
                Logger.log(TAG, "addSurface.removedSurface no match");
                reportOperateResult(3);
            }

            AutoSimilarWidgetService.setLastOperation("add");
            AutoSimilarWidgetService.setAddSurfaceTime(SystemClock.elapsedRealtime());
            Logger.log(TAG, "addSurface mAddsurfaceTime:{?};mRemovesurfaceTime:{?}", getAddSurfaceTime(), getRemoveSurfaceTime());

            // Example: a remove at 5000 ms and an add at 5600 ms give 600 < 1000, so code 5 is
            // reported. On the first add removeSurfaceTime is 0, so the gap is the full uptime and
            // no report is made.
            if ((getAddSurfaceTime() - getRemoveSurfaceTime()) < 1000) {
                Logger.log(TAG, "addSurface time = {?} < 1000ms", (getAddSurfaceTime() - getRemoveSurfaceTime()));
                reportOperateResult(5);
            }

            // A null surface reports 1 and throws back to the client, after lastOperation and the
            // add time have already been updated but before the mode or surface change.
            if (aSurface == null) {
                Logger.log(TAG, " addSurface aSurface == null throw new SecurityException()");
                reportOperateResult(1);
                throw new SecurityException();
            }

            setSurfaceMode(mode);
            Logger.log(TAG, " addSurface aSurface = {?} mode = {?}", aSurface.toString(), mode);

            synchronized (AutoSimilarWidgetService.getSurfaceLock()) {
                // Identity comparison: handing over the same Surface object again returns before
                // the render path, so rendering is not restarted.
                if (AutoSimilarWidgetService.getSurface() == aSurface) {
                    Logger.log(TAG, "addSurface aSurface == mSurface, surface the same,no need startRender!");
                    return;
                }
                Logger.log(TAG, " addSurface mSurface = aSurface");
                setSurface(aSurface);
            }

            synchronized (AutoSimilarWidgetService.getWidgetWaitLock()) {
                Logger.log(TAG, " addSurface(). widgetExtScreen = {?}, isInvalid = {?}, isWaitScreen = {?}",
                        AutoSimilarWidgetService.getWidgetExtScreen(), AutoSimilarWidgetService.isSurfaceInvalid(), AutoSimilarWidgetService.isWaitScreen());

                // There are three cases. With no screen, a waiter starts unless one is already
                // blocked; with a screen and a valid surface, rendering is requested; with a
                // screen but an invalid surface, code 2 is reported.
                if (AutoSimilarWidgetService.getWidgetExtScreen() == null) {
                    if (!AutoSimilarWidgetService.isWaitScreen()) {
                        // An old waiter that has not begun running is marked cancelled, so it
                        // exits at once if it runs later. One already running is left alone,
                        // because isWaitScreen was false, meaning it is no longer blocked.
                        if (!AutoSimilarWidgetService.getWaitRunnable(AutoSimilarWidgetService.this).isStarted()) {
                            AutoSimilarWidgetService.getWaitRunnable(AutoSimilarWidgetService.this).setCancelled(true);
                        }
                        AutoSimilarWidgetService.setWaitRunnable(AutoSimilarWidgetService.this, new WaitSurfaceRunnable());
                        ThreadUtil.execute(AutoSimilarWidgetService.getWaitRunnable(AutoSimilarWidgetService.this));
                    }
                } else if (!AutoSimilarWidgetService.isSurfaceInvalid()) {
                    Logger.log(TAG, "addSurface startRender");
                    AutoSimilarWidgetService.requestRender();
                } else {
                    reportOperateResult(2);
                }
            }
        }

        @Override
        public void setOverlaySurface(Surface aSurface, int type) {
            // Mirrors the add check: a remove right after a remove is reported as code 4 and still
            // processed.
            if (TextUtils.equals(AutoSimilarWidgetService.getLastOperation(), "remove")) {
                Logger.log(TAG, "removedSurface.addSurface no match");
                reportOperateResult(4);
            }

            AutoSimilarWidgetService.setLastOperation("remove");
            AutoSimilarWidgetService.setRemoveSurfaceTime(SystemClock.elapsedRealtime());
            Logger.log(TAG, "removedSurface. mRemovesurfaceTime:{?};mAddsurfaceTime:{?}", getRemoveSurfaceTime(), getAddSurfaceTime());

            if ((getRemoveSurfaceTime() - getAddSurfaceTime()) < 1000) {
                Logger.log(TAG, "removedSurface. time = {?} < 1000ms", (getRemoveSurfaceTime() - getAddSurfaceTime()));
                reportOperateResult(6);
            }

            Logger.log(TAG, " removedSurface type={?}, widgetExtScreen = {?};aSurface:{?}", type, AutoSimilarWidgetService.getWidgetExtScreen(), aSurface);

            // The surface passed in is released whether or not it is the stored one; the stored
            // surface is released separately below.
            if (null != aSurface) {
                aSurface.release();
                Logger.log(TAG, " removedSurface aSurface.release()");
            }

            synchronized (AutoSimilarWidgetService.getSurfaceLock()) {
                // stopRender runs inside surfaceLock before the stored surface is released. A
                // concurrent startRender, which reads the surface under the same lock, therefore
                // cannot hand the screen a surface that is being released.
                stopRenderFor(AutoSimilarWidgetService.this);
                if (AutoSimilarWidgetService.getSurface() != null) {
                    AutoSimilarWidgetService.getSurface().release();
                    AutoSimilarWidgetService.setSurface(null);
                    Logger.log(TAG, "removedSurface, mSurface = null.please notice!");
                } else {
                    Logger.log(TAG, "removedSurface widgetExtScreen == null");
                }
            }

        }

        @Override
        public void dispatchTouchEvent(MotionEvent ev) {
            Logger.log(TAG, "onTouch, ev.x={?}, ev.y={?}", ev.getX(), ev.getY());
            // Touch events are dropped while no screen is set.
            if (AutoSimilarWidgetService.getWidgetExtScreen() != null) {
                Logger.log(TAG, "widgetExtScreen.onTouch");
                AutoSimilarWidgetService.getWidgetExtScreen().onTouch2(ev);
            }
        }
    };

    /**
     * 上报widget操作结果
     *
     * @param state state
     */
    public static void reportOperateResult(int state) {
        dispatchOperateResult(state);
    }

    /**
     * Codes up to 10 are forwarded to the provider. Any exception from the remote call is caught
     * and logged, so reports from binder, worker or callback threads never throw.
     */
    public static void dispatchOperateResult(int state) {
        Logger.log(TAG, "onReceiveWidgetOperateResult state:{?}", state);
        try {
            if (state <= 10) {
                if (mStateProvider != null) {
                    mStateProvider.setState(state);
                } else {
                    Logger.log(TAG, "onReceiveWidgetOperateResult mStateProvider == null");
                }
            }
        } catch (Exception e) {
            Logger.log(TAG, "onReceiveWidgetOperateResult e=", e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.log(TAG, " onBind");
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.log(TAG, " AutoSimilarWidgetService onCreate");
        // Creating the service also starts the background work if it has not finished, using the
        // application context from JniContext.
        if (!AutoBackgroundWorker.getInstance().isWorkFinished()) {
            Logger.log(TAG, "onCreate backgroud. startAutoBackgroundService");
            AutoBackgroundWorker.getInstance().startAutoBackgroundWork(JniContext.getInstance().getApplication());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log(TAG, " onDestroy");
        // Clears the static reference so a later setPreviewSurface with the same object is not
        // treated as a duplicate, then cancels retries and notifies the screen under
        // widgetWaitLock.
        synchronized (surfaceLock) {
            if (AutoSimilarWidgetService.surface != null) {
                AutoSimilarWidgetService.surface = null;
                Logger.log(TAG, "onDestroy, mSurface = null.please notice!");
            }
        }
        synchronized (getWidgetWaitLock()) {
            stopRender();
        }
    }

    public static void requestRender() {
        startRender();
    }

    public static void startRender() {
        // The configured retry limit; a default or value of 0 turns off waiting for the background
        // state entirely.
        int waitForBackgroundStatusTimes = FuncConfig.getInstance().getInt(FuncConfig.KEY_WAIT_FOR_BACKGROUND_STATUS_TIMES, 0);
        Logger.log(TAG, "startRender waitForBackgroundStatusTimes:{?}", waitForBackgroundStatusTimes);

        // Example with a limit of 3 while in the foreground: calls 1 to 3 each post a retry 50 ms
        // later and raise waitCount to 3, and the 4th call falls through, resets the count and
        // renders. A switch to the background renders at the next retry.
        boolean needWaiteBackground = waitForBackgroundStatusTimes > 0 && ActivityTracker.getInstance().isForeground() && waitCount < waitForBackgroundStatusTimes;
        if (needWaiteBackground) {
            if (waitHandler == null) {
                HandlerThread handlerThread = new HandlerThread("widgetWaitThread");
                handlerThread.start();
                waitHandler = new Handler(handlerThread.getLooper());
            }
            if (waitHandler != null) {
                // The count rises before posting, so the limit bounds the number of deferrals even
                // if retries stack up.
                ++waitCount;
                waitHandler.postDelayed(startRenderRunnable, 50);
            } else {
                waitCount = 0;

                // start render
                synchronized (AutoSimilarWidgetService.getSurfaceLock()) {
                    widgetExtScreen.setSurface(AutoSimilarWidgetService.getSurface());
                }
                widgetExtScreen.onKeyEvent(surfaceMode);
            }
        } else {
            // Resetting here lets the next render request wait again from zero.
            waitCount = 0;

            // start render
            ExtScreen screen = widgetExtScreen;
            if (screen == null) {
                Logger.log(TAG, "startRender, widgetExtScreen = null.");
                return;
            }
            synchronized (AutoSimilarWidgetService.getSurfaceLock()) {
                // The surface is read under surfaceLock so it cannot be swapped midway.
                // The screen can be cleared before a delayed retry runs, so it is read once and
                // checked above.
                screen.setSurface(AutoSimilarWidgetService.getSurface());
            }
            // The mode is forwarded outside the lock, after the screen already holds the surface.
            screen.onKeyEvent(surfaceMode);
        }
    }

    public static WidgetStateCallback getStateCallback() {
        return stateCallback;
    }

    /**
     * Set only through setWidgetExtScreen in this class; null means no render target exists, and
     * the binder paths branch on that.
     */
    public static ExtScreen widgetExtScreen;
    public static final Object surfaceLock = new Object();
    /**
     * The monitor a WaitSurfaceRunnable waits on and setWidgetExtScreen notifies;
     * setPreviewSurface and onDestroy also hold it to serialize against the waiter.
     */
    public static Object widgetWaitLock = new Object();

    public static Object getWidgetWaitLock() {
        return widgetWaitLock;
    }

    public static Object getSurfaceLock() {
        return surfaceLock;
    }

    public static Surface getSurface() {
        return surface;
    }

    public static Surface setSurface(Surface s) {
        surface = s;
        return surface;
    }

    public static boolean isSurfaceInvalid() {
        return checkSurfaceInvalid();
    }

    /**
     * A missing surface counts as invalid, so callers need no separate null check.
     */
    public static boolean checkSurfaceInvalid() {
        synchronized (AutoSimilarWidgetService.getSurfaceLock()) {
            if (surface == null) {
                Logger.log(TAG, "isSurfaceInValid mSurface == null");
                return true;
            }
            boolean isInValid =  !surface.isValid();
            Logger.log(TAG, "isSurfaceInValid isInValid ={?}", isInValid);
            return isInValid;
        }
    }

    public static boolean isWaitScreen() {
        return waitForScreen;
    }

    public static boolean setWaitScreen(boolean b) {
        waitForScreen = b;
        return b;
    }

    public static AutoWidgetStateProvider getStateProvider() {
        return mStateProvider;
    }

    public static AutoWidgetStateProvider setStateProvider(AutoWidgetStateProvider provider) {
        mStateProvider = provider;
        return provider;
    }

    public static String getLastOperation() {
        return lastOperation;
    }

    public static String setLastOperation(String str) {
        lastOperation = str;
        return lastOperation;
    }

    public static long getRemoveSurfaceTime() {
        return removeSurfaceTime;
    }

    public static long setRemoveSurfaceTime(long l) {
        removeSurfaceTime = l;
        return removeSurfaceTime;
    }

    public static long getAddSurfaceTime() {
        return addSurfaceTime;
    }

    public static long setAddSurfaceTime(long l) {
        addSurfaceTime = l;
        return addSurfaceTime;
    }

    public static int setSurfaceMode(int mode) {
        surfaceMode = mode;
        return surfaceMode;
    }

    public static void setWidgetExtScreen(ExtScreen screen) {
        Logger.log(TAG, "setWidgetExtScreen, widgetExtScreen={?}, isWaitScreen={?}", screen, isWaitScreen());
        Logger.log(TAG, "setWidgetExtScreen, AutoSimilarWidgetService.widgetExtScreen={?}", widgetExtScreen);
        widgetExtScreen = screen;
        // A null screen or an unusable surface drops the stored surface, so a new
        // setPreviewSurface is needed before rendering.
        if (widgetExtScreen == null || checkSurfaceInvalid()) {
            synchronized (AutoSimilarWidgetService.getSurfaceLock()) {
                AutoSimilarWidgetService.setSurface(null);
                Logger.log(TAG, "setWidgetExtScreen, mSurface = null || mSurface InValid.please notice!");
            }
            // A blocked waiter is woken from a worker thread. If the screen is still null it loops
            // and waits again; otherwise it finds the surface gone and does not render.
            if (isWaitScreen()) {
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        Logger.log(TAG, "setWidgetExtScreen TaskManager.run");
                        synchronized (AutoSimilarWidgetService.getWidgetWaitLock()) {
                            Logger.log(TAG, "setWidgetExtScreen notifyAll");
                            AutoSimilarWidgetService.getWidgetWaitLock().notifyAll();
                        }
                    }
                });
            }
        } else {
            Logger.log(TAG, "setWidgetExtScreen SurfaceValid");
            // The render request is posted to ThreadUtil instead of running inline, so the caller
            // does not run the retry logic itself.
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    Logger.log(TAG, "setWidgetExtScreen startRender");
                    synchronized (AutoSimilarWidgetService.getWidgetWaitLock()) {
                        // When a waiter is blocked, it is only woken, so that render is requested
                        // once, by the waiter, instead of from both threads.
                        if (isWaitScreen()) {
                            // The blocked waiter requests the render once it wakes.
                            AutoSimilarWidgetService.getWidgetWaitLock().notifyAll();
                            return;
                        }
                    }
                    AutoSimilarWidgetService.requestRender();
                }
            });
        }
    }

    /**
     * Returns the shared screen only when the native config value is 4, and null for any other
     * value.
     */
    public static ExtScreen getWidgetExtScreenForType() {
        // widget type config value
        int type = AndroidAdapterConfiger.nativeGetIntValue(3006);
        Logger.log(TAG, "getWidgetExtScreen, widgetType={?}", type);
        switch (type) {
            case 4:
                return widgetExtScreen;
        }
        return null;
    }

    public static ExtScreen getWidgetExtScreen() {
        return widgetExtScreen;
    }

    public static WaitSurfaceRunnable getWaitRunnable(AutoSimilarWidgetService service) {
        return service.waitRunnable;
    }

    public static WaitSurfaceRunnable setWaitRunnable(AutoSimilarWidgetService service, WaitSurfaceRunnable runnable) {
        service.waitRunnable = runnable;
        return runnable;
    }

    public static WidgetWaitTimeoutRunnable getTimeoutRunnable(AutoSimilarWidgetService service) {
        return service.timeoutRunnable;
    }

    /**
     * Static bridge so the binder stub can reach the instance method through the outer service.
     */
    public static void stopRenderFor(AutoSimilarWidgetService service) {
        service.stopRender();
    }

    /**
     * cancel pending startRender retries, then stop rendering
     */
    public final void stopRender() {
        int waitForBackgroundStatusTimes = FuncConfig.getInstance().getInt(FuncConfig.KEY_WAIT_FOR_BACKGROUND_STATUS_TIMES, 0);
        Logger.log(TAG, "stopRender waitForBackgroundStatusTimes:{?}", waitForBackgroundStatusTimes);
        // Pending handler retries are only cancelled when retries are configured. The count is
        // also reset so the next startRender may defer again.
        if (waitForBackgroundStatusTimes > 0 && startRenderRunnable != null) {
            waitCount = 0;
            if (waitHandler != null) {
                waitHandler.removeCallbacks(startRenderRunnable);
            }
        }

        // Without a screen, only the retry cancel above has any effect.
        if (widgetExtScreen != null) {
            widgetExtScreen.onResume();
        } else {
            Logger.log(TAG, "stopRender, widgetExtScreen = null.");
        }
    }

    /**
     * A one-shot task, run on a ThreadUtil worker, that blocks until a screen exists and then
     * requests render if the surface is still valid.
     */
    public class WaitSurfaceRunnable implements Runnable {

        /**
         * Both flags are plain fields written from different threads: started by the worker, and
         * cancelled by the binder thread in setPreviewSurface.
         */
        public boolean started = false;
        public boolean cancelled = false;

        public boolean isStarted() {
            return started;
        }

        public void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }

        @Override
        public void run() {
            // Cancellation is checked only on entry, so a run that has begun ignores a later
            // setCancelled.
            if (!cancelled) {
                started = true;
                synchronized (AutoSimilarWidgetService.getWidgetWaitLock()) {
                    Logger.log(TAG, " addSurface mSurface wait start");
                    // Posts a 10-second timeout that reports code 11. The wait itself has no
                    // limit, and the timeout is removed once a screen arrives.
                    ThreadUtil.postDelayed(getTimeoutRunnable(AutoSimilarWidgetService.this), 1000 * 10);
                    // Rechecked after each wake, so notifies from the null-screen path of
                    // setWidgetExtScreen put the waiter back to sleep. An interrupt is logged and
                    // the wait resumes.
                    while (AutoSimilarWidgetService.getWidgetExtScreen() == null) {
                        try {
                            // wait forever
                            setWaitScreen(true);
                            AutoSimilarWidgetService.getWidgetWaitLock().wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    ThreadUtil.removeCallbacks(getTimeoutRunnable(AutoSimilarWidgetService.this));
                    setWaitScreen(false);

                    Logger.log(TAG, " addSurface mSurface wait end. widgetExtScree={?};mSurface={?}", AutoSimilarWidgetService.getWidgetExtScreen(), AutoSimilarWidgetService.getSurface());

                    // Rechecked because the surface may have been removed or become invalid while
                    // waiting; render is requested only when both a screen and a valid surface
                    // exist.
                    if (AutoSimilarWidgetService.getWidgetExtScreen() != null &&
                            !AutoSimilarWidgetService.isSurfaceInvalid()) {
                        Logger.log(TAG, " addSurface widgetExtScreen startRender");
                        // Rendering is requested while still holding widgetWaitLock, so a
                        // concurrent setPreviewSurface waits until the request has been issued.
                        AutoSimilarWidgetService.requestRender();
                    } else {
                        Logger.log(TAG, "mSurface wait end.  widgetExtScreen == null || mSurface InValid.");
                    }
                }
            }
        }
    }

    /**
     * Runs 10 seconds after a waiter starts unless the waiter removes it first on getting a
     * screen.
     */
    public class WidgetWaitTimeoutRunnable implements Runnable {
        @Override
        public void run() {
            Logger.log(TAG, "WidgetWaitTimeoutRunnable. widget wait hmiconfig callback timeout。");
            reportOperateResult(11);
        }
    }

    /**
     * Implemented by stateCallback and handed out by getStateCallback, so a renderer can report
     * first-frame and pause events that turn into provider show and hide calls.
     */
    public interface WidgetStateCallback {
        /**
         * first frame drawn
         */
        void onWidgetFirstFrameDrawn();

        /**
         * render is pause
         */
        void onWidgetRenderPause();
    }
}
