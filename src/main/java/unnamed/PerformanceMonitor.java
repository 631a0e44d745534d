/*
 * Measures app start-up and redraw timings as a surface plugin and logs them through debugLog.
 * Lifecycle callbacks stamp wall-clock times into fields: activity creation, first map render
 * swap, first measured GFrame draw and first window focus. From the second resume on, the first
 * focus change or focused map swap after each resume adds a tick to running max, min and average.
 * On release(boolean), logOnceSummary reports the start-up intervals, folds them into stored
 * per-stage max, min and average config values and advances loadTick, so averages build up across
 * launches.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.autonavi.eaglet.surfacemng.Adapter;
import com.autonavi.eaglet.surfacemng.cfg.Config;
import com.autonavi.eaglet.surfacemng.cfg.ConfigHmiVar;

public class PerformanceMonitor implements SurfacePlugin {
    /**
     * Each StageTimer ties a stage name to the three ConfigHmiVar timing entries that hold its
     * stored maximum, minimum and average; logStage reads and updates them.
     */
    public static StageTimer mapStage = new StageTimer() {
        @Override
        public ConfigHmiVar.VarConfig getMin() {
            return ConfigHmiVar.TimingConfig.mapMinTime;
        }

        @Override
        public ConfigHmiVar.VarConfig getMax() {
            return ConfigHmiVar.TimingConfig.mapMaxTime;
        }

        @Override
        public ConfigHmiVar.VarConfig getAvg() {
            return ConfigHmiVar.TimingConfig.mapAvgTime;
        }

        @Override
        public String getName() {
            return "Map";
        }
    };
    public static StageTimer gFrameStage = new StageTimer() {
        @Override
        public ConfigHmiVar.VarConfig getMin() {
            return ConfigHmiVar.TimingConfig.gFrameMinTime;
        }

        @Override
        public ConfigHmiVar.VarConfig getMax() {
            return ConfigHmiVar.TimingConfig.gFrameMaxTime;
        }

        @Override
        public ConfigHmiVar.VarConfig getAvg() {
            return ConfigHmiVar.TimingConfig.gFrameAvgTime;
        }

        @Override
        public String getName() {
            return "GFrame";
        }
    };
    public static StageTimer bootStage = new StageTimer() {
        @Override
        public ConfigHmiVar.VarConfig getMin() {
            return ConfigHmiVar.TimingConfig.bootMinTime;
        }

        @Override
        public ConfigHmiVar.VarConfig getMax() {
            return ConfigHmiVar.TimingConfig.bootMaxTime;
        }

        @Override
        public ConfigHmiVar.VarConfig getAvg() {
            return ConfigHmiVar.TimingConfig.bootAvgTime;
        }

        @Override
        public String getName() {
            return "Boot";
        }
    };
    public long appCreatedTime;
    /**
     * Base of every logged interval; 0 means unset, and both onActivityDestroyed and
     * logOnceSummary clear it, so the next creation restamps it and the summary runs at most once
     * per creation.
     */
    public long activityCreatedTime;
    public long resumedTime;
    /**
     * CPU time of the creating thread from SystemClock.currentThreadTimeMillis, not a wall-clock
     * stamp; the summary adds it to the boot and focus intervals.
     */
    public long dexLoadTime;
    public long totalTicks;
    /**
     * Starting values that any first tick replaces: a positive elapsed time beats -1 as a maximum
     * and falls below 2147483647 as a minimum.
     */
    public long maxTick = -1;
    public long minTick = 2147483647L;
    public int tickCount;
    public int resumeCount;
    public long gFrameTime;
    public long mapTime;
    public long focusTime;
    /**
     * 0 means not yet decided and -1 means logLoadingOnce found no map frame; logOnceSummary
     * replaces any value not above 0 with mapTime.
     */
    public long bootDoneTime;
    public boolean skipFirstFocus;
    public boolean focused;

    public interface StageTimer {
        ConfigHmiVar.VarConfig getMax();

        ConfigHmiVar.VarConfig getMin();

        String getName();

        ConfigHmiVar.VarConfig getAvg();
    }

    /**
     * Runs only below API level 18 with performanceCheck on, and only while bootDoneTime is still
     * 0. With a map frame already swapped it stamps boot done and logs its delay from activity
     * creation; otherwise it stores -1 and logs that the map is not ready. Either way bootDoneTime
     * leaves 0, so later calls do nothing.
     */
    public static void logLoadingOnce() {
        if (Build.VERSION.SDK_INT >= 18 || !Config.performanceCheck.getBoolean()) {
            return;
        }
        PerformanceMonitor performanceMonitor = (PerformanceMonitor) Adapter.getManager().getPluginHost().getPlugin(PerformanceMonitor.class);
        if (performanceMonitor != null && performanceMonitor.bootDoneTime == 0) {
            if (performanceMonitor.mapTime > 0) {
                performanceMonitor.bootDoneTime = System.currentTimeMillis();
                performanceMonitor.debugLog("Loading(ms) Boot:" + (performanceMonitor.bootDoneTime - performanceMonitor.activityCreatedTime));
                return;
            }
            performanceMonitor.bootDoneTime = -1L;
            performanceMonitor.debugLog("Loading(ms) Boot: map not ready");
        }
    }

    @Override
    public void tryAttachPlugin(ActivityHost.LifecycleEvent lifecycleEvent) {
        boolean attach = true;
        boolean checkEnabled = Config.performanceCheck.getBoolean();
        // Attaches only on OnApplicationInitiated with performanceCheck on; any other event or a
        // disabled check leaves the plugin unattached.
        if (ActivityHost.LifecycleEvent.OnApplicationInitiated != lifecycleEvent || !checkEnabled) {
            attach = false;
        }
        if (attach) {
            getSurfaceViewManager().attachPlugin(this);
        }
    }

    @Override
    public void onApplicationCreated(Context context) {
        this.dexLoadTime = SystemClock.currentThreadTimeMillis();
        this.appCreatedTime = System.currentTimeMillis();
    }

    @Override
    public void onActivityCreated() {
        if (this.activityCreatedTime == 0) {
            this.activityCreatedTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onViewInflated() {
        LifecycleDispatch.dispatchViewInflated(this);
    }

    @Override
    public void onMapCreated() {
        MapEventDispatch.dispatchMapCreated(this);
    }

    @Override
    public void onMapDestroyed() {
        MapEventDispatch.dispatchMapDestroyed(this);
    }

    @Override
    public void onActivityStarted() {
        LifecycleDispatch.dispatchActivityStarted(this);
    }

    @Override
    public void onActivityResumed() {
        // resumeCount lets recordTick ignore the first resume; resumedTime is where the next tick
        // starts.
        this.resumedTime = System.currentTimeMillis();
        this.resumeCount++;
    }

    @Override
    public void onActivityPaused() {
        LifecycleDispatch.dispatchActivityPaused(this);
    }

    @Override
    public void onActivityStopped() {
        LifecycleDispatch.dispatchActivityStopped(this);
    }

    @Override
    public void onActivityDestroyed() {
        this.activityCreatedTime = 0L;
    }

    @Override
    public void onUICreated() {
        MapEventDispatch.dispatchUICreated(this);
    }

    @Override
    public void onUIDestroyed() {
        MapEventDispatch.dispatchUIDestroyed(this);
    }

    @Override
    public void onMapSizeChanged(int width, int height) {
        MapEventDispatch.dispatchMapSizeChanged(this, width, height);
    }

    @Override
    public void onUISizeChanged(int width, int height) {
        MapEventDispatch.dispatchUISizeChanged(this, width, height);
    }

    @Override
    public void onCoverVisibleChange(boolean visible) {
        ConfigApplier.applyWithFlag(this, visible);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus, MapStatusProvider.MapRenderStatus mapRenderStatus) {
        this.focused = hasFocus;
        long currentTimeMillis = System.currentTimeMillis();
        // The first focus of this instance is logged as a start-up stage; focusTime is never set
        // back to 0 here, so this branch runs once.
        if (0 == this.focusTime) {
            this.focusTime = currentTimeMillis;
            debugLog("Loading(ms) Focused:" + (currentTimeMillis - this.activityCreatedTime));
            boolean bootDoneOnFocus = true;
            // Boot counts as done at first focus only when sync or wndReuse is on; otherwise
            // bootDoneTime is left for logLoadingOnce or the summary.
            if (!Config.sync.getBoolean() && !Config.wndReuse.getBoolean()) {
                bootDoneOnFocus = false;
            }
            if (bootDoneOnFocus) {
                this.bootDoneTime = this.focusTime;
            }
        } else {
            this.focusTime = currentTimeMillis;
            // Later focus changes count as a tick unless the map renderer reports Destroyed.
            if (mapRenderStatus != MapStatusProvider.MapRenderStatus.Destroyed) {
                recordTick(currentTimeMillis);
            }
        }
    }

    // measures the time from the last resume, from the second resume on
    public final void recordTick(long time) {
        // Example: resumed at 10,000 and called at 10,250 gives elapsed 250; on the first tick max
        // goes from -1 to 250, min from 2147483647 to 250, and the log shows every=250.
        long elapsed = time - this.resumedTime;
        if (this.resumeCount >= 2) {
            long lastResumed = this.resumedTime;
            if (lastResumed > 0 && elapsed > 0) {
                // Clearing resumedTime makes lastResumed 0 on later calls, so only the first focus
                // change or focused map swap after each resume is counted.
                this.resumedTime = 0L;
                long max = this.maxTick;
                if (max < elapsed) {
                    this.maxTick = elapsed;
                }
                if (this.minTick > elapsed) {
                    this.minTick = elapsed;
                }
                this.totalTicks += elapsed;
                this.tickCount++;
                debugLog("this= " + elapsed + ", every=" + (this.totalTicks / this.tickCount) + ", max=" + this.maxTick + ", min=" + this.minTick);
            }
        }
    }

    @Override
    public void onMapRenderSwapped() {
        long currentTimeMillis = System.currentTimeMillis();
        // The first swap marks when the map first rendered; later swaps while focused count as
        // ticks through the same recordTick as focus changes.
        if (this.mapTime == 0) {
            this.mapTime = currentTimeMillis;
            debugLog("Loading(ms) Map:" + (this.mapTime - this.activityCreatedTime));
        } else {
            this.mapTime = currentTimeMillis;
            if (this.focused) {
                recordTick(currentTimeMillis);
            }
        }
    }

    @Override
    public void onMapRedrawNeeded() {
        MapEventDispatch.dispatchMapRedrawNeeded(this);
    }

    // only every second call is measured
    @Override
    public void onGFrameFirstDraw() {
        if (!this.skipFirstFocus) {
            this.skipFirstFocus = true;
            return;
        }
        // gFrameTime is stamped only on the first measured call and kept afterwards.
        if (0 == this.gFrameTime) {
            this.gFrameTime = System.currentTimeMillis();
            debugLog("Loading(ms) GFrame:" + (this.gFrameTime - this.activityCreatedTime));
        }
        this.skipFirstFocus = false;
    }

    /**
     * Keeps the larger of the stored value and time, writing time back only when it is at least
     * the stored value. Example: stored 900 and time 1200 store and return 1200; stored 1500
     * returns 1500 unchanged.
     */
    public final long recordMax(ConfigHmiVar.VarConfig varConfig, long time) {
        long value = varConfig.getInt();
        if (value <= time) {
            varConfig.setValue(String.valueOf(time));
        } else {
            time = value;
        }
        return time;
    }

    /**
     * Mirror of recordMax for the smaller value: stored 800 and time 650 store and return 650;
     * stored 500 returns 500 unchanged.
     */
    public final long recordMin(ConfigHmiVar.VarConfig varConfig, long time) {
        long value = varConfig.getInt(Integer.MAX_VALUE);
        if (value >= time) {
            varConfig.setValue(String.valueOf(time));
        } else {
            time = value;
        }
        return time;
    }

    /**
     * Running mean over loadTick launches: the stored average is weighted by tick - 1 earlier
     * runs, time is added and the sum is divided by tick with integer division. Example: tick 4,
     * stored 1000 and time 1400 give (1000 * 3 + 1400) / 4 = 1100. With tick 1 the result is time
     * itself.
     */
    public final long recordAverage(ConfigHmiVar.VarConfig varConfig, long time) {
        int tick = ConfigHmiVar.TimingConfig.loadTick.getInt();
        long value = (varConfig.getInt() * (tick - 1)) + time;
        long average = value / tick;
        varConfig.setValue(String.valueOf(average));
        return average;
    }

    public final void logStage(StageTimer stageTimer, long time, int tick) {
        long recordMax = recordMax(stageTimer.getMax(), time);
        long recordMin = recordMin(stageTimer.getMin(), time);
        long recordAverage = recordAverage(stageTimer.getAvg(), time);
        String name = stageTimer.getName();
        debugLog("Loading(ms) " + name + ": avg:" + recordAverage + ", Max:" + recordMax + ", Min:" + recordMin + ", tick:" + tick);
    }

    @Override
    public void onUiTouched(View view, MotionEvent motionEvent) {
        LifecycleDispatch.dispatchUiTouched(this, view, motionEvent);
    }

    @Override
    public void debugLog(String message) {
        ManagerAccess.debugLog(this, message);
    }

    @Override
    public String getName() {
        return "SurfaceViewManagerPfm";
    }

    @Override
    public SurfaceViewManager getSurfaceViewManager() {
        return ManagerAccess.getSurfaceViewManager(this);
    }

    @Override
    public Handler getHandler() {
        return ManagerAccess.getHandler(this);
    }

    @Override
    public ActivityHost getActivityHost() {
        return ManagerAccess.getActivityHost(this);
    }

    @Override
    public MapController getMapController() {
        return ManagerAccess.getMapController(this);
    }

    @Override
    public MapStatusProvider getMapStatusProvider() {
        return ManagerAccess.getMapStatusProvider(this);
    }

    @Override
    public MapRenderer getMapRenderer() {
        return ManagerAccess.getMapRenderer(this);
    }

    @Override
    public View getView() {
        return ManagerAccess.getView(this);
    }

    @Override
    public void apply() {
        ConfigApplier.applyDefault(this);
    }

    @Override
    public void refresh() {
        ConfigApplier.refreshDefault(this);
    }

    @Override
    public void release(boolean flag) {
        // Releasing with a flag is what triggers the once-per-creation summary; the no-argument
        // release only goes to ConfigApplier.
        logOnceSummary();
    }

    @Override
    public void clear(boolean flag) {
        ConfigApplier.clearWithFlag(this, flag);
    }

    @Override
    public void refresh(boolean flag) {
        ConfigApplier.refreshWithFlag(this, flag);
    }

    @Override
    public void reset(boolean flag) {
        ConfigApplier.resetWithFlag(this, flag);
    }

    @Override
    public void release() {
        ConfigApplier.releaseDefault(this);
    }

    public final void logOnceSummary() {
        if (this.activityCreatedTime > 0) {
            // A bootDoneTime of 0 or -1 falls back to the first map swap time.
            if (this.bootDoneTime <= 0) {
                this.bootDoneTime = this.mapTime;
            }
            long bootElapsed = this.bootDoneTime - this.activityCreatedTime;
            long dexLoad = this.dexLoadTime;
            // Boot and Focused add the thread CPU time from onApplicationCreated to wall-clock
            // intervals, while Map and GFrame do not; a stage still at 0 gives a negative
            // interval.
            long boot = bootElapsed + dexLoad;
            long map = this.mapTime - this.activityCreatedTime;
            long gFrame = this.gFrameTime - this.activityCreatedTime;
            long focusedElapsed = this.focusTime - this.activityCreatedTime;
            long soLoad = this.activityCreatedTime - this.appCreatedTime;
            debugLog("Loading(ms) once: Boot:" + boot + ", Map:" + map + ", GFrame:" + gFrame + ", Focused:" + (focusedElapsed + dexLoad) + ", dex-Load:" + this.dexLoadTime + ", so-Load:" + soLoad);
            int tick = ConfigHmiVar.TimingConfig.loadTick.getInt();
            // With loadTick 0 no per-stage values are updated, which also keeps recordAverage from
            // dividing by zero; the counter is still advanced below, so statistics start with the
            // next summary.
            if (tick > 0) {
                logStage(bootStage, boot, tick);
                logStage(mapStage, map, tick);
                logStage(gFrameStage, gFrame, tick);
            }
            Config.Item tickVar = ConfigHmiVar.TimingConfig.loadTick;
            // loadTick counts completed summaries and becomes the tick for the next recordAverage;
            // setVarIntoHmi then hands the updated vars on.
            tickVar.setValue(String.valueOf(tick + 1));
            ConfigHmiVar.setVarIntoHmi();
            // Clearing the base stamp keeps a later release from logging the summary again.
            this.activityCreatedTime = 0L;
        }
    }
}
