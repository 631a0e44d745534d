/*
 * Drives a 4x3 home-screen map widget by rebuilding one RemoteViews tree on every broadcast and
 * pushing it whole through AppWidgetManager. onReceive loads the per-view visibility config into
 * widgetStateMap, applies it, binds click intents, then routes the action to a deal* handler that
 * chooses one of three pages (navigation, cruise or silent) from the global state in
 * AutoWidgetManager and WidgetEnabler. Page builders pull their data from static holders such as
 * NaviData, UiStateHolder and Dimensions. A shared HandlerThread hosts four periodic handlers;
 * onEnabled starts them, onDisabled stops them, and each rendered broadcast restarts any missing
 * work or rebuilds the thread if it has died. The latest map screenshot lives in the static
 * screenshotBitmap and is swapped and recycled as new ones arrive.
 */
package com.autonavi.autowidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.autonavi.amapauto.widget.framework.mode.CameraInfo;
import com.autonavi.amapauto.widget.jni.AndroidWidgetMap;
import com.autonavi.amapauto.widget.jni.AndroidWidgetNavi;
import com.autonavi.amapauto.widget.jni.NaviInfo;
import com.autonavi.amapauto.widget.weather.WidgetWeatherInformation;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import unnamed.AutoVersion;
import unnamed.Analytics;
import unnamed.UiStateHolder;
import unnamed.AutoWidgetManager;
import unnamed.SensorReading;
import unnamed.WidgetPoiReverserHandler;
import unnamed.WidgetEnabler;
import unnamed.WidgetSearchHandler;
import unnamed.WidgetStatistics;
import unnamed.Dimensions;
import unnamed.WidgetScreenShotConfig;
import unnamed.DrawableIds;
import unnamed.WidgetConfigLoader;
import unnamed.ViewIds;
import unnamed.ParamHolder;
import unnamed.LayoutIds;
import unnamed.AutoWidgetIntents;
import unnamed.ResourceIds2;
import unnamed.EdogIconMap;
import unnamed.WeatherWidgetBroadcaster;
import unnamed.WeatherUpdateHandler;
import unnamed.Logger;
import unnamed.WidgetLifeCycleManager;
import unnamed.NaviData;
import unnamed.BitmapPool;
import unnamed.GuideInfo;
import unnamed.AutoWidgetUtils;
import unnamed.HomeCompanyCheckHandler;

/*
 * 声明广播接收器AppWidgetProvider，继承自BroadcastReceiver,专门用于接收Widget动作Action（过程）。
 *
 */
public class AutoWidgetProvider extends AppWidgetProvider implements SensorReading {

    private static final String TAG = "AutoWidgetProvider";

    /**
     * Latest valid map screenshot, shared across broadcasts and provider instances;
     * updateScreenShotBackground replaces it and recycleScreenShot clears it.
     */
    public static Bitmap screenshotBitmap;

    /**
     * Volatile so the double-checked creation in getHandlerThread publishes a fully started thread
     * to other threads.
     */
    public static volatile HandlerThread handlerThread;
    /**
     * These four handlers are created during class initialisation, which also creates and starts
     * the shared thread; checkHandlerThread and checkHomeCompany may later replace them with
     * handlers bound to a new looper.
     */
    public static WidgetSearchHandler searchHandler = new WidgetSearchHandler(getHandlerThread().getLooper());
    public static HomeCompanyCheckHandler homeCompanyCheckHandler = new HomeCompanyCheckHandler(getHandlerThread().getLooper());
    public static WeatherUpdateHandler weatherUpdateHandler = new WeatherUpdateHandler(getHandlerThread().getLooper());
    public static WidgetPoiReverserHandler poiReverserUpdateHandler = new WidgetPoiReverserHandler(getHandlerThread().getLooper());
    /**
     * Keyed config whose ParamHolder.code values are passed straight to setViewVisibility, so a
     * code of 8 hides a view (View.GONE) and 0 shows it (View.VISIBLE); a missing key falls back
     * to VISIBLE in most lookups.
     */
    public static HashMap<Integer, ParamHolder> widgetStateMap;

    /**
     * True while a valid screenshot is on display; it controls whether the two close buttons are
     * shown.
     */
    public static volatile boolean hasShotMap = false;

    //进入以后是否是第一次自动切换到巡航界面
    public static volatile boolean firstShowCruise = false;

    /**
     * Double-checked lazy creation: the unlocked read keeps the common path cheap and the second
     * read inside the class lock stops two threads from each starting a thread.
     */
    public static HandlerThread getHandlerThread() {
        if (handlerThread == null) {
            synchronized (AutoWidgetProvider.class) {
                if (handlerThread == null) {
                    handlerThread = new HandlerThread("AutoWidgetProvider");
                    handlerThread.start();
                }
            }
        }
        return handlerThread;
    }

    /**
     * Only drops the thread when it is dead or interrupted, so calling this on a healthy thread
     * leaves it in place; after a drop, the next getHandlerThread call starts a fresh one.
     */
    private static void resetHandlerThread() {
        synchronized (AutoWidgetProvider.class) {
            HandlerThread old = handlerThread;
            if (old != null && (!old.isAlive() || old.isInterrupted())) {
                old.quit();
                handlerThread = null;
            }
        }
    }

    /**
     * Called on every rendered broadcast. With a live thread it re-arms only the periodic jobs
     * whose messages are not queued, so no job is queued twice; otherwise it replaces the thread
     * and all four handlers and starts every job again.
     */
    public static void checkHandlerThread(){
        Logger.log(TAG, "checkHandlerThread", new Object[0]);
        // getHandlerThread never returns null here because it creates a thread on demand, so these
        // fallbacks are not reached in practice.
        boolean isAlive = getHandlerThread() != null ? getHandlerThread().isAlive() : false;
        boolean isInterrupted = getHandlerThread() != null ? getHandlerThread().isInterrupted() : true;
        if(isAlive && !isInterrupted){
            Logger.log(TAG, "checkHandlerThread restart messages", new Object[0]);
            if(searchHandler != null){
                Logger.log(TAG, "checkHandlerThread restart messages searchHandler!=null", new Object[0]);
                if(!searchHandler.hasOilMessage()){
                    Logger.log(TAG, "checkHandlerThread restart messages searchHandler!=null !searchHandler.hasOilMessage()", new Object[0]);
                    //如果没有加油的Message
                    searchHandler.startSendOilMsg2();
                }
                if(!searchHandler.hasParkMessage()){
                    Logger.log(TAG, "checkHandlerThread restart messages searchHandler!=null !searchHandler.hasParkMessage()", new Object[0]);
                    //如果没有停车的Message
                    searchHandler.startParkMsg2();
                }
            }
            if(homeCompanyCheckHandler != null && !homeCompanyCheckHandler.hasHomeCompanyMessage()){
                Logger.log(TAG, "checkHandlerThread restart messages !widgetHomeCompanyCheckHandler.hasHomeCompanyMessage()", new Object[0]);
                //如果没有有家公司
                homeCompanyCheckHandler.startHomeCompanyCheck();
            }
            if(weatherUpdateHandler != null && !weatherUpdateHandler.hasPendingWeatherUpdate()){
                Logger.log(TAG, "checkHandlerThread restart messages !widgetWeatherUpdateHandler.hasWeatherMessage()", new Object[0]);
                weatherUpdateHandler.startWeatherUpdate();
            }
            if (poiReverserUpdateHandler != null && !poiReverserUpdateHandler.hasPendingUpdate()) {
                Logger.log(TAG, "checkHandlerThread restart messages !widgetPoiReverserUpdateHandler.hasPoiReverserMessage()", new Object[0]);
                poiReverserUpdateHandler.startUpdate();
            }
        }else {
            Logger.log(TAG, "checkHandlerThread handlerThread.isAlive() = " + (getHandlerThread() != null ? getHandlerThread().isAlive() : "false(null)")
                    + " handlerThread.isInterrupted() = " + (getHandlerThread() != null ? getHandlerThread().isInterrupted() : "true(null)"), new Object[0]);
            //重新开始
            resetHandlerThread();
            searchHandler = new WidgetSearchHandler(getHandlerThread().getLooper());
            homeCompanyCheckHandler = new HomeCompanyCheckHandler(getHandlerThread().getLooper());
            weatherUpdateHandler = new WeatherUpdateHandler(getHandlerThread().getLooper());
            poiReverserUpdateHandler = new WidgetPoiReverserHandler(getHandlerThread().getLooper());
            searchHandler.startSendAllMsg();
            homeCompanyCheckHandler.startHomeCompanyCheck();
            weatherUpdateHandler.startWeatherUpdate();
            poiReverserUpdateHandler.startUpdate();
        }
    }

    /**
     * Same recovery pattern as checkHandlerThread but limited to the home/company check; other
     * handlers keep the looper they had.
     */
    public static void checkHomeCompany() {
        Logger.log(TAG, "checkHomeCompany", new Object[0]);
        boolean isAlive = getHandlerThread() != null ? getHandlerThread().isAlive() : false;
        boolean isInterrupted = getHandlerThread() != null ? getHandlerThread().isInterrupted() : true;
        if(isAlive && !isInterrupted){
            Logger.log(TAG, "checkHomeCompany restart messages", new Object[0]);
            if(homeCompanyCheckHandler != null && !homeCompanyCheckHandler.hasHomeCompanyMessage()){
                Logger.log(TAG, "checkHomeCompany restart messages !widgetHomeCompanyCheckHandler.hasHomeCompanyMessage()", new Object[0]);
                //如果没有有家公司
                homeCompanyCheckHandler.startHomeCompanyCheck();
            }
        }else {
            Logger.log(TAG, "checkHomeCompany handlerThread.isAlive() = " + (getHandlerThread() != null ? getHandlerThread().isAlive() : "false(null)")
                    + " handlerThread.isInterrupted() = " + (getHandlerThread() != null ? getHandlerThread().isInterrupted() : "true(null)"), new Object[0]);
            //重新开始
            resetHandlerThread();
            homeCompanyCheckHandler = new HomeCompanyCheckHandler(getHandlerThread().getLooper());
            homeCompanyCheckHandler.startHomeCompanyCheck();
        }
    }

    /**
     * Runs when the first instance of this widget is placed; the attached flag is set before super
     * so code reached through the framework already sees it.
     */
    @Override
    public void onEnabled(Context context) {
        Logger.log(TAG, "AutoWidgetProvider onEnabled super", new Object[0]);
        WidgetLifeCycleManager.fourXThreeWidgetAttached = true;
        super.onEnabled(context);
        Logger.log(TAG, "AutoWidgetProvider onEnabled", new Object[0]);
        WidgetLifeCycleManager.getInstance().setAutoWidgetProvider(this);
        // Starts the periodic jobs on the static handlers; if their thread has died meanwhile, the
        // next rendered onReceive rebuilds them through checkHandlerThread.
        searchHandler.startSendAllMsg();
        homeCompanyCheckHandler.startHomeCompanyCheck();
        weatherUpdateHandler.startWeatherUpdate();
        poiReverserUpdateHandler.startUpdate();
        // Reports widget type 0 to statistics and tells the native map layer the widget is
        // enabled; onDisabled sends the matching false.
        WidgetStatistics.reportWidgetType(0, context);
        AndroidWidgetMap.handleWidgetEnableNotify(true);
    }

    /**
     * SensorReading value; updateScreenShotBackground tests it for greater than zero, so with 1.0
     * the navigation screenshot goes to daohang_widget_image.
     */
    @Override
    public double getValue() {
        return 1.0;
    }

    /**
     * SensorReading flag; dealAutoStatusChange and updateScreenShotBackground read it to choose
     * the half-screen screenshot path, which this value of true selects.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Reverse of onEnabled: clears the attached flag, unregisters the provider and stops every
     * periodic job before notifying the native map.
     */
    @Override
    public void onDisabled(Context context) {
        Logger.log(TAG, "AutoWidgetProvider onDisabled super", new Object[0]);
        WidgetLifeCycleManager.fourXThreeWidgetAttached = false;
        super.onDisabled(context);
        Logger.log(TAG, "AutoWidgetProvider onDisabled", new Object[0]);
        WidgetLifeCycleManager.getInstance().setAutoWidgetProvider(null);
        searchHandler.endAll();
        homeCompanyCheckHandler.stopHomeCompanyCheck();
        weatherUpdateHandler.endUpdateWeather();
        poiReverserUpdateHandler.stopUpdate();
        AndroidWidgetMap.handleWidgetEnableNotify(false);
    }

    /**
     * Only marks the widget as attached; the views themselves are pushed from onReceive.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Logger.log(TAG, "AutoWidgetProvider onUpdate super", new Object[0]);
        WidgetLifeCycleManager.fourXThreeWidgetAttached = true;
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        Logger.log(TAG, "AutoWidgetProvider onUpdate", new Object[0]);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        Logger.log(TAG, "AutoWidgetProvider onDeleted super", new Object[0]);
        super.onDeleted(context, appWidgetIds);
        Logger.log(TAG, "AutoWidgetProvider onDeleted", new Object[0]);
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        Logger.log(TAG, "AutoWidgetProvider onRestored super", new Object[0]);
        super.onRestored(context, oldWidgetIds, newWidgetIds);
        Logger.log(TAG, "AutoWidgetProvider onRestored", new Object[0]);
    }

    /**
     * Null context or intent is dropped before super, so framework dispatch to onEnabled, onUpdate
     * and the like never sees them.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            Logger.log(TAG, "[onReceive] context== null || intent == null.", new Object[0]);
            return;
        }

        // AppWidgetProvider.onReceive dispatches the standard widget actions to onEnabled,
        // onUpdate, onDisabled and the rest, so for those actions the lifecycle callbacks run
        // before the rendering below.
        super.onReceive(context, intent);
        Logger.log(TAG, "AutoWidgetProvider onReceive intent.getAction()=" + intent.getAction(), new Object[0]);

        // Recomputed from the live instance list on every broadcast, so a stale flag from
        // onEnabled or onUpdate is corrected; with no instances nothing is rendered.
        WidgetLifeCycleManager.fourXThreeWidgetAttached =
                AutoWidgetUtils.hasWidgetInstances(context, AutoWidgetProvider.class);
        if (!WidgetLifeCycleManager.fourXThreeWidgetAttached) {
            Logger.log(TAG, "AutoWidgetProvider onReceive reutrn !isWidgetAdded", new Object[0]);
            return;
        }

        AppWidgetManager mWidgetManager = AppWidgetManager.getInstance(context);
        if (mWidgetManager == null) {
            Logger.log(TAG, "mWidgetManager is null  return！", new NullPointerException(), new Object[0]);
            return;
        }

        // A fresh tree on every broadcast: updateAppWidget replaces the widget's views wholesale,
        // so every visibility, image and click binding has to be re-applied each time, which is
        // why initAdapters and bindClickActions run before any action handling.
        RemoteViews views = new RemoteViews(context.getPackageName(), LayoutIds.auto_widget_gongban_fourxthree_layout);

        final String action = intent.getAction();
        int widgetType = 4;
        // Loads the config under the class lock so concurrent broadcasts do not load it twice; a
        // null or empty map is reloaded, so an empty config is retried on each broadcast.
        synchronized (AutoWidgetProvider.class) {
            if (widgetStateMap == null || widgetStateMap.size() <= 0) {
                widgetStateMap = WidgetConfigLoader.loadWidgets(context, widgetType);
            }
        }

        initAdapters(views);

        // bind click action
        bindClickActions(context, views);

        // Render-off path: the widget is pushed with only config and click bindings, plus, for the
        // control-switch and status actions, a reset to the silent page with no distances, no
        // weather, no screenshot and the unset home/company container.
        if (!AutoWidgetManager.getInstance().isRenderFlag()) {
            if ("com.autonavi.amapauto.AUTO_WIDGET_CONTROLL_SWITCH".equals(intent.getAction())
                    || "AUTO_STATUS_FOR_INTERNAL_WIDGET".equals(intent.getAction())) {
                WeatherWidgetBroadcaster.weatherInfo = null;
                // Zeroing both fields hides the oil and park distance texts, because
                // updateOilParkDistance shows them only when positive.
                Dimensions.width = 0;
                Dimensions.height = 0;
                AutoWidgetManager.emptyText = "";
                updateOilParkDistance(context, views, false);
                resetScreenShot(views);

                views.setViewVisibility(ViewIds.home_company_setted_container, View.GONE);
                views.setViewVisibility(ViewIds.home_company_unset_container, View.VISIBLE);
            }

            try {
                mWidgetManager.updateAppWidget(new ComponentName(context, AutoWidgetProvider.class), views);
            } catch (Exception e) {
                Logger.log(TAG, "mWidgetManager.updateAppWidget ocuur a Exception!!!", e, new Object[0]);
            }
            return;
        }
        // Re-registers this instance on every rendered broadcast, since the platform creates a new
        // provider object per broadcast.
        WidgetLifeCycleManager.getInstance().setAutoWidgetProvider(this);
        checkHandlerThread();
        updateWidgetByStatus(views);
        // When the widget is not on screen, only the base state from updateWidgetByStatus is
        // pushed and no action-specific work is done.
        if (!AutoWidgetUtils.isWidgetShowing()) {
            try {
                mWidgetManager.updateAppWidget(new ComponentName(context, AutoWidgetProvider.class), views);
            } catch (Exception e) {
                Logger.log(TAG, "mWidgetManager.updateAppWidget ocuur a Exception!!!", e, new Object[0]);
            }
            return;
        }

        // Only the control-switch action keeps this true; every other action leaves it false,
        // which makes the update below conditional on the screenshot state.
        boolean sholdNeedUpdate = true;
        switch (action) {
            case "AUTO_STATUS_FOR_INTERNAL_WIDGET":
                dealAutoStatusChange(context, views, intent);
                sholdNeedUpdate = false;
                break;
            case "com.autonavi.amapauto.AUTO_WIDGET_UPDATE_WEATHER_INFO":// 更新天气信息
                dealWeatherInfoUI(context, views, intent);
                sholdNeedUpdate = false;
                break;
            case "com.autonavi.amapauto.AUTO_WIDGET_UPDATE_ROAD_NAME_INFO":
                //更新DIYwidget广播 道路名称
                reportOpenStat();
                dealRoadNameInfo(context, views, intent);
                sholdNeedUpdate = false;
                break;
            case "com.autonavi.amapauto.AUTO_WIDGET_UPDATE_SILENCE_ROADNAME_INFO":
                //更新DIYwidget广播 道路名称 静默
                reportOpenStat();
                dealCardsInfo(context, views, intent);
                sholdNeedUpdate = false;
                break;
            case "com.autonavi.amapauto.AUTO_WIDGET_UPDATE_CAMERA_INFO":// 更新电子眼信息
                dealCameraInfo(context, views, intent);
                sholdNeedUpdate = false;
                break;
            case "com.autonavi.amapauto.AUTO_WIDGET_AUDIO_UI_SWITCH":// 静音开关UI切换
                dealAudioSwitch(views, AutoWidgetManager.getInstance().isMute());
                sholdNeedUpdate = false;
                break;
            case "AUTO_GUIDE_INFO_FOR_INTERNAL_WIDGET"://导航信息更新
                dealAutoGuideInfo(context, views, intent);
                sholdNeedUpdate = false;
                break;
            case "com.autonavi.amapauto.AUTO_WIDGET_UPDATE_HOME_COMPANY_INFO":// 家公司打点信息点击更新
                dealHomeCompanyInfo(context, views, intent);
                sholdNeedUpdate = false;
                break;
            // The oil and park distance broadcasts carry no data of their own; the distances come
            // from Dimensions.width and Dimensions.height when the silent page is rebuilt.
            case "com.autonavi.amapauto.AUTO_WIDGET_UPDATE_OIL_DISTANCE":
                changePage(context, views, Dimensions.width);
                sholdNeedUpdate = false;
                break;
            case "com.autonavi.amapauto.AUTO_WIDGET_UPDATE_PARK_DISTANCE":
                updatePageByIndex(context, views, Dimensions.height);
                sholdNeedUpdate = false;
                break;
            case "com.autonavi.amapauto.AUTO_WIDGET_CONTROLL_SWITCH":// 关闭点击事件
                reportStat(0, 9);//扎点 关闭点击
                dealSilenceModeClose(context, views);
                break;
            case "com.autonavi.amapauto.AUTO_WIDGET_UPDATE_GPS_INFO":
                dealGpsInfo(context, views, intent);
                sholdNeedUpdate = false;
                break;
            case "action_internal_widget_auto_bitmap":
                dealUpdateWidgetScreenShot(context, views, intent);// 截取地图底图
                sholdNeedUpdate = false;
                break;
            // Unlisted actions, including the framework's own widget actions, only refresh the
            // screenshot background when the 4x3 widget is enabled.
            default:
                updateScreenShotIfNeeded(context, views);
                sholdNeedUpdate = false;
                break;
        }

        // 非强制更新时，若截屏图片已被回收，则不进行 view 的更新
        if (!sholdNeedUpdate) {
            // The update is skipped only when a screenshot exists and has been recycled; a null
            // screenshot still lets the update through, so views that would reference a recycled
            // bitmap are not sent.
            Bitmap currentShot = screenshotBitmap;
            if (currentShot != null && (currentShot == null || currentShot.isRecycled())) {
                return;
            }
        }
        try {
            mWidgetManager.updateAppWidget(new ComponentName(context, AutoWidgetProvider.class), views);
            Logger.log(TAG, "mWidgetManager.updateAppWidget !!!", new Object[0]);
        } catch (Exception e) {
            Logger.log(TAG, "mWidgetManager.updateAppWidget ocuur a Exception!!!", e, new Object[0]);
        }
    }

    /**
     * loading根据全局状态表更新widget显示界面
     */
    public final void updateWidgetByStatus(RemoteViews views) {
        // Chooses which button set to refresh: the mute button in navigation, the zoom buttons in
        // cruise, otherwise updateLayout, each needing the 4x3 widget enabled.
        boolean isNightMode = AutoWidgetManager.getInstance().isNightMode();
        if (!WidgetEnabler.enabled4x3 || !AutoWidgetManager.getInstance().isInNavi()) {
            if (WidgetEnabler.enabled4x3
                    && AutoWidgetManager.getInstance().isCruise()) {
                updateZoomState(views, isNightMode);
            } else {
                updateLayout(views, isNightMode);
            }
        } else {
            updateMuteSwitch(views, isNightMode);
        }
    }

    /**
     * 扎点
     */
    public final void reportStat(int widgetType, int stateCode) {
        // Builds a bracketed analytics string; reportStat(0, 9) from the control-switch action
        // yields "[100000262][5][0][9][0][0][0]".
        Analytics.report("AUTO_BASE", 100000262,
                String.format("[100000262][5][%d][%d][%d][%d][%d]", widgetType, stateCode, 0, 0, 0),
                10);
    }

    /**
     * 进入小灯点击埋点
     */
    public final void reportOpenStat() {
        // Same format with the fixed event id 100000261 and four zero fields:
        // "[100000261][4][0][0][0][0]".
        Analytics.report("AUTO_BASE", 100000261, String.format("[100000261][4][%d][%d][%d][%d]", 0, 0, 0, 0), 10);
    }

    public final void updateLayout(RemoteViews views, boolean isNightMode) {
        //目前只支持到日间模式
    }

    /**
     * 动态改变全屏，静默态mute按钮的显示
     */
    public final void updateMuteSwitch(RemoteViews views, boolean isNightMode) {
        updateMuteButton(views, isNightMode);
    }

    /**
     * 动态改变全屏，静默态zoom按钮的显示
     */
    public final void updateZoomState(RemoteViews views, boolean isNightMode) {
        updateZoomButtons(views, isNightMode);
    }

    /**
     * Only day-mode selectors are set; isNightMode does not change the drawable chosen.
     */
    public final void updateMuteButton(RemoteViews views, boolean isNightMode) {
        Logger.log(TAG, "AutoWidgetProvider changeDayNightModeForMute isMuted=" + AutoWidgetManager.getInstance().isMute(), new Object[0]);
        if (!AutoWidgetManager.getInstance().isMute()) {
            views.setImageViewResource(ViewIds.audio_widget_mute_switch, DrawableIds.auto_widget_audio_btn_day_selector);
        } else {
            views.setImageViewResource(ViewIds.audio_widget_mute_switch, DrawableIds.auto_widget_audio_mute_btn_day_selector);
        }
    }

    public final void updateZoomButtons(RemoteViews views, boolean isNightMode) {
        // zoomMode 0 disables the zoom-out button and 2 disables zoom-in, each independently; for
        // example 1 leaves both enabled and 0 disables only zoom-out.
        int zoomMode = AndroidWidgetMap.getZoomMode();
        Logger.log(TAG, "AndroidWidgetMap.getZoomMode={?}", new Object[]{zoomMode});
        //放大缩小按钮的状态
        if (zoomMode == 0) {
            views.setImageViewResource(ViewIds.zoom_out, DrawableIds.auto_widget_zoomout_btn_day_disable_selector);
        } else {
            views.setImageViewResource(ViewIds.zoom_out, DrawableIds.auto_widget_zoomout_btn_day_selector);
        }

        if (zoomMode == 2) {
            views.setImageViewResource(ViewIds.zoom_in, DrawableIds.auto_widget_zoomin_btn_day_disable_selector);
        } else {
            views.setImageViewResource(ViewIds.zoom_in, DrawableIds.auto_widget_zoomin_btn_day_selector);
        }
    }

    /**
     * In navigation with the 4x3 widget enabled the navigation page is drawn directly; every other
     * case goes through changePageByStatus, which picks cruise or silent.
     */
    public final void dealAutoGuideInfo(Context context, RemoteViews views, Intent intent) {
        Logger.log(TAG, "AutoWidgetProvider onReceive action_auto_guide_info", new Object[0]);
        Logger.log(TAG, "WidgetEnabler.is4x3WidgetEnabled=" + WidgetEnabler.enabled4x3, new Object[0]);

        if (!WidgetEnabler.enabled4x3 || !AutoWidgetManager.getInstance().isInNavi()) {
            changePageByStatus(context, views, WidgetEnabler.enabled4x3);
        } else {
            showNaviPage(context, views);
        }
    }

    public final void dealAutoStatusChange(Context context, RemoteViews views, Intent intent) {
        Logger.log(TAG, "AutoWidgetProvider onReceive AUTO_STATUS_FOR_INTERNAL_WIDGET", new Object[0]);
        Logger.log(TAG, "WidgetEnabler.is4x3WidgetEnabled=" + WidgetEnabler.enabled4x3, new Object[0]);

        // The state arrives as a Serializable extra: a missing extra or null intent counts as 0,
        // and a value that cannot be cast to Integer makes the method return without changing any
        // view.
        int status;
        if (intent != null) {
            try {
                Serializable state = intent.getSerializableExtra("extra_auto_state");
                if (state != null) {
                    status = (Integer) state;
                } else {
                    status = 0;
                }
            } catch (Exception e) {
                Logger.log(TAG, "dealAutoStatusChange occur a error", e, new Object[0]);
                return;
            }
        } else {
            status = 0;
        }
        Logger.log(TAG, "status=" + status, new Object[0]);
        // Disabled widget: silent page without the right-hand container, since enabled4x3 is false
        // here.
        if (!WidgetEnabler.enabled4x3) {
            changePageByStatus(context, views, WidgetEnabler.enabled4x3);
        } else if (status == 3) {
            changePageByStatus(context, views, true);

            Logger.log(TAG, "updateWidgetScreenShotBackgroundImageDefault FOREGROUND ----", new Object[0]);
            BitmapPool.recycleQueue();
            recycleScreenShot();
            BitmapPool.inBackground.compareAndSet(true, false);
            resetScreenShot(views);
        } else {
            // Status 4, logged as background, sets the shared flag only if it was clear, then
            // still falls through to the normal page change below.
            if (status == 4) {
                BitmapPool.inBackground.compareAndSet(false, true);
                Logger.log(TAG, "updateWidgetScreenShotBackgroundImageDefault BACKGROUND ----", new Object[0]);
            }

            // Statuses 9 and 12 return early while the native layer reports navigation, skipping
            // the status-2 check; otherwise half-screen screenshots are chosen from isEnabled and
            // the silent page is shown with its right container.
            if (status == 9 || status == 12) {
                if (AndroidWidgetNavi.isInNavi()) {
                    return;
                }
                if (isEnabled()) {
                    WidgetScreenShotConfig.setScreenShotHalf(true);
                } else {
                    WidgetScreenShotConfig.setScreenShotHalf(false);
                }
                updateOilParkDistance(context, views, true);
            } else {
                changePageByStatus(context, views, WidgetEnabler.enabled4x3);
            }
        }
        // Checked after the branch above has already changed the page: status 2 turns the 4x3
        // widget off and overrides with the silent page without right container and default
        // images, because later RemoteViews actions on the same view win.
        if (status == 2) {
            WidgetEnabler.enabled4x3 = false;
            updateOilParkDistance(context, views, WidgetEnabler.enabled4x3);
            resetScreenShot(views);
        }
    }

    /**
     * Handles a new-screenshot broadcast: the page is picked first so the screenshot lands in the
     * image view of the page actually shown.
     */
    public final void dealUpdateWidgetScreenShot(Context context, RemoteViews views, Intent intent) {
        Logger.log(TAG, "AutoWidgetProvider onReceive dealUpdateWidgetScreenShot", new Object[0]);
        Logger.log(TAG, "action_auto_bitmap bitmapType=" + intent.getIntExtra("extra_auto_bitmap_type", 0)
                + " bitmapString=" + intent.getStringExtra("extra_auto_bitmap"), new Object[0]);
        Logger.log(TAG, "WidgetEnabler.is4x3WidgetEnabled=" + WidgetEnabler.enabled4x3
                + " isInCruise=" + AutoWidgetManager.getInstance().isCruise(), new Object[0]);
        changePageByStatus(context, views, WidgetEnabler.enabled4x3);
        if (WidgetEnabler.enabled4x3) {
            updateScreenShotBackground(context, views);
        }
        Logger.log(TAG, "AutoWidgetProvider onReceive action_auto_bitmap end", new Object[0]);
    }

    /**
     * Single page selector used by most handlers: navigation wins over cruise, which wins over the
     * silent page; leaving cruise clears firstShowCruise so the next cruise entry resets the
     * background once.
     */
    public final void changePageByStatus(Context context, RemoteViews views, boolean isNeedRightOnSilenceMode) {
        if (WidgetEnabler.enabled4x3 && AutoWidgetManager.getInstance().isInNavi()) {
            Logger.log(TAG, "changePageByStatus isInNavi", new Object[0]);
            showNaviPage(context, views);
            firstShowCruise = false;
        } else if (AutoWidgetManager.getInstance().isCruise() && WidgetEnabler.enabled4x3) {
            Logger.log(TAG, "changePageByStatus isCruise firstShowCruise:{?}", new Object[]{firstShowCruise});
            showCruiseView(context, views, null);
        } else {
            Logger.log(TAG, "changePageByStatus not all isNeedRightOnSilenceMode:{?}", new Object[]{isNeedRightOnSilenceMode});
            updateOilParkDistance(context, views, isNeedRightOnSilenceMode);
            firstShowCruise = false;
        }
    }

    /**
     * Fills guide text, traffic bar and road line before switching, then shows only the navigation
     * container of the three page containers.
     */
    public final void showNaviPage(Context context, RemoteViews views) {
        updateGuideInfoToUI2(context, views);
        updateGuideTraffic(context, views);
        updateDaohangRoadLine(context, views);

        views.setViewVisibility(ViewIds.xunhang_container, View.GONE);
        views.setViewVisibility(ViewIds.daohang_container, View.VISIBLE);
        views.setViewVisibility(ViewIds.silce_container, View.GONE);
    }

    /**
     * 道路名称
     */
    public final void dealRoadNameInfo(Context context, RemoteViews views, Intent intent) {
        Logger.log(TAG, "dealRoadNameInfo", new Object[0]);
        if (AutoWidgetManager.getInstance().isCruise() && WidgetEnabler.enabled4x3) {
            Logger.log(TAG, "dealRoadNameInfo isCruise", new Object[0]);
            showCruiseView(context, views, null);
        } else if (!AutoWidgetManager.getInstance().isInNavi()) {
            updateOilParkDistance(context, views, WidgetEnabler.enabled4x3);
        }
    }

    /**
     * 巡航态道路名称
     */
    public final void dealRoadNameCruise(Context context, RemoteViews views) {
        // Config key 103 controls the cruise road name: a code other than 0 hides the name even
        // when one is known.
        String currentRoadName = AutoWidgetManager.getInstance().getTmcManager().getName();
        ParamHolder holder = widgetStateMap.get(103);

        if (!TextUtils.isEmpty(currentRoadName)) {
            Logger.log(TAG, "dealRoadNameInfo isCruise !TextUtils.isEmpty(currentRoadName) currentRoadName=" + currentRoadName, new Object[0]);
            if (holder == null || holder.code == 0) {
                views.setViewVisibility(ViewIds.current_road_name, View.VISIBLE);
            } else {
                views.setViewVisibility(ViewIds.current_road_name, View.GONE);
            }
            // Without valid GPS the label shows a loading text instead of the name; the newer
            // string resource is used when AutoVersion.isAtLeast510 is true.
            if (!AutoWidgetManager.getInstance().isGpsStatusValid()) {
                if (AutoVersion.isAtLeast510()) {
                    views.setTextViewText(ViewIds.current_road_name, context.getString(ResourceIds2.new_widget_daohang_gps_loading));
                } else {
                    views.setTextViewText(ViewIds.current_road_name, context.getString(ResourceIds2.widget_daohang_gps_loading));
                }
            } else {
                views.setTextViewText(ViewIds.current_road_name, currentRoadName);
            }
        } else {
            Logger.log(TAG, "dealRoadNameInfo isCruise TextUtils.isEmpty(currentRoadName)", new Object[0]);
            views.setViewVisibility(ViewIds.current_road_name, View.GONE);
            if (!AutoWidgetManager.getInstance().isGpsStatusValid()) {
                if (holder != null && AutoWidgetProvider.widgetStateMap.get(103).code != 0) {
                    //如果没有Gps，未开启定位
                } else {
                    views.setViewVisibility(ViewIds.current_road_name, View.VISIBLE);
                    if (AutoVersion.isAtLeast510()) {
                        views.setTextViewText(ViewIds.current_road_name, context.getString(ResourceIds2.new_widget_daohang_gps_loading));
                    } else {
                        views.setTextViewText(ViewIds.current_road_name, context.getString(ResourceIds2.widget_daohang_gps_loading));
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless the 4x3 widget is enabled; on the first cruise entry since the flag was
     * cleared the map image is reset to the default drawable before camera, road name and road
     * line are drawn.
     */
    public final void showCruiseView(Context context, RemoteViews views, CameraInfo cameraInfo) {
        if (!WidgetEnabler.enabled4x3) {
            return;
        }
        if (!firstShowCruise) {
            firstShowCruise = true;
            views.setImageViewResource(ViewIds.widget_image, DrawableIds.widget_drawable_whole_backgroud);
        }
        updateCruiseCameraInfo(context, views, cameraInfo);
        dealRoadNameCruise(context, views);
        updateCruiseRoadLine2(context, views);

        views.setViewVisibility(ViewIds.xunhang_container, View.VISIBLE);
        views.setViewVisibility(ViewIds.daohang_container, View.GONE);
        views.setViewVisibility(ViewIds.silce_container, View.GONE);
    }

    /**
     * 更新道路线
     */
    public final void updateCruiseRoadLine2(Context context, RemoteViews views) {
        // The null and recycled check uses a local copy, the image is set from the field, and
        // clearRoadLineBitmap is called once it is in the views; with no valid bitmap the line is
        // hidden.
        Bitmap roadLine = NaviData.roadLineBitmap;
        if (roadLine != null && !roadLine.isRecycled()) {
            Logger.log(TAG, "updateCruiseRoadLine(). suc", new Object[0]);
            views.setImageViewBitmap(ViewIds.road_line, NaviData.roadLineBitmap);
            views.setViewVisibility(ViewIds.road_line, View.VISIBLE);
            NaviData.clearRoadLineBitmap();
        } else {
            Logger.log(TAG, "updateCruiseRoadLine(). invalid bitmap", new Object[0]);
            views.setViewVisibility(ViewIds.road_line, View.GONE);
        }
    }

    /**
     * 更新电子眼
     */
    public final void updateCruiseCameraInfo(Context context, RemoteViews views, CameraInfo cameraInfo) {
        Logger.log(TAG, "updateCruiseCameraInfo", new Object[0]);

        // Camera info is drawn only in cruise; a null argument falls back to NaviData.cameraInfo,
        // and with neither the whole camera container is hidden.
        if (!AutoWidgetManager.getInstance().isCruise()) {
            return;
        }

        Logger.log(TAG, "updateCruiseCameraInfo isCruise", new Object[0]);
        if (cameraInfo == null) {
            Logger.log(TAG, "updateCruiseCameraInfo isCruise cameraInfo == null getCameraInfo()", new Object[0]);
            cameraInfo = NaviData.cameraInfo;
        }
        if (cameraInfo == null) {
            Logger.log(TAG, "dealCameraInfo isCruise cameraInfo==null", new Object[0]);
            views.setViewVisibility(ViewIds.xunhang_camera_container, View.GONE);
            return;
        }

        Logger.log(TAG, "updateCruiseCameraInfo isCruise cameraInfo!=null cameraInfo=" + cameraInfo.toString(), new Object[0]);
        // Config key 101 decides the camera container: absent or 0 shows it, any other code hides
        // it.
        ParamHolder holder = widgetStateMap.get(101);
        if (holder == null || holder.code == 0) {
            views.setViewVisibility(ViewIds.xunhang_camera_container, View.VISIBLE);
        } else {
            views.setViewVisibility(ViewIds.xunhang_camera_container, View.GONE);
        }
        // Camera type 4 shows the speed value as text; every other type shows an icon looked up by
        // type in EdogIconMap.loadingIconMap.
        if (cameraInfo.cameraType != 4) {
            views.setViewVisibility(ViewIds.xunhang_camera_speed, View.GONE);
            views.setViewVisibility(ViewIds.xunhang_camera, View.VISIBLE);
            views.setImageViewResource(ViewIds.xunhang_camera, EdogIconMap.loadingIconMap.get(cameraInfo.cameraType));
        } else {
            views.setViewVisibility(ViewIds.xunhang_camera_speed, View.VISIBLE);
            views.setViewVisibility(ViewIds.xunhang_camera, View.GONE);
            views.setTextViewText(ViewIds.xunhang_camera_speed, cameraInfo.cameraSpeed + "");
        }
    }

    /**
     * 更新小组件主航截屏的背景
     */
    public final void updateScreenShotBackground(Context context, RemoteViews views) {
        // 全局持有一个 bitmap，更新后将上一次的回收
        int widgetType = 4;

        // tmpBitmapForRecycle holds the previous screenshot only when a new valid one was popped,
        // so the old bitmap is recycled after the new one is set and nothing is recycled when the
        // previous one is reused.
        Bitmap tmpBitmap = null;
        Bitmap tmpBitmapForRecycle = null;
        //如果Screen有图片
        Bitmap bitmap = BitmapPool.popBitmap();
        if (bitmap != null && !bitmap.isRecycled()) {
            tmpBitmapForRecycle = screenshotBitmap;
            tmpBitmap = bitmap;
            screenshotBitmap = tmpBitmap;
        }

        //如果用了上次的
        tmpBitmap = screenshotBitmap;

        //如果tmpBitmap有效的
        if (tmpBitmap != null && !tmpBitmap.isRecycled()) {
            // A valid screenshot shows both close buttons, since widgetType is fixed at 4.
            hasShotMap = true;
            views.setViewVisibility(ViewIds.widget_silence_close, widgetType == 4 && hasShotMap ? View.VISIBLE : View.GONE);
            views.setViewVisibility(ViewIds.widget_xunhang_close, widgetType == 4 && hasShotMap ? View.VISIBLE : View.GONE);
            Logger.log(TAG, "updateWidgetScreenShotBackgroundImage hasShotMap:{?}", new Object[]{hasShotMap});
            //如果不是导航
            if (!AutoWidgetManager.getInstance().isInNavi() && !AutoWidgetManager.getInstance().isCruise()) {
                //如果地图是全屏
                if (!isEnabled()) {
                    Logger.log(TAG, "updateWidgetScreenShotBackgroundImage tmpBitmap.getConfig() == Config.ARGB_8888 is true?" + (tmpBitmap.getConfig() == Bitmap.Config.ARGB_8888) + ",tmpBitmap.getConfig() " + tmpBitmap.getConfig(), new Object[0]);
                    views.setImageViewBitmap(ViewIds.widget_image, tmpBitmap);
                    recycleBitmap(tmpBitmapForRecycle);
                } else {
                    //如果地图是小屏幕
                    Logger.log(TAG, "updateWidgetScreenShotBackgroundImage HalfScreenShot tmpBitmap.getConfig() == Config.ARGB_8888 is true?" + (tmpBitmap.getConfig() == Bitmap.Config.ARGB_8888) + ",tmpBitmap.getConfig() " + tmpBitmap.getConfig(), new Object[0]);
                    views.setImageViewBitmap(ViewIds.jingmo_widget_image, tmpBitmap);
                    views.setImageViewResource(ViewIds.widget_image, DrawableIds.widget_shape_jingmo_background);
                    recycleBitmap(tmpBitmapForRecycle);
                }
            }else{
                Logger.log(TAG, "updateWidgetScreenShotBackgroundImage tmpBitmap.getConfig() == Config.ARGB_8888 is true?" + (tmpBitmap.getConfig() == Bitmap.Config.ARGB_8888) + ",tmpBitmap.getConfig() " + tmpBitmap.getConfig(), new Object[0]);
                if(AutoWidgetManager.getInstance().isInNavi()){
                    if(getValue() > 0d) {
                        views.setImageViewBitmap(ViewIds.daohang_widget_image, tmpBitmap);
                        recycleBitmap(tmpBitmapForRecycle);
                    }else{
                        views.setImageViewBitmap(ViewIds.widget_image, tmpBitmap);
                        recycleBitmap(tmpBitmapForRecycle);
                    }
                }else{
                    views.setImageViewBitmap(ViewIds.widget_image, tmpBitmap);
                    recycleBitmap(tmpBitmapForRecycle);
                }
            }

        } else {
            // No valid screenshot: both close buttons are hidden and all three image views fall
            // back to the default drawable.
            hasShotMap = false;
            views.setViewVisibility(ViewIds.widget_silence_close,
                    widgetType == 4 && hasShotMap ? View.VISIBLE : View.GONE);
            views.setViewVisibility(ViewIds.widget_xunhang_close,
                    widgetType == 4 && hasShotMap ? View.VISIBLE : View.GONE);
            Logger.log(TAG, "updateWidgetScreenShotBackgroundImage hasShotMap:{?}", new Object[]{hasShotMap});
            Logger.log(TAG, "tmpBitmap == null || tmpBitmap.isRecycled() 1", new Object[0]);
            views.setImageViewResource(ViewIds.widget_image, DrawableIds.widget_drawable_whole_backgroud);
            views.setImageViewResource(ViewIds.jingmo_widget_image, DrawableIds.widget_drawable_whole_backgroud);
            views.setImageViewResource(ViewIds.daohang_widget_image, DrawableIds.widget_drawable_whole_backgroud);
        }
    }

    /**
     * 获取图片回收利用
     */
    public final void recycleBitmap(Bitmap tmpBitmapForRecycle) {
        // Explicit recycling is limited to devices below Android O (API 26); on newer versions the
        // old bitmap is left to the garbage collector.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                && tmpBitmapForRecycle != null && !tmpBitmapForRecycle.isRecycled()) {
            tmpBitmapForRecycle.recycle();
        }
    }

    /**
     * Static so status handling can drop the screenshot without a provider instance; the field is
     * cleared even when the bitmap was already recycled.
     */
    public static void recycleScreenShot() {
        Bitmap current = screenshotBitmap;
        if (current != null && !current.isRecycled()) {
            screenshotBitmap.recycle();
        }
        screenshotBitmap = null;
    }

    public final void updateScreenShotIfNeeded(Context context, RemoteViews views) {
        if (WidgetEnabler.enabled4x3) {
            updateScreenShotBackground(context, views);
        }
    }

    /**
     * Rebound on every broadcast because the views are rebuilt each time; an exception partway
     * through leaves the bindings made before it in place and only logs.
     */
    public final void bindClickActions(Context context, RemoteViews views) {
        try {
            views.setOnClickPendingIntent(ViewIds.zoom_in, AutoWidgetIntents.getZoomInIntent(context, 0));
            views.setOnClickPendingIntent(ViewIds.zoom_out, AutoWidgetIntents.getZoomOutIntent(context, 0));
            views.setOnClickPendingIntent(ViewIds.blank_zoom_in, AutoWidgetIntents.getZoomInIntent(context, 0));
            views.setOnClickPendingIntent(ViewIds.blank_zoom_out, AutoWidgetIntents.getZoomOutIntent(context, 0));

            views.setOnClickPendingIntent(ViewIds.go_home_container, AutoWidgetIntents.getGoHomeIntent(context, 0));
            views.setOnClickPendingIntent(ViewIds.go_company_container, AutoWidgetIntents.getGoCompanyIntent(context, 0));
            views.setOnClickPendingIntent(ViewIds.home_company_setted_container, AutoWidgetIntents.getGoHomeOrCompanyIntent(context, 0));
            views.setOnClickPendingIntent(ViewIds.widget_set_destination_container, AutoWidgetIntents.getSetDestinationIntent(context, 0));
            views.setOnClickPendingIntent(ViewIds.oil_container, AutoWidgetIntents.getAddOilIntent(context, 0));
            views.setOnClickPendingIntent(ViewIds.park_container, AutoWidgetIntents.getParkIntent(context, 0));

            views.setOnClickPendingIntent(ViewIds.widget_silence_close, AutoWidgetIntents.getControlSwitchIntent(context, 0));
            views.setOnClickPendingIntent(ViewIds.widget_xunhang_close, AutoWidgetIntents.getControlSwitchIntent(context, 0));

            views.setOnClickPendingIntent(ViewIds.ll_audio_widget_mute_switch, AutoWidgetIntents.getAudioSwitchIntent(context, 0));

            views.setOnClickPendingIntent(ViewIds.widget_image, AutoWidgetIntents.getMainMapIntent(context, 0));
            // The map image, the container, the silent page and both right-hand blank areas all
            // open the main map.
            views.setOnClickPendingIntent(ViewIds.widget_container, AutoWidgetIntents.getMainMapIntent(context, 0));
            views.setOnClickPendingIntent(ViewIds.silce_container, AutoWidgetIntents.getMainMapIntent(context, 0));
            views.setOnClickPendingIntent(ViewIds.gongban_right_blank_container, AutoWidgetIntents.getMainMapIntent(context, 0));
            views.setOnClickPendingIntent(ViewIds.gongban_daohang_right_blank_container, AutoWidgetIntents.getMainMapIntent(context, 0));
        } catch (Exception e) {
            Logger.log(TAG, "occur a exception when AutoWidgetAction.getXXXAction", e, new Object[0]);
        }
    }

    /**
     * 静默按钮点击
     */
    public final void dealSilenceModeClose(Context context, RemoteViews views) {
        // Close button handling: records restored or added statistics depending on cruise, turns
        // the 4x3 widget off, shows the silent page without right container and pauses map
        // rendering.
        Logger.log(TAG, "AutoWidgetProvider onReceive dealSilenceModeCloseButton", new Object[0]);
        Logger.log(TAG, "WidgetEnabler.is4x3WidgetEnabled=" + WidgetEnabler.enabled4x3, new Object[0]);

        if (AutoWidgetManager.getInstance().isCruise()) {
            WidgetStatistics.onWidgetRestored(context);
        } else {
            WidgetStatistics.onWidgetAdded(context);
        }

        WidgetEnabler.enabled4x3 = false;
        updateOilParkDistance(context, views, WidgetEnabler.enabled4x3);
        // Resetting the images here means the forced update that follows in onReceive references
        // no screenshot bitmap.
        resetScreenShot(views);
        WidgetScreenShotConfig.pauseWidgetRender();
    }

    /**
     * 关闭按钮初始化
     */
    public final void resetScreenShot(RemoteViews views) {
        // hasShotMap is cleared first, so both close-button expressions resolve to GONE; then
        // every map image view returns to the default drawable.
        int widgetType = 4;
        hasShotMap = false;
        views.setViewVisibility(ViewIds.widget_silence_close, widgetType == 4 && hasShotMap ? View.VISIBLE : View.GONE);
        views.setViewVisibility(ViewIds.widget_xunhang_close, widgetType == 4 && hasShotMap ? View.VISIBLE : View.GONE);
        Logger.log(TAG, "updateWidgetScreenShotBackgroundImageDefault hasShotMap:{?}", new Object[]{hasShotMap});

        Logger.log(TAG, "updateWidgetScreenShotBackgroundImageDefault", new Object[0]);
        views.setImageViewResource(ViewIds.widget_image, DrawableIds.widget_drawable_whole_backgroud);
        views.setImageViewResource(ViewIds.jingmo_widget_image, DrawableIds.widget_drawable_whole_backgroud);
        views.setImageViewResource(ViewIds.daohang_widget_image, DrawableIds.widget_drawable_whole_backgroud);
    }

    /**
     * true shows the guidance and ETA containers and hides the no-GPS container; false does the
     * reverse.
     */
    public final void updateGuideInfoVisibility(RemoteViews views, boolean b) {
        if (b) {
            views.setViewVisibility(ViewIds.widget_daohang_guideinfo_container, View.VISIBLE);
            views.setViewVisibility(ViewIds.widget_daohang_guideinfo_eta_container, View.VISIBLE);
            views.setViewVisibility(ViewIds.widget_daohang_nogps_container, View.GONE);
        } else {
            views.setViewVisibility(ViewIds.widget_daohang_guideinfo_container, View.GONE);
            views.setViewVisibility(ViewIds.widget_daohang_guideinfo_eta_container, View.GONE);
            views.setViewVisibility(ViewIds.widget_daohang_nogps_container, View.VISIBLE);
        }
    }

    /**
     * Builds the navigation text from the first NaviInfo in NaviData; an empty or null list
     * switches to the no-GPS layout instead.
     */
    public final void updateGuideInfoToUI2(Context context, RemoteViews views) {
        //更新导航信息
        List<NaviInfo> naviInfos = NaviData.naviInfoList;

        if (naviInfos != null && naviInfos.size() != 0) {

            Logger.log(TAG, "updateGuideInfoToUI(). naviInfo  not null", new Object[0]);

            NaviInfo currentNaviInfo = naviInfos.get(0);

            //下个路口信息
            String segmentRemainDistAuto = currentNaviInfo.NaviInfoData.get(currentNaviInfo.NaviInfoFlag).segmentRemainDistAuto;

            if (!TextUtils.isEmpty(segmentRemainDistAuto)) {

                // The distance text is split into number and unit by removing the unit string; the
                // km string is tested first, so for a value like "1.2" followed by the km string
                // the number view gets "1.2" and the unit view the km string, and text with
                // neither unit is shown whole with the unit views hidden.
                if (segmentRemainDistAuto.contains(context.getString(ResourceIds2.km))) {
                    views.setTextViewText(ViewIds.auto_widget_next_road_distance_tv,
                            segmentRemainDistAuto.replace(context.getString(ResourceIds2.km), ""));
                    views.setViewVisibility(ViewIds.auto_widget_next_road_distance_unit_tv, View.VISIBLE);
                    views.setTextViewText(ViewIds.auto_widget_next_road_distance_unit_tv, context.getString(ResourceIds2.km));
                    views.setViewVisibility(ViewIds.auto_widget_next_road_distance_unit_description_tv, View.VISIBLE);
                    views.setViewVisibility(ViewIds.auto_widget_next_road_name_tv, View.VISIBLE);
                    views.setTextViewText(ViewIds.auto_widget_next_road_name_tv, currentNaviInfo.NaviInfoData.get(currentNaviInfo.NaviInfoFlag).nextRouteName);
                } else if (segmentRemainDistAuto.contains(context.getString(ResourceIds2.route_meter))) {
                    views.setTextViewText(ViewIds.auto_widget_next_road_distance_tv,
                            segmentRemainDistAuto.replace(context.getString(ResourceIds2.route_meter), ""));
                    views.setViewVisibility(ViewIds.auto_widget_next_road_distance_unit_tv, View.VISIBLE);
                    views.setTextViewText(ViewIds.auto_widget_next_road_distance_unit_tv, context.getString(ResourceIds2.route_meter));
                    views.setViewVisibility(ViewIds.auto_widget_next_road_distance_unit_description_tv, View.VISIBLE);
                    views.setViewVisibility(ViewIds.auto_widget_next_road_name_tv, View.VISIBLE);
                    views.setTextViewText(ViewIds.auto_widget_next_road_name_tv, currentNaviInfo.NaviInfoData.get(currentNaviInfo.NaviInfoFlag).nextRouteName);
                } else {
                    views.setTextViewText(ViewIds.auto_widget_next_road_distance_tv, segmentRemainDistAuto);
                    views.setViewVisibility(ViewIds.auto_widget_next_road_distance_unit_tv, View.GONE);
                    views.setViewVisibility(ViewIds.auto_widget_next_road_distance_unit_description_tv, View.GONE);

                    views.setViewVisibility(ViewIds.auto_widget_next_road_name_tv, View.VISIBLE);
                    views.setTextViewText(ViewIds.auto_widget_next_road_name_tv, currentNaviInfo.NaviInfoData.get(currentNaviInfo.NaviInfoFlag).nextRouteName);
                }
            }

            //当前道路名称
            ParamHolder holder = widgetStateMap.get(203);
            // Config key 203 gives the current road name visibility, VISIBLE when absent.
            views.setViewVisibility(ViewIds.daohang_current_road_name, holder != null ? holder.code : View.VISIBLE);
            String currentRouteName;
            currentRouteName = currentNaviInfo.curRouteName;
            // An empty name or the no-road-name string is replaced by the default current-road
            // text before the GPS check decides what is shown.
            if (TextUtils.isEmpty(currentRouteName) || context.getString(ResourceIds2.widget_cards_no_road_name).equals(currentRouteName)) {
                currentRouteName = context.getString(ResourceIds2.widget_cards_current_road_name_default);
            }

            if (!AutoWidgetManager.getInstance().isGpsStatusValid()) {
                if (AutoVersion.isAtLeast510()) {
                    views.setTextViewText(ViewIds.daohang_current_road_name, context.getString(ResourceIds2.new_widget_daohang_gps_loading));
                } else {
                    views.setTextViewText(ViewIds.daohang_current_road_name, context.getString(ResourceIds2.widget_daohang_gps_loading));
                }
            } else {
                views.setTextViewText(ViewIds.daohang_current_road_name, currentRouteName);
            }

            GuideInfo guideInfo = GuideInfo.from(NaviData.guideInfoData);
            if (guideInfo != null) {
                Bitmap bitmap = null;

                // A local turn icon is built from the icon id and roundabout count when no online
                // icon exists; otherwise the online icon's pixel data is decoded and drawn into an
                // ARGB_4444 bitmap of the reported size.
                if (guideInfo.getOnlineIcon() == null) {
                    bitmap = AutoWidgetUtils.loadRoadBitmap(guideInfo.getTurnIcon(), guideInfo.getRoundAboutNum(), false, true);
                    Logger.log(TAG, "online:{?} 转向信息： icon:{?} roundNum:{?}",
                            new Object[]{false, guideInfo.getTurnIcon(), guideInfo.getRoundAboutNum()});
                } else {
                    int[] pixels = AutoWidgetUtils.decodeBmpPixels(guideInfo.getOnlineIcon());
                    int bitmapWidth = guideInfo.getOnlineIconWidth();
                    int bitmapHeight = guideInfo.getOnlineIconHeight();
                    // A non-positive width or height logs and returns from the whole method, so
                    // the remaining distance, remaining time and the guidance visibility are not
                    // updated for this broadcast.
                    if (bitmapWidth <= 0 || bitmapHeight <= 0) {
                        Logger.log(TAG, "online:{?} 转向信息： icon:{?} roundNum:{?} bitmapWidth:{?} bitmapHeight:{?}",
                                new IllegalArgumentException("width、height must be > 0"),
                                new Object[]{true, guideInfo.getTurnIcon(), guideInfo.getRoundAboutNum(), bitmapWidth, bitmapHeight});
                        return;
                    }
                    if (pixels != null && pixels.length > 0) {
                        bitmap = Bitmap.createBitmap(pixels, bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_4444);
                    } else {
                        bitmap = null;
                    }
                    Logger.log(TAG, "online:{?} 转向信息： icon:{?} roundNum:{?} bitmapWidth:{?} bitmapHeight:{?}",
                            new Object[]{true, guideInfo.getTurnIcon(), guideInfo.getRoundAboutNum(), guideInfo.getOnlineIconWidth(), guideInfo.getOnlineIconHeight()});
                }

                // The turn image is only replaced when a valid bitmap was produced; otherwise the
                // view keeps its layout image.
                if (bitmap != null && !bitmap.isRecycled()) {
                    views.setImageViewBitmap(ViewIds.auto_widget_turn_info_iv, bitmap);
                }
            }

            //更新剩余里程路程
            String routeRemainDistAuto = currentNaviInfo.routeRemainDistAuto;
            // Total remaining distance is split into number and unit the same way, km first; text
            // with neither unit leaves both views untouched.
            if (!TextUtils.isEmpty(routeRemainDistAuto)) {
                if (routeRemainDistAuto.contains(context.getString(ResourceIds2.km))) {
                    views.setTextViewText(ViewIds.widget_total_distance,
                            routeRemainDistAuto.replace(context.getString(ResourceIds2.km), ""));
                    views.setTextViewText(ViewIds.widget_total_distance_unit, context.getString(ResourceIds2.km));
                } else if (routeRemainDistAuto.contains(context.getString(ResourceIds2.route_meter))) {
                    views.setTextViewText(ViewIds.widget_total_distance,
                            routeRemainDistAuto.replace(context.getString(ResourceIds2.route_meter), ""));
                    views.setTextViewText(ViewIds.widget_total_distance_unit, context.getString(ResourceIds2.route_meter));
                }
            }

            // Each non-zero part is shown with its unit and zero parts are hidden; for example 0
            // days, 2 hours, 0 minutes shows only "2" hours, while 0, 0, 0 shows "<1" in the
            // minute field.
            AutoWidgetUtils.DayHourMinute dayHourMinute = AutoWidgetUtils.toDayHourMinute((int) currentNaviInfo.routeRemainTime);
            // 剩余时间按天、小时、分钟显示，天和小时都没有且不足1分钟时显示 <1
            if (dayHourMinute != null) {
                boolean hasDay = false, hasHour = false, hasMin = false;
                if (dayHourMinute.days > 0) {
                    views.setTextViewText(ViewIds.widget_total_time_day, "" + dayHourMinute.days);
                    views.setViewVisibility(ViewIds.widget_total_time_day, View.VISIBLE);
                    views.setViewVisibility(ViewIds.widget_total_time_day_unit, View.VISIBLE);
                    hasDay = true;
                } else {
                    views.setViewVisibility(ViewIds.widget_total_time_day, View.GONE);
                    views.setViewVisibility(ViewIds.widget_total_time_day_unit, View.GONE);
                }
                if (dayHourMinute.hours > 0) {
                    views.setTextViewText(ViewIds.widget_total_time_hour, "" + dayHourMinute.hours);
                    views.setViewVisibility(ViewIds.widget_total_time_hour, View.VISIBLE);
                    views.setViewVisibility(ViewIds.widget_total_time_hour_unit, View.VISIBLE);
                    hasHour = true;
                } else {
                    views.setViewVisibility(ViewIds.widget_total_time_hour, View.GONE);
                    views.setViewVisibility(ViewIds.widget_total_time_hour_unit, View.GONE);
                }
                if (dayHourMinute.minutes > 0) {
                    views.setTextViewText(ViewIds.widget_total_time_min, "" + dayHourMinute.minutes);
                    views.setViewVisibility(ViewIds.widget_total_time_min, View.VISIBLE);
                    views.setViewVisibility(ViewIds.widget_total_time_min_unit, View.VISIBLE);
                    hasMin = true;
                } else {
                    // hasMin is still false in this branch, so the check reduces to no days and no
                    // hours.
                    if (hasDay == false && hasHour == false && hasMin == false) {
                        views.setTextViewText(ViewIds.widget_total_time_min, "<1");
                        views.setViewVisibility(ViewIds.widget_total_time_min, View.VISIBLE);
                        views.setViewVisibility(ViewIds.widget_total_time_min_unit, View.VISIBLE);
                        hasMin = true;
                    } else {
                        views.setViewVisibility(ViewIds.widget_total_time_min, View.GONE);
                        views.setViewVisibility(ViewIds.widget_total_time_min_unit, View.GONE);
                    }
                }
            }

            updateGuideInfoVisibility(views, true);

        } else {

            Logger.log(TAG, "updateGuideInfoToUI(). naviInfo null", new Object[0]);
            updateGuideInfoVisibility(views, false);
        }
    }

    /**
     * 更新 导航路线图
     */
    public final void updateDaohangRoadLine(Context context, RemoteViews views) {
        // Same hand-over as the cruise road line but into the navigation view; an invalid bitmap
        // hides it.
        Bitmap roadLine = NaviData.roadLineBitmap;
        if (roadLine != null && !roadLine.isRecycled()) {
            views.setImageViewBitmap(ViewIds.widget_daohang_road_line, NaviData.roadLineBitmap);
            views.setViewVisibility(ViewIds.widget_daohang_road_line, View.VISIBLE);
            NaviData.clearRoadLineBitmap();
        } else {
            views.setViewVisibility(ViewIds.widget_daohang_road_line, View.GONE);
        }
    }

    public final void updateGuideTraffic(Context context, RemoteViews views) {
        //更新实况信息
        if (System.currentTimeMillis() - NaviData.tmcUpdateTime > 7000L) {
            NaviData.refreshTraffic();
            Logger.log(TAG, "updateGuideTraffic trace :{?}", new Object[]{Log.getStackTraceString(new RuntimeException())});
        }
        // The bar is drawn only from a valid bitmap, clearTrafficBarBitmap is called after it is
        // in the views, and an invalid one hides the view.
        Bitmap traffic = NaviData.tmcBitmap;
        if (traffic != null && !traffic.isRecycled()) {
            views.setImageViewBitmap(ViewIds.widget_daohang_traffic, NaviData.tmcBitmap);
            views.setViewVisibility(ViewIds.widget_daohang_traffic, View.VISIBLE);
            NaviData.clearTrafficBarBitmap();
        } else {
            views.setViewVisibility(ViewIds.widget_daohang_traffic, View.GONE);
        }
    }

    /**
     * Same mapping as updateMuteButton, but the mute state comes from the caller instead of
     * AutoWidgetManager.
     */
    public final void dealAudioSwitch(RemoteViews views, boolean isMuted) {
        Logger.log(TAG, "AutoWidgetProvider onReceive dealAudioSwitch isMuted=" + isMuted, new Object[0]);
        if (isMuted) {
            views.setImageViewResource(ViewIds.audio_widget_mute_switch, DrawableIds.auto_widget_audio_mute_btn_day_selector);
        } else {
            views.setImageViewResource(ViewIds.audio_widget_mute_switch, DrawableIds.auto_widget_audio_btn_day_selector);
        }
    }

    /**
     * Both this and updatePageByIndex reselect the page with the current enabled flag; the int
     * argument does not affect the result.
     */
    public final void changePage(Context context, RemoteViews views, int currentTime) {
        changePageByStatus(context, views, WidgetEnabler.enabled4x3);
    }

    public final void updatePageByIndex(Context context, RemoteViews views, int currentTime) {
        changePageByStatus(context, views, WidgetEnabler.enabled4x3);
    }

    /**
     * Builds the silent page: the right container follows the flag, positive oil and park
     * distances from Dimensions.width and Dimensions.height are shown formatted and zero or
     * negative ones hidden, then home/company and cards are filled and only the silent container
     * is shown.
     */
    public final void updateOilParkDistance(Context context, RemoteViews views, boolean isNeedRightOnSilenceMode) {
        if (isNeedRightOnSilenceMode) {
            views.setViewVisibility(ViewIds.gongban_right_container, View.VISIBLE);
        } else {
            views.setViewVisibility(ViewIds.gongban_right_container, View.GONE);
        }
        if (Dimensions.width > 0) {
            views.setViewVisibility(ViewIds.oil_distance, View.VISIBLE);
            views.setTextViewText(ViewIds.oil_distance, AutoWidgetUtils.formatDistance(Dimensions.width));
        } else {
            views.setViewVisibility(ViewIds.oil_distance, View.GONE);
        }

        if (Dimensions.height > 0) {
            views.setViewVisibility(ViewIds.park_distance, View.VISIBLE);
            views.setTextViewText(ViewIds.park_distance, AutoWidgetUtils.formatDistance(Dimensions.height));
        } else {
            views.setViewVisibility(ViewIds.park_distance, View.GONE);
        }

        updateHomeCompany(context, views);
        updateWeatherCards(context, views, null);
        views.setViewVisibility(ViewIds.xunhang_container, View.GONE);
        views.setViewVisibility(ViewIds.daohang_container, View.GONE);
        views.setViewVisibility(ViewIds.silce_container, View.VISIBLE);

    }

    /**
     * The result texts are applied only when UiStateHolder is ready, while the visibility step
     * runs in both cases.
     */
    public final void updateHomeCompany(Context context, RemoteViews views) {
        if (UiStateHolder.isReady) {
            updateHomeCompanyResult(context, views, UiStateHolder.displayMode,
                    UiStateHolder.title, UiStateHolder.subtitle, UiStateHolder.icon);
        }
        updateHomeCompanyVisibility(views, UiStateHolder.isReady);
    }

    public final void updateHomeCompanyResult(Context context, RemoteViews views, int displayMode, String title, String text, Bitmap resultIcon) {
        views.setViewVisibility(ViewIds.home_company_setted_container, View.VISIBLE);
        views.setViewVisibility(ViewIds.home_company_unset_container, View.GONE);
        Resources resources = context.getResources();
        // Mode 0 appends the go-home suffix to the title and 1 the to-company suffix; any other
        // mode leaves the title text as the layout has it.
        switch (displayMode) {
            case 0:
                views.setTextViewText(ViewIds.home_company_setted_resultTip_title, title + resources.getString(ResourceIds2.widget_go_home));
                break;
            case 1:
                views.setTextViewText(ViewIds.home_company_setted_resultTip_title, title + resources.getString(ResourceIds2.widget_to_company));
                break;
            default:
                break;
        }

        if (!TextUtils.isEmpty(text)) {
            views.setViewVisibility(ViewIds.home_company_setted_resultTip_content, View.GONE);
            // The content text is built as the channel tip string followed by the given text.
            views.setTextViewText(ViewIds.home_company_setted_resultTip_content, resources.getString(ResourceIds2.widget_channel_tip) + text);
        }else{
            views.setViewVisibility(ViewIds.home_company_setted_resultTip_content, View.GONE);
        }

        // The icon is only replaced by a valid bitmap; a null or recycled one leaves the previous
        // image.
        if (resultIcon != null && !resultIcon.isRecycled()) {
            views.setImageViewBitmap(ViewIds.home_company_setted_resultTip_icon, resultIcon);
        }
    }

    public final void updateHomeCompanyVisibility(RemoteViews views, boolean homeCompanyReady) {
        if (homeCompanyReady) {
            views.setViewVisibility(ViewIds.widget_gohome_gocompany_container_parent, View.VISIBLE);
            views.setViewVisibility(ViewIds.home_company_setted_container, View.VISIBLE);
            views.setViewVisibility(ViewIds.home_company_unset_container, View.GONE);
        } else {
            // Not ready: the parent stays visible unless both home (key 4) and company (key 5) are
            // configured GONE; then key 6 with code 8, or code 0 since readiness is false here,
            // hides it, and any other key 6 value leaves it unchanged.
            ParamHolder homeHolder = widgetStateMap.get(4);
            ParamHolder companyHolder = widgetStateMap.get(5);
            ParamHolder remoteHolder = widgetStateMap.get(6);

            if (homeHolder == null || homeHolder.code != 8 || companyHolder == null || companyHolder.code != 8) {
                views.setViewVisibility(ViewIds.widget_gohome_gocompany_container_parent, View.VISIBLE);
            } else if (remoteHolder != null && (remoteHolder.code == 8
                    || (remoteHolder.code == 0 && !homeCompanyReady))) {
                views.setViewVisibility(ViewIds.widget_gohome_gocompany_container_parent, View.GONE);
            }

            views.setViewVisibility(ViewIds.home_company_unset_container, View.VISIBLE);
            views.setViewVisibility(ViewIds.home_company_setted_container, View.GONE);
        }
    }

    /**
     * 道路名称与天气卡片
     */
    public final void updateWeatherCards(Context context, RemoteViews views, Intent intent) {
        // Card layout: a known road name uses the set container with the weather on the right when
        // available; without a road name the weather alone uses the unset container, and with
        // neither the whole card parent is hidden.
        String roadName = AutoWidgetManager.getInstance().getText();

        if (!TextUtils.isEmpty(roadName)) {
            views.setViewVisibility(ViewIds.widget_cards_container_parent, View.VISIBLE);
            views.setViewVisibility(ViewIds.cards_setted_container, View.VISIBLE);
            views.setViewVisibility(ViewIds.cards_unset_container, View.GONE);
            views.setTextViewText(ViewIds.cards_left_title, roadName);

            WidgetWeatherInformation widgetWeatherInformation = AutoWidgetManager.getInstance()
                    .getWeatherInformation();
            if (widgetWeatherInformation != null) {
                views.setViewVisibility(ViewIds.cards_right_container, View.VISIBLE);
                // The right title is cityName with a degree sign appended.
                String weatherStr = widgetWeatherInformation.cityName + "°";
                views.setTextViewText(ViewIds.cards_rigth_title, weatherStr);
            } else {
                views.setViewVisibility(ViewIds.cards_right_container, View.GONE);
            }
        } else {
            WidgetWeatherInformation widgetWeatherInformation = AutoWidgetManager.getInstance()
                    .getWeatherInformation();
            if (widgetWeatherInformation != null) {
                views.setViewVisibility(ViewIds.widget_cards_container_parent, View.VISIBLE);
                views.setViewVisibility(ViewIds.cards_setted_container, View.GONE);
                views.setViewVisibility(ViewIds.cards_unset_container, View.VISIBLE);
                String weatherStr = widgetWeatherInformation.cityName + "°";
                views.setTextViewText(ViewIds.cards_unset_left_title, weatherStr);
            } else {
                views.setViewVisibility(ViewIds.widget_cards_container_parent, View.GONE);
            }
        }
    }

    /**
     * 天气
     */
    public final void dealWeatherInfoUI(Context context, RemoteViews views, Intent intent) {
        // The class loader is set on the bundle so the Parcelable weather object can be
        // unmarshalled with this app's classes.
        Bundle bundle = intent.getExtras();
        bundle.setClassLoader(AutoWidgetProvider.class.getClassLoader());
        WidgetWeatherInformation widgetWeatherInformation = bundle.getParcelable("WEATHER_INFO_KEY");

        Logger.log(TAG, "dealWeatherInfoUI info={?}", new Object[]{widgetWeatherInformation});

        // Weather from the intent is used here; when the silent page is then chosen,
        // updateWeatherCards runs afterwards with the weather held by AutoWidgetManager and,
        // applied later, its settings take precedence.
        if (widgetWeatherInformation != null) {
            String roadName = AutoWidgetManager.getInstance().getText();
            Logger.log(TAG, "widgetWeatherInformation!=null roadname={?}", new Object[]{roadName});

            if (!TextUtils.isEmpty(roadName)) {
                views.setTextViewText(ViewIds.cards_left_title, roadName);
                String cityName = widgetWeatherInformation.cityName + "°";
                views.setTextViewText(ViewIds.cards_rigth_title, cityName);
                views.setViewVisibility(ViewIds.widget_cards_container_parent, View.VISIBLE);
                views.setViewVisibility(ViewIds.cards_setted_container, View.VISIBLE);
                views.setViewVisibility(ViewIds.cards_unset_container, View.GONE);
                views.setViewVisibility(ViewIds.cards_right_container, View.VISIBLE);
            } else {
                String cityName = widgetWeatherInformation.cityName + "°";
                views.setTextViewText(ViewIds.cards_unset_left_title, cityName);
                views.setViewVisibility(ViewIds.widget_cards_container_parent, View.VISIBLE);
                views.setViewVisibility(ViewIds.cards_setted_container, View.GONE);
                views.setViewVisibility(ViewIds.cards_unset_container, View.VISIBLE);
            }
        } else {
            Logger.log(TAG, "widgetWeatherInformation == null", new Object[0]);
            String roanName = AutoWidgetManager.getInstance().getText();
            if(!TextUtils.isEmpty(roanName)){
                views.setViewVisibility(ViewIds.widget_cards_container_parent, View.VISIBLE);
                views.setViewVisibility(ViewIds.cards_setted_container, View.VISIBLE);
                views.setViewVisibility(ViewIds.cards_unset_container, View.GONE);
                views.setViewVisibility(ViewIds.cards_right_container, View.GONE);
                views.setTextViewText(ViewIds.cards_left_title, roanName);
            }else {
                views.setViewVisibility(ViewIds.widget_cards_container_parent, View.GONE);
            }
        }

        // Page selection runs last so the card changes above go out together with the chosen page.
        changePageByStatus(context, views, WidgetEnabler.enabled4x3);
    }

    /**
     * Fills the cards from AutoWidgetManager exactly as updateWeatherCards does, then reselects
     * the page.
     */
    public final void dealCardsInfo(Context context, RemoteViews views, Intent intent) {
        String roadName = AutoWidgetManager.getInstance().getText();
        if (!TextUtils.isEmpty(roadName)) {
            views.setViewVisibility(ViewIds.widget_cards_container_parent, View.VISIBLE);
            views.setViewVisibility(ViewIds.cards_setted_container, View.VISIBLE);
            views.setViewVisibility(ViewIds.cards_unset_container, View.GONE);
            views.setTextViewText(ViewIds.cards_left_title, roadName);

            WidgetWeatherInformation widgetWeatherInformation = AutoWidgetManager.getInstance()
                    .getWeatherInformation();
            if (widgetWeatherInformation != null) {
                views.setViewVisibility(ViewIds.cards_right_container, View.VISIBLE);
                String weatherStr = widgetWeatherInformation.cityName + "°";
                views.setTextViewText(ViewIds.cards_rigth_title, weatherStr);
            } else {
                views.setViewVisibility(ViewIds.cards_right_container, View.GONE);
            }
        } else {
            WidgetWeatherInformation widgetWeatherInformation = AutoWidgetManager.getInstance()
                    .getWeatherInformation();
            if (widgetWeatherInformation != null) {
                views.setViewVisibility(ViewIds.widget_cards_container_parent, View.VISIBLE);
                views.setViewVisibility(ViewIds.cards_setted_container, View.GONE);
                views.setViewVisibility(ViewIds.cards_unset_container, View.VISIBLE);
                String weatherStr = widgetWeatherInformation.cityName + "°";
                views.setTextViewText(ViewIds.cards_unset_left_title, weatherStr);
            } else {
                views.setViewVisibility(ViewIds.widget_cards_container_parent, View.GONE);
            }
        }

        changePageByStatus(context, views, WidgetEnabler.enabled4x3);
    }

    /**
     * In cruise with the widget enabled the camera info comes from the intent extra, and a null
     * extra makes updateCruiseCameraInfo fall back to NaviData; outside navigation the silent page
     * is shown, and during navigation nothing changes.
     */
    public final void dealCameraInfo(Context context, RemoteViews views, Intent intent) {
        Logger.log(TAG, "dealCameraInfo", new Object[0]);
        if (AutoWidgetManager.getInstance().isCruise() && WidgetEnabler.enabled4x3) {
            Logger.log(TAG, "dealCameraInfo isCruise", new Object[0]);
            CameraInfo cameraInfo = (CameraInfo) intent.getParcelableExtra("CAMERA_INFO_KEY");
            showCruiseView(context, views, cameraInfo);
            return;
        }

        if (!AutoWidgetManager.getInstance().isInNavi()) {
            updateOilParkDistance(context, views, WidgetEnabler.enabled4x3);
            return;
        }
    }

    /**
     * Real navigation redraws the navigation page; simulated navigation falls through to the
     * cruise check and otherwise to the silent page.
     */
    public final void dealGpsInfo(Context context, RemoteViews views, Intent intent) {
        Logger.log(TAG, "dealGpsInfo", new Object[0]);
        if (WidgetEnabler.enabled4x3 && AutoWidgetManager.getInstance().isInNavi() && !AutoWidgetManager.getInstance().isSimulateNavi()) {
            Logger.log(TAG, "dealGpsInfo isInNavi", new Object[0]);
            showNaviPage(context, views);
            return;
        }

        if (AutoWidgetManager.getInstance().isCruise() && WidgetEnabler.enabled4x3) {
            Logger.log(TAG, "dealGpsInfo isCruise", new Object[0]);
            showCruiseView(context, views, null);
            return;
        }

        updateOilParkDistance(context, views, WidgetEnabler.enabled4x3);
    }

    /**
     * Refreshes home/company views, then reselects the page, which redraws home/company again when
     * the silent page is chosen.
     */
    public final void dealHomeCompanyInfo(Context context, RemoteViews views, Intent intent) {
        updateHomeCompany(context, views);
        changePageByStatus(context, views, WidgetEnabler.enabled4x3);
    }

    /**
     * Applies config-driven visibility for all three pages on every broadcast, before any action
     * handler overrides individual views.
     */
    public final void initAdapters(RemoteViews views) {
        initJingmoAdapter(views);
        initXunhangAdapter(views);
        updateDaohangVisibility(views);
    }

    /**
     * Keys 202 to 206 set the navigation page's road line, road name, ETA, traffic and mute
     * visibility directly from their codes, VISIBLE when absent.
     */
    public final void updateDaohangVisibility(RemoteViews views) {
        ParamHolder trafficHolder = widgetStateMap.get(205);
        views.setViewVisibility(ViewIds.widget_daohang_traffic_container, trafficHolder != null ? trafficHolder.code : View.VISIBLE);

        ParamHolder roadNameHolder = widgetStateMap.get(203);
        views.setViewVisibility(ViewIds.daohang_current_road_name, roadNameHolder != null ? roadNameHolder.code : View.VISIBLE);

        ParamHolder etahHolder = widgetStateMap.get(204);
        views.setViewVisibility(ViewIds.widget_eta_container, etahHolder != null ? etahHolder.code : View.VISIBLE);

        ParamHolder muteSwitchHolder = widgetStateMap.get(206);
        views.setViewVisibility(ViewIds.audio_widget_mute_switch, muteSwitchHolder != null ? muteSwitchHolder.code : View.VISIBLE);

        ParamHolder roadLineHolder = widgetStateMap.get(202);
        views.setViewVisibility(ViewIds.widget_daohang_road_line_container, roadLineHolder != null ? roadLineHolder.code : View.VISIBLE);
    }

    /**
     * Key 102 sets road line visibility and key 105 the zoom controls; the cruise close button
     * follows hasShotMap alone.
     */
    public final void initXunhangAdapter(RemoteViews views) {

        ParamHolder roadLineHolder = widgetStateMap.get(102);
        views.setViewVisibility(ViewIds.road_line_container, roadLineHolder != null ? roadLineHolder.code : View.VISIBLE);

        ParamHolder closeHolder = widgetStateMap.get(104);
        views.setViewVisibility(ViewIds.widget_xunhang_close, hasShotMap ? View.VISIBLE : View.GONE);
        Logger.log(TAG, "initXunhangAdapter hasShotMap:{?}", new Object[]{hasShotMap});

        ParamHolder zoomHolder = widgetStateMap.get(105);
        views.setViewVisibility(ViewIds.widget_zoomlayout_container_parent, zoomHolder != null ? zoomHolder.code : View.VISIBLE);
    }

    /**
     * Keys 1, 2 and 3 set destination, park and oil visibility; when park and oil are both
     * configured GONE their shared parent is hidden too.
     */
    public final void initJingmoAdapter(RemoteViews views) {
        Logger.log(TAG, "initJingmoAdapter 初始化静默态", new Object[0]);
        ParamHolder searchHolder = widgetStateMap.get(1);
        views.setViewVisibility(ViewIds.widget_set_destination_container_parent, searchHolder != null ? searchHolder.code : View.VISIBLE);

        ParamHolder parkHolder = widgetStateMap.get(2);
        views.setViewVisibility(ViewIds.park_container, parkHolder != null ? parkHolder.code : View.VISIBLE);

        ParamHolder oilHolder = widgetStateMap.get(3);
        views.setViewVisibility(ViewIds.oil_container, oilHolder != null ? oilHolder.code : View.VISIBLE);

        if (parkHolder != null && parkHolder.code == 8
                && oilHolder != null && oilHolder.code == 8) {
            views.setViewVisibility(ViewIds.widget_park_oil_container_parent, View.GONE);
        }

        ParamHolder goHomeHolder = widgetStateMap.get(4);
        views.setViewVisibility(ViewIds.go_home_container, goHomeHolder != null ? goHomeHolder.code : View.VISIBLE);

        ParamHolder goCompanyHolder = widgetStateMap.get(5);
        views.setViewVisibility(ViewIds.go_company_container, goCompanyHolder != null ? goCompanyHolder.code : View.VISIBLE);

        // Same rule as updateHomeCompanyVisibility, but a key 6 code of 0 hides the parent only
        // while UiStateHolder is not ready.
        ParamHolder goRemoteHolder = widgetStateMap.get(6);
        if (goHomeHolder == null || goHomeHolder.code != 8
                || goCompanyHolder == null || goCompanyHolder.code != 8) {
            views.setViewVisibility(ViewIds.widget_gohome_gocompany_container_parent, View.VISIBLE);
        } else if (goRemoteHolder != null && (goRemoteHolder.code == 8
                || (goRemoteHolder.code == 0 && !UiStateHolder.isReady))) {
            views.setViewVisibility(ViewIds.widget_gohome_gocompany_container_parent, View.GONE);
        }

        // Key 7 with code 8 shows the set cards container and hides the unset one; any other
        // value, or no key, does the opposite.
        ParamHolder cardsHolder = widgetStateMap.get(7);
        if (cardsHolder != null && cardsHolder.code == 8) {
            views.setViewVisibility(ViewIds.cards_setted_container, View.VISIBLE);
            views.setViewVisibility(ViewIds.cards_unset_container, View.GONE);
        } else {
            views.setViewVisibility(ViewIds.cards_setted_container, View.GONE);
            views.setViewVisibility(ViewIds.cards_unset_container, View.VISIBLE);
        }
        // The silent-page close button follows hasShotMap alone, matching the cruise close button.
        ParamHolder closeHolder = widgetStateMap.get(9);
        views.setViewVisibility(ViewIds.widget_silence_close, hasShotMap ? View.VISIBLE : View.GONE);
        Logger.log(TAG, "initJingmoAdapter hasShotMap:{?}", new Object[]{hasShotMap});
    }

}
