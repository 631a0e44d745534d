/*
 * Connects SurfaceHolder callbacks for a map surface on a presentation screen to the native map
 * surface calls inherited from MapSurfaceView. Until callers set both extScreen and viewInfo, the
 * callbacks only cache the surface, size and format. When viewInfo.isSynMultiScreenNotify is true,
 * a callback calls the native method directly on its own thread and sets syncHandled, and that
 * flag makes both worker tasks exit. Otherwise surfaceCreated and surfaceChanged only wake
 * createRunnable or changeRunnable on the DIM executor. Those tasks copy the cached values into
 * extScreen and viewInfo and post the native call to the main handler. Detaching stops both
 * workers, and a later reattach starts a new pair.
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

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ChannelManager;
import unnamed.ExtScreen;
import unnamed.Logger;
import unnamed.MainHandler;
import unnamed.ThreadType;
import unnamed.ThreadUtil;

/**
 * Map surface view shown on a presentation screen.
 */
public class NavigationMapView extends MapSurfaceView {
    /**
     * TAG
     */
    private static final String TAG = "NavigationMapView";
    /**
     * surface ViewInfo
     */
    public ViewInfo viewInfo;

    /**
     * surface extScreen
     */
    public ExtScreen extScreen;

    /**
     * main handler
     */
    public Handler handler;

    /**
     * surface
     */
    public Surface surface;

    /**
     * change lock
     */
    public Object changeLock = new Object();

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
     * format, -9 while no surface format is known
     */
    public int format = -9;

    /**
     * whether the view has been detached from the activity
     */
    public boolean detachedFromActivity = false;

    /**
     * whether a surface create is waiting for the create task, guarded by the shared create lock
     */
    private boolean createPending = false;

    /**
     * Starts both workers straight away so they are already waiting before the first
     * surfaceCreated. Each worker holds a DIM executor thread until it exits.
     */
    public NavigationMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        detachedFromActivity = false;
        Logger.log(TAG, "construct NavigationMapView !!");
        ThreadUtil.getExecutor(ThreadType.DIM).execute(createRunnable);
        ThreadUtil.getExecutor(ThreadType.DIM).execute(changeRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Workers exit on detach, so only an attach that follows a detach starts a new pair. On
        // the first attach the flag is still false, and the pair started by the constructor is
        // kept.
        if (detachedFromActivity) {
            detachedFromActivity = false;
            ThreadUtil.getExecutor(ThreadType.DIM).execute(createRunnable);
            ThreadUtil.getExecutor(ThreadType.DIM).execute(changeRunnable);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The flag is set before the wake, so each worker sees it when it rechecks its loop
        // conditions and returns instead of waiting again.
        detachedFromActivity = true;
        wakeWaitingTasks();
    }

    /**
     * Wakes every waiter on the ChannelManager create lock, then one waiter on changeLock. Each
     * notify is made while holding its lock, as wait and notify require.
     */
    private void wakeWaitingTasks() {
        Object surfaceCreateLock = ChannelManager.getSharedInstance().getCreateLock();
        if (null != surfaceCreateLock) {
            synchronized (surfaceCreateLock) {
                surfaceCreateLock.notifyAll();
            }
        }
        synchronized (changeLock) {
            changeLock.notify();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        Logger.log(TAG, "onSizeChanged:");
        super.onSizeChanged(w, h, oldw, oldh);

    }

    /**
     * Width and height come from getWidth/getHeight rather than the callback arguments, so the
     * cached size is the view's laid-out size. When viewInfo.isSynMultiScreenNotify is true the native call is made
     * here on the callback thread; otherwise changeRunnable is woken to do it.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        Logger.log(TAG, "PresentationMapView " + "surfaceChanged:" + width + "," + height);
        // Size comes from layout, not from the callback arguments. The format is kept so
        // createRunnable can tell that a change has already arrived.
        this.surface = holder.getSurface();
        this.width = getWidth();
        this.height = getHeight();
        this.format = format;

        if (null != extScreen && null != viewInfo) {
            if (viewInfo.isSynMultiScreenNotify) {
                // syncHandled is never cleared in this class, so workers started by a later
                // reattach exit on their first loop check.
                syncHandled.compareAndSet(false, true);
                // The wake comes after the flag is set, so blocked workers see syncHandled and
                // return.
                wakeWaitingTasks();
                Logger.log(TAG, "surfaceChanged handle sync !!!");
                NavigationMapView.super.nativesurfaceChanged(viewInfo.id, surface, format, this.width,
                        this.height);
            } else {
                // After this wake, changeRunnable reads the surface, size and format stored above.
                synchronized (changeLock) {
                    Logger.log(TAG, "surfaceChanged changeLock notify !!!");
                    changeLock.notify();
                }
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logger.log(TAG, "NavigationMapView surfaceCreated：" + Build.MODEL);
        Logger.log(TAG, "NavigationMapView surfaceCreated：" + getWidth() + "," + getHeight());
        //表示进入车机
        detachedFromActivity = false;

        // Cached because createRunnable reads these fields, not the holder.
        this.surface = holder.getSurface();
        this.width = getWidth();
        this.height = getHeight();

        if (null != extScreen && null != viewInfo) {
            if (viewInfo.isSynMultiScreenNotify) {
                syncHandled.compareAndSet(false, true);
                Logger.log(TAG, "surfaceCreated handle sync !!!");
                NavigationMapView.super.nativeSurfaceCreated(viewInfo.id, viewInfo.isSeparateRender, surface);
            } else {
                // If ChannelManager gives no create lock, nothing is woken, and createRunnable has
                // already returned at its first loop check.
                Object surfaceCreateLock = ChannelManager.getSharedInstance().getCreateLock();
                if (null == surfaceCreateLock) {
                } else {
                    synchronized (surfaceCreateLock) {
                        Logger.log(TAG, "surfaceCreated surfaceCreateLock notify !!!");
                        // createPending is set under the lock before notifyAll. A worker that has
                        // not yet reached wait therefore sees the request in its inner loop and
                        // does not block.
                        createPending = true;
                        surfaceCreateLock.notifyAll();
                    }
                }
            }

        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logger.log(TAG, " surfaceDestroyed stacktrace={?}",
                android.util.Log.getStackTraceString(new Throwable()));
        this.surface = holder.getSurface();
        // Resets format to the -9 sentinel, so a later create does not wake changeRunnable until a
        // new surfaceChanged stores a real format.
        this.format = -9;
        if (null != extScreen && null != viewInfo) {
            extScreen.setSurface(surface);
            Logger.log(TAG, "MultiScreenNative.surfaceDestroy id = {?}, isSynMultiScreenNotify = {?}",
                    viewInfo.id, viewInfo.isSynMultiScreenNotify);
            if (viewInfo.isSynMultiScreenNotify) {
                Logger.log(TAG, "surfaceDestroyed handle sync !!!");
                NavigationMapView.super.nativeSurfaceDestroyed(viewInfo.id, this.surface);
            } else {
                // Only createRunnable sets handler, so if no create was ever pushed, no
                // asynchronous destroy notice is posted.
                if (null != handler) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Logger.log(TAG, "nativeSurfaceDestroyed in asynchronous code");
                            NavigationMapView.super.nativeSurfaceDestroyed(viewInfo.id, surface);
                        }
                    });
                }
            }
        }
    }


    /**
     * Worker that waits on the ChannelManager create lock. For each pending create it pushes the
     * cached surface and size to extScreen and sends the native create. It loops to serve repeated
     * create cycles and returns when the lock is null, the view detaches, syncHandled is set, or
     * it is interrupted.
     */
    public final Runnable createRunnable = new Runnable() {
        @Override
        public void run() {
            Object surfaceCreateLock = ChannelManager.getSharedInstance().getCreateLock();
            // The loop conditions are checked before each wait. A detach or sync notifies the
            // lock, so a task blocked in wait wakes and exits.
            while (null != surfaceCreateLock && !detachedFromActivity && !syncHandled.get()) {
                synchronized (surfaceCreateLock) {
                    try {
                        // The inner loop waits again on spurious wakeups and on notifyAll calls
                        // for other views sharing this lock, because their createPending does not
                        // belong to this view.
                        while (!createPending && !detachedFromActivity && !syncHandled.get()) {
                            surfaceCreateLock.wait();
                        }
                    } catch (InterruptedException e) {
                        Logger.log(TAG, "createThread InterruptedException", e);
                        return;
                    }
                    // Cleared before the checks below, so a create that fails them is dropped, not
                    // retried, until the next surfaceCreated sets it again.
                    createPending = false;
                    if (null != extScreen && null != surface && !detachedFromActivity && null != viewInfo && !syncHandled.get()) {
                        extScreen.setSurface(surface);
                        // viewInfo.width and viewInfo.height receive the view's laid-out width and height
                        // before setViewInfo.
                        viewInfo.width = width;
                        viewInfo.height = height;
                        extScreen.setViewInfo(viewInfo);
                        Logger.log(TAG, "NavigationMapView surface: "+surface);
                        android.util.Log.i("Eaglet ", "PresentationMapView " + " surfaceCreated");
                        // The main handler is fetched here and kept; surfaceDestroyed and
                        // changeRunnable post through it.
                        handler = MainHandler.getMainHandler();
                        Logger.log(TAG, "MultiScreenNative.surfaceCreated id = {?}, isSynMultiScreenNotify = {?}", viewInfo.id, viewInfo.isSynMultiScreenNotify);
                        // This branch is reached only while syncHandled is still false. The native
                        // create then runs on this worker thread instead of being posted.
                        if (viewInfo.isSynMultiScreenNotify) {
                            NavigationMapView.super.nativeSurfaceCreated(viewInfo.id, viewInfo.isSeparateRender, surface);
                        } else {
                            if (null != handler) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Logger.log(TAG, "MultiScreenNative.surfaceCreated in asynchronous code");
                                        NavigationMapView.super.nativeSurfaceCreated(viewInfo.id, viewInfo.isSeparateRender, surface);
                                    }
                                });
                            }
                        }
                        Logger.log(TAG, "MultiScreenNative.surfaceCreated format={?}", format);
                        // Example: a surfaceChanged with format 4 that arrives before this task
                        // runs leaves format at 4. 4 is not -9, so changeRunnable is woken again.
                        // This matters because that earlier surfaceChanged woke changeRunnable
                        // while handler was still null, so it posted nothing. Both posts go to the
                        // same main handler, so the change runs after the create.
                        if (-9 != format && !detachedFromActivity) {
                            // a surface format is already known, so wake the change thread as well
                            synchronized (changeLock) {
                                changeLock.notify();
                            }
                        }
                    } else {
                        Logger.log(TAG, "NavigationMapView in createRunnable mExtScreen:{?},this:{?},mSurface:{?},isDetachFromActvity", extScreen, NavigationMapView.super.toString(), surface, detachedFromActivity);
                    }
                }
            }
        }
    };

    /**
     * Worker that waits on changeLock. On each wake it pushes the cached surface and size to
     * extScreen and posts nativesurfaceChanged to the main handler, repeating until detach, sync
     * or interrupt.
     */
    public final Runnable changeRunnable = new Runnable() {
        @Override
        public void run() {
            while (null != changeLock && !detachedFromActivity && !syncHandled.get()) {
                synchronized (changeLock) {
                    // Checked under the lock before waiting. Detach and sync notify under the same
                    // lock after setting their flag, so either the flag is seen here or the notify
                    // ends the wait.
                    if (detachedFromActivity || syncHandled.get()) {
                        return;
                    }
                    try {
                        changeLock.wait();
                    } catch (InterruptedException e) {
                        Logger.log(TAG, "changeThread InterruptedException", e);
                        return;
                    }
                    // Rechecked after waking because the wake may come from a detach or a sync,
                    // not from a size change.
                    if (null != extScreen && null != surface && !detachedFromActivity && null != viewInfo && !syncHandled.get()) {
                        extScreen.setSurface(surface);
                        viewInfo.width = width;
                        viewInfo.height = height;
                        extScreen.setViewInfo(viewInfo);
                        // Nothing is posted until createRunnable has set handler.
                        if (null != handler) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The posted task reads surface, format, width and height when
                                    // it runs on the main thread, so it uses the values the
                                    // callbacks stored last, not the values present when it was
                                    // posted.
                                    NavigationMapView.super.nativesurfaceChanged(viewInfo.id, surface, format, width, height);

                                }
                            });
                        }
                    } else {
                        Logger.log(TAG, "NavigationMapView in changeRunnable mExtScreen:{?},this:{?},mSurface:{?},isDetachFromActvity", extScreen, NavigationMapView.super.toString(), surface, detachedFromActivity);
                    }
                }
            }
        }
    };

    @Override
    public String toString() {
        return "NavigationMapView{" +
                "TAG='" + TAG + '\'' +
                ", mViewInfo=" + viewInfo +
                '}';
    }
}
