/*
 * Hosts a map screen whose drawing and input are handed to native code through JniContext,
 * AutoEventDispatcher and GAdaAndroid. onCreate reads PermissionState and ActivityStateStore and
 * ends the process for states it does not continue from, and initActivity builds a layout of a
 * cover view, an optional map surface and a UI SurfaceView. Each lifecycle and surface callback
 * sets a MemoryManager stage, reports a status code to AutoLoader and forwards to
 * AutoEventDispatcher. The cover is hidden by whichever comes first: an 8000 ms CoverHideTask, a
 * bring-to-front launch, or event 311 from the navi status listener. Message 1 on the static
 * uiHandler is posted by onStart and cancelled by onResume; when it runs, resumeManually re-posts
 * it every 2000 ms until surfaceChanged marks the surface ready, and onDestroy blocks until
 * JniContext leaves its foreground state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;
import android.view.Choreographer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.autonavi.amapauto.Debug.AutoSysTrace;
import com.autonavi.amapauto.Hook;
import com.autonavi.amapauto.MapApplication;
import com.autonavi.amapauto.MapSurfaceView;
import com.autonavi.amapauto.framework.AutoLoader;
import com.autonavi.amapauto.jni.AndroidAudioControl;
import com.autonavi.amapauto.jni.GAdaAndroid;
import com.autonavi.amapauto.jni.config.AndroidAdapterConfiger;
import com.autonavi.amapautoclone.R;
import com.autonavi.autofloat.FloatWindowManagerNative;
import com.autonavi.eaglet.surfacemng.cfg.Config;
import com.autonavi.eaglet.surfacemng.cfg.ConfigEaglet;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * SurfaceHolder.Callback2 lets the UI surface's create, change and destroy events drive the native
 * side, and CommandListener lets LocalSocketServer deliver integer commands, which onCommand turns
 * into uiHandler messages.
 */
public class NativeMapActivity extends Activity implements SurfaceHolder.Callback2, LocalSocketServer.CommandListener {
    /**
     * Static so socket commands and lifecycle methods reach the live instance; it is created in
     * onCreate's first-start branch and set to null in onDestroy, which is why onCommand,
     * resumeManually and several callbacks test it for null first.
     */
    public static UiHandler uiHandler;
    public EventListener2 naviStatusListener;
    public View coverView;
    public MapSurfaceView mapSurfaceView;
    /**
     * lastTapTime and tapCount belong to the tap counter in MapTouchListener: taps less than 1500
     * ms apart inside a top-centre strip raise tapCount, and reaching ten opens
     * DiagnoseHelper.showDebugMenu.
     */
    public long lastTapTime;
    public int tapCount;
    /**
     * Filled from ScreenMetrics by updateLayoutSize; onTouch reloads both if either is still 0,
     * because the tap strip is computed from them.
     */
    public int screenHeight;
    public int screenWidth;
    /**
     * 0 means this instance has not completed first-start setup; onCreate uses it to pick the
     * first-start branch, and destroyNativeResources sets it back to 0.
     */
    public int taskId = 0;
    /**
     * Set by the first initActivity call so that later calls only hide the cover;
     * destroyNativeResources clears it so a new setup runs in full.
     */
    public boolean initViewReady = false;
    public CoverHideTask coverHideTask;
    public SurfaceView uiSurface;
    public CoverPreDrawListener mPreDrawListener = new CoverPreDrawListener();
    public MapTouchListener touchListener;
    /**
     * isPaused ends the Choreographer callback chain from registerFrameCallback, isStop makes
     * surfaceCreated consider ending the process, and isResume makes surfaceChanged repeat the
     * dispatch that onResume performs.
     */
    public boolean isPaused = false;
    public boolean isStop = false;
    public boolean isResume = false;
    /**
     * True between surfaceChanged and surfaceDestroyed; resumeManually keeps rescheduling itself
     * while it is false.
     */
    public boolean mMapSurfaceReady = false;
    /**
     * Background looper whose handler reacts only to what == 100, recording a timeout and ending
     * the process when the screen is off.
     */
    public NamedHandlerThread monitorThread;
    public Handler monitorHandler;
    public boolean resumePending = false;
    /**
     * Used by sendInitLoadingEvent: the action string names the broadcast and the key string names
     * its integer extra.
     */
    public String KEY_NAVI_STATE_VALUE = "init_loading";
    public String ACTION_NAVI_STATE_VALUE = "action_hcp3_al_internal_nav_state";

    /**
     * A SecurityException thrown by the normal dispatch is swallowed and the event reported as
     * consumed, so it never reaches the caller.
     */
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean pass;
        try {
            pass = super.dispatchTouchEvent(event);
        } catch (SecurityException e) {
            pass=  true;
        }
        return pass;
    }

    /**
     * Falls back to true when no PowerManager is returned; onPause uses the answer to choose the
     * render-pause setting and the monitor handler uses it to decide whether to exit.
     */
    public boolean isScreenOn() {
        boolean ret = true;
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            ret = pm.isScreenOn();
        }
        return ret;
    }

    /**
     * The first call performs the full setup; any later call while initViewReady is true only
     * hides the cover. JniContext receives this activity before the content view is inflated, and
     * updateLayoutSize runs after initContentView because it reads the inflated surfaces' layout
     * params.
     */
    public void initActivity(Bundle savedInstanceState) {
        MemoryManager.setStage(18);
        AutoSysTrace.BeginSection("BaseNativeActivity init");
        if (initViewReady) {
            Log.i("Activity", "mIsInitViewReady");
            hideCover();
            AutoSysTrace.EndSection("BaseNativeActivity init");
            return;
        }
        AutoLoader.getInstance().trace("Activity init Begin", true);
        ChannelManager.getSharedInstance().prepare();
        initViewReady = true;
        AutoEventDispatcher.getInstance().dispatchStart();
        JniContext.getInstance().setActivity(this);
        Logger.log("BaseNativeActivity", "init", new Object[0]);
        Log.e("Activity", "init");
        Hook.mark("BaseNativeActivity init begin");
        this.coverHideTask = new CoverHideTask();
        boolean isNeedScreenCapture = FuncConfig.getInstance().getBoolean(FuncConfig.KEY_IS_NEED_SCREENCAPTURE, true);
        Logger.log("BaseNativeActivity", "isNeedScreenCapture:{?}", new Object[]{Boolean.valueOf(isNeedScreenCapture)});
        // 8192 is WindowManager.LayoutParams.FLAG_SECURE, which blocks screenshots and screen
        // recording of this window when the config says capture is not needed; the default of true
        // leaves capture allowed.
        if (!isNeedScreenCapture) {
            getWindow().addFlags(8192);
        }
        // 32 is SOFT_INPUT_ADJUST_RESIZE, so the window is resized rather than panned when the
        // soft keyboard appears.
        getWindow().setSoftInputMode(32);
        // Keeps the display awake for as long as this window is shown; see setKeepScreenOn.
        setKeepScreenOn(true);
        initContentView();
        updateLayoutSize();
        AppStartupManager.getOrCreateInstance(this).onActivityInflated(this);
        Hook.mark("BaseNativeActivity initView end");
        AutoLoader.getInstance().trace("Activity init End", true);
        AutoSysTrace.EndSection("BaseNativeActivity init");
    }

    /**
     * Two layouts: with window reuse enabled only the UI surface is set up and coverView and
     * mapSurfaceView are left unset by this path; otherwise the cover and map surface are looked
     * up, the cover timer is armed and a missing required view ends the process.
     */
    public void initContentView() {
        if (Config.wndReuse.getBoolean()) {
            initReuseContentView();
            return;
        }
        // A positive resource value replaces the display density before inflation; for example 2
        // sets density to 2.0f, while 0 or a negative value keeps the device density.
        int customDensity = getResources().getInteger(R.integer.mapview_custom_density);
        Logger.log("Activity", "customDensity:{?}", new Object[]{Integer.valueOf(customDensity)});
        if (customDensity > 0) {
            getResources().getDisplayMetrics().density = ((float) customDensity) * 1.0f;
        }
        // A RuntimeException during inflation ends the process with 103 instead of continuing
        // without views.
        try {
            setContentView(R.layout.main_map_view);
        } catch (RuntimeException e) {
            Logger.log("Activity", "setContentView:{?}", new Object[]{e.toString()});
            System.exit(103);
            return;
        }
        this.coverView = findViewById(R.id.cover);
        this.mapSurfaceView = (MapSurfaceView) findViewById(R.id.map_surface);
        // The cover is required (exit 104 without it), while a missing map surface is tolerated
        // and only skips the layout-listener registration.
        if (this.coverView == null) {
            Logger.log("BaseNativeActivity", "mCover is Null exit", new Object[0]);
            System.exit(104);
            return;
        }
        if (this.mapSurfaceView != null) {
            JniContext.getInstance().addLayoutListener(this.mapSurfaceView);
        }
        Logger.log("BaseNativeActivity", "mCover init TaskId :" + getTaskId(), new Object[0]);
        // 4194304 is Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT: an existing task brought forward hides
        // the cover at once; otherwise CoverHideTask hides it after 8000 ms unless hideCover runs
        // earlier and removes the pending task.
        if ((getIntent().getFlags() & 4194304) != 0) {
            hideCover();
        } else {
            Logger.log("BaseNativeActivity", "postDelayed Cover", new Object[0]);
            this.coverView.postDelayed(this.coverHideTask, 8000);
        }
        this.uiSurface = (SurfaceView) findViewById(R.id.ui_surface);
        if (this.uiSurface == null) {
            Logger.log("BaseNativeActivity", "ui surface is Null exit", new Object[0]);
            System.exit(105);
            return;
        }
        // Media-overlay Z order places this SurfaceView above the map surface in the same window.
        this.uiSurface.setZOrderMediaOverlay(true);
        // Format 1 is PixelFormat.RGBA_8888, an alpha channel that lets transparent UI pixels show
        // the map beneath.
        this.uiSurface.getHolder().setFormat(1);
        // Registering this activity as holder callback is what feeds surfaceCreated,
        // surfaceChanged and surfaceDestroyed.
        this.uiSurface.getHolder().addCallback(this);
        this.touchListener = new MapTouchListener();
        this.uiSurface.setOnTouchListener(this.touchListener);
    }

    /**
     * Has no null checks, so it relies on the reuse layout containing the ui_surface view.
     */
    public void initReuseContentView() {
        setContentView(R.layout.main_map_view_reuse);
        this.uiSurface = (SurfaceView) findViewById(R.id.ui_surface);
        this.uiSurface.setZOrderMediaOverlay(true);
        this.uiSurface.getHolder().setFormat(1);
        this.uiSurface.getHolder().addCallback(this);
        this.touchListener = new MapTouchListener();
        this.uiSurface.setOnTouchListener(this.touchListener);
    }

    /**
     * Always refreshes the cached screen size; only when SwitchState is enabled does it also
     * resize the UI and map surfaces, and it reports ScreenUtils.getDisplayMode as AutoLoader
     * attribute 0 unless it returned early for a missing UI surface.
     */
    public void updateLayoutSize() {
        this.screenHeight = ScreenMetrics.getInstance().height;
        this.screenWidth = ScreenMetrics.getInstance().width;
        if (SwitchState.isEnabled()) {
            int isPortrait = getResources().getConfiguration().orientation;
            if (this.uiSurface == null) {
                return;
            }
            // Measured from the current surface size, which is 0 by 0 before the first layout, so
            // an unlaid-out surface counts as square and gets the full-screen size.
            boolean isSquare = this.uiSurface.getWidth() == this.uiSurface.getHeight();
            FrameLayout.LayoutParams lp;
            FrameLayout.LayoutParams mapLp;
            // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE. A non-square surface in
            // landscape becomes a square of screenHeight on each side; for example a 1920 by 720
            // screen gives 720 by 720, while an already square surface is stretched to 1920 by
            // 720.
            if (isPortrait == 2) {
                lp = (FrameLayout.LayoutParams) this.uiSurface.getLayoutParams();
                if (isSquare) {
                    lp.width = this.screenWidth;
                    lp.height = this.screenHeight;
                } else {
                    lp.width = this.screenHeight;
                    lp.height = this.screenHeight;
                }
                this.uiSurface.setLayoutParams(lp);
                if (this.mapSurfaceView != null) {
                    mapLp = (FrameLayout.LayoutParams) this.mapSurfaceView.getLayoutParams();
                    if (isSquare) {
                        mapLp.width = this.screenWidth;
                        mapLp.height = this.screenHeight;
                    } else {
                        mapLp.width = this.screenHeight;
                        mapLp.height = this.screenHeight;
                    }
                    this.mapSurfaceView.setLayoutParams(mapLp);
                }
            } else {
                // Any other orientation sizes both surfaces to the full cached screen width and
                // height.
                lp = (FrameLayout.LayoutParams) this.uiSurface.getLayoutParams();
                lp.width = this.screenWidth;
                lp.height = this.screenHeight;
                this.uiSurface.setLayoutParams(lp);
                if (this.mapSurfaceView != null) {
                    mapLp = (FrameLayout.LayoutParams) this.mapSurfaceView.getLayoutParams();
                    mapLp.width = this.screenWidth;
                    mapLp.height = this.screenHeight;
                    this.uiSurface.setLayoutParams(mapLp);
                    this.mapSurfaceView.setLayoutParams(mapLp);
                }
            }
        }
        int displayMode = ScreenUtils.getDisplayMode(this);
        AutoLoader.getInstance().setAttribute(0, displayMode);
    }

    /**
     * Called from CoverHideTask, initActivity, the bring-to-front path and the event-311 handler.
     * The cover is made GONE only when AppStartupManager reports it is not supported at start;
     * otherwise it stays and its visibility is logged. An INVISIBLE map surface is shown and its
     * layout listener registered again.
     */
    public void hideCover() {
        MemoryManager.setStage(19);
        AutoSysTrace.BeginSection("BaseNativeActivity hideCover");
        Hook.mark("hideCover begin");
        Logger.log("BaseNativeActivity", "hideCover taskId: " + getTaskId(), new Object[0]);
        ActivityStateStore.setActive(false);
        MapApplication.isReady = true;
        try {
            if (this.coverView != null) {
                // Cancels the pending 8000 ms task so the cover is not hidden a second time later.
                this.coverView.removeCallbacks(this.coverHideTask);
                if (!AppStartupManager.isCoverSupportedAtStart()) {
                    this.coverView.clearAnimation();
                    this.coverView.setVisibility(8);
                    // Drops the cover's background drawable reference along with hiding it.
                    this.coverView.setBackgroundDrawable(null);
                }
                if (this.coverView.getVisibility() == 0) {
                    Logger.log("BaseNativeActivity", "mCover is VISIBLE", new Object[0]);
                }
            } else {
                Logger.log("BaseNativeActivity", "mCover is null", new Object[0]);
                MemoryManager.record("mCover is null");
            }
            // Visibility 4 is View.INVISIBLE and 0 is View.VISIBLE.
            if (this.mapSurfaceView != null && this.mapSurfaceView.getVisibility() == 4) {
                this.mapSurfaceView.setVisibility(0);
                JniContext.getInstance().addLayoutListener(this.mapSurfaceView);
            }
        } catch (Exception e) {
            Logger.log("BaseNativeActivity", "hideCover Exception " + e, new Object[0]);
            MemoryManager.record("hideCover Exception");
        }
        // configSelfUpdate(true) runs 200 ms later on ServiceManager's handler rather than inside
        // this call.
        ServiceManager.getInstance().postDelayed(new Runnable() {
            public void run() {
                MapApplication.instance.configSelfUpdate(true);
            }
        }, 200L);
        AutoSysTrace.EndSection("BaseNativeActivity hideCover");
    }

    /**
     * May be called from LocalSocketServer's own thread; sending an empty message with the command
     * as its what moves handling to the looper uiHandler was created on, and UiHandler acts only
     * on what == 1, so other commands are dropped.
     */
    public void onCommand(int command) {
        Handler handler = uiHandler;
        if (handler != null) {
            handler.sendEmptyMessage(command);
        }
    }

    /**
     * Both multi-window overloads re-apply the saved full-screen setting through GAdaAndroid after
     * the mode changes.
     */
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        Logger.log("Activity", "onMultiWindowModeChanged isInMultiWindowMode={?}", new Object[]{Boolean.valueOf(isInMultiWindowMode)});
        GAdaAndroid.updateFullScreenBySave(this);
    }

    /**
     * Runs from message 1. Once the surface is ready it performs the same dispatchDestroy call as
     * onResume; otherwise it removes any pending message 1 and posts another in 2000 ms, so only
     * one retry is ever queued.
     */
    public void resumeManually() {
        Log.e("Activity", "ACTIVITY_RESUME_MANUAL");
        Logger.log("Activity", "ACTIVITY_RESUME_MANUAL", new Object[0]);
        if (this.mMapSurfaceReady) {
            AutoEventDispatcher.getInstance().dispatchDestroy();
        } else if (uiHandler != null) {
            uiHandler.removeMessages(1);
            uiHandler.sendEmptyMessageDelayed(1, 2000);
        }
    }

    /**
     * The new orientation is applied to the surfaces before the native side is told through
     * dispatchInit.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayoutSize();
        AutoEventDispatcher.getInstance().dispatchInit();
    }

    /**
     * Three outcomes: a pending reset left by a finishing onPause ends the process with 101; a
     * stored state other than 1 forwards the intent and ends it with 102; otherwise the first
     * start on this instance performs setup, and the monitor thread is started on the continuing
     * paths.
     */
    public void onCreate(Bundle savedInstanceState) {
        MemoryManager.setStage(0);
        if (PermissionState.isPendingReset()) {
            super.onCreate(savedInstanceState);
            Logger.log("AutoNativeActivity", "finishing status , taskId = {?}", new Object[]{Integer.valueOf(getTaskId())});
            MemoryManager.record("Finishing status");
            System.exit(101);
            return;
        }
        long code = ActivityStateStore.getState();
        Logger.log("AutoNativeActivity", "onCreate, taskId = {?}", new Object[]{Integer.valueOf(getTaskId())});
        Logger.log("AutoNativeActivity", "getActivityState code = {?}", new Object[]{Long.valueOf(code)});
        Logger.log("AutoNativeActivity", "Intent :" + getIntent(), new Object[0]);
        // Only state 1 continues; any other value passes the launch intent to JniContext before
        // exiting so it is not lost.
        if (code != 1) {
            super.onCreate(savedInstanceState);
            JniContext.getInstance().dispatchIntent(getIntent());
            Log.e("Activity", "cache activity finish");
            Logger.log("AutoNativeActivity", "cache activity finish", new Object[0]);
            MemoryManager.record("cache activity finish");
            System.exit(102);
            return;
        }
        AutoSysTrace.BeginSection("BaseNativeActivity onCreate");
        MethodTrace mt = new MethodTrace("Activity", this, "onCreate");
        mt.begin("code:" + code + " " + this.taskId);
        // startupMode records how the start happened: 5 for a restarted store and 2 otherwise when
        // the loader is enabled (which it then disables), and 4 with startupValue3 stamped when it
        // is already disabled.
        if (this.taskId == 0) {
            super.onCreate(savedInstanceState);
            if (AutoLoader.getInstance().enabled) {
                if (ActivityStateStore.isRestarted()) {
                    AutoLoader.getInstance().enabled = false;
                    AutoLoader.getInstance().startupValue1 = SystemClock.uptimeMillis();
                    AutoLoader.getInstance().startupMode = 5;
                } else {
                    AutoLoader.getInstance().enabled = false;
                    AutoLoader.getInstance().startupValue1 = SystemClock.uptimeMillis();
                    AutoLoader.getInstance().startupMode = 2;
                }
            } else {
                AutoLoader.getInstance().startupMode = 4;
                AutoLoader.getInstance().startupValue3 = SystemClock.uptimeMillis();
            }
            AutoLoader.getInstance().reportStartUpInfo();
            JniContext.getInstance().dispatchIntent(getIntent());
            this.taskId = getTaskId();
            // The stored state becomes 0 here, so a later onCreate reading 0 takes the exit-102
            // branch and destroyNativeResources will not skip its teardown, unless the state is
            // set back to 1.
            ActivityStateStore.setState(0);
            JniContext.getInstance().setDispatchEnabled(false);
            JniContext.getInstance().notifyActivityCreated();
            boolean isNeedICupHMIConfig = FuncConfig.getInstance().getBoolean("isNeedICupHMIConfig", false);
            AutoEventDispatcher.getInstance().dispatchFullscreen(isNeedICupHMIConfig);
            AutoLoader.getInstance().reportAppStatus(0L);
            // The handler is created on the thread running onCreate, and the socket listener is
            // registered only after it exists, so onCommand always has a handler to post to while
            // registered.
            uiHandler = new UiHandler(this);
            LocalSocketServer.getInstance().setListener(this);
            registerNaviStatusListener();
        } else {
            super.onCreate(savedInstanceState);
            JniContext.getInstance().dispatchIntent(getIntent());
        }
        mt.end("taskId = " + getTaskId());
        // Reached on both continuing branches; startMonitorThread creates its thread only once per
        // instance.
        startMonitorThread();
        AutoSysTrace.EndSection("BaseNativeActivity onCreate");
    }

    /**
     * The null check makes repeated calls reuse the first thread and handler; onDestroy quits the
     * thread's looper.
     */
    public final void startMonitorThread() {
        if (this.monitorThread == null) {
            this.monitorThread = new NamedHandlerThread("UI_Monitor");
            this.monitorThread.start();
            this.monitorHandler = new Handler(this.monitorThread.getLooper()) {
                public void handleMessage(Message msg) {
                    // A timeout message is recorded every time, but the process ends with 100 only
                    // when isScreenOn reports the screen off.
                    if (msg.what == 100) {
                        CollectionStore.record("", "REQUEST_GFRAME_MESSAGE_TIMEOUT", "");
                        if (!NativeMapActivity.this.isScreenOn()) {
                            System.exit(100);
                        }
                    }
                }
            };
        }
    }

    /**
     * Detaches and re-attaches listeners symmetrically with onStop, and schedules the message-1
     * retry that onResume cancels.
     */
    public void onStart() {
        Hook.mark("BaseNativeActivity onStart begin");
        MemoryManager.setStage(1);
        AutoSysTrace.BeginSection("BaseNativeActivity onStart");
        AutoLoader.getInstance().trace("Activity onStart Init", true);
        // onStop and surfaceDestroyed reset startupMode to 0, so the first of onStart, onResume or
        // surfaceCreated after a return from background switches it to 3; because 3 also passes
        // this test, each later one re-stamps startupValue2 and reports again.
        if (AutoLoader.getInstance().startupMode == 0 || AutoLoader.getInstance().startupMode == 3) {
            AutoLoader.getInstance().startupValue2 = SystemClock.uptimeMillis();
            AutoLoader.getInstance().startupMode = 3;
            AutoLoader.getInstance().reportStartUpInfo();
        }
        this.isStop = false;
        // Exceptions from the framework onStart are swallowed so the remaining setup still runs.
        try {
            super.onStart();
        } catch (Exception e) {
        }
        // onStop removes the touch listener and layout listener, so they are restored here for a
        // restarted activity.
        if (this.uiSurface != null) {
            this.uiSurface.setOnTouchListener(this.touchListener);
        }
        if (this.mapSurfaceView != null) {
            JniContext.getInstance().addLayoutListener(this.mapSurfaceView);
        }
        MethodTrace mt = new MethodTrace("Activity", this, "onStart");
        mt.begin();
        AutoLoader.getInstance().reportAppStatus(10L);
        AutoEventDispatcher.getInstance().dispatchResume();
        Logger.log("Float", "BaseNativeActivity onStart begin", new Object[0]);
        // A visible floating window is hidden whenever this activity starts.
        if (FloatWindowManagerNative.existFloatWindowShown()) {
            FloatWindowManagerNative.hideFloatWindow();
        }
        mt.end();
        AutoLoader.getInstance().trace("Activity onStart End", true);
        AutoSysTrace.EndSection("BaseNativeActivity onStart");
        Hook.mark("BaseNativeActivity onStart end");
        // If onResume does not follow within 2000 ms, message 1 fires and resumeManually starts
        // polling for the surface; onResume, onPause and onStop all remove it.
        if (uiHandler != null) {
            uiHandler.removeMessages(1);
            uiHandler.sendEmptyMessageDelayed(1, 2000);
        }
    }

    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * registerFrameCallback posts its first callback before isPaused is cleared below, which is
     * safe because the callback cannot run until this main-thread method returns; each call starts
     * a new callback chain.
     */
    public void onResume() {
        registerFrameCallback();
        if (uiHandler != null) {
            uiHandler.removeMessages(1);
        }
        this.isStop = false;
        Hook.mark("BaseNativeActivity onResume start");
        MemoryManager.setStage(2);
        SelfUpdateManager.getInstance().notifyFirstForeground();
        AutoSysTrace.BeginSection("BaseNativeActivity onResume");
        AutoLoader.getInstance().trace("Activity onResume Init", true);
        MethodTrace mt = new MethodTrace("Activity", this, "onResume");
        mt.begin();
        if (AutoLoader.getInstance().startupMode == 0 || AutoLoader.getInstance().startupMode == 3) {
            AutoLoader.getInstance().startupValue2 = SystemClock.uptimeMillis();
            AutoLoader.getInstance().startupMode = 3;
            AutoLoader.getInstance().reportStartUpInfo();
        }
        AutoLoader.getInstance().reportAppStatus(11L);
        try {
            super.onResume();
        } catch (Exception e) {
        }
        this.isPaused = false;
        this.isResume = true;
        // The same call is made by surfaceChanged when isResume is already true and by
        // resumeManually once the surface is ready, covering either order of resume and surface
        // readiness.
        AutoEventDispatcher.getInstance().dispatchDestroy();
        mt.end();
        AutoLoader.getInstance().trace("Activity onResume End", true);
        AutoSysTrace.EndSection("BaseNativeActivity onResume");
        Hook.mark("BaseNativeActivity onResume end");
    }

    public void onPause() {
        this.resumePending = false;
        if (uiHandler != null) {
            uiHandler.removeMessages(1);
        }
        MemoryManager.setStage(4);
        AutoSysTrace.BeginSection("BaseNativeActivity onPause");
        AutoLoader.getInstance().trace("Activity onPause Begin", true);
        try {
            super.onPause();
        } catch (Exception e) {
        }
        this.isPaused = true;
        this.isResume = false;
        MethodTrace mt = new MethodTrace("Activity", this, "onPause");
        mt.begin("isFinishing: " + isFinishing());
        AutoLoader.getInstance().reportAppStatus(13L);
        // The reset flag set here while finishing is cleared in onStop when still finishing; if it
        // is still set at the next onCreate, that onCreate ends the process with 101.
        if (isFinishing()) {
            PermissionState.setPendingReset(true);
        }
        Logger.log("Float", "BaseNativeActivity onPause begin", new Object[0]);
        InputMethodWrapper.getKeyboardHelper().hideSoftInput();
        // Writes 0 while the screen is on and 1 when it is off.
        ConfigEaglet.enablePauseRender.set(isScreenOn() ? 0 : 1);
        AutoEventDispatcher.getInstance().dispatchFocus(isFinishing());
        mt.end();
        AutoLoader.getInstance().trace("Activity onPause End", true);
        AutoSysTrace.EndSection("BaseNativeActivity onPause");
    }

    /**
     * Undoes onStart: cancels cover work and every uiHandler message, detaches touch and layout
     * listeners, stops AnrWatchdog and marks isStop, which surfaceCreated consults.
     */
    public void onStop() {
        if (uiHandler != null) {
            uiHandler.removeMessages(1);
        }
        MemoryManager.setStage(3);
        AutoSysTrace.BeginSection("BaseNativeActivity onStop");
        AutoLoader.getInstance().trace("Activity onStart onStop", true);
        // Resetting startupMode to 0 makes the next onStart, onResume or surfaceCreated record a
        // mode-3 start.
        AutoLoader.getInstance().startupMode = 0;
        MethodTrace mt = new MethodTrace("Activity", this, "onStop");
        mt.begin();
        if (this.coverView != null) {
            this.coverView.removeCallbacks(this.coverHideTask);
            this.coverView.getViewTreeObserver().removeOnPreDrawListener(this.mPreDrawListener);
        }
        uiHandler.removeCallbacksAndMessages(null);
        AutoLoader.getInstance().reportAppStatus(14L);
        // Any Throwable from the framework onStop or the background dispatch is swallowed so the
        // cleanup below still runs.
        try {
            super.onStop();
            Logger.log("Float", "BaseNativeActivity onStop begin", new Object[0]);
            AutoEventDispatcher.getInstance().dispatchBackground(isFinishing());
        } catch (Throwable th) {
        }
        if (this.uiSurface != null) {
            this.uiSurface.setOnTouchListener(null);
        }
        if (this.mapSurfaceView != null) {
            JniContext.getInstance().removeLayoutListener(this.mapSurfaceView);
        }
        AnrWatchdog.getInstance().setRunning(false);
        if (isFinishing()) {
            PermissionState.setPendingReset(false);
        }
        mt.end();
        this.isStop = true;
        AutoLoader.getInstance().trace("Activity onStop End", true);
        AutoSysTrace.EndSection("Activity onStop");
    }

    /**
     * Skipped entirely when ActivityStateStore holds 1. Otherwise it disables dispatch, marks
     * JniContext foreground and releases the activity, then blocks the calling thread until
     * isForeground turns false, and finally resets taskId and initViewReady so a new onCreate and
     * initActivity take their first-time paths.
     */
    public final void destroyNativeResources() {
        Log.i("Activity", "DestroyNativeResource");
        AutoSysTrace.BeginSection("BaseNativeActivity DestroyNativeResource");
        if (ActivityStateStore.getState() == 1) {
            Logger.log("Float", "DestroyNativeResource is Ok", new Object[0]);
            Log.e("Activity", "DestroyNativeResource is Ok");
            AutoSysTrace.EndSection("BaseNativeActivity DestroyNativeResource");
            return;
        }
        JniContext.getInstance().setDispatchEnabled(false);
        JniContext.getInstance().setForeground(true);
        JniContext.getInstance().releaseActivity();
        if (this.coverView != null) {
            this.coverView.removeCallbacks(this.coverHideTask);
            this.coverView = null;
            this.coverHideTask = null;
        }
        if (JniContext.getInstance().getProtocolListener() != null) {
            JniContext.getInstance().getProtocolListener().onEmpty();
        }
        // The listener is removed from GAdaAndroid and the field cleared, so a later
        // registerNaviStatusListener call registers a fresh one.
        if (this.naviStatusListener != null) {
            GAdaAndroid.removeNaviStatusChangeListener(this.naviStatusListener);
            this.naviStatusListener = null;
        }
        AutoEventDispatcher.getInstance().dispatchStop();
        Log.i("Activity", "start wait Destroy complete");
        // Poll until native teardown finishes; dump the main thread's stack once and exit if it takes too long.
        int count = 0;
        // Each pass sleeps 100 ms, and an interrupted sleep still counts as a pass.
        while (JniContext.getInstance().isForeground() && JniContext.getInstance().isForeground()) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
            count++;
            // The 301st pass, roughly 30 seconds in, notifies AutoLoader and ends the process with
            // 120.
            if (count > 300) {
                AutoLoader.getInstance().notifyExit();
                Log.i("Activity", "System.exit, DestroyNativeResource");
                Logger.log("BaseNativeActivity", "Call System.exit", new Object[0]);
                System.exit(120);
            } else {
                // At pass 50, about 5 seconds in, the stack of the thread named AutoMainThread is
                // logged once, line by line.
                if (count == 50) {
                    for (Map.Entry entry : Thread.getAllStackTraces().entrySet()) {
                        if (((Thread) entry.getKey()).getName().equals("AutoMainThread")) {
                            for (StackTraceElement ste : (StackTraceElement[]) entry.getValue()) {
                                Log.i("Activity", ste.toString());
                            }
                        }
                    }
                }
            }
        }
        Log.i("Activity", "end wait Destroy complete");
        Logger.log("BaseNativeActivity", "DestroyNativeResource End TaskId :" + getTaskId(), new Object[0]);
        this.taskId = 0;
        this.initViewReady = false;
        if (this.uiSurface != null) {
            this.uiSurface.setOnTouchListener(null);
            this.touchListener = null;
        }
        if (this.mapSurfaceView != null) {
            JniContext.getInstance().removeLayoutListener(this.mapSurfaceView);
        }
        AutoSysTrace.EndSection("BaseNativeActivity DestroyNativeResource");
    }

    /**
     * The socket listener and uiHandler are cleared before the blocking teardown so no command or
     * resume retry reaches this activity while it is being destroyed.
     */
    public void onDestroy() {
        MemoryManager.setStage(5);
        AutoSysTrace.BeginSection("BaseNativeActivity onDestroy");
        AutoLoader.getInstance().trace("Activity onDestroy Begin", true);
        MethodTrace mt = new MethodTrace("Activity", this, "onDestroy");
        mt.begin();
        LocalSocketServer.getInstance().setListener(null);
        uiHandler = null;
        ActivityStateStore.setActive(false);
        AutoLoader.getInstance().reportAppStatus(15L);
        // Runs on the main thread and can block for up to about 30 seconds; see
        // destroyNativeResources.
        destroyNativeResources();
        TextPlayTracker.uploadTtsEngineTtsCountTracking(TextPlayTracker.sceneTypeFour, TextPlayTracker.playIndex);
        if (this.monitorThread != null) {
            this.monitorThread.quit();
        }
        try {
            super.onDestroy();
        } catch (Exception e) {
        }
        mt.end();
        AutoLoader.getInstance().trace("Activity onDestroy End", true);
        AutoSysTrace.EndSection("BaseNativeActivity onDestroy");
    }

    /**
     * ChannelManager gets first refusal. Back (4) is always consumed, reaching native code only
     * when JniContext dispatch is enabled, so the framework's default back handling never runs.
     * Volume down (25) and up (24) become native volume steps 1 and 0 only when
     * isVolumeKeyIntercepted agrees; otherwise they fall through to the framework.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (ChannelManager.getSharedInstance().onKeyDown(keyCode, event)) {
            Logger.log("Activity", "ChannelManager onKeyDown, keyCode={?}", new Object[]{Integer.valueOf(keyCode)});
            return true;
        } else if (keyCode == 4) {
            boolean isCanUseBackBtn = JniContext.getInstance().isDispatchEnabled();
            Logger.log("BaseNativeActivity", "onKeyDown isCanUseBackBtn=" + isCanUseBackBtn, new Object[0]);
            if (isCanUseBackBtn) {
                GAdaAndroid.nativeOnKeyDown(4);
            }
            return true;
        } else if (keyCode == 25) {
            Logger.log("BaseNativeActivity", "onKeyDown KEYCODE_VOLUME_DOWN", new Object[0]);
            if (isVolumeKeyIntercepted()) {
                AndroidAudioControl.nativeChangeVolume(1);
                return true;
            }
        } else if (keyCode == 24) {
            Logger.log("BaseNativeActivity", "onKeyDown KEYCODE_VOLUME_UP", new Object[0]);
            if (isVolumeKeyIntercepted()) {
                AndroidAudioControl.nativeChangeVolume(0);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Mirrors onKeyDown so that an intercepted volume key's up event is consumed along with its
     * down event.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == 25) {
            Logger.log("BaseNativeActivity", "onKeyUp KEYCODE_VOLUME_DOWN", new Object[0]);
            if (isVolumeKeyIntercepted()) {
                return true;
            }
        } else if (keyCode == 24) {
            Logger.log("BaseNativeActivity", "onKeyUp KEYCODE_VOLUME_UP", new Object[0]);
            if (isVolumeKeyIntercepted()) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Reads all three inputs afresh on each key event and intercepts only when the forced-takeover
     * config (default false), native boolean setting 1010 and ActivityTracker's foreground state
     * are all true.
     */
    public final boolean isVolumeKeyIntercepted() {
        boolean isInterceptVoloumekey = FuncConfig.getInstance().getBoolean(FuncConfig.KEY_IS_NEED_FORCED_TAKEOVER_VOLUME_BUTTON, false);
        boolean isAudioSync = AndroidAdapterConfiger.nativeGetBooleanValue(1010);
        boolean isForgeroud = ActivityTracker.getInstance().isForeground();
        Logger.log("BaseNativeActivity", "checkInterceptVoloumKeyEvent isInterceptVoloumekey:{?} isAudioSync:{?} isForgeroud:{?}", new Object[]{Boolean.valueOf(isInterceptVoloumekey), Boolean.valueOf(isAudioSync), Boolean.valueOf(isForgeroud)});
        if (isInterceptVoloumekey && isAudioSync && isForgeroud) {
            return true;
        }
        return false;
    }

    /**
     * Marks the surface ready before forwarding its surface, format and size; when onResume has
     * already run, the dispatch onResume makes is repeated here now that a sized surface exists.
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.mMapSurfaceReady = true;
        MemoryManager.setStage(7);
        AutoSysTrace.BeginSection("BaseNativeActivity surfaceChanged");
        AutoLoader.getInstance().trace("Activity surfaceChanged init", true);
        AutoLoader.getInstance().reportAppStatus(3L);
        AutoEventDispatcher.getInstance().dispatchSurfaceChanged(holder.getSurface(), format, width, height);
        AutoLoader.getInstance().trace("Activity surfaceChanged End", true);
        AutoSysTrace.EndSection("BaseNativeActivity surfaceChanged");
        if (this.isResume) {
            AutoEventDispatcher.getInstance().dispatchDestroy();
        }
    }

    /**
     * A surface created while finishing or stopped ends the process with 119 when
     * SignatureChecker.isAllowedHash accepts JniContext's package name; otherwise it continues
     * normally.
     */
    public void surfaceCreated(SurfaceHolder holder) {
        Hook.mark("BaseNativeActivity surfaceCreated begin");
        if ((isFinishing() || this.isStop) && SignatureChecker.isAllowedHash(JniContext.getInstance().getPackageName2())) {
            System.exit(119);
        }
        if (AutoLoader.getInstance().startupMode == 0 || AutoLoader.getInstance().startupMode == 3) {
            AutoLoader.getInstance().startupValue2 = SystemClock.uptimeMillis();
            AutoLoader.getInstance().startupMode = 3;
            AutoLoader.getInstance().reportStartUpInfo();
        }
        MemoryManager.setStage(6);
        MapApplication.instance.dispatchSystemEvent(6);
        AutoSysTrace.BeginSection("BaseNativeActivity surfaceCreated");
        AutoLoader.getInstance().trace("Activity surfaceCreated init", true);
        AutoLoader.getInstance().reportAppStatus(1L);
        AutoEventDispatcher.getInstance().dispatchSurfaceCreated(holder.getSurface());
        AutoLoader.getInstance().trace("Activity surfaceCreated End", true);
        AutoSysTrace.EndSection("BaseNativeActivity surfaceCreated");
        Hook.mark("BaseNativeActivity surfaceCreated end");
    }

    /**
     * Clearing mMapSurfaceReady makes resumeManually poll again, and startupMode 0 makes the next
     * start count as mode 3.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.mMapSurfaceReady = false;
        MemoryManager.setStage(8);
        MapApplication.instance.dispatchSystemEvent(8);
        AutoSysTrace.BeginSection("BaseNativeActivity surfaceDestroyed");
        AutoLoader.getInstance().trace("Activity surfaceDestroyed init", true);
        AutoLoader.getInstance().reportAppStatus(2L);
        AutoEventDispatcher.getInstance().dispatchPause(isFinishing());
        AutoLoader.getInstance().startupMode = 0;
        AutoLoader.getInstance().trace("Activity surfaceDestroyed End", true);
        AutoSysTrace.EndSection("BaseNativeActivity surfaceDestroyed");
    }

    /**
     * 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON.
     */
    public final void setKeepScreenOn(boolean on) {
        if (on) {
            getWindow().addFlags(128);
        } else {
            getWindow().clearFlags(128);
        }
    }

    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
        Logger.log("Activity", "onMultiWindowModeChanged isInMultiWindowMode={?}, newConfig={?}", new Object[]{Boolean.valueOf(isInMultiWindowMode), newConfig});
        GAdaAndroid.updateFullScreenBySave(this);
    }

    /**
     * Sends a local broadcast whose action is ACTION_NAVI_STATE_VALUE with stepCount under
     * KEY_NAVI_STATE_VALUE; the event-311 handler sends 100.
     */
    public final void sendInitLoadingEvent(int stepCount) {
        Logger.log("Activity", "sendInitLoadingEvent progress:{?}", new Object[]{Integer.valueOf(stepCount)});
        Intent intent = new Intent(this.ACTION_NAVI_STATE_VALUE);
        intent.putExtra(this.KEY_NAVI_STATE_VALUE, stepCount);
        LocalBroadcaster.getInstance(JniContext.getInstance().getContext()).sendBroadcast(intent);
    }

    /**
     * Maps ChannelManager's touch result 1 to operation type 1 and 2 to type 0 and sends a
     * FingersSlidingEvent only for those; any other result sends nothing and returns false.
     * MapTouchListener ignores the return value.
     */
    public boolean onMultiTouchEvent(MotionEvent motionEvent) {
        Logger.log("Activity", "onMultiTouchEvent excute multiFingerEnable ", new Object[0]);
        boolean multiFingerEnable = false;
        int muliFinger = ChannelManager.getSharedInstance().dispatchTouch(motionEvent);
        FingersSlidingEvent event = new FingersSlidingEvent(3);
        int opreateType = -1;
        switch (muliFinger) {
            case 1:
                opreateType = 1;
                multiFingerEnable = true;
                break;
            case 2:
                opreateType = 0;
                multiFingerEnable = true;
                break;
        }
        Logger.log("Activity", "onMultiTouchEvent excute multiFingerEnable muliFinger:{?}, opreateType:{?}", new Object[]{Integer.valueOf(muliFinger), Integer.valueOf(opreateType)});
        if (multiFingerEnable) {
            event.setOperaType(opreateType);
            NewProtocolManager.getInstance().sendProtocol(event);
        }
        return multiFingerEnable;
    }

    /**
     * Left empty, so redraw requests need no extra handling here.
     */
    public void surfaceRedrawNeeded(SurfaceHolder holder) {
    }

    /**
     * Choreographer needs API 16. Each frame calls onIdle and posts itself again until a frame
     * sees isPaused; a RuntimeException is logged and, since the re-post follows onIdle inside the
     * try, also ends the chain.
     */
    public final void registerFrameCallback() {
        if (Build.VERSION.SDK_INT >= 16) {
            Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
                public void doFrame(long frameTimeNanos) {
                    if (!NativeMapActivity.this.isPaused) {
                        try {
                            AutoEventDispatcher.getInstance().onIdle();
                            Choreographer.getInstance().postFrameCallback(this);
                        } catch (RuntimeException e) {
                            Log.e("Activity", "msg:" + e.toString());
                        }
                    }
                }
            });
        }
    }

    /**
     * Registers a single listener until destroyNativeResources removes it. Only event 311, when
     * the activity is not finishing, does work: a 100 progress broadcast, a posted cover hide, an
     * upload decision and diagnostic uploads.
     */
    public final void registerNaviStatusListener() {
        if (this.naviStatusListener == null) {
            this.naviStatusListener = new EventListener2() {
                public void onEvent(int id) {
                    if (!NativeMapActivity.this.isFinishing()) {
                        int isNeedICupHMIConfig = 0;
                        if (id == 311) {
                            Log.d("map_bench", "postDelayed hideCover begin");
                            Logger.log("BaseNativeActivity", "GFRAME_FIRST_DRAW", new Object[0]);
                            NativeMapActivity.this.sendInitLoadingEvent(100);
                            if (NativeMapActivity.this.coverView != null) {
                                // Posted to the cover's queue, so coverView and isFinishing are
                                // checked again when it runs, since either may change after
                                // posting.
                                NativeMapActivity.this.coverView.post(new Runnable() {
                                    public void run() {
                                        Log.d("map_bench", "hideCover begin");
                                        if (!(NativeMapActivity.this.coverView == null || NativeMapActivity.this.isFinishing())) {
                                            NativeMapActivity.this.hideCover();
                                        }
                                        Log.d("map_bench", "hideCover end");
                                    }
                                });
                            }
                            // The flag becomes 1 when there is no main channel id, or when the
                            // device is not supported for that id or
                            // SignatureChecker.isAllowedPackage is true; uploads are enabled only
                            // when it is 1 and PermissionState's primary flag is false.
                            String innerChannelId = FuncConfig.getInstance().getMainChannelId();
                            if (innerChannelId != null) {
                                Logger.log("Activity", "innerChannelId:{?}", new Object[]{innerChannelId});
                                if (!DeviceAdapterManager.isSupportedDevice(innerChannelId) || SignatureChecker.isAllowedPackage()) {
                                    isNeedICupHMIConfig = 1;
                                }
                            } else {
                                isNeedICupHMIConfig = 1;
                            }
                            if (isNeedICupHMIConfig != 0 && !PermissionState.getPrimaryFlag()) {
                                CollectionStore.setUploadEnabled(true);
                            }
                            DiagnoseHelper.uploadTamperInfo(NativeMapActivity.this.getApplication());
                            DiagnoseHelper.uploadCrashInfo();
                        }
                    }
                }
            };
            GAdaAndroid.addNaviStatusChangeListener(this.naviStatusListener);
        }
    }

    /**
     * Records its own memory stage before passing the low-memory signal to native code.
     */
    public void onLowMemory() {
        MemoryManager.setStage(20);
        AutoLoader.getInstance().trace("Activity onLowMemory", true);
        super.onLowMemory();
        Log.e("Activity", "onLowMemory");
        AutoEventDispatcher.getInstance().dispatchLowMemory();
    }

    /**
     * The focus state is passed to dispatchMute and ChannelManager, and GL info is fetched again
     * on every gain of focus.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        MemoryManager.setStage(21);
        AutoSysTrace.BeginSection("BaseNativeActivity onWindowFocusChanged");
        super.onWindowFocusChanged(hasFocus);
        Log.e("Activity", "onWindowFocusChanged");
        AutoLoader.getInstance().trace("Activity hasFocus " + hasFocus, true);
        AutoEventDispatcher.getInstance().dispatchMute(hasFocus);
        ChannelManager.getSharedInstance().onActivityFocus((Activity) this, hasFocus);
        AutoSysTrace.EndSection("BaseNativeActivity onWindowFocusChanged");
        if (hasFocus) {
            DeviceInfoManager.getInstance().fetchGlInfo(this);
        }
    }

    /**
     * Native code receives the intent before setIntent, and setIntent makes later getIntent calls
     * return this intent instead of the launch one.
     */
    public void onNewIntent(Intent intent) {
        MethodTrace mt = new MethodTrace("Activity", this, "onNewIntent");
        mt.begin(intent.toString());
        JniContext.getInstance().dispatchIntent(intent);
        super.onNewIntent(intent);
        setIntent(intent);
        mt.end();
    }

    /**
     * Only logs while the map surface is INVISIBLE (4) and always returns true, so drawing is
     * never cancelled.
     */
    public class CoverPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
        @Override
        public boolean onPreDraw() {
            if (NativeMapActivity.this.mapSurfaceView.getVisibility() == 4) {
                Logger.log("BaseNativeActivity", "CoverPreDrawListener onPreDraw", new Object[0]);
            }
            return true;
        }
    }

    /**
     * Set on the UI surface; it forwards every event to native code and consumes it by returning
     * true, while also running the tap counter that can open the debug menu.
     */
    public class MapTouchListener implements View.OnTouchListener {
        public MapTouchListener() {
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Runs first for every event; its return value is ignored, so the event is still
            // dispatched below even when a multi-finger gesture was sent.
            NativeMapActivity.this.onMultiTouchEvent(event);
            int pointerCount = event.getPointerCount();
            int[] pointerIds = new int[pointerCount];
            float[] xs = new float[pointerCount];
            float[] ys = new float[pointerCount];
            for (int index = 0; index < pointerCount; index++) {
                pointerIds[index] = event.getPointerId(index);
                xs[index] = event.getX(index);
                ys[index] = event.getY(index);
            }
            Logger.log("Activity", "onTouch pointerNumber= {?} ", new Object[]{Integer.valueOf(pointerCount)});
            // getAction is not masked, so 0 (ACTION_DOWN) matches only the first finger's down,
            // and only that pointer's coordinates are recorded.
            int action = event.getAction();
            if (action == 0) {
                MemoryManager.recordTouch(xs[0] + " , " + ys[0] + " ");
            }
            Logger.log("Activity", "onTouch action= {?} ", new Object[]{Integer.valueOf(action)});
            AutoEventDispatcher.getInstance().dispatchTouch(event);
            if (screenHeight == 0 || screenWidth == 0) {
                screenHeight = ScreenMetrics.getInstance().height;
                screenWidth = ScreenMetrics.getInstance().width;
            }
            // Count quick successive taps in a strip at the top centre of the screen.
            if (event.getAction() == 0) {
                float x = event.getX();
                float y = event.getY();
                long eventTime = event.getEventTime();
                // The strip height is the smaller of 150 px and a tenth of the screen height, e.g.
                // 72 px on a 720 px screen and 150 px on 2000 px; horizontally x must lie strictly
                // between centre minus 150 and centre plus 150, e.g. 810 and 1110 on a 1920 px
                // screen.
                int topAreaHeight = 150 > screenHeight / 10 ? screenHeight / 10 : 150;
                // A down within 1500 ms of the previous down and inside the strip adds one;
                // anything else resets to 0. The first tap of a run only resets, so ten counted
                // taps take eleven quick downs.
                if (eventTime - lastTapTime < 1500L) {
                    if (x > screenWidth / 2 - 150 && x < screenWidth / 2 + 150 && y > 0.0F && y < topAreaHeight) {
                        tapCount++;
                    } else {
                        tapCount = 0;
                    }
                } else {
                    tapCount = 0;
                }
                // Every down, inside the strip or not, becomes the reference time for the next
                // one.
                lastTapTime = event.getEventTime();
            }
            // Reaching ten resets the count before opening the menu, so the next run starts from
            // zero.
            if (tapCount >= 10) {
                tapCount = 0;
                DiagnoseHelper.showDebugMenu(NativeMapActivity.this);
            }
            return true;
        }
    }

    /**
     * Posted with an 8000 ms delay on the cover view; hideCover, onStop and destroyNativeResources
     * remove it from the queue.
     */
    public class CoverHideTask implements Runnable {
        public CoverHideTask() {
        }

        @Override
        public void run() {
            NativeMapActivity.this.hideCover();
        }
    }

    /**
     * A static class holding only a WeakReference, so a queued message does not keep a destroyed
     * activity reachable; when the reference has been cleared the message is ignored.
     */
    public static class UiHandler extends Handler {
        public WeakReference<NativeMapActivity> activityRef;

        public UiHandler(NativeMapActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            // what == 1 is the resume retry from onStart, resumeManually itself, or an
            // onCommand(1) from the socket server; every other value is dropped.
            if (message.what == 1) {
                NativeMapActivity activity = activityRef.get();
                if (activity != null) {
                    activity.resumeManually();
                }
            }
        }
    }
}
