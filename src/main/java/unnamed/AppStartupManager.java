/*
 * Wires the map surface, activity state, render state and plugin host for the host app, and hands
 * them, with log, native-context and config bridges, to the surface framework's Adapter.
 * initialize() sets the static bridges, loads config, builds or reuses the process-wide instance
 * and registers it, then forwards the application-created event to the plugin host. Below API 18
 * each component delegates every call to static default helpers; from API 18 on, the real state
 * and plugin managers are used and the surface provider is chosen from config. Surface lifecycle
 * callbacks go straight to native MapSurfaceView methods, and navigation status changes reach the
 * render state through naviStateListener. reset() clears queued main-thread work, component state,
 * the stored Activity and the cached reflection fields.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;

import com.autonavi.amapauto.MapSurfaceView;
import com.autonavi.amapauto.framework.TurboConfig;
import com.autonavi.amapauto.jni.GAdaAndroid;
import com.autonavi.amapauto.surfaceviewmanager.MapSurfaceViewEx;
import com.autonavi.amapautoclone.R;
import com.autonavi.eaglet.surfacemng.ActivityStateManager;
import com.autonavi.eaglet.surfacemng.Adapter;
import com.autonavi.eaglet.surfacemng.AutoStateManager;
import com.autonavi.eaglet.surfacemng.PluginManager;
import com.autonavi.eaglet.surfacemng.cfg.Config;
import com.autonavi.eaglet.surfacemng.cfg.ConfigLoader;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.List;

public class AppStartupManager implements MapController {

    /**
     * Process-wide instance, created lazily by getOrCreateInstance and read back by getInstance
     * and isCoverSupportedAtStart.
     */
    public static AppStartupManager instance;

    /**
     * Logging bridge handed to Adapter; it passes no format arguments, so the second string is
     * logged as given.
     */
    public static LoggerBridge logger = new LoggerBridge() {

        @Override
        public void log(String str, String str2) {
            Logger.log(str, str2, new Object[0]);
        }

        @Override
        public boolean isEnabled() {
            return Logger.isEnabled();
        }
    };

    /**
     * Bridge handed to Adapter so framework code can reach app-level values such as root path,
     * channel id and version without depending on the app classes directly.
     */
    public static JniContextBridge jniContext = new JniContextBridge() {

        @Override
        public boolean getShowPermissionStatus() {
            return PermissionState.getShowPermissionStatus();
        }

        @Override
        public String getAppVersionName() {
            return JniContext.getInstance().getAppVersionName();
        }

        @Override
        public String getRootPath() {
            return PathUtil.getRootPath();
        }

        @Override
        public Application getApplication() {
            return JniContext.getInstance().getApplication();
        }

        @Override
        public String getChannelId() {
            return ChannelManager.getSharedInstance().getChannelId();
        }

        @Override
        public void addLayoutListener(SurfaceView surfaceView) {
            JniContext.getInstance().addLayoutListener(surfaceView);
        }

        @Override
        public void removeLayoutListener(SurfaceView surfaceView) {
            JniContext.getInstance().removeLayoutListener(surfaceView);
        }
    };

    /**
     * Config bridge over TurboConfig; the getValue and getDefaultValue calls both read the current
     * stored string for the same pair of keys.
     */
    public static TurboConfigBridge turboConfig = new TurboConfigBridge() {

        @Override
        public boolean isEnabled(String str, String str2) {
            return TurboConfig.getInstance().isEnabled(str, str2);
        }

        @Override
        public boolean hasValue(String str, String str2) {
            return TurboConfig.getInstance().hasValue(str, str2);
        }

        @Override
        public String getValue(String str, String str2) {
            return TurboConfig.getInstance().getString(str, str2);
        }

        @Override
        public String getDefaultValue(String str, String str2) {
            return TurboConfig.getInstance().getString(str, str2);
        }

        @Override
        public boolean setValue(String str, String str2) {
            return TurboConfig.getInstance().setString(str, str2);
        }
    };

    /**
     * Registered with the native side in registerApplication; each navigation status code is
     * passed unchanged to the render-state component, and the null check covers a call that
     * arrives before that field is set.
     */
    public EventListener2 naviStateListener = new EventListener2() {
        @Override
        public void onEvent(int i) {
            if (AppStartupManager.getMapRenderState(AppStartupManager.this) != null) {
                AppStartupManager.getMapRenderState(AppStartupManager.this).onStateChange(i);
            }
        }
    };
    /**
     * Holds only an Activity, weakly, so the manager does not keep a finished Activity alive; it
     * is null until an Activity context is supplied and again after reset().
     */
    public WeakReference<Context> contextRef;
    public final SurfaceViewManager pluginHost;
    public final MapRenderer surfaceProvider;
    /**
     * Cached reflective handle to MapSurfaceView's static width field; looked up on the first
     * setSurfaceSize call and dropped by reset() so the next call looks it up again.
     */
    public Field surfaceWidthField;
    /**
     * Bound to the main looper, so anything posted through getHandler() runs on the UI thread.
     */
    public final Handler mainHandler;
    public final ActivityHost activityState;
    public final MapStatusProvider mapRenderState;
    public Field surfaceHeightField;

    /**
     * Surface callbacks handed to Adapter; each surface event is forwarded to the matching static
     * native method, with the same fixed leading argument on every call.
     */
    public final MapViewAdapter surfaceCallbacks = new MapViewAdapter() {

        @Override
        public void onSurfaceChanged(Surface surface, int width, int height) {
            MapSurfaceView.nativesurfaceChanged(0, surface, 0, width, height);
        }

        @Override
        public void onSurfaceRedrawNeeded(Surface surface) {
            MapSurfaceView.nativeSurfaceRedrawNeeded(0, surface);
        }

        @Override
        public void onSurfaceCreated(Surface surface) {
            MapSurfaceView.nativeSurfaceCreated(0, 1, surface);
        }

        @Override
        public void onSurfaceDestroyed(Surface surface) {
            MapSurfaceView.nativeSurfaceDestroyed(0, surface);
        }

        @Override
        public void setSurfaceCallback(SurfaceCallback surfaceCallback) {
            getMapSurfaceView().setSurfaceCallback(surfaceCallback);
        }

        @Override
        public void notifyState(int i) {
            ActivityTracker.getInstance().onStateChanged(i);
        }

        // Casts whatever view the surface provider returns, so a provider whose view is not a
        // MapSurfaceViewEx makes setSurfaceCallback throw ClassCastException.
        public MapSurfaceViewEx getMapSurfaceView() {
            MapRenderer surfaceProvider = AppStartupManager.this.surfaceProvider;
            return (MapSurfaceViewEx) surfaceProvider.getSurfaceView();
        }

        @Override
        public void setSurfaceSize(int i, int i2) {
            AppStartupManager.this.setSurfaceSize(i, i2);
        }
    };

    /**
     * Components are final and chosen once here by API level; setContext runs last, and only keeps
     * the context if it is an Activity.
     */
    public AppStartupManager(Context context) {
        this.mainHandler = new Handler(Looper.getMainLooper());

        log("SurfaceViewManager: init " + context);
        // Below API 18 every component is an anonymous class whose methods delegate to static
        // default helpers, passing the component itself as the first argument.
        if (Build.VERSION.SDK_INT < 18) {
            this.surfaceProvider = new MapRenderer() {

                @Override
                public void attachCoverView(View coverView) {
                    SurfaceProviderDefaults.attachCoverViewDefault(this, coverView);
                }

                @Override
                public View getCoverView() {
                    return SurfaceProviderDefaults.getCoverViewDefault(this);
                }

                @Override
                public int getUiSurfaceId() {
                    return SurfaceProviderDefaults.getUiSurfaceIdDefault(this);
                }

                @Override
                public SurfaceView getSurfaceView() {
                    return SurfaceProviderDefaults.getSurfaceViewDefault(this);
                }

                @Override
                public MapViewCbLinkView getMapViewCbLinkView() {
                    return SurfaceProviderDefaults.getMapViewCbLinkViewDefault(this);
                }

                @Override
                public UiViewCbLinkView getUiViewCbLinkView() {
                    return SurfaceProviderDefaults.getUiViewCbLinkViewDefault(this);
                }

                @Override
                public void attachActivity(Activity activity) {
                    SurfaceProviderDefaults.attachActivityDefault(this, activity);
                }

                @Override
                public void reset() {
                    SurfaceProviderDefaults.resetDefault(this);
                }

                @Override
                public int getMapSurfaceId() {
                    return SurfaceProviderDefaults.getMapSurfaceIdDefault(this);
                }
            };
            this.activityState = new ActivityHost() {
                @Override
                public Activity getActivity() {
                    return ActivityStateDefaults.getActivityDefault(this);
                }

                @Override
                public void onViewInflated() {
                    ActivityStateDefaults.onViewInflatedDefault(this);
                }

                @Override
                public boolean isWidgetJumpIntent() {
                    return ActivityStateDefaults.isWidgetJumpIntentDefault(this);
                }

                @Override
                public boolean isActivityCreating() {
                    return ActivityStateDefaults.isActivityCreatingDefault(this);
                }

                @Override
                public boolean isInMultiWindowMode() {
                    return ActivityStateDefaults.isInMultiWindowModeDefault(this);
                }

                @Override
                public boolean isResumed() {
                    return ActivityStateDefaults.isResumedDefault(this);
                }

                @Override
                public boolean isNativeMapActivity(Activity activity) {
                    return ActivityStateDefaults.isNativeMapActivityDefault(this, activity);
                }
            };
            this.mapRenderState = new MapStatusProvider() {
                @Override
                public MapStatusProvider.MapRenderStatus getMapRenderStatus() {
                    return ComponentDefaultsKt.getCurrentState(this);
                }

                @Override
                public boolean isGFrameFirstDrew() {
                    return ComponentDefaultsKt.isActiveDefault(this);
                }

                @Override
                public boolean isGuidingLastFore() {
                    return ComponentDefaultsKt.isCreatedDefault(this);
                }

                @Override
                public boolean isInitFinished() {
                    return ComponentDefaultsKt.isHiddenDefault(this);
                }

                @Override
                public boolean isMapBufferSwapped() {
                    return ComponentDefaultsKt.isFocusedDefault(this);
                }

                @Override
                public void setMapRenderStatus(MapStatusProvider.MapRenderStatus mapRenderStatus) {
                    ComponentDefaultsKt.setCurrentState(this, mapRenderStatus);
                }

                @Override
                public boolean isMainPage() {
                    return ComponentDefaultsKt.isEnabledDefault(this);
                }

                @Override
                public boolean isGuiding() {
                    return ComponentDefaultsKt.isStartedDefault(this);
                }

                @Override
                public boolean isIndexFragmentForeground() {
                    return ComponentDefaultsKt.isAttachedDefault(this);
                }

                @Override
                public void onStateChange(int i) {
                    ComponentDefaultsKt.dispatchEventDefault(this, i);
                }

                @Override
                public void reset() {
                    ComponentDefaultsKt.onResetDefault(this);
                }

                @Override
                public boolean isWarnChecked() {
                    return ComponentDefaultsKt.isDetachedDefault(this);
                }
            };
            this.pluginHost = new SurfaceViewManager() {
                @Override
                public void onMapDestroyed() {
                    MapEventDispatch.dispatchMapDestroyed(this);
                }

                @Override
                public void onUISizeChanged(int i, int i2) {
                    MapEventDispatch.dispatchUISizeChanged(this, i, i2);
                }

                @Override
                public void GUIDING_STOP(int i) {
                    PluginProxy.dispatchGuidingStop(this, i);
                }

                @Override
                public void ENTER_WARN() {
                    PluginProxy.dispatchEnterWarn(this);
                }

                @Override
                public void onMapCreated() {
                    MapEventDispatch.dispatchMapCreated(this);
                }

                @Override
                public void FOREGROUND(boolean isForeground) {
                    PluginProxy.dispatchForeground(this, isForeground);
                }

                @Override
                public void MAIN_PAGE() {
                    PluginProxy.dispatchMainPage(this);
                }

                @Override
                public void onUiTouched(View view, MotionEvent motionEvent) {
                    LifecycleDispatch.dispatchUiTouched(this, view, motionEvent);
                }

                @Override
                public void onWindowFocusChanged(boolean focused, MapStatusProvider.MapRenderStatus state) {
                    PluginProxy.dispatchWindowFocusChanged(this, focused, state);
                }

                @Override
                public void START_FINISH() {
                    PluginProxy.dispatchStartFinish(this);
                }

                @Override
                public void GFRAME_FIRST_DRAW() {
                    PluginProxy.dispatchGframeFirstDraw(this);
                }

                @Override
                public void onMapRedrawNeeded() {
                    MapEventDispatch.dispatchMapRedrawNeeded(this);
                }

                @Override
                public void detachPlugin(SurfacePlugin surfacePlugin) {
                    PluginProxy.dispatchDetachPlugin(this, surfacePlugin);
                }

                @Override
                public void onActivityCreated() {
                    LifecycleDispatch.dispatchActivityCreated(this);
                }

                @Override
                public void onActivityDestroyed() {
                    LifecycleDispatch.dispatchActivityDestroyed(this);
                }

                @Override
                public void onUIDestroyed() {
                    MapEventDispatch.dispatchUIDestroyed(this);
                }

                @Override
                public void AUTO_MODE_DAY() {
                    PluginProxy.dispatchAutoModeDay(this);
                }

                @Override
                public void INFO_MAPRENDER_STATE(MapStatusProvider.MapRenderStatus state) {
                    PluginProxy.dispatchMapRenderState(this, state);
                }

                @Override
                public void onActivityPaused() {
                    LifecycleDispatch.dispatchActivityPaused(this);
                }

                @Override
                public void EXSCREEN_FIRST_DRAW() {
                    PluginProxy.dispatchExscreenFirstDraw(this);
                }

                @Override
                public void onActivityResumed() {
                    LifecycleDispatch.dispatchActivityResumed(this);
                }

                @Override
                public void onMapSizeChanged(int i, int i2) {
                    MapEventDispatch.dispatchMapSizeChanged(this, i, i2);
                }

                @Override
                public void onUICreated() {
                    MapEventDispatch.dispatchUICreated(this);
                }

                @Override
                public void FIRST_DRAW() {
                    PluginProxy.dispatchFirstDraw(this);
                }

                @Override
                public void onViewInflated() {
                    LifecycleDispatch.dispatchViewInflated(this);
                }

                @Override
                public void attachPlugin(SurfacePlugin surfacePlugin) {
                    PluginProxy.dispatchAttachPlugin(this, surfacePlugin);
                }

                @Override
                public void onCoverVisibleChange(boolean isCoverVisible) {
                    MapEventDispatch.dispatchCoverVisibleChange(this, isCoverVisible);
                }

                @Override
                public void onActivityStarted() {
                    LifecycleDispatch.dispatchActivityStarted(this);
                }

                @Override
                public <T> T getPlugin(Class<T> cls) {
                    return (T) PluginProxy.getPlugin(this, cls);
                }

                @Override
                public void AUTO_MODE_NIGHT() {
                    PluginProxy.dispatchAutoModeNight(this);
                }

                @Override
                public void onApplicationCreated(Context context) {
                    LifecycleDispatch.dispatchApplicationCreated(this, context);
                }

                @Override
                public void onActivityStopped() {
                    LifecycleDispatch.dispatchActivityStopped(this);
                }

                @Override
                public List<SurfacePlugin> getPluginsAttached() {
                    return PluginProxy.listPlugins(this);
                }

                @Override
                public void GUIDING_START(int intValue) {
                    PluginProxy.dispatchGuidingStart(this, intValue);
                }

                @Override
                public void CHILD_PAGE() {
                    PluginProxy.dispatchChildPage(this);
                }
            };
        } else {
            // From API 18 the surface provider depends on Config.wndReuse, read inside
            // createSurfaceProvider.
            this.surfaceProvider = createSurfaceProvider();
            this.activityState = new ActivityStateManager() {
                @Override
                public boolean isNativeMapActivity(Activity activity) {
                    // Only NativeMapActivity instances count as the native map activity; any other
                    // Activity gives false.
                    return activity instanceof NativeMapActivity;
                }
            };
            this.mapRenderState = new AutoStateManager();
            this.pluginHost = new PluginManager();
        }
        this.setContext(context);
    }

    /**
     * Static accessor used by naviStateListener to reach the outer instance's render state.
     */
    public static MapStatusProvider getMapRenderState(AppStartupManager manager) {
        return manager.mapRenderState;
    }

    /**
     * The three bridges are set before config loading and manager creation, since the constructor
     * logs through Config and on API 18 and above reads Config.wndReuse. Always returns true.
     * Passing the Application leaves contextRef null, because setContext keeps only an Activity.
     */
    public static boolean initialize(Application application) {
        Adapter.setLogger(logger);
        Adapter.setJNIContext(jniContext);
        Adapter.setTurboConfig(turboConfig);

        ConfigLoader.init(application);
        AppStartupManager appStartupMgr = AppStartupManager.getOrCreateInstance(application);
        Adapter.setManager(appStartupMgr);
        Adapter.setMapViewAdapter(appStartupMgr.getMapViewAdapter());
        appStartupMgr.registerApplication(application);
        return true;
    }

    public MapViewAdapter getMapViewAdapter() {
        return this.surfaceCallbacks;

    }


    public static AppStartupManager getInstance() {
        return instance;
    }

    /**
     * Gives false while no instance exists; otherwise it returns Config.firstStartup and, when
     * Config.performanceCheck is on, also calls PerformanceMonitor.logLoadingOnce.
     */
    public static boolean isCoverSupportedAtStart() {
        if (AppStartupManager.getInstance() != null) {
            Config.debugLog("SurfaceViewManager", "supportCoverAtStart=" + Config.firstStartup.getBoolean());
            if (Config.performanceCheck.getBoolean()) {
                PerformanceMonitor.logLoadingOnce();
            }
            return Config.firstStartup.getBoolean();
        }
        return false;
    }

    /**
     * The constructor runs only on the first call; later calls ignore the context unless
     * contextRef is still null. That happens when earlier calls passed a non-Activity context or
     * after reset(), so each call keeps trying until an Activity arrives.
     */
    public static AppStartupManager getOrCreateInstance(Context context) {
        if (instance == null) {
            instance = new AppStartupManager(context);
        }
        AppStartupManager amapManager = instance;
        if (amapManager.contextRef == null) {
            amapManager.setContext(context);
        }
        return instance;
    }


    /**
     * With window reuse on, only the UI surface id is overridden and the map surface id comes from
     * ReuseSurfaceProvider; the normal provider overrides both ids.
     */
    public MapRenderer createSurfaceProvider() {

        final MapRenderer provider;
        if (Config.wndReuse.getBoolean()) {
            log("makeBuild reuse");
            provider = new ReuseSurfaceProvider() {
                @Override
                public int getUiSurfaceId() {
                    return R.id.ui_surface;
                }
            };
        } else {
            log("makeBuild normal");
            provider = new NormalSurfaceProvider() {
                @Override
                public int getUiSurfaceId() {
                    return R.id.ui_surface;
                }

                @Override
                public int getMapSurfaceId() {
                    return R.id.map_surface;
                }
            };
        }
        return provider;
    }

    public void log(String msg) {
        Config.debugLog("SurfaceViewManager", msg);
    }

    @Override
    public void reset() {
        log("reset");

        // A null token removes every pending callback and message on the main handler, so work
        // queued before the reset cannot run afterwards.
        this.mainHandler.removeCallbacksAndMessages(null);
        this.mapRenderState.reset();

        this.surfaceProvider.reset();

        this.contextRef = null;
        this.surfaceWidthField = null;
        this.surfaceHeightField = null;
    }

    /**
     * Contexts that are not an Activity, such as the Application passed by initialize(), are
     * silently ignored and leave the current reference unchanged.
     */
    public final void setContext(Context context) {
        if (context instanceof Activity) {
            log("setContext " + context);
            this.contextRef = new WeakReference<>(context);
        }
    }

    /**
     * Must run after the instance exists, because the listener it registers reads mapRenderState
     * through this instance.
     */
    public final void registerApplication(Application application) {
        GAdaAndroid.addNaviStatusChangeListener(this.naviStateListener);
        this.getPluginHost().onApplicationCreated(application);
    }

    public void onActivityInflated(Activity activity) {
        if (!Config.isSupport()) {
            // If support is disabled, do nothing
            return;
        }

        // findViewById returns null when the layout has no cover view, and that null is passed to
        // attachCoverView as is. The cover view is attached before the Activity, and the activity
        // state is told about the inflation last.
        View coverView = activity.findViewById(R.id.cover);
        this.surfaceProvider.attachCoverView(coverView);
        this.surfaceProvider.attachActivity(activity);

        this.activityState.onViewInflated();
    }

    @Override
    public Handler getHandler() {
        return this.mainHandler;
    }

    /**
     * Writes width i and height i2 into MapSurfaceView's static fields, and only writes a value
     * that differs from the current one. Example: a current width of 1080 and i of 1080 means no
     * write; i of 720 writes 720. Lookup, access and write failures are printed and swallowed, so
     * a missing field leaves both sizes unchanged.
     */
    public void setSurfaceSize(int i, int i2) {

        // Keeps MapSurfaceView's static size fields in sync via reflection
        try {
            // Both handles are looked up again if either is null, which keeps them in step after
            // reset() clears both.
            if (this.surfaceWidthField == null || this.surfaceHeightField == null) {
                this.surfaceWidthField = MapSurfaceView.class.getDeclaredField("surfaceWidth");
                this.surfaceHeightField = MapSurfaceView.class.getDeclaredField("surfaceHeight");
                this.surfaceWidthField.setAccessible(true);
                this.surfaceHeightField.setAccessible(true);
            }
            // The fields are static, so the object argument to getInt and setInt is ignored; the
            // class object is passed only to fill the parameter.
            if (this.surfaceWidthField.getInt(MapSurfaceView.class) != i) {
                this.surfaceWidthField.setInt(MapSurfaceView.class, i);
            }
            if (this.surfaceHeightField.getInt(MapSurfaceView.class) != i2) {
                this.surfaceHeightField.setInt(MapSurfaceView.class, i2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public ActivityHost getActivityState() {
        return this.activityState;
    }

    @Override
    public MapStatusProvider getRenderState() {
        return this.mapRenderState;
    }

    @Override
    public MapRenderer getSurfaceProvider() {
        return this.surfaceProvider;
    }

    @Override
    public SurfaceViewManager getPluginHost() {
        return this.pluginHost;
    }
}
