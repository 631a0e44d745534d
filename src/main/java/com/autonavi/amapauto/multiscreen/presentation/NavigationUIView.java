/*
 * Connects SurfaceHolder callbacks for a UI surface on a presentation screen to MultiScreenNative.
 * Until both extScreen and viewInfo are set, the callbacks only cache the surface and size. With
 * viewInfo.isSynMultiScreenNotify true, the created and changed callbacks call MultiScreenNative
 * directly, set syncHandled and wake both workers so they exit. Otherwise those callbacks wake
 * createRunnable or changeRunnable on the DIM executor. The workers update extScreen and viewInfo,
 * then post the native call to the main handler. The surfaceReady flag lets createRunnable see
 * that a change has already arrived, and detach and reattach stop and restart the workers.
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

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ChannelManager;
import unnamed.DensityUtil;
import unnamed.ExtScreen;
import unnamed.Logger;
import unnamed.MainHandler;
import unnamed.ThreadType;
import unnamed.ThreadUtil;

/**
 * UI surface view shown on a presentation screen.
 */
public class NavigationUIView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * TAG
     */
    private static final String TAG = "NavigationUIView";
    /**
     * surface
     */
    public Surface surface;
    /**
     * lock
     */
    public Object changeLock = new Object();
    /**
     * viewinfo
     */
    public ViewInfo viewInfo;
    /**
     * handler
     */
    public Handler handler;
    /**
     * extScreen
     */
    public ExtScreen extScreen;
    /**
     * is syncHandled
     */
    public AtomicBoolean syncHandled = new AtomicBoolean(false);
    /**
     * width
     */
    public int width;
    /**
     * height
     */
    public int height;

    /**
     * whether the view has been detached from the activity
     */
    public boolean detachedFromActivity = false;

    /**
     * whether surfaceChanged has been received since the last surfaceDestroyed
     */
    public boolean surfaceReady;

    /**
     * whether a surfaceCreated is waiting for createRunnable, guarded by the UI create lock
     */
    private boolean surfaceCreatePending;

    /**
     * Requests an RGBA_8888 surface so the UI layer has per-pixel alpha, and starts both workers
     * so they are waiting before the first surfaceCreated.
     */
    public NavigationUIView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        setZOrderOnTop(true);
        setZOrderMediaOverlay(true);
        getHolder().setFormat(PixelFormat.RGBA_8888);
        detachedFromActivity = false;
        Logger.log(TAG, "construct NavigationUIView !!");
        ThreadUtil.getExecutor(ThreadType.DIM).execute(createRunnable);
        ThreadUtil.getExecutor(ThreadType.DIM).execute(changeRunnable);

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        Logger.log(TAG, "surfaceChanged:" + width + "," + height);
        this.surface = holder.getSurface();
        this.width = getWidth();
        this.height = getHeight();

        // Read by createRunnable to decide whether a surfaceChanged arrived before the create was
        // pushed.
        surfaceReady = true;

        if (null != extScreen && null != viewInfo) {
            if (viewInfo.isSynMultiScreenNotify) {
                syncHandled.compareAndSet(false, true);
                // Workers are woken after the flag is set so they see it and exit.
                // MultiScreenNative then gets viewInfo as it stands.
                wakeWorkers();
                Logger.log(TAG, "MultiScreenNative.surfaceChanged handle sync !!!");
                MultiScreenNative.onSurfaceChanged(viewInfo.id, surface, viewInfo);
            } else {
                // changeRunnable reads the surface and size stored above after this wake.
                if (null != changeLock) {
                    synchronized (changeLock) {
                        changeLock.notify();
                    }
                }
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logger.log(TAG, "surfaceCreated：" + Build.MODEL);
        Logger.log(TAG, "surfaceCreated：" + getWidth() + "," + getHeight());
        //表示进入车机
        detachedFromActivity = false;

        this.surface = holder.getSurface();
        this.width = getWidth();
        this.height = getHeight();

        if (null != extScreen && null != viewInfo) {

            if (viewInfo.isSynMultiScreenNotify) {
                syncHandled.compareAndSet(false, true);
                // Sets the flag and wakes the workers before the native call, so both workers stop
                // and all later work comes from the callbacks.
                wakeWorkers();
                Logger.log(TAG, "MultiScreenNative.surfaceCreated handle sync !!!");
                MultiScreenNative.onSurfaceCreated(viewInfo.id, surface, viewInfo);
            } else {
                Object surfaceCreateLock = ChannelManager.getSharedInstance().getUiCreateLock();
                if (null == surfaceCreateLock) {
                } else {
                    synchronized (surfaceCreateLock) {
                        Logger.log(TAG, "surfaceCreated surfaceCreateLock notify !!!");
                        // Set under the lock before notifyAll, so a worker that has not yet
                        // reached wait sees the request in its inner loop and does not block.
                        surfaceCreatePending = true;
                        surfaceCreateLock.notifyAll();
                    }
                }
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logger.log(TAG, " surfaceDestroyed");
        this.surface = holder.getSurface();
        // Cleared so a create after this destroy does not wake changeRunnable until a new
        // surfaceChanged.
        surfaceReady = false;
        if (null != extScreen && null != viewInfo) {
            Logger.log(TAG, "MultiScreenNative.surfaceDestroyed id={?}, isSynMultiScreenNotify = {?}", viewInfo.id, viewInfo.isSynMultiScreenNotify);
            // Status 1 is sent on both paths, on this callback thread, before the destroy notice.
            MultiScreenNative.onSurfaceStatus(viewInfo.id, 1);
            if (viewInfo.isSynMultiScreenNotify) {
                Logger.log(TAG, "MultiScreenNative.surfaceDestroy handle sync !!!");
                MultiScreenNative.onSurfaceDestroyed(viewInfo.id);
            } else {
                // Only createRunnable sets handler, so without a pushed create no asynchronous
                // destroy is posted.
                if (null != handler) {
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

    /**
     * Worker that waits on the ChannelManager UI create lock. For each pending create it hands the
     * cached surface to extScreen, fills in size and dpi, and posts onSurfaceCreated. It returns
     * when the lock is null, the view detaches, syncHandled is set, or it is interrupted.
     */
    public final Runnable createRunnable = new Runnable() {
        @Override
        public void run() {
            Object surfaceCreateLock = ChannelManager.getSharedInstance().getUiCreateLock();
            while (null != surfaceCreateLock && !detachedFromActivity && !syncHandled.get()) {
                synchronized (surfaceCreateLock) {
                    try {
                        // Waits again on spurious wakeups and on notifyAll calls for other views
                        // sharing the lock, since only this view's surfaceCreatePending ends the
                        // wait.
                        while (!surfaceCreatePending && !detachedFromActivity && !syncHandled.get()) {
                            surfaceCreateLock.wait();
                        }
                    } catch (InterruptedException e) {
                        Logger.log(TAG, "createThread InterruptedException", e);
                        return;
                    }
                    // Cleared before the checks, so a create that fails them is dropped until the
                    // next surfaceCreated.
                    surfaceCreatePending = false;
                    if (null != extScreen && null != surface && !detachedFromActivity && null != viewInfo && !syncHandled.get()) {

                        // The UI surface goes to extScreen as its secondary surface.
                        extScreen.setSecondarySurface(surface);
                        viewInfo.width = width;
                        viewInfo.height = height;

                        // fall back to the device dpi when none is set
                        if (viewInfo.dpi <= 0) {
                            // The int cast drops any fraction, so a device dpi of 213.3 is stored
                            // as 213. A dpi already above zero is kept.
                            viewInfo.dpi = (int) DensityUtil.getDpi(getContext());
                            Logger.log(TAG, "mViewInfo.dpi :{?}", viewInfo.dpi);
                        }

                        extScreen.setViewInfo(viewInfo);

                        handler = MainHandler.getMainHandler();
                        if (null != handler) {
                            // Status 0 is sent from this worker, before the create is posted, and
                            // only when a main handler exists.
                            MultiScreenNative.onSurfaceStatus(viewInfo.id, 0);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Logger.log(TAG, "MultiScreenNative.surfaceCreated id={?}", viewInfo.id);
                                    MultiScreenNative.onSurfaceCreated(viewInfo.id, surface, viewInfo);
                                }
                            });
                        }
                        // A surfaceChanged received before handler was set woke changeRunnable
                        // while it could not post. This second wake posts the change behind the
                        // create on the same main handler.
                        if (surfaceReady && !detachedFromActivity) {
                            // surfaceChanged already arrived, so wake the change thread as well
                            synchronized (changeLock) {
                                changeLock.notify();
                            }
                        }
                    } else {
                        Logger.log(TAG, "NavigationUIView in createRunnable mExtScreen:{?},mSurface:{?},isDetachFromActvity", extScreen, surface, detachedFromActivity);
                    }
                }

            }
        }
    };

    /**
     * Worker that waits on changeLock. On each wake it copies the cached size into viewInfo and
     * posts onSurfaceChanged, until detach, sync or interrupt.
     */
    public final Runnable changeRunnable = new Runnable() {
        @Override
        public void run() {
            while (null != changeLock && !detachedFromActivity && !syncHandled.get()) {
                synchronized (changeLock) {
                    try {
                        changeLock.wait();
                    } catch (InterruptedException e) {
                        Logger.log(TAG, "changeThread InterruptedException", e);
                        return;
                    }
                    // Rechecked after waking because the wake may come from a detach or a sync.
                    if (null != extScreen && null != surface && !detachedFromActivity && null != viewInfo && !syncHandled.get()) {
                        viewInfo.width = width;
                        viewInfo.height = height;
                        extScreen.setViewInfo(viewInfo);
                        // Nothing is posted until createRunnable has set handler. The posted task
                        // reads surface when it runs.
                        if (null != handler) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Logger.log(TAG, "MultiScreenNative.surfaceChanged id={?}", viewInfo.id);
                                    MultiScreenNative.onSurfaceChanged(viewInfo.id, surface, viewInfo);
                                }
                            });
                        }
                    } else {
                        Logger.log(TAG, "NavigationUIView in changeRunnable mExtScreen:{?},mSurface:{?},isDetachFromActvity", extScreen, surface, detachedFromActivity);
                    }
                }
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Workers exit on detach, so a new pair is started only on an attach that follows a
        // detach.
        if (detachedFromActivity) {
            detachedFromActivity = false;
            ThreadUtil.getExecutor(ThreadType.DIM).execute(createRunnable);
            ThreadUtil.getExecutor(ThreadType.DIM).execute(changeRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Set before the wake so the woken workers see it and return.
        detachedFromActivity = true;
        wakeWorkers();
    }

    /**
     * Wakes all waiters on the UI create lock and on changeLock, each under its own lock as wait
     * and notify require.
     */
    private void wakeWorkers() {
        Object surfaceCreateLock = ChannelManager.getSharedInstance().getUiCreateLock();
        if (null != surfaceCreateLock) {
            synchronized (surfaceCreateLock) {
                surfaceCreateLock.notifyAll();
            }
        }
        synchronized (changeLock) {
            changeLock.notifyAll();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        Logger.log(TAG, "onSizeChanged:");
        super.onSizeChanged(w, h, oldw, oldh);

    }

    @Override
    public String toString() {
        return "NavigationUIView{" +
                "TAG='" + TAG + '\'' +
                ", mViewInfo=" + viewInfo +
                '}';
    }
}
