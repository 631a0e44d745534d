/*
 * Keeps the widget-side view of navigation state in one shared instance and turns engine callbacks
 * into widget data. Guidance, traffic-bar segments, GPS status, car heading and lane info are
 * copied into NaviData or provider statics, bitmaps are redrawn, and broadcasts limited to the
 * app's own package tell the widgets to refresh. Navigation and cruise state come from
 * AndroidWidgetNavi, and cruise is also cached in a field. TMC updates run on a worker thread and
 * share tmcIndex with clearTmcCache and resetTmcIndex, which zero it so the next update redraws.
 * destroyWidget stops the screenshot core and then calls releaseWidgets to drop the shared caches.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import com.autonavi.amapauto.jni.GAdaAndroid;
import com.autonavi.amapauto.jni.protocol.data.GuideInfoProtocolData;
import com.autonavi.amapauto.jni.protocol.data.HomeCompanyDispatchData;
import com.autonavi.amapauto.jni.protocol.data.TmcInfoData;
import com.autonavi.amapauto.jni.protocol.data.TmcSegmentData;
import com.autonavi.amapauto.widget.jni.AndroidWidgetCruise;
import com.autonavi.amapauto.widget.jni.AndroidWidgetNavi;
import com.autonavi.amapauto.widget.jni.AndroidWidgetUI;
import com.autonavi.amapauto.widget.jni.CruiseFacilityInfo;
import com.autonavi.amapauto.widget.jni.LightBarItem;
import com.autonavi.amapauto.widget.jni.NaviInfo;
import com.autonavi.amapauto.widget.jni.NaviInfoPanel;
import com.autonavi.amapauto.widget.weather.WidgetWeatherInformation;
import com.autonavi.autowidget.AutoWidgetProvider;
import com.autonavi.autowidget.AutoWidgetProviderTwoXThree;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AutoWidgetManager {
    public static String emptyText = "";
    /**
     * Height in pixels passed to the traffic-bar renderer; 310 matches a 600-pixel short screen
     * side, and updateDisplayMetrics rescales it from the real display.
     */
    public static int mapDefaultHeight = 310;
    /**
     * Cached cruise state, written by setCruise and startCruise and, when AutoVersion.isAtLeast520
     * is true, overwritten from AndroidWidgetNavi on every isCruise call.
     */
    public boolean cruise;
    /**
     * Last status given to onGpsStatusChange; isGpsStatusValid treats only the value 415 as
     * invalid.
     */
    public int gpsStatus;
    public boolean renderFlag = false;
    /**
     * Counts TMC updates since the last reset; onTmcUpdate redraws the bar when it reaches 1 and
     * wraps it back to 0 at 10.
     */
    public int tmcIndex = 0;
    public WidgetScreenShotListener widgetCore = new WidgetScreenShotListener();
    public NamedItem tmcManager = new CruiseRoadNameWidgetListener();
    public WidgetCruiseListener facilityManager = new WidgetCruiseListener();
    public TmcBarContainer roadLineRenderer;
    /**
     * Weak cache of the decoded direction icon, reused by onCarAngleChange until the GC reclaims
     * it or it is recycled.
     */
    public WeakReference<Bitmap> directionBitmapRef;

    public AutoWidgetManager() {
    }

    public static AutoWidgetManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Static teardown of the shared widget state: clears NaviData, recycles the bitmap pool queue,
     * drops the provider screenshot and statics, and cancels any pending widget render.
     */
    public static void releaseWidgets() {
        NaviData.clearAll();
        BitmapPool.recycleQueue();
        AutoWidgetProvider.recycleScreenShot();
        AutoWidgetProviderTwoXThree.releaseStatic();
        WidgetScreenShotConfig.cancelWidgetRender();
    }

    public String getText() {
        return emptyText;
    }

    /**
     * Synchronized lazy creation, so after destroyWidget sets the field to null the next caller
     * gets a fresh core instead of null.
     */
    public synchronized WidgetScreenShotListener getWidgetCore() {
        if (this.widgetCore == null) {
            this.widgetCore = new WidgetScreenShotListener();
        }

        return this.widgetCore;
    }

    /**
     * Creates the renderer once; updateDisplayMetrics runs before initView so the view is sized
     * with the rescaled mapDefaultHeight rather than the 310 default.
     */
    public TmcBarContainer getRoadLineRenderer() {
        if (roadLineRenderer == null) {
            roadLineRenderer = new TmcBarContainer(JniContext.getInstance().getContext());
            updateDisplayMetrics(JniContext.getInstance().getContext());
            roadLineRenderer.initView(mapDefaultHeight);
        }

        return roadLineRenderer;
    }

    public boolean isRenderFlag() {
        return this.renderFlag;
    }

    /**
     * When the version check passes the native state wins and is written back into the field;
     * otherwise the value last set through setCruise is returned. The log line prints the value
     * held before that refresh.
     */
    public boolean isCruise() {
        Logger.log("AutoWidgetManager", "mIsCruise:{?}", new Object[]{this.cruise});
        if (AutoVersion.isAtLeast520()) {
            this.cruise = AndroidWidgetNavi.isInCruise();
        }

        return this.cruise;
    }

    public boolean isGpsStatusValid() {
        return this.gpsStatus != 415;
    }

    /**
     * True in real or simulated navigation. If the native method cannot be linked, the
     * UnsatisfiedLinkError is logged and false is returned, so callers treat that as not
     * navigating.
     */
    public boolean isInNavi() {
        boolean isInNavi = false;

        try {
            isInNavi = AndroidWidgetNavi.isInNavi() || AndroidWidgetNavi.isInSimulateNavi();
            Logger.log("AutoWidgetManager", "isInNavi:{?}", new Object[]{isInNavi});
        } catch (UnsatisfiedLinkError error) {
            Logger.log("AutoWidgetManager", "ocuur an UnsatisfiedLinkError ", error, new Object[0]);
        }

        return isInNavi;
    }

    /**
     * Same guarded native query as isInNavi, limited to simulated navigation; false when the
     * native call is unavailable.
     */
    public boolean isSimulateNavi() {
        boolean isSimulateNavi = false;

        try {
            isSimulateNavi = AndroidWidgetNavi.isInSimulateNavi();
            Logger.log("AutoWidgetManager", "isInNavi:{?}", new Object[]{isSimulateNavi});
        } catch (UnsatisfiedLinkError error) {
            Logger.log("AutoWidgetManager", "ocuur an UnsatisfiedLinkError ", error, new Object[0]);
        }

        Logger.log("AutoWidgetManager", "isInSimulateNavi:{?}", new Object[]{isSimulateNavi});
        return isSimulateNavi;
    }

    public boolean isMute() {
        boolean isMute = GAdaAndroid.nativeIsMute();
        Logger.log("AutoWidgetManager", "isMute={?}", new Object[]{isMute});
        return isMute;
    }

    public boolean isNightMode() {
        boolean isNightMode = GAdaAndroid.nativeIsNightMode();
        Logger.log("AutoWidgetManager", "isNightMode={?}", new Object[]{isNightMode});
        return isNightMode;
    }

    public boolean isWidgetRenderNeeded2() {
        boolean result = false;
        if (AutoWidgetUtils.isWidgetShowing()) {
            boolean isNeedUseInternalWidget = WidgetScreenShotConfig.isScreenShotEnabled();
            boolean is4x3WidgetAdded = WidgetLifeCycleManager.isFourXThreeWidgetAdded();
            Logger.log("AutoWidgetManager", "[AMapOperator]. isBgRenderNeeded(). isNeedUseInternalWidget={?}, is4x3WidgetAdded={?}, ", new Object[]{Boolean.valueOf(isNeedUseInternalWidget), Boolean.valueOf(is4x3WidgetAdded)});
            // Because && binds tighter than ||, this reads: screenshots disabled, or (screenshot
            // mode is ESCREEN_SHOT_MODE_NULL and a 4x3 widget is added). When no widget is showing
            // the result stays false.
            result = !isNeedUseInternalWidget || WidgetScreenShotConfig.mScreenShotMode == WidgetScreenShotConfig.ESCREEN_SHOT_MODE_NULL && is4x3WidgetAdded;
        }

        Logger.log("AutoWidgetManager", "isWidgetRenderNeeded(). {?}", new Object[]{result});
        return result;
    }

    public void startCruise() {
        this.setCruise(true);
        WidgetScreenShotConfig.setScreenShotHalf(false);
    }

    /**
     * Runs on the ThreadUtil worker: forgets the previous lane bitmap, clears the cruise road name
     * and the current lane bitmap, then leaves cruise mode.
     */
    public void clearTmcAsync() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                NaviData.prevRoadLineBitmap = null;
                if (AutoWidgetManager.this.tmcManager != null) {
                    AutoWidgetManager.this.tmcManager.clearName();
                }

                NaviData.clearRoadLineBitmap();
                AutoWidgetManager.this.setCruise(false);
            }
        });
    }

    /**
     * Zeroing tmcIndex makes the next non-null onTmcUpdate reach index 1 and redraw the bar at
     * once instead of waiting out the current ten-update cycle.
     */
    public void clearTmcCache() {
        Logger.log("AutoWidgetManager", "onTmcNeedClear 清空缓存的tmc信息！！！", new Object[0]);
        this.tmcIndex = 0;
        NaviData.clearTmcItems();
        NaviData.tmcUpdateTime = 0L;
    }

    /**
     * Acts only when the 4x3 widget is enabled and both cached lane arrays exist, and only in real
     * navigation or cruise; simulated navigation without cruise just logs. Lane drawing is done
     * here only when AutoVersion.isAtLeastVersion(620) is false, but the GPS broadcast is sent
     * either way.
     */
    public void refreshWidgetWhenResumed2() {
        if (WidgetEnabler.enabled4x3 && NaviData.frontLane != null && NaviData.backLane != null) {
            boolean isNaviModeForWidget = this.isInNavi() && !this.isSimulateNavi() || this.isCruise();
            if (isNaviModeForWidget) {
                if (!AutoVersion.isAtLeastVersion(620)) {
                    Context context = JniContext.getInstance().getContext();
                    int itemWidth = (int) context.getResources().getDimension(DimenIds.auto_dimen2_28);
                    int itemHeight = (int) context.getResources().getDimension(DimenIds.auto_dimen2_34);
                    DriveWayView view = new DriveWayView(context, itemWidth, itemHeight);
                    // The view decides whether lanes should be shown at all; false leads to
                    // clearing the cached lane bitmap below.
                    boolean needShowFlag = view.showDriveWayView(NaviData.backLane, NaviData.frontLane, NaviData.extFlags, NaviData.recommend, 360, 360, this.isInNavi());
                    if (needShowFlag) {
                        int width = view.getDriveWaysWidth();
                        int height = view.getDriveWaysHeight();
                        // The view is never attached to a window, so it is measured and laid out
                        // by hand before its drawing cache is read.
                        view.measure(width, height);
                        view.layout(0, 0, width, height);
                        view.setDrawingCacheEnabled(true);
                        // The old bitmap moves to prevRoadLineBitmap rather than being dropped, so
                        // it stays referenced while the new one is published.
                        NaviData.prevRoadLineBitmap = NaviData.roadLineBitmap;
                        NaviData.roadLineBitmap = view.getDrawingCache();
                        if (AutoVersion.isAtLeast520()) {
                            // Clip the lane bitmap to rounded corners
                            Bitmap target = Bitmap.createBitmap(NaviData.roadLineBitmap.getWidth(), NaviData.roadLineBitmap.getHeight(), NaviData.roadLineBitmap.getConfig());
                            Canvas canvas = new Canvas(target);
                            int corner = JniContext.getInstance().getContext().getResources().getDimensionPixelSize(DimenIds.auto_dimen2_4);
                            // Eight values give the x and y radius of each of the four corners,
                            // all set to the same pixel size.
                            float[] radii = new float[]{(float) corner, (float) corner, (float) corner, (float) corner, (float) corner, (float) corner, (float) corner, (float) corner};
                            Path path = new Path();
                            path.addRoundRect(new RectF(0.0F, 0.0F, (float) target.getWidth(), (float) target.getHeight()), radii, Path.Direction.CW);
                            canvas.clipPath(path);
                            canvas.drawBitmap(NaviData.roadLineBitmap, 0.0F, 0.0F, null);
                            canvas.save();
                            canvas.restore();
                            // The clipped copy replaces the drawing-cache bitmap, so widgets
                            // receive the rounded version.
                            NaviData.roadLineBitmap = target;
                        }

                        Logger.log("AutoWidgetManager", "refreshWidgetWhenResumed(). naviRodLineBitmap={?}", new Object[]{NaviData.roadLineBitmap});
                    } else {
                        NaviData.clearRoadLineBitmap();
                        Logger.log("AutoWidgetManager", "onLaneInfoShow().needShowFlag:{?} naviRoadLineBitmap={?} ", new Object[]{needShowFlag, NaviData.roadLineBitmap});
                    }
                }

                this.sendGpsInfoBroadcast();
            } else {
                Logger.log("AutoWidgetManager", "refreshWidgetWhenResumed(). isInNavi={?}, isInSimulateNavi={?}, isCruise={?}", new Object[]{this.isInNavi(), this.isSimulateNavi(), this.isCruise()});
            }

        }
    }

    public void resetTmcIndex() {
        this.tmcIndex = 0;
    }

    public void sendGuideInfoBroadcast() {
        // Setting the package limits delivery to the app's own receivers; the GPS and status
        // broadcasts below do the same.
        Intent intent = new Intent("AUTO_GUIDE_INFO_FOR_INTERNAL_WIDGET");
        intent.setPackage(JniContext.getInstance().getPackageName2());
        JniContext.getInstance().getContext().sendBroadcast(intent);
    }

    public void sendGpsInfoBroadcast() {
        // Sent after a lane refresh in navigation mode and on GPS status changes during real
        // navigation.
        Intent intent = new Intent("com.autonavi.amapauto.AUTO_WIDGET_UPDATE_GPS_INFO");
        intent.setPackage(JniContext.getInstance().getPackageName2());
        JniContext.getInstance().getContext().sendBroadcast(intent);
    }

    public void setCruise(boolean isCruise) {
        Logger.log("AutoWidgetManager", "setCruise:{?}", new Object[]{isCruise});
        this.cruise = isCruise;
    }

    public synchronized NamedItem getTmcManager() {
        if (this.tmcManager == null) {
            this.tmcManager = new CruiseRoadNameWidgetListener();
        }

        return this.tmcManager;
    }

    public WidgetWeatherInformation getWeatherInformation() {
        return WeatherWidgetBroadcaster.weatherInfo;
    }

    /**
     * Scales mapDefaultHeight by the short screen side against a 600-pixel reference: for a
     * 1920x720 display the ratio is 720/600 = 1.2 and the height becomes (int)(310 × 1.2) = 372. A
     * null context leaves the previous value.
     */
    public static void updateDisplayMetrics(Context context) {
        if (context != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            float width = (float) dm.widthPixels;
            float height = (float) dm.heightPixels;
            float longSide = (float) Math.max(width, height);
            float shortSide = (float) Math.min(width, height);
            Logger.log("AutoWidgetManager", "getDisplay width=" + longSide + " height=" + shortSide, new Object[0]);
            float heightRatio = shortSide / 600.0F;
            mapDefaultHeight = (int) (310.0F * heightRatio);
            Logger.log("AutoWidgetManager", "getDisplay new mapDefaultHeight=" + mapDefaultHeight + " heightRatio=" + heightRatio, new Object[0]);
        } else {
            Logger.log("AutoWidgetManager", "getDisplay context==null", new Object[0]);
        }

    }

    /**
     * getWidgetCore recreates the core when the field is null, so the check always passes; the
     * handler thread is stopped and the field cleared before the shared state is released.
     */
    public void destroyWidget() {
        Logger.log("AutoWidgetManager", "destroyWidget", new Object[0]);
        if (this.getWidgetCore() != null) {
            this.widgetCore.stopHandlerThread();
            this.widgetCore = null;
        }

        releaseWidgets();
    }

    public void setMute(boolean isMute) {
        Logger.log("AutoWidgetManager", "setMute={?}", new Object[]{isMute});
        AndroidWidgetUI.setMute(isMute);
    }

    public void sendNaviStatusBroadcast(int naviStatus) {
        // Skipped when neither the 4x3 nor the 2x3 widget is added, so the status only goes out
        // while a widget exists.
        if (!WidgetLifeCycleManager.isFourXThreeWidgetAdded() && !WidgetLifeCycleManager.isTwoXThreeWidgetAdded()) {
            Logger.log("AutoWidgetManager", "sendUpdateNaviStatusBrocast isWidgetAdded=false return!!!", new Object[0]);
        } else {
            Intent intent = new Intent("AUTO_STATUS_FOR_INTERNAL_WIDGET");
            intent.putExtra("extra_auto_state", naviStatus);
            intent.setPackage(JniContext.getInstance().getPackageName2());
            JniContext.getInstance().getContext().sendBroadcast(intent);
            Logger.log("AutoWidgetManager", "sendUpdateNaviStatusBrocast send!!!", new Object[0]);
        }
    }

    /**
     * Stores every status but broadcasts only when it differs from the previous value and real,
     * not simulated, navigation is running. The first call compares against the field's initial 0.
     */
    public void onGpsStatusChange(int gpsStatus) {
        Logger.log("AutoWidgetManager", "onGpsStatusChange mCurrentGpsStatus = {?}, new gpsStatus = {?}", new Object[]{this.gpsStatus, gpsStatus});
        boolean changed = this.gpsStatus != gpsStatus;
        this.gpsStatus = gpsStatus;
        if (getInstance().isInNavi() && !getInstance().isSimulateNavi() && changed) {
            this.sendGpsInfoBroadcast();
        }

    }

    /**
     * Redraws the traffic bar from the TMC data held in NaviData; the total length is set before
     * createTmcBar so segments are drawn against the whole route. Old bitmaps are released first,
     * then the current and previous bitmap fields are swapped while holding the NaviData class
     * lock.
     */
    public final void refreshBitmaps() {
        if (NaviData.tmcItems != null) {
            this.getRoadLineRenderer().updateRouteTotalLength(NaviData.tmcTotalDistance);
            this.getRoadLineRenderer().createTmcBar(NaviData.tmcItems, NaviData.tmcResiDistance);
            NaviData.releaseOldBitmaps();
            synchronized (NaviData.class) {
                NaviData.prevTmcBitmap = NaviData.tmcBitmap;
                NaviData.tmcBitmap = this.getRoadLineRenderer().getBitmap();
            }

        }
    }

    /**
     * Work runs on the ThreadUtil worker and only while a widget is showing; otherwise the update
     * is dropped and NaviData keeps its old values. A null list resets the counter and clears the
     * stored items, while an empty list still counts as an update.
     */
    public void onTmcUpdate(final List<LightBarItem> items, final int totalDistance, final int resiDistance) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                Logger.log("AutoWidgetManager", "onTmcUpdate ", new Object[0]);
                if (AutoWidgetUtils.isWidgetShowing()) {
                    Logger.log("AutoWidgetManager", "onTmcUpdate checkIsScreenShotEnable", new Object[0]);
                    NaviData.tmcItems = items;
                    NaviData.tmcTotalDistance = totalDistance;
                    NaviData.tmcResiDistance = resiDistance;
                    NaviData.tmcUpdateTime = System.currentTimeMillis();
                    if (items == null) {
                        Logger.log("AutoWidgetManager", "onTmcUpdate items==null", new Object[0]);
                        AutoWidgetManager.this.tmcIndex = 0;
                        NaviData.clearTmcItems();
                    } else {
                        ++AutoWidgetManager.this.tmcIndex;
                    }

                    // The TMC bar is redrawn only on the first of every ten updates
                    Logger.log("AutoWidgetManager", "onTmcUpdate tmcIndex=" + AutoWidgetManager.this.tmcIndex, new Object[0]);
                    // Starting from 0, updates 1, 11, 21 and so on reach this branch; updates 2 to
                    // 9 only log, the tenth wraps the counter to 0, and the next update is 1
                    // again.
                    if (AutoWidgetManager.this.tmcIndex == 1) {
                        Logger.log("AutoWidgetManager", "onTmcUpdate tmcIndex == 1 getIsNaviAppOnBackGround = " + WidgetLifeCycleManager.getInstance().isInBackground(), new Object[0]);
                        Logger.log("AutoWidgetManager", "onTmcUpdate getIsNaviAppOnBackGround tmcBarItems!=null", new Object[0]);
                        AutoWidgetManager.this.refreshBitmaps();
                    } else {
                        Logger.log("AutoWidgetManager", "onTmcUpdate tmcIndex != 1", new Object[0]);
                        if (AutoWidgetManager.this.tmcIndex >= 10) {
                            Logger.log("AutoWidgetManager", "onTmcUpdate tmcIndex >= TMC_STEP", new Object[0]);
                            AutoWidgetManager.this.tmcIndex = 0;
                        }
                    }
                }

            }
        });
    }

    public void setRenderFlag(boolean isRender) {
        this.renderFlag = isRender;
    }

    /**
     * Ignored unless a widget is added or data is null. Types 0 and 1 are repacked into one
     * NaviInfo holding a single NaviInfoPanel and passed with the raw data to AndroidWidgetNavi;
     * type 2 only updates the cruise road name; other types do nothing.
     */
    public void onGuideInfo(GuideInfoProtocolData data) {
        if (WidgetLifeCycleManager.isWidgetAdded()) {
            if (data != null) {
                switch (data.getType()) {
                    case 0:
                    case 1:
                        List<NaviInfo> naviInfoList = new ArrayList();
                        NaviInfo info = new NaviInfo();
                        info.type = data.getType();
                        info.routeRemainDist = data.getRouteRemainDis();
                        info.routeRemainTime = data.getRouteRemainTime();
                        info.routeRemainDistAuto = data.getRouteRemainDistanceAuto();
                        info.curRouteName = data.getCurRoadName();
                        info.ringOutCnt = data.getRoundAboutNum();
                        info.NaviInfoFlag = 0;
                        NaviInfoPanel infoPanel = new NaviInfoPanel();
                        infoPanel.maneuverID = data.getIcon();
                        infoPanel.nextRouteName = data.getNextRoadName();
                        infoPanel.segmentRemainDist = data.getSegRemainDis();
                        infoPanel.segmentRemainDistAuto = data.getSegRemainDisAuto();
                        infoPanel.segmentRemainTime = data.getSegRemainTime();
                        info.NaviInfoData = new ArrayList();
                        info.NaviInfoData.add(infoPanel);
                        naviInfoList.add(info);
                        AndroidWidgetNavi.onUpdateNaviInfo(naviInfoList, data);
                        break;
                    case 2:
                        AndroidWidgetCruise.onCruiseRoadNameChange(data.getCurRoadName());
                }
            }

        }
    }

    /**
     * Forwards facility updates to the cruise listener; nothing happens if that field has been set
     * to null.
     */
    public void onCruiseFacilityUpdate(List<CruiseFacilityInfo> infos) {
        if (this.facilityManager != null) {
            this.facilityManager.onTrafficFacilityUpdate2(infos);
        }

    }

    /**
     * Only while a widget is showing and cruise is on: the icon comes from the weak cache or is
     * decoded again, rotated by carAngle and stored in the 2x3 provider statics, with the previous
     * bitmap kept in lastCarDirectionBitmap before the update broadcast goes out.
     */
    public void onCarAngleChange(int carAngle) {
        boolean isScreenShotEnabled = AutoWidgetUtils.isWidgetShowing();
        boolean isCruise = getInstance().isCruise();
        if (isScreenShotEnabled && isCruise) {
            Bitmap bitmap = null;
            if (this.directionBitmapRef != null) {
                bitmap = (Bitmap) this.directionBitmapRef.get();
            }

            if (bitmap == null || bitmap.isRecycled()) {
                bitmap = BitmapFactory.decodeResource(JniContext.getInstance().getContext().getResources(), DrawableIds.navi_direction_outside);
                this.directionBitmapRef = new WeakReference(bitmap);
            }

            AutoWidgetProviderTwoXThree.lastCarDirectionBitmap = AutoWidgetProviderTwoXThree.carDirectionBitmap;
            AutoWidgetProviderTwoXThree.carDirectionBitmap = AutoWidgetUtils.rotateBitmap(bitmap, carAngle);
            AutoWidgetUtils.sendCarDirectionUpdate(JniContext.getInstance().getContext());
            Logger.log("AutoWidgetManager", "dealWithMapview().[onCarAngleChange] angle={?}", new Object[]{carAngle});
        } else {
            Logger.log("AutoWidgetManager", "dealWithMapview().[onCarAngleChange] isScreenShotEnabled={?},isCruise={?}", new Object[]{isScreenShotEnabled, isCruise});
        }

    }

    public void onReset() {
    }

    /**
     * Copies each segment's distance and status into a LightBarItem and hands the list to
     * onTmcUpdate. A segment with no infos still yields an empty, not null, list, so it advances
     * tmcIndex instead of clearing the cache.
     */
    public void sendTmcSegment(TmcSegmentData segmentData) {
        if (segmentData != null && WidgetLifeCycleManager.isWidgetAdded()) {
            Logger.log("AutoWidgetManager", "sendTmcSegment segmentData:{?}", new Object[]{segmentData});
            int totalDistance = segmentData.totalDistance;
            int resiDistance = segmentData.resiDistance;
            List<TmcInfoData> tmcinfos = segmentData.getTmcinfos();
            List<LightBarItem> items = new ArrayList();
            if (tmcinfos != null && tmcinfos.size() > 0) {
                for (TmcInfoData tmcinfo : tmcinfos) {
                    LightBarItem item = new LightBarItem();
                    item.length = tmcinfo.distance;
                    item.status = tmcinfo.status;
                    items.add(item);
                }
            }

            this.onTmcUpdate(items, totalDistance, resiDistance);
        }
    }

    public void onHomeCompanyDispatch(HomeCompanyDispatchData data) {
        TrafficBarManager.getInstance().dispatchHomeCompany(data);
    }

    /**
     * Holder idiom: the JVM creates INSTANCE on first use of this class, giving lazy, thread-safe
     * creation without explicit locking.
     */
    public static class InstanceHolder {
        public static final AutoWidgetManager INSTANCE = new AutoWidgetManager();

        public static AutoWidgetManager getInstance() {
            return INSTANCE;
        }
    }
}
