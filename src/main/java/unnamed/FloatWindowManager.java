/*
 * Owns the single overlay window that shows turn-by-turn guidance, either a drive widget (window
 * type 1) or a cruise widget (any other type). createFloatWindow builds the layout parameters,
 * replaces any earlier view, adds the new one through the WindowManager and resets the TMC
 * throttle. Guidance, lane, traffic-bar and GPS callbacks can arrive on any thread. They check
 * isShowing and then post UI work to the main thread, where the widget's type decides which update
 * applies. A delayed removal after arrival is posted on the shared handler with lock as its token,
 * so creating or removing the window cancels it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.WindowManager;

import com.autonavi.amapauto.jni.protocol.data.GuideInfoProtocolData;
import com.autonavi.amapauto.jni.protocol.data.TmcInfoData;
import com.autonavi.amapauto.jni.protocol.data.TmcSegmentData;
import com.autonavi.amapauto.widget.jni.LaneInfo;
import com.autonavi.amapauto.widget.jni.LightBarItem;
import com.autonavi.autofloat.FloatWindowManagerNative;

import java.util.ArrayList;
import java.util.List;

public class FloatWindowManager {
    public static boolean sEnabled = true;

    /**
     * The current widget; removeFloatWindow does not clear it, so after removal it still holds the
     * last view and the null checks elsewhere only help before the first creation.
     */
    public FloatWindowBase floatView;
    /**
     * True only after addView has succeeded and until removeFloatWindow runs; most callbacks
     * ignore input while it is false.
     */
    public boolean isShowing;
    public WindowManager windowManager;
    /**
     * 1 selects the drive widget; any other value selects the cruise widget and disables TMC
     * forwarding in onTmcUpdate.
     */
    public int windowType;
    /**
     * Used only as the token for handler messages, so removeCallbacksAndMessages(lock) cancels
     * exactly the removals posted by hideAfterDelay.
     */
    public final Object lock = new Object();
    public boolean gpsLocated = false;
    /**
     * Counts TMC updates since the last forwarded one; together with tmcPending it throttles
     * onTmcUpdate.
     */
    public int tmcCounter = 0;
    public boolean tmcPending = false;
    public WindowManager.LayoutParams layoutParams;
    public Handler handler = MainHandler.getHandler();

    /**
     * Holder idiom: INSTANCE is created the first time getInstance touches this class, and JVM
     * class initialisation makes that creation happen only once.
     */
    public static class SingletonHolder {
        public static final FloatWindowManager INSTANCE = new FloatWindowManager();

        public static FloatWindowManager getInstance() {
            return INSTANCE;
        }
    }

    public FloatWindowManager() {
    }

    public static FloatWindowManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public void onFloatWindowTypeChange(boolean z) {
    }

    /**
     * Synchronized on this, so it does not interleave with removeFloatWindow or with the
     * windowType read in onTmcUpdate.
     */
    public synchronized void createFloatWindow(Context context, int i) {
        this.layoutParams = new WindowManager.LayoutParams();
        int i2 = Build.VERSION.SDK_INT;
        WindowManager.LayoutParams layoutParams = this.layoutParams;
        // API 26 and above use a different overlay window type than older versions.
        if (i2 >= 26) {
            layoutParams.type = 2038;
        } else {
            layoutParams.type = 2003;
        }
        this.layoutParams.format = 1;
        this.layoutParams.flags = 8;
        this.layoutParams.gravity = 51;
        this.layoutParams.width = -2;
        this.layoutParams.height = -2;
        this.windowType = i;
        Logger.log("FloatWindowManager", "createFloatWindow  mWindowType:{?}", Integer.valueOf(this.windowType));
        // The old view, if any, is removed before floatView is replaced; otherwise it would stay
        // attached with no reference left to remove it.
        removeFloatWindow();
        try {
            // Type 1 builds the drive widget and logs statistic 0; every other type builds the
            // cruise widget and logs 1.
            if (this.windowType != 1) {
                this.floatView = new CruiseTbtInfoWidget(context);
                sendWindowTypeStat(1);
            } else {
                this.floatView = new DriveTbtInfoWidget(context);
                sendWindowTypeStat(0);
            }
        } catch (Resources.NotFoundException e) {
            Logger.logError("FloatWindowManager", "createFloatWindow res not found exception", e, new Object[0]);
            return;
        }
        this.floatView.setGpsLocated(isGpsLocated());
        // The window reopens where the widget last saved its position.
        this.layoutParams.x = this.floatView.getSavedWindowLeft();
        this.layoutParams.y = this.floatView.getSavedWindowTop();
        Logger.log("FloatWindowManager", "createFloatWindow  getSavedWindowLeft:{?} getSavedWindowTop:{?}", Integer.valueOf(this.layoutParams.x), Integer.valueOf(this.layoutParams.y));
        this.floatView.setmWmParams(this.layoutParams);
        this.windowManager = getWindowManager(context);
        if (this.floatView instanceof CruiseTbtInfoWidget) {
            this.floatView.onVisibilityChanged(getInstance().isGpsLocated());
        }
        // Cancels a pending delayed removal, so a window created after arrival is not taken down
        // by the earlier timer.
        this.handler.removeCallbacksAndMessages(this.lock);
        try {
            // If no WindowManager is found, nothing is added and isShowing stays false, but the
            // native acquire below still runs.
            if (this.windowManager != null) {
                this.windowManager.addView(this.floatView, this.layoutParams);
                this.floatView.setHadAdd2Window(true);
                this.isShowing = true;
                this.tmcCounter = 0;
                // Marks the next TMC update to be forwarded right away, whatever the counter was.
                this.tmcPending = true;
            }
            try {
                FloatWindowManagerNative.floatGuideInfoAcquire(this.windowType);
            } catch (UnsatisfiedLinkError e2) {
                Logger.logError("FloatWindowManager", "FloatWindowManagerNative.floatGuideInfoAcquire ouccr UnsatisfiedLinkError", e2, new Object[0]);
            }
            FloatPermissionManager.getInstance().setOverlayForced(false);
        } catch (Exception e3) {
            FloatPermissionManager.getInstance().setOverlayForced(true);
        }
    }

    public boolean isShowing() {
        return this.isShowing;
    }

    public void onRouteRecalcStart() {
        Logger.log("FloatWindowManager", "导航途中偏航重算开始-悬浮窗是否显示？{?}", this.isShowing ? "是" : "否");
    }

    public void onRerouteResult(boolean success) {
        Logger.log("FloatWindowManager", "导航途中偏航重算结束 success:{?} 悬浮窗是否显示？{?}", success, this.isShowing ? "是" : "否");
    }

    /**
     * Safe to call repeatedly: it removes the view only while shown, but it always cancels pending
     * removals and clears isShowing.
     */
    public synchronized void removeFloatWindow() {
        if (this.floatView == null) {
            return;
        }
        if (this.isShowing && this.windowManager != null) {
            try {
                this.windowManager.removeView(this.floatView);
                this.floatView.setHadAdd2Window(false);
            } catch (Exception e2) {
                Logger.logError("FloatWindowManager", "移除悬浮窗出现异常: Exceptoion=", e2, new Object[0]);
            }
        }
        this.handler.removeCallbacksAndMessages(this.lock);
        this.isShowing = false;
    }

    public void onLaneInfoHide(boolean z) {
        Logger.log("FloatWindowManager", "floatTest onLaneInfoHide navi={?}", Boolean.valueOf(z));
        if (this.floatView == null) {
            Logger.log("FloatWindowManager", "floatTest onLaneInfoHide navi={?} null condition catch !!!", Boolean.valueOf(z));
        } else {
            // The null check runs on the caller's thread, while onHide runs later on the main
            // thread.
            ThreadUtil.runOnMainThread(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    FloatWindowManager.this.floatView.onHide();
                }
            });
        }
    }

    /**
     * Takes a delay in seconds; a negative delay, or a call while not shown, does nothing.
     */
    public void hideAfterDelay(final int i) {
        if (!this.isShowing || i < 0) {
            return;
        }
        ThreadUtil.runOnMainThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // Only the drive widget is switched to the arrival state and scheduled for
                // removal; a cruise widget is left unchanged.
                if (FloatWindowManager.this.floatView == null || !(FloatWindowManager.this.floatView instanceof DriveTbtInfoWidget)) {
                    return;
                }
                ((DriveTbtInfoWidget) FloatWindowManager.this.floatView).setGuideState(DriveTbtInfoWidget.GuideState.ARRIVAL_DESTINATION);
                // Cancels any earlier scheduled removal so only the newest delay counts.
                FloatWindowManager.this.handler.removeCallbacksAndMessages(FloatWindowManager.this.lock);
                Handler handler = FloatWindowManager.this.handler;
                Runnable removeTask = new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        FloatWindowManager.this.removeFloatWindow();
                    }
                };
                Object obj = FloatWindowManager.this.lock;
                // Seconds become milliseconds on the uptime clock: with i = 10, removal runs 10000
                // ms after this line.
                handler.postAtTime(removeTask, obj, SystemClock.uptimeMillis() + (i * 1000));
            }
        });
    }

    /**
     * The flag is stored even while hidden, so the next createFloatWindow passes it to the new
     * widget; only a shown cruise widget is told now.
     */
    public void setGpsLocated(boolean z) {
        Logger.log("FloatWindowManager", " dispatchGuideInfo sendAutoStatus mGpsLocated     :{?}", Boolean.valueOf(z));
        this.gpsLocated = z;
        if (this.isShowing && this.floatView != null && (this.floatView instanceof CruiseTbtInfoWidget)) {
            this.floatView.onVisibilityChanged(z);
        }
    }

    /**
     * Looks up the window service from the first context passed in and caches it; later contexts
     * are ignored.
     */
    public final WindowManager getWindowManager(Context context) {
        if (this.windowManager == null) {
            this.windowManager = (WindowManager) context.getSystemService("window");
        }
        return this.windowManager;
    }

    public boolean isGpsLocated() {
        return this.gpsLocated;
    }

    public void onGuideInfoChange(final GuideInfoProtocolData guideInfoProtocolData) {
        if (guideInfoProtocolData != null) {
            Logger.log("FloatWindowManager", "onGuideInfoChange :{?} isHasShown:{?} type:{?} tid:{?}", Integer.valueOf(guideInfoProtocolData.getCurSpeed()), Boolean.valueOf(isShowing()), Integer.valueOf(guideInfoProtocolData.getType()), Integer.valueOf(android.os.Process.myTid()));
        } else {
            Logger.log("FloatWindowManager", "onGuideInfoChange :data is null isHasShown:{?} tid:{?}", Boolean.valueOf(isShowing()), Integer.valueOf(android.os.Process.myTid()));
        }
        // Null data or a hidden window ends here; isShowing is checked on the caller's thread, so
        // the posted task can still run after a removal.
        if (guideInfoProtocolData == null || !isShowing()) {
            return;
        }
        ThreadUtil.runOnMainThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                GuideInfoProtocolData.DriveMode driveMode = GuideInfoProtocolData.DriveMode.fromValue(guideInfoProtocolData.getType());
                // Types that do not map to a DriveMode are ignored.
                if (driveMode == null) {
                    return;
                }
                switch (driveMode) {
                    // Cruise data updates only a cruise widget; a drive widget ignores it.
                    case CRUISE:
                        GuideInfo cruiseGuideInfo = GuideInfo.from(guideInfoProtocolData);
                        if (FloatWindowManager.this.floatView instanceof CruiseTbtInfoWidget) {
                            ((CruiseTbtInfoWidget) FloatWindowManager.this.floatView).updateGuideInfo(cruiseGuideInfo);
                            return;
                        }
                        return;
                    case SIMULATION:
                    // Navigation and simulation data refresh a drive widget in full, or update a
                    // cruise widget if that is what is shown.
                    case NAVIGATION:
                        if (FloatWindowManager.this.floatView instanceof DriveTbtInfoWidget) {
                            GuideInfo guideInfo = GuideInfo.from(guideInfoProtocolData);
                            ((DriveTbtInfoWidget) FloatWindowManager.this.floatView).setGuideState(DriveTbtInfoWidget.GuideState.GUIDE_REFRESH);
                            ((DriveTbtInfoWidget) FloatWindowManager.this.floatView).refreshAllViews(guideInfo);
                            return;
                        }
                        if (FloatWindowManager.this.floatView instanceof CruiseTbtInfoWidget) {
                            GuideInfo naviCruiseGuideInfo = GuideInfo.from(guideInfoProtocolData);
                            ((CruiseTbtInfoWidget) FloatWindowManager.this.floatView).updateGuideInfo(naviCruiseGuideInfo);
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        });
    }

    /**
     * Here z is the arrival flag: arrival schedules removal in 10 seconds and ignores the data;
     * otherwise non-null data goes through onGuideInfoChange.
     */
    public void onSyncGuideInfoChange(boolean z, GuideInfoProtocolData guideInfoProtocolData) {
        if (guideInfoProtocolData != null) {
            Logger.log("FloatWindowManager", "onSyncGuideInfoChange :{?} arrived:{?} isHasShown:{?} type:{?} tid:{?} ", Integer.valueOf(guideInfoProtocolData.getCurSpeed()), Boolean.valueOf(z), Boolean.valueOf(isShowing()), Integer.valueOf(guideInfoProtocolData.getType()), Long.valueOf(Thread.currentThread().getId()));
        } else {
            Logger.log("FloatWindowManager", "onSyncGuideInfoChange data is null arrived:{?} isHasShown:{?} tid:{?} ", Boolean.valueOf(z), Boolean.valueOf(isShowing()), Long.valueOf(Thread.currentThread().getId()));
        }
        if (isShowing() && this.floatView != null) {
            if (z) {
                hideAfterDelay(10);
            } else if (guideInfoProtocolData != null) {
                onGuideInfoChange(guideInfoProtocolData);
            }
        }
    }

    /**
     * Here z is the forward flag computed by onTmcUpdate; false, or a hidden window, means nothing
     * is posted.
     */
    public void showTmcLightBar(final List<LightBarItem> list, final int i, final int i2, final boolean z) {
        Logger.log("FloatWindowManager", "mFloatLayout :{?} mFloatLayout:{?}", Boolean.valueOf(this.floatView == null), Boolean.valueOf(this.floatView instanceof DriveTbtInfoWidget));
        if (!this.isShowing || !z) {
            return;
        }
        ThreadUtil.runOnMainThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // Only the drive widget has a traffic bar; i is the route's total length and i2
                // the remaining distance passed in by onTmcUpdate.
                if (FloatWindowManager.this.floatView == null || !(FloatWindowManager.this.floatView instanceof DriveTbtInfoWidget)) {
                    return;
                }
                ((DriveTbtInfoWidget) FloatWindowManager.this.floatView).setTmcVisibility(true);
                ((DriveTbtInfoWidget) FloatWindowManager.this.floatView).setRouteTotalLength(i);
                ((DriveTbtInfoWidget) FloatWindowManager.this.floatView).updateTmcBar(list, i2, z);
            }
        });
    }

    /**
     * Reads windowType under the same monitor that createFloatWindow holds, so it sees a type that
     * was fully set.
     */
    public void onTmcUpdate(TmcSegmentData tmcSegmentData) {
        boolean z = true;
        boolean z2;
        int i;
        synchronized (this) {
            i = this.windowType;
        }
        z2 = this.isShowing && i == 1;
        // Forward only every sixth update, or the first one after the window was added.
        this.tmcCounter %= 6;
        // Trace after createFloatWindow (counter 0, pending true): the 1st update forwards and
        // leaves the counter at 1; updates 2 to 6 see counters 1 to 5 and are skipped; the 7th
        // sees 6 % 6 = 0 and forwards. So updates 1, 7, 13 and so on are forwarded.
        if (this.tmcCounter != 0 && !this.tmcPending) {
            z = false;
        }
        // The pending flag is consumed by the first update, whether or not that update is
        // forwarded.
        this.tmcPending = false;
        if (tmcSegmentData == null) {
            Logger.log("FloatWindowManager", "onTmcUpdate items==null", new Object[0]);
            // Null data resets the counter, so the next non-null update is forwarded at once.
            this.tmcCounter = 0;
        } else {
            this.tmcCounter++;
        }
        SystemClock.elapsedRealtime();
        // Forwarding also needs a shown drive window (type 1); skipped updates still move the
        // counter.
        if (tmcSegmentData != null && z2 && z) {
            Logger.log("FloatWindowManager", "sendTmcSegment segmentData:{?}", tmcSegmentData);
            int i2 = tmcSegmentData.totalDistance;
            int i3 = tmcSegmentData.resiDistance;
            List<TmcInfoData> tmcinfos = tmcSegmentData.getTmcinfos();
            List<LightBarItem> list = new ArrayList<>();
            // A null or empty segment list yields an empty bar list, which is still sent with the
            // distances.
            if (tmcinfos != null && tmcinfos.size() > 0) {
                for (TmcInfoData tmcInfoData : tmcinfos) {
                    LightBarItem lightBarItem = new LightBarItem();
                    lightBarItem.length = tmcInfoData.distance;
                    lightBarItem.status = tmcInfoData.status;
                    list.add(lightBarItem);
                }
            }
            showTmcLightBar(list, i2, i3, z);
        }
    }

    public void showNaviLaneInfo(final LaneInfo laneInfo, final boolean z) {
        // The lane update is dropped unless the widget kind matches the flag: z true needs the
        // drive widget, and z false needs any other widget.
        if (this.floatView == null || laneInfo == null || this.floatView instanceof DriveTbtInfoWidget != z) {
            return;
        }
        Logger.log("FloatWindowManager", "floatTest onShowNaviLaneInfo navi={?} laneInfo={?}", Boolean.valueOf(z), laneInfo);
        ThreadUtil.runOnMainThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                FloatWindowManager.this.floatView.updateLaneInfo(laneInfo);
            }
        });
    }

    /**
     * setGpsLocated already notifies a shown cruise widget; both branches below then pass z to it
     * again, so the same value is delivered twice.
     */
    public void onNaviStatusChange(boolean z) {
        setGpsLocated(z);
        if (!this.isShowing) {
            return;
        }
        if (z) {
            if (this.floatView != null && (this.floatView instanceof CruiseTbtInfoWidget)) {
                this.floatView.onVisibilityChanged(z);
            }
        } else if (this.floatView != null && (this.floatView instanceof CruiseTbtInfoWidget)) {
            this.floatView.onVisibilityChanged(z);
        }
    }

    /**
     * The type is formatted into a fixed-layout record: with i = 1 the text is
     * "[100000263][4][1][0][0][0]".
     */
    public final void sendWindowTypeStat(int i) {
        Analytics.sendLog("AUTO_BASE", 100000263, String.format("[100000263][4][%d][%d][%d][%d]", Integer.valueOf(i), 0, 0, 0), 10);
    }
}
