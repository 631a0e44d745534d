/*
 * Bridges Android activity and surface lifecycle callbacks to a native engine. Each callback
 * becomes a Message posted to one background HandlerThread, where MainHandler dispatches it to a
 * handleX method that calls EventProcessorImpl with nativePtr. The start, resume, pause, stop and
 * destroy handlers take the shared static nativeLock with a 500 ms limit and call the listener
 * with true before the native work and false after it; they, the surface handlers and the focus
 * handler skip native calls while nativePtr is 0. Surface callbacks store the surface in static
 * fields, post a message and then block their caller until the handler has run: change and destroy
 * wait on a monitor, while create polls a counter. Application binding must come before activity
 * creation, because handleActivityCreate polls applicationInited, which only
 * handleBinderApplication sets. The background-service start is retried on timers until the
 * application message has arrived and the permission check passes.
 */
package com.autonavi.eaglet.uisurface;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Surface;

import androidx.annotation.Keep;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.ActivityStateStore;
import unnamed.AutoLiteController;
import unnamed.MainScreenHandler;
import unnamed.MemoryManager;
import unnamed.MethodTrace;
import unnamed.EagletCallback;

public class AutoEventProcessor implements MainScreenHandler {

    /**
     * Message codes dispatched by MainHandler; start, configuration change, low memory and focus
     * change use the bare codes 1, 6, 7 and 8.
     */
    private static final int MSG_ACTIVITY_CREATE = 0;

    private static final int MSG_ACTIVITY_RESUME = 2;

    private static final int MSG_ACTIVITY_PAUSE = 3;

    private static final int MSG_ACTIVITY_STOP = 4;

    private static final int MSG_SURFACE_CREATE = 9;

    private static final int MSG_SURFACE_CHANGE = 10;

    private static final int MSG_SURFACE_DESTROY = 12;

    private static final int MSG_TOUCH_EVENT = 16;

    private static final int MSG_ACTIVITY_DESTROY = 17;

    private static final int MSG_BINDER_APPLICATION = 18;

    private static final int MSG_START_BACKGROUND_SERVICE = 19;

    private static final int MSG_INIT_APP_RECEIVE = 20;

    private static final int MSG_RESUME_START_BACK_SERVICE = 21;  //恢复后台

    /**
     * Surface parameters shared by all instances. setSurfaceState writes them together under
     * nativeLock on the callback thread, and the handler thread reads them when the create or
     * change message runs, so a handler sees the latest values, not necessarily those present when
     * its message was posted.
     */
    public volatile static Surface mSurface;

    public volatile static int mSurfaceFormat;

    public volatile static int mSurfaceWidth;

    public volatile static int mSurfaceHeight;

    /**
     * Set to 0 by surfaceCreated and surfaceChanged and to 2 by surfaceDestroyed; handleTouchEvent
     * drops non-cancel touches while it is 2.
     */
    public volatile static int mSurfaceState;

    private static final int MS_1000 = 1000;

    /**
     * Set when the application-bind message is handled; until then MSG_START_BACKGROUND_SERVICE
     * reposts itself every 500 ms.
     */
    public boolean appInitReceived = false;

    /**
     * Set when handleStartBackgroundService fails the permission check; MSG_INIT_APP_RECEIVE
     * clears it and retries that start once.
     */
    public boolean servicePermissionDenied = false;

    /**
     * Set when handleStartBackgroundServiceFramework fails its check with resume true; the
     * MSG_INIT_APP_RECEIVE retry calls it with resume false, which skips the check.
     */
    public boolean frameworkPermissionDenied = false;

    public AutoEventProcessor.MainHandler handler;

    public EagletCallback eventListener;

    /**
     * Written only by handleBinderApplication; handleActivityCreate spins on it, so loadCodeNative
     * never runs before the application's native init.
     */
    public boolean applicationInited = false;

    public EventProcessorImpl eventProcessor;

    /**
     * Handle returned by loadCodeNative; 0 means there is no native instance, and
     * handleActivityDestroy sets it back to 0.
     */
    public long nativePtr;

    /**
     * Pairs with destroyFinished: surfaceDestroyed clears the flag before posting, then waits
     * until handleSurfaceDestroy sets it and notifies. It starts true, so a wait with nothing
     * pending returns at once.
     */
    public Object destroyMonitor = new Object();

    public boolean destroyFinished = true;

    /**
     * Same handshake for surfaceChanged and handleSurfaceChange, using surfaceChangedDone, which
     * starts false.
     */
    public Object surfaceChangedMonitor = new Object();

    public boolean surfaceChangedDone = false;

    public AutoLiteController logger;

    /**
     * True from a handled surface create until the next handled surface destroy; tells
     * handleActivityDestroy whether a native surface still needs tearing down.
     */
    public static boolean destroyLive = false;

    /**
     * Loop counter for waitForIncrementTimes, set to 0 before and after each surfaceCreated wait.
     */
    public volatile AtomicInteger waitCounter = new AtomicInteger(0);

    /**
     * Set by the surface create and change handlers after their native call; ends
     * waitForIncrementTimes early.
     */
    public volatile boolean surfaceReady = false;

    /**
     * Static lock for native calls and surface field updates across threads and instances. Every
     * acquirer uses tryLock with a 500 ms limit; on timeout or interrupt it runs its body without
     * the lock and unlocks only if it got the lock.
     */
    public static final ReentrantLock nativeLock = new ReentrantLock();

    /**
     * Bounded busy-wait used by surfaceCreated. It polls every 5 ms until surfaceReady is set or
     * the counter reaches waitTimes (200, or logger.getCount() when a logger is set). With 200 the
     * first increment makes the counter 1, so the loop runs at most 199 times, about one second of
     * sleeping, after which the caller goes on even if the surface message was not handled.
     */
    public final void waitForIncrementTimes() {
        int waitTimes = 200;
        if (logger != null) {
            waitTimes = logger.getCount();
            logger.logD("AutoEventProcessor", "waitForIncrementTimes:" + waitTimes);
        }
        waitCounter.incrementAndGet();
        while (waitCounter.get() < waitTimes && !surfaceReady) {
            waitCounter.incrementAndGet();
            try {
                Thread.sleep(5);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Blocks until handleSurfaceChange sets surfaceChangedDone; an interrupt is swallowed and the
     * wait resumes, so interrupting the caller does not release it.
     */
    public final void waitForSurfaceChanged() {
        synchronized (surfaceChangedMonitor) {
            while (!surfaceChangedDone) {
                try {
                    surfaceChangedMonitor.wait();
                } catch (InterruptedException e) {
                }
            }
        }
    }

    /**
     * Blocks the caller of surfaceDestroyed until handleSurfaceDestroy sets destroyFinished;
     * interrupts are ignored the same way.
     */
    public final void waitForSurfaceDestroyed() {
        synchronized (destroyMonitor) {
            while (!destroyFinished) {
                try {
                    destroyMonitor.wait();
                } catch (InterruptedException e) {
                }
            }
        }
    }

    /**
     * Runs on the handler thread for MSG_BINDER_APPLICATION, and msg.obj is the Context posted by
     * onBindApplication. It polls logger.checkState() every 10 ms before native application init,
     * so every message queued behind it waits as well.
     */
    public final void handleBinderApplication(Message msg) {
        if (eventListener == null || logger == null) {
            return;
        }
        logger.setName("handleBinderApplication");
        MethodTrace eventTrace = new MethodTrace("Activity", this, "handleBinderApplication");
        eventTrace.start();
        while (!logger.checkState()) {
            logger.logD("Eaglet", "wait config init success");
            try {
                Thread.sleep(10);
            } catch (Exception e) {
            }
        }

        if (eventProcessor != null) {
            eventProcessor.initAutoApplicationNative((Context) msg.obj);
        }
        eventListener.scheduleDebugCrash();
        // Releases handleActivityCreate, which may be spinning on another thread because onCreate
        // calls it directly.
        applicationInited = true;
        eventTrace.end();
        logger.setValue("handleBinderApplication");
        MemoryManager.record(23);
    }

    /**
     * Handles MSG_SURFACE_CHANGE from surfaceChanged, whose caller is blocked in
     * waitForSurfaceChanged; msg.obj is that call's currentTimeMillis as a Long.
     */
    public final void handleSurfaceChange(Message msg) {
        if (eventListener == null || logger == null) {
            return;
        }
        logger.setName("handleSurfaceChange");
        MethodTrace eventTrace = new MethodTrace("Activity", this, "handleSurfaceChange");
        eventTrace.start();
        MethodTrace lockTrace = new MethodTrace("Activity", this, "handleSurfaceChange lock");
        lockTrace.start();
        boolean isLock = false;
        try {
            isLock = nativeLock.tryLock(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ie) {
        }
        lockTrace.end();
        try {
            // With nativePtr 0 no native call is made, but the method still completes and wakes
            // the waiter.
            if (nativePtr != 0) {
                // The early returns below still run the finally block, so the lock is released and
                // the waiter woken; only the closing trace and MemoryManager.record are skipped.
                if (logger.isPending()) {
                    eventTrace.end("isDestroyRunning");
                    logger.setValue("handleSurfaceChange");
                    return;
                }
                if (mSurface == null) {
                    eventTrace.end("surface null ");
                    logger.setValue("handleSurfaceChange");
                    MemoryManager.recordError("mSurface == null");
                    return;
                } else if (mSurface.isValid()) {
                    // Each shared field is read once into a local before the native call.
                    int format = mSurfaceFormat;
                    int width = mSurfaceWidth;
                    int height = mSurfaceHeight;
                    MethodTrace surfaceChangedTrace = new MethodTrace("Activity",
                            this,"onSurfaceChangedNative");
                    surfaceChangedTrace.start();
                    if (eventProcessor != null) {
                        eventProcessor.onSurfaceChangedNative(nativePtr,
                                mSurface, format, width, height, (Long) msg.obj);
                    }
                    eventListener.onSurfaceChanged();
                    surfaceReady = true;
                    surfaceChangedTrace.end();
                    logger.setBoolState(true);
                } else {
                    eventTrace.end("surface isValid " + mSurface.isValid());
                    logger.setValue("handleSurfaceChange");
                    MemoryManager.recordError("surface isValid false");
                    return;
                }
            }
        } finally {
            if (isLock) {
                nativeLock.unlock();
            }
            // Set in finally so that every path past the null checks at the top, including early
            // returns and exceptions, releases the caller of surfaceChanged.
            surfaceChangedDone = true;
            synchronized (surfaceChangedMonitor) {
                surfaceChangedMonitor.notifyAll();
            }
        }
        eventTrace.end();
        logger.setValue("handleSurfaceChange");
        MemoryManager.record(16);
    }

    /**
     * Handles MSG_SURFACE_CREATE with the same lock and validity checks as handleSurfaceChange. No
     * monitor is signalled: surfaceCreated polls surfaceReady instead, so if this returns early
     * the caller waits out the whole counter.
     */
    public final void handleSurfaceCreate(Message msg) {
        if (eventListener == null || logger == null) {
            return;
        }
        logger.setName("handleSurfaceCreate");
        MethodTrace eventTrace = new MethodTrace("Activity", this, "handleSurfaceCreate");
        eventTrace.start();
        MethodTrace lockTrace = new MethodTrace("Activity", this, "handleSurfaceCreate lock");
        lockTrace.start();
        boolean isLock = false;
        try {
            isLock = nativeLock.tryLock(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ie) {
        }
        lockTrace.end();
        try {
            if (nativePtr != 0) {
                if (logger.isPending()) {
                    eventTrace.end("isDestroyRunning");
                    logger.setValue("handleSurfaceCreate");
                    return;
                }
                if (mSurface == null) {
                    eventTrace.end("surface null ");
                    logger.setValue("handleSurfaceCreate");
                    MemoryManager.recordError("mSurface == null");
                    return;
                } else if (mSurface.isValid()) {
                    MethodTrace surfaceCreatedTrace = new MethodTrace("Activity",
                            this,"onSurfaceCreatedNative");
                    surfaceCreatedTrace.start();
                    if (eventProcessor != null) {
                        eventProcessor.onSurfaceCreatedNative(nativePtr, mSurface, (Long) msg.obj);
                    }
                    eventListener.onSurfaceCreated();
                    surfaceReady = true;
                    // Marks a native surface as live, so handleActivityDestroy tears it down if no
                    // surface destroy runs first.
                    destroyLive = true;
                    surfaceCreatedTrace.end();
                } else {
                    eventTrace.end("surface isValid " + mSurface.isValid());
                    logger.setValue("handleSurfaceCreate");
                    MemoryManager.recordError("surface isValid false");
                    return;
                }
            }
        } finally {
            if (isLock) {
                nativeLock.unlock();
            }
        }
        eventTrace.end();
        logger.setValue("handleSurfaceCreate");
        MemoryManager.record(15);
    }

    /**
     * Starts the dedicated AutoMainThread on which all posted messages run. getLooper() blocks
     * until the looper exists and returns null only if the thread has died, in which case
     * construction fails.
     */
    @Keep
    public AutoEventProcessor() {
        HandlerThread mainThread = new HandlerThread("AutoMainThread");
        mainThread.start();
        if (mainThread.getLooper() == null) {
            throw new RuntimeException("AutoMainThread thread is not alive!");
        }
        handler = new MainHandler(mainThread.getLooper());
        eventProcessor = new EventProcessorImpl();
    }

    /**
     * Runs for MSG_TOUCH_EVENT and unpacks the arrays and scalars that onTouchEvent put into
     * MessagePayload, reading the fields in the same order.
     */
    public final void handleTouchEvent(Message msg) {
        if (logger == null) {
            return;
        }
        MessagePayload payload = (MessagePayload)msg.obj;
        int[] pointerIds = (int[])payload.first;
        float[] touchMajors = (float[])payload.second;
        float[] touchMinors = (float[])payload.third;
        int action = (int)payload.action;
        long eventTime = (long)payload.eventTime;
        int actionIndex = (int)payload.actionIndex;
        if (action == MotionEvent.ACTION_CANCEL) {
            logger.logD("AutoMainThread", "Send ACTION_CANCEL Message");
        }
        logger.logD("AutoMainThread", "handleTouchEvent mSurfaceState :" + mSurfaceState);
        logger.logD("Eaglet",
                "onTouch isCanUseBackBtn=" + logger.isStarted() + ", action:" + action);
        // Forwards a touch only when the logger reports started and the surface state is not 2,
        // but an ACTION_CANCEL always goes through. For example, after surfaceDestroyed a cancel
        // still reaches native code, while an ACTION_DOWN is dropped.
        if ((logger.isStarted() && (mSurfaceState != 2)) ||
                (action == MotionEvent.ACTION_CANCEL)) {
            if (eventProcessor != null) {
                eventProcessor.onTouchEventNative(nativePtr, pointerIds,
                        touchMajors, touchMinors, action, eventTime, actionIndex);
            }
        }
    }

    /**
     * Wraps onResumeNative between onActivityResumed(true) and onActivityResumed(false); both
     * listener calls run even when nativePtr is 0 and the native call is skipped.
     */
    public final void handleActivityResume(Message msg) {
        if (eventListener == null || logger == null) {
            return;
        }
        logger.setName("handleActivityResume");
        eventListener.onActivityResumed(true);
        MethodTrace eventTrace = new MethodTrace("Activity", this, "onResumeNative");
        eventTrace.start();
        boolean isLock = false;
        try {
            isLock = nativeLock.tryLock(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ie) {
        }
        try {
            if (nativePtr != 0 && eventProcessor != null) {
                eventProcessor.onResumeNative(nativePtr);
            }
        } finally {
            if (isLock) {
                nativeLock.unlock();
            }
        }
        eventListener.onActivityResumed(false);
        eventTrace.end();
        logger.setValue("handleActivityResume");
        MemoryManager.record(11);
    }

    /**
     * Spins every 10 ms until the handler thread has processed MSG_BINDER_APPLICATION; the loop
     * only ends once applicationInited is set, so onBindApplication has to be posted for this to
     * return.
     */
    public final void handleActivityCreate(Message msg) {
        if (eventListener == null || logger == null) {
            return;
        }
        boolean isLaunchApp = (boolean) msg.obj;
        logger.setName("handleActivityCreate");
        while (!applicationInited) {
            logger.logD("Eaglet", "wait Application Init Success");
            try {
                Thread.sleep(10);
            } catch (Exception e) {
            }
        }
        MethodTrace eventTrace = new MethodTrace("Activity", this, "loadNativeCode");
        eventTrace.start();
        eventListener.onActivityCreated(true);
        if (eventProcessor != null) {
            // The only place nativePtr becomes non-zero; no lock is taken around it.
            nativePtr = eventProcessor.loadCodeNative(isLaunchApp);
        }
        eventListener.onActivityCreated(false);
        eventTrace.end();
        logger.setValue("handleActivityCreate");
        MemoryManager.record(9);
    }

    public final void handleActivityDestroy(Message msg) {
        if (logger == null || eventListener == null) {
            return;
        }
        logger.setName("handleActivityDestroy");
        MethodTrace eventTrace = new MethodTrace("Activity", this, "onDestroyNative");
        eventTrace.start();
        handler.removeMessages(23);
        eventListener.onActivityDestroyed(true);
        boolean isLock = false;
        try {
            isLock = nativeLock.tryLock(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ie) {
        }
        try {
            if (nativePtr != 0) {
                logger.logD("Eaglet", "handleActivityDestroy mDestroyLive: " + destroyLive);
                if (eventProcessor != null) {
                    // If a surface create was handled without a later destroy, the native surface
                    // is destroyed first (destroying true, current time), so unloadCodeNative runs
                    // with no live surface.
                    if (destroyLive) {
                        eventProcessor.onSurfaceDestroyedNative(nativePtr,
                                System.currentTimeMillis(), true);
                    }
                    eventProcessor.unloadCodeNative(nativePtr);
                }
                // With nativePtr 0, the start, resume, pause, stop, focus and surface handlers
                // skip their native calls until another activity create.
                nativePtr = 0;
                logger.setFlag(false);
                ActivityStateStore.setState(1);
            }
        } finally {
            if (isLock){
                nativeLock.unlock();
            }
        }
        eventListener.onActivityDestroyed(false);
        eventTrace.end();
        logger.setValue("handleActivityDestroy");
        MemoryManager.record(14);
    }

    /**
     * Wraps onStartNative between onActivityStarted(true) and onActivityStarted(false); the true
     * call comes before logger.setName here.
     */
    public final void handleActivityStart(Message msg) {
        if (eventListener == null || logger == null) {
            return;
        }
        eventListener.onActivityStarted(true);
        logger.setName("handleActivityStart");
        MethodTrace eventTrace = new MethodTrace("Activity", this, "onStartNative");
        eventTrace.start();
        boolean isLock = false;
        try {
            isLock = nativeLock.tryLock(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ie) {
        }
        try {
            if (nativePtr != 0 && eventProcessor != null) {
                eventProcessor.onStartNative(nativePtr);
            }
        } finally {
            if (isLock) {
                nativeLock.unlock();
            }
        }
        eventListener.onActivityStarted(false);
        eventTrace.end();
        logger.setValue("handleActivityStart");
        MemoryManager.record(10);
    }

    /**
     * msg.obj is the MessagePayload from onStop, whose first field is the Boolean isStop; it is
     * read and passed to onStopNative only when nativePtr is non-zero.
     */
    public final void handleActivityStop(Message msg) {
        if (eventListener == null || logger == null) {
            return;
        }
        logger.setName("handleActivityStop");
        eventListener.onActivityStopped(true);
        MethodTrace eventTrace = new MethodTrace("Activity", this, "onStopNative");
        eventTrace.start();
        boolean isLock = false;
        try {
            isLock = nativeLock.tryLock(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ie) {
        }
        try {
            if (nativePtr != 0 && eventProcessor != null) {
                MessagePayload payload = (MessagePayload)msg.obj;
                eventProcessor.onStopNative(nativePtr, (boolean)payload.first);
            }
        } finally {
            if (isLock) {
                nativeLock.unlock();
            }
        }
        eventTrace.end();
        eventListener.onActivityStopped(false);
        logger.setValue("handleActivityStop");
        MemoryManager.record(12);
    }

    /**
     * Handles the message from surfaceDestroyed: the payload's first field is the onPendingScreen
     * flag, passed on as destroying, and its second is the time the callback ran.
     */
    public final void handleSurfaceDestroy(Message msg) {
        if (eventListener == null || logger == null) {
            return;
        }
        logger.setName("handleSurfaceDestroy");
        MethodTrace eventTrace = new MethodTrace("Activity", this, "handleSurfaceDestroy");
        eventTrace.start();
        MethodTrace lockTrace = new MethodTrace("Activity", this, "handleSurfaceDestroy lock");
        lockTrace.start();
        boolean isLock = false;
        try {
            isLock = nativeLock.tryLock(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ie) {
        }
        lockTrace.end();
        try {
            if (nativePtr != 0) {
                logger.setBoolState(false);
                MethodTrace surfaceDestroyedTrace = new MethodTrace("Activity",
                        this,"onSurfaceDestroyedNative");
                surfaceDestroyedTrace.start();
                MessagePayload payload = (MessagePayload)msg.obj;
                boolean destroying = (boolean)payload.first;
                long timeStamp = (long)payload.second;
                if (eventProcessor != null) {
                    eventProcessor.onSurfaceDestroyedNative(nativePtr, timeStamp, destroying);
                }
                eventListener.onSurfaceDestroyed();
                // Clearing it stops handleActivityDestroy from destroying the native surface a
                // second time.
                destroyLive = false;
                surfaceDestroyedTrace.end();
            }
        } finally {
            if (isLock) {
                nativeLock.unlock();
            }
        }
        // Set after the lock is released; notifyAll then returns the blocked caller of
        // surfaceDestroyed.
        destroyFinished = true;
        synchronized (destroyMonitor) {
            destroyMonitor.notifyAll();
        }
        eventTrace.end();
        logger.setValue("handleSurfaceDestroy");
        MemoryManager.record(17);
    }

    /**
     * Unlike the lifecycle handlers, this takes no lock and passes nativePtr on even when it is 0.
     */
    public final void handleLowMemory(Message msg) {
        if (eventProcessor != null) {
            eventProcessor.onLowMemoryNative(nativePtr);
        }
    }

    /**
     * Same as handleLowMemory: no lock and no nativePtr check.
     */
    public final void handleConfigurationChange(Message msg) {
        if (eventProcessor != null) {
            eventProcessor.onConfigurationChangedNative(nativePtr);
        }
    }

    /**
     * Reached from handleStartBackgroundService when the service is not ready and isFirstRunUi is
     * false. Removing pending MSG_START_BACKGROUND_SERVICE cancels any queued retry or five-minute
     * timeout before the service is recorded as started.
     */
    public final void handleFirstRunStart() {
        handler.removeMessages(MSG_START_BACKGROUND_SERVICE);
        MethodTrace eventTrace =
                new MethodTrace("Activity", this, "handleStartBackgroundService");
        eventTrace.start();
        if (eventListener != null) {
            eventListener.onBackgroundServiceStarted();
        }
        eventTrace.end();
        ActivityStateStore.setBackgroundServiceStarted(true);
    }

    /**
     * msg.obj is the Boolean from onWindowFocusChanged; this runs without nativeLock.
     */
    public final void handleWindowFocusChange(Message msg) {
        if (logger == null) {
            return;
        }

        logger.setName("handleWindowFocusChange");
        boolean isFocused = (boolean)msg.obj;
        if (nativePtr != 0) {
            if (eventProcessor != null) {
                eventProcessor.onWindowFocusChangedNative(nativePtr, isFocused);
            }
        }
        logger.setValue("handleWindowFocusChange");
    }

    /**
     * Untyped holder shared by several messages. Touch messages use all six fields, pause and stop
     * use first as a Boolean, and surface destroy uses first as a Boolean and second as a Long;
     * readers cast each field, so a sender must box the matching type.
     */
    public static class MessagePayload {
        public Object first;
        public Object second;
        public Object third;
        public Object action;
        public Object eventTime;
        public Object actionIndex;
    }

    /**
     * Runs on AutoMainThread, so handlers execute one at a time in posting order, and a handler
     * that sleeps or polls delays every later message.
     */
    public class MainHandler extends Handler {
        public MainHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            // When a logger is set, the code it returns replaces msg.what for dispatch.
            if (logger != null) {
                what = logger.readMessageType(msg);
            }

            switch (what) {
                case 0:
                    handleActivityCreate(msg);
                    break;
                case 1:
                    handleActivityStart(msg);
                    break;
                case MSG_ACTIVITY_RESUME:
                    handleActivityResume(msg);
                    break;
                case MSG_ACTIVITY_PAUSE:
                    handleActivityPause(msg);
                    break;
                case MSG_ACTIVITY_STOP:
                    handleActivityStop(msg);
                    break;
                case 6:
                    handleConfigurationChange(msg);
                    break;
                case 7:
                    handleLowMemory(msg);
                    break;
                case 8:
                    handleWindowFocusChange(msg);
                    break;
                case MSG_SURFACE_CREATE:
                    handleSurfaceCreate(msg);
                    break;
                case MSG_SURFACE_CHANGE:
                    handleSurfaceChange(msg);
                    break;
                case MSG_SURFACE_DESTROY:
                    handleSurfaceDestroy(msg);
                    break;
                case MSG_TOUCH_EVENT:
                    handleTouchEvent(msg);
                    break;
                case MSG_ACTIVITY_DESTROY:
                    handleActivityDestroy(msg);
                    break;
                case MSG_BINDER_APPLICATION:
                    // Set first, so a queued MSG_START_BACKGROUND_SERVICE that runs later goes
                    // ahead instead of reposting.
                    appInitReceived = true;
                    if (eventListener != null) {
                        eventListener.onApplicationInitStarted();
                    }
                    handleBinderApplication(msg);
                    // Runs with the permission check (resume true); a denial sets
                    // frameworkPermissionDenied for retryBackgroundStart to pick up.
                    handleStartBackgroundServiceFramework(true);
                    //设置等待startBackGroundService 初始化超时
                    sendMessageDelayed(obtainMessage(MSG_START_BACKGROUND_SERVICE),
                            5 * 60 * MS_1000);
                    if (eventListener != null) {
                        eventListener.onApplicationInited();
                    }
                    break;
                case MSG_START_BACKGROUND_SERVICE:
                    logger.logD("Eaglet", "mInitAppReceiver: " + appInitReceived);
                    if (appInitReceived) {
                        handleStartBackgroundService();
                    } else {
                        //Application尚未初始化, 延后500ms再检查
                        sendMessageDelayed(obtainMessage(MSG_START_BACKGROUND_SERVICE), 500);
                    }
                    break;
                // Posted by retryBackgroundStart. Each flag is cleared before its retry, so a
                // repeated denial sets it again and a duplicate message with no flags set does
                // nothing.
                case MSG_INIT_APP_RECEIVE:
                    if (frameworkPermissionDenied) {
                        frameworkPermissionDenied = false;
                        handleStartBackgroundServiceFramework(false);
                    }
                    if (servicePermissionDenied) {
                        servicePermissionDenied = false;
                        handleStartBackgroundService();
                    }
                    break;
                case MSG_RESUME_START_BACK_SERVICE:
                    handleStartBackgroundServiceFramework(true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns true when the listener's isNeedFrontMemory config is false (its default); otherwise
     * returns logger.matchAll for the external-storage write permission. Both eventListener and
     * logger are dereferenced here.
     */
    public final boolean hasRequiredPermissions() {
        boolean isNeedPermission =
                eventListener.getBoolFunConfig("isNeedFrontMemory", false);
        if (isNeedPermission){
            String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
            return logger.matchAll(permissions);
        }
        // isNeedPermission is false on this path, so this returns true.
        return !isNeedPermission;
    }

    /**
     * With resume true the permission check applies; with false, as from the MSG_INIT_APP_RECEIVE
     * retry, onStartupComplete runs without it.
     */
    public final void handleStartBackgroundServiceFramework(boolean resume) {
        if (eventListener == null || logger == null) {
            return;
        }
        logger.setName("handleStartBackgroundServiceFramework");
        //处理恢复后台无权限
        if (resume && !hasRequiredPermissions()) {
            frameworkPermissionDenied = true;
            logger.logD("Eaglet", "handleStartBackgroundServiceFramework checkPermissions fail");
            logger.setValue("handleStartBackgroundServiceFramework");
            return;
        }
        MethodTrace eventTrace = new MethodTrace("Activity",
                this, "handleStartBackgroundServiceFrame");
        eventTrace.start();
        eventListener.onStartupComplete();
        eventTrace.end("handleStartUp");
        logger.setValue("handleStartBackgroundServiceFramework");
    }

    /**
     * Reached from MSG_START_BACKGROUND_SERVICE once the application message has arrived, and from
     * the permission retry. Each path that does not start the service reposts
     * MSG_START_BACKGROUND_SERVICE 300,000 ms (5 minutes) later, so the check repeats until
     * permissions pass and either the service is ready or handleFirstRunStart runs.
     */
    public final void handleStartBackgroundService() {
        if (logger == null) {
            return;
        }
        logger.setName("handleStartBackgroundService");
        if (!hasRequiredPermissions()) {
            servicePermissionDenied = true;
            logger.logD("Eaglet", "startAutoService checkPermissions fail");
            logger.setValue("handleStartBackgroundService");
            //服务定时
            Message message = handler.obtainMessage(MSG_START_BACKGROUND_SERVICE);
            handler.sendMessageDelayed(message, 5*60*MS_1000);
            return;
        }
        if (!ActivityStateStore.isBackgroundServiceReady()) {
            boolean isFirstRunUi = ActivityStateStore.isFirstRunUi();
            logger.logD("Eaglet", "isFirstRunUi : " + isFirstRunUi);
            if (!isFirstRunUi) { //首次安装无页面
                handleFirstRunStart();
            } else { //首次启动有页面
                //服务定时
                Message message = handler.obtainMessage(MSG_START_BACKGROUND_SERVICE);
                handler.sendMessageDelayed(message, 5*60*MS_1000);
            }
            // Runs after either branch whenever the service is not yet ready.
            logger.setTimeout(20000);
        } else {
            logger.logD("Eaglet", "StartUpData isBackGroundServiceReady ");
        }
        logger.setValue("handleStartBackgroundService");
        MemoryManager.record(24);
    }

    /**
     * The payload's first field is the onPendingScreen Boolean from onPause; it is passed to
     * onPauseNative as isPause, and only when nativePtr is non-zero.
     */
    public final void handleActivityPause(Message msg) {
        if (eventListener == null || logger == null) {
            return;
        }
        logger.setName("handleActivityPause");
        eventListener.onActivityPaused(true);
        MethodTrace eventTrace = new MethodTrace("Activity", this, "onPauseNative");
        eventTrace.start();
        boolean isLock = false;
        try {
            isLock = nativeLock.tryLock(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ie) {
        }
        try {
            if (nativePtr != 0) {
                MessagePayload payload = (MessagePayload)msg.obj;
                boolean isPause = (boolean)payload.first;
                if (eventProcessor != null) {
                    eventProcessor.onPauseNative(nativePtr, isPause);
                }
            }
        } finally {
            if (isLock) {
                nativeLock.unlock();
            }
        }
        eventListener.onActivityPaused(false);
        eventTrace.end();
        logger.setValue("handleActivityPause");
        MemoryManager.record(13);
    }

    /**
     * Copies per-pointer data out of the MotionEvent on the caller's thread and posts only the
     * copies, never the event itself; x coordinates go into touchMajors and y coordinates into
     * touchMinors.
     */
    @Override
    public void onTouchEvent(MotionEvent event) {
        if (event == null || handler == null) {
            return;
        }
        int pointerCount = event.getPointerCount();
        int[] pointerIds = new int[pointerCount];
        float[] touchMajors = new float[pointerCount];
        float[] touchMinors = new float[pointerCount];
        for (int i = 0; i < pointerCount; ++i) {
            pointerIds[i] = event.getPointerId(i);
            touchMajors[i] = event.getX(i);
            touchMinors[i] = event.getY(i);
        }
        // getAction() keeps the pointer index bits for pointer down and up events; the index is
        // also sent on its own as actionIndex.
        int action = event.getAction();

        Message msg = handler.obtainMessage(MSG_TOUCH_EVENT);
        MessagePayload payload = new MessagePayload();
        payload.first = pointerIds;
        payload.second = touchMajors;
        payload.third = touchMinors;
        payload.action = action;
        // elapsedRealtimeNanos exists from API 17 on; older devices send 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            payload.eventTime = SystemClock.elapsedRealtimeNanos();
        } else {
            payload.eventTime = 0L;
        }
        payload.actionIndex = event.getActionIndex();
        msg.obj = payload;
        handler.sendMessage(msg);
    }

    /**
     * Must run before a change message is posted, so that an earlier completion does not satisfy
     * the next waitForSurfaceChanged.
     */
    public final void clearSurfaceChangedDone() {
        surfaceChangedDone = false;
    }

    /**
     * Must run before the destroy message is posted, otherwise waitForSurfaceDestroyed returns at
     * once.
     */
    public final void clearDestroyFinished() {
        destroyFinished = false;
    }

    /**
     * Stores the surface with state 0 and zero format and size, posts MSG_SURFACE_CREATE with the
     * current time, then polls under waitForIncrementTimes' limit instead of waiting on a monitor.
     */
    @Override
    public void surfaceCreated(Surface surface) {
        MethodTrace eventTrace = new MethodTrace("Eaglet", this, "surfaceCreated");
        eventTrace.start();
        // Reset before posting, so a surfaceReady left true by an earlier surface cannot end the
        // wait immediately.
        resetSurfaceReady();
        setSurfaceState(0, surface, 0, 0, 0);
        Message msg = handler.obtainMessage(MSG_SURFACE_CREATE);
        msg.obj = System.currentTimeMillis();
        msg.sendToTarget();
        waitForIncrementTimes();
        resetWaitCounter();
        eventTrace.end();
    }

    @Override
    public void onCreate(boolean isLaunchApp) {
        Message msg = handler.obtainMessage(MSG_ACTIVITY_CREATE);
        msg.obj = isLaunchApp;
        // handled directly on the calling thread, not through the handler
        handleActivityCreate(msg);
    }

    @Override
    public void onStart() {
        // Code 1 has no constant; MainHandler maps it to handleActivityStart.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onStop(boolean isStop) {
        Message msg = handler.obtainMessage(MSG_ACTIVITY_STOP);
        MessagePayload payload = new MessagePayload();
        payload.first = isStop;
        msg.obj = payload;
        handler.sendMessage(msg);
    }

    @Override
    public void onConfigurationChanged() {
        handler.sendEmptyMessage(6);
    }

    @Override
    public void onDestroy() {
        handler.sendEmptyMessage(MSG_ACTIVITY_DESTROY);
    }

    /**
     * Runs on the caller's thread and blocks until the handler has destroyed the native surface.
     */
    @Override
    public void surfaceDestroyed(boolean onPendingScreen) {
        MethodTrace eventTrace = new MethodTrace("Eaglet", this, "surfaceDestroyed");
        eventTrace.start();
        clearDestroyFinished();
        // State 2 with a null surface makes handleTouchEvent drop touches at once, before the
        // destroy message runs.
        setSurfaceState(2, null, 0, 0, 0);
        // Pending create and change messages are removed so they cannot run against the cleared
        // surface after the destroy.
        handler.removeMessages(MSG_SURFACE_CREATE);
        handler.removeMessages(MSG_SURFACE_CHANGE);
        Message msg = handler.obtainMessage(MSG_SURFACE_DESTROY);
        MessagePayload payload = new MessagePayload();
        payload.first = onPendingScreen;
        payload.second = System.currentTimeMillis();
        msg.obj = payload;
        handler.sendMessage(msg);
        waitForSurfaceDestroyed();
        eventTrace.end();
    }

    @Override
    public void retryBackgroundStart() {
        // Reruns whichever background start was denied permission; see MSG_INIT_APP_RECEIVE.
        handler.obtainMessage(MSG_INIT_APP_RECEIVE).sendToTarget();
    }

    /**
     * Called before a surface create is posted, so waitForIncrementTimes starts from zero with no
     * stale ready flag.
     */
    public final void resetSurfaceReady() {
        waitCounter.set(0);
        surfaceReady = false;
    }

    /**
     * Stores the new surface parameters and blocks until handleSurfaceChange has run for the
     * message posted here.
     */
    @Override
    public void surfaceChanged(Surface surface, int format, int width, int height) {
        MethodTrace eventTrace = new MethodTrace("Eaglet", this, "surfaceChanged");
        eventTrace.start();
        clearSurfaceChangedDone();
        setSurfaceState(0, surface, format, width, height);
        Message msg = handler.obtainMessage(MSG_SURFACE_CHANGE);
        msg.obj = System.currentTimeMillis();
        handler.sendMessage(msg);
        waitForSurfaceChanged();
        eventTrace.end();
    }

    @Override
    public void onResume() {
        handler.sendEmptyMessage(MSG_ACTIVITY_RESUME);
    }

    @Override
    public void onPause(boolean onPendingScreen) {
        Message msg = handler.obtainMessage(MSG_ACTIVITY_PAUSE);
        MessagePayload payload = new MessagePayload();
        payload.first = onPendingScreen;
        msg.obj = payload;
        handler.sendMessage(msg);
    }

    @Override
    public void onLowMemory() {
        handler.sendEmptyMessage(7);
    }

    @Override
    public void setCallback(EagletCallback callback) {
        this.eventListener = callback;
    }

    public void setLogger(AutoLiteController logger) {
        this.logger = logger;
    }

    @Override
    public void onInitBackgroundService() {
        MethodTrace eventTrace = new MethodTrace("Activity", this, "onInitBackgrounndService");
        eventTrace.start();
        // Posted at once; if the application message has not arrived yet, MainHandler reposts it
        // every 500 ms.
        handler.obtainMessage(MSG_START_BACKGROUND_SERVICE).sendToTarget();
        eventTrace.end();
    }

    @Override
    public void onWindowFocusChanged(boolean mIsStarted) {
        Message msg = handler.obtainMessage(8);
        msg.obj = mIsStarted;
        handler.sendMessage(msg);
    }

    /**
     * 处理application传来的Context信息
     */
    @Override
    public void onBindApplication(Context context) {
        // Posted rather than run inline; handleActivityCreate spins until this message has been
        // handled.
        Message message = handler.obtainMessage(MSG_BINDER_APPLICATION);
        message.obj = context;
        message.sendToTarget();
    }

    public Handler getHandler() {
        return handler;
    }

    public final void resetWaitCounter() {
        waitCounter.set(0);
    }

    /**
     * type is the surface state (0 or 2 at the call sites shown). The fields and the native
     * surface event are updated together under nativeLock when it is acquired within 500 ms; the
     * native call is static but is made only while eventProcessor is non-null.
     */
    public final void setSurfaceState(int type, Surface surface, int format, int width, int height) {
        if (logger != null) {
            logger.setName("setSurfaceState");
        }
        boolean isLock = false;
        try {
            isLock = nativeLock.tryLock(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ie) {
        }
        try {
            mSurface = surface;
            mSurfaceFormat = format;
            mSurfaceWidth = width;
            mSurfaceHeight = height;
            mSurfaceState = type;
            if (eventProcessor != null) {
                EventProcessorImpl.onSurfaceEventNative(type, surface);
            }
        } finally {
            if (isLock) {
                nativeLock.unlock();
            }
        }
        if (logger != null) {
            logger.setValue("setSurfaceState");
        }
    }
}
