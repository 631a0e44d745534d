/*
 * Follows the main map screen's lifecycle and, when widgets can render, switches the home-screen
 * widgets between foreground use and background screenshot rendering. handleEvent maps numeric
 * status codes onto the lifecycle callbacks or onto AutoWidgetManager actions. The callbacks
 * update inBackground and mainMapActivityStopped and schedule, cancel, create or release the
 * single screenshot task. Static fields cache whether any widget is attached; the cache is filled
 * on first query and overwritten by refreshWidgetAdded. One shared instance is reached through
 * getInstance.
 */
package unnamed;

import com.autonavi.amapauto.jni.config.AndroidAdapterConfiger;
import com.autonavi.amapauto.widget.jni.AndroidWidgetMap;
import com.autonavi.amapauto.widget.jni.AndroidWidgetRequest;
import com.autonavi.autowidget.AutoWidgetProvider;
import com.autonavi.autowidget.AutoWidgetProviderTwoXThree;

public class WidgetLifeCycleManager {
    /**
     * refreshWidgetAdded counts either size flag as proof of an attached widget without querying
     * the platform.
     */
    public static boolean fourXThreeWidgetAttached;
    /**
     * Cached attachment result; it stays null until isWidgetAdded or refreshWidgetAdded first
     * assigns it.
     */
    public static Boolean widgetAttachedFlag;
    public static WidgetLifeCycleManager instance;
    public static boolean twoXThreeWidgetAttached;
    public ActivityListener widgetScreenShotTask;
    public SensorReading autoWidgetProvider;
    /**
     * Both flags start true, so the map counts as backgrounded and stopped until
     * onMainMapActivityCreate clears them.
     */
    public boolean inBackground = true;
    public boolean mainMapActivityStopped = true;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized WidgetLifeCycleManager getInstance() {
        if (instance == null) {
            instance = new WidgetLifeCycleManager();
        }
        return instance;
    }

    /**
     * Asks AutoWidgetUtils whether the 2x3 provider has any widget instances in the JniContext
     * context; the 4x3 check below does the same for AutoWidgetProvider.
     */
    public static boolean isTwoXThreeWidgetAdded() {
        JniContext instance = JniContext.getInstance();
        return AutoWidgetUtils.hasWidgetInstances(instance.getContext(), AutoWidgetProviderTwoXThree.class);
    }

    public static boolean isFourXThreeWidgetAdded() {
        JniContext instance = JniContext.getInstance();
        return AutoWidgetUtils.hasWidgetInstances(instance.getContext(), AutoWidgetProvider.class);
    }

    public static boolean isWidgetAdded() {
        // 3006 is the widget render type; 1 means the bitmap path is sent
        int flag = AndroidAdapterConfiger.nativeGetIntValue(3006);
        // Type 1 forces the cache to true with no widget lookup. Any other type reuses an existing
        // cached value, so later widget changes show only after refreshWidgetAdded runs.
        if (1 == flag) {
            Logger.log("WidgetLifeCycleManager", "isWidgetAdded WIDGET_RENDER_TYPE_SEND_BITMAP_PATH", new Object[0]);
            widgetAttachedFlag = true;
        } else if (widgetAttachedFlag == null) {
            refreshWidgetAdded();
        }
        Logger.log("WidgetLifeCycleManager", "isWidgetAdded type = {?}, sWidgetAttachedFlag = {?}", flag, widgetAttachedFlag);
        // Unboxes the cached Boolean; one of the branches above assigns it whenever it was still
        // null.
        return widgetAttachedFlag;
    }

    /**
     * The OR short-circuits: if either static flag is true, the platform queries are skipped, and
     * the 4x3 query runs before the 2x3 one.
     */
    public static boolean refreshWidgetAdded() {
        widgetAttachedFlag = twoXThreeWidgetAttached || fourXThreeWidgetAttached
                || isFourXThreeWidgetAdded() || isTwoXThreeWidgetAdded();
        Logger.log("WidgetLifeCycleManager", " onMainMapActivityStop isWidgetAdded isFourXThreeWidgetAdded:{?} , isTwoXThreeWidgetAdded:{?} ,sWidgetAttachedFlag:{?}", fourXThreeWidgetAttached, twoXThreeWidgetAttached, widgetAttachedFlag);
        return widgetAttachedFlag;
    }

    public void setAutoWidgetProvider(SensorReading provider) {
        this.autoWidgetProvider = provider;
    }

    /**
     * Chooses the screenshot size from the navigation state. Outside cruise and navigation, half
     * size follows the provider's isEnabled. In navigation, a positive provider value becomes the
     * scale. In cruise without navigation, or with no provider, half size is turned off.
     */
    public void changeScreenShotRect() {
        if (this.autoWidgetProvider != null) {
            Logger.log("screenshotsize", "changeScreenShotRect isCruise = " + AutoWidgetManager.getInstance().isCruise() + " isInNavi = " + AutoWidgetManager.getInstance().isInNavi());
            if (!AutoWidgetManager.getInstance().isCruise() && !AutoWidgetManager.getInstance().isInNavi()) {
                Logger.log("screenshotsize", "changeScreenShotRect getIsNeedHalfScreenShotInSilenceMode = " + this.autoWidgetProvider.isEnabled());
                if (this.autoWidgetProvider.isEnabled()) {
                    WidgetScreenShotConfig.setScreenShotHalf(true);
                } else {
                    WidgetScreenShotConfig.setScreenShotHalf(false);
                }
            } else {
                Logger.log("screenshotsize", "changeScreenShotRect isCruise isInNavi");
                if (AutoWidgetManager.getInstance().isInNavi()) {
                    Logger.log("screenshotsize", "changeScreenShotRect getPercentScreenShotInNaviMode = " + this.autoWidgetProvider.getValue());
                    // A value of 0 or below is not used as a scale, e.g. 0.6 is applied as the
                    // scale while 0.0 turns half size off.
                    if (this.autoWidgetProvider.getValue() > 0.0f) {
                        WidgetScreenShotConfig.setScreenShotScale(this.autoWidgetProvider.getValue());
                    } else {
                        WidgetScreenShotConfig.setScreenShotHalf(false);
                    }
                } else {
                    Logger.log("screenshotsize", "changeScreenShotRect ! isInNavi");
                    WidgetScreenShotConfig.setScreenShotHalf(false);
                }
            }
        } else {
            Logger.log("screenshotsize", "changeScreenShotRect autoWidgetProvider==null");
            WidgetScreenShotConfig.setScreenShotHalf(false);
        }
    }

    /**
     * Releases and then nulls the task, so pause and resume calls do nothing until
     * startWidgetScreenShot creates a new one.
     */
    public final void releaseWidgetScreenShotTask() {
        if (this.widgetScreenShotTask != null) {
            this.widgetScreenShotTask.release();
            this.widgetScreenShotTask = null;
        }
    }

    public final void onWidgetStopped() {
    }

    public ActivityListener getWidgetScreenShotTask() {
        return this.widgetScreenShotTask;
    }

    public SensorReading getAutoWidgetProvider() {
        return this.autoWidgetProvider;
    }

    public boolean isInBackground() {
        return this.inBackground;
    }

    public boolean isMainMapActivityStopped() {
        return this.mainMapActivityStopped;
    }

    public final void onMainMapStopping() {
    }

    public final void onMainMapStarting() {
    }

    public void resetScreenShot() {
        WidgetScreenShotConfig.reset();
    }

    /**
     * Marks the map as foreground and running, enables rendering, and replaces any earlier
     * screenshot task with a fresh one.
     */
    public void onMainMapActivityCreate() {
        this.inBackground = false;
        this.mainMapActivityStopped = false;
        AutoWidgetManager.getInstance().setRenderFlag(true);
        startWidgetScreenShot();
    }

    /**
     * mainMapActivityStopped is set in every case. Entering background, releasing the task and
     * destroying the widget happen only when widgets are renderable.
     */
    public void onMainMapActivityDestroy() {
        Logger.log("WidgetLifeCycleManager", "onMainMapActivityDestroy", new Object[0]);
        this.mainMapActivityStopped = true;
        if (AutoWidgetUtils.isWidgetRenderable()) {
            Logger.log("WidgetLifeCycleManager", "onMainMapActivityDestroy IS_BG_BIT_MAP_RUN", new Object[0]);
            this.inBackground = true;
            AutoWidgetManager.getInstance().setRenderFlag(false);
            releaseWidgetScreenShotTask();
            AutoWidgetManager.getInstance().destroyWidget();
            return;
        }
        Logger.log("WidgetLifeCycleManager", "onMainMapActivityDestroy ! IS_BG_BIT_MAP_RUN", new Object[0]);
    }

    public void onMainMapActivityResume() {
        Logger.log("WidgetLifeCycleManager", "onMainMapActivityResume", new Object[0]);
        this.mainMapActivityStopped = false;
        // The widget info request with code 5 goes out before the renderable check, so it is sent
        // even when widgets cannot render.
        AndroidWidgetRequest.requestWidgetInfo(5);
        if (AutoWidgetUtils.isWidgetRenderable()) {
            Logger.log("WidgetLifeCycleManager", "onMainMapActivityResume IS_BG_BIT_MAP_RUN", new Object[0]);
            // Leaves the background render frame rate, then marks the map foreground. Each widget
            // size is re-enabled only if one is present on the home screen.
            WidgetScreenShotConfig.exitWidgetRenderFps();
            this.inBackground = false;
            if (isFourXThreeWidgetAdded()) {
                WidgetEnabler.setEnabled4x3(true);
            }
            if (isTwoXThreeWidgetAdded()) {
                WidgetEnabler.setWidgetEnabled(true);
            }
            resumeWidgetScreenShotTask();
            return;
        }
        Logger.log("WidgetLifeCycleManager", "onMainMapActivityResume ! IS_BG_BIT_MAP_RUN", new Object[0]);
    }

    public void onMainMapActivityStart() {
        Logger.log("WidgetLifeCycleManager", "onMainMapActivityStart", new Object[0]);
        // Like resume, this clears the stopped flag first and touches background state and the
        // task only when widgets are renderable.
        this.mainMapActivityStopped = false;
        if (AutoWidgetUtils.isWidgetRenderable()) {
            Logger.log("WidgetLifeCycleManager", "onMainMapActivityStart IS_BG_BIT_MAP_RUN", new Object[0]);
            this.inBackground = false;
            resumeWidgetScreenShotTask();
            onMainMapStarting();
            return;
        }
        Logger.log("WidgetLifeCycleManager", "onMainMapActivityStart ! IS_BG_BIT_MAP_RUN", new Object[0]);
    }

    /**
     * Stop handling clears cached TMC state, sets the stopped flag and requests widget info before
     * the renderable check. In the renderable path inBackground is set even when no render is
     * needed. Only when isWidgetRenderNeeded2 is true does it initialise the screenshot config,
     * enter the background frame rate, size the rect, schedule the task's checks and refresh both
     * widget providers.
     */
    public void onMainMapActivityStop() {
        Logger.log("WidgetLifeCycleManager", "onMainMapActivityStop", new Object[0]);
        onMainMapStopping();
        AutoWidgetManager.getInstance().resetTmcIndex();
        this.mainMapActivityStopped = true;
        AndroidWidgetRequest.requestWidgetInfo(5);
        if (AutoWidgetUtils.isWidgetRenderable()) {
            Logger.log("WidgetLifeCycleManager", "onMainMapActivityStop IS_BG_BIT_MAP_RUN", new Object[0]);
            this.inBackground = true;
            if (AutoWidgetManager.getInstance().isWidgetRenderNeeded2()) {
                WidgetScreenShotConfig.initConfig();
                WidgetScreenShotConfig.enterWidgetRenderFps();
                changeScreenShotRect();
                pauseWidgetScreenShotTask();
                onWidgetStopped();
                AutoWidgetProvider.checkHomeCompany();
                AutoWidgetProviderTwoXThree.checkHomeCompany();
                AutoWidgetManager.getInstance().refreshWidgetWhenResumed2();
                return;
            }
            return;
        }
        Logger.log("WidgetLifeCycleManager", "onMainMapActivityStop ! IS_BG_BIT_MAP_RUN", new Object[0]);
    }

    /**
     * Here pausing schedules the task's checks and resuming cancels them; both do nothing when no
     * task exists.
     */
    public final void pauseWidgetScreenShotTask() {
        if (this.widgetScreenShotTask != null) {
            this.widgetScreenShotTask.scheduleCheck();
        }
    }

    /**
     * Turns cruise off, then releases any existing task before building a new one on the
     * JniContext context.
     */
    public void startWidgetScreenShot() {
        Logger.log("WidgetLifeCycleManager", "startWidgetScreenShot", new Object[0]);
        AutoWidgetManager.getInstance().setCruise(false);
        releaseWidgetScreenShotTask();
        this.widgetScreenShotTask = new ActivityListener(JniContext.getInstance().getContext());
    }

    public final void resumeWidgetScreenShotTask() {
        if (this.widgetScreenShotTask != null) {
            this.widgetScreenShotTask.cancelChecks();
        }
    }

    public void handleEvent(int event) {
        switch (event) {
            case 0:
                resetScreenShot();
                break;
            // Code 1 replays the full create, start and resume sequence in a single call.
            case 1:
                onMainMapActivityCreate();
                onMainMapActivityStart();
                onMainMapActivityResume();
                break;
            case 2:
                // For code 2 the broadcast is sent before destroy; for code 3 it is sent after
                // resume.
                AutoWidgetManager.getInstance().sendNaviStatusBroadcast(event);
                onMainMapActivityDestroy();
                break;
            case 3:
                // Screenshot mode 0 is set only when widgets are renderable; resume runs either
                // way.
                if (AutoWidgetUtils.isWidgetRenderable()) {
                    AndroidWidgetMap.setScreenShotMode(0);
                }
                onMainMapActivityResume();
                AutoWidgetManager.getInstance().sendNaviStatusBroadcast(event);
                break;
            case 4:
                // Stop handling is handed to ThreadUtil.post instead of running inline, while the
                // broadcast below is sent directly from this call.
                ThreadUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        WidgetLifeCycleManager.this.onMainMapActivityStop();
                    }
                });
                AutoWidgetManager.getInstance().sendNaviStatusBroadcast(event);
                break;
            case 8:
            case 10:
                // Codes 8 and 10 act only while backgrounded: the provider's value becomes the
                // screenshot scale, and the broadcast is sent even when there is no provider.
                if (isInBackground()) {
                    SensorReading provider = WidgetLifeCycleManager.getInstance().getAutoWidgetProvider();
                    if (provider != null) {
                        WidgetScreenShotConfig.setScreenShotScale(provider.getValue());
                    }
                    AutoWidgetManager.getInstance().sendNaviStatusBroadcast(event);
                }
                break;
            case 9:
            case 12:
                // Codes 9 and 12 clear NaviData's three cached fields before broadcasting the
                // code.
                NaviData.guideInfoData = null;
                NaviData.tmcItems = null;
                NaviData.naviInfoList = null;
                AutoWidgetManager.getInstance().sendNaviStatusBroadcast(event);
                break;
            // Codes 48 and 415 each pass their own value to onGpsStatusChange; 401 starts cruise
            // and 402 clears TMC data asynchronously.
            case 48:
                AutoWidgetManager.getInstance().onGpsStatusChange(48);
                break;
            case 401:
                AutoWidgetManager.getInstance().startCruise();
                break;
            case 402:
                AutoWidgetManager.getInstance().clearTmcAsync();
                break;
            case 415:
                AutoWidgetManager.getInstance().onGpsStatusChange(415);
                break;
            // Any other code, including 5 to 7 and 11, is ignored.
            default:
                break;
        }
    }
}
