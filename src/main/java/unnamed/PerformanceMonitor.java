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
    public static StageTimer mapStage = new StageTimer() {
        @Override
        public ConfigHmiVar.b getMin() {
            return ConfigHmiVar.c.f;
        }

        @Override
        public ConfigHmiVar.b getMax() {
            return ConfigHmiVar.c.e;
        }

        @Override
        public ConfigHmiVar.b getAvg() {
            return ConfigHmiVar.c.g;
        }

        @Override
        public String getName() {
            return "Map";
        }
    };
    public static StageTimer gFrameStage = new StageTimer() {
        @Override
        public ConfigHmiVar.b getMin() {
            return ConfigHmiVar.c.i;
        }

        @Override
        public ConfigHmiVar.b getMax() {
            return ConfigHmiVar.c.h;
        }

        @Override
        public ConfigHmiVar.b getAvg() {
            return ConfigHmiVar.c.j;
        }

        @Override
        public String getName() {
            return "GFrame";
        }
    };
    public static StageTimer bootStage = new StageTimer() {
        @Override
        public ConfigHmiVar.b getMin() {
            return ConfigHmiVar.c.c;
        }

        @Override
        public ConfigHmiVar.b getMax() {
            return ConfigHmiVar.c.b;
        }

        @Override
        public ConfigHmiVar.b getAvg() {
            return ConfigHmiVar.c.d;
        }

        @Override
        public String getName() {
            return "Boot";
        }
    };
    public long appCreatedTime;
    public long activityCreatedTime;
    public long resumedTime;
    public long dexLoadTime;
    public long totalTicks;
    public long maxTick = -1;
    public long minTick = 2147483647L;
    public int tickCount;
    public int resumeCount;
    public long gFrameTime;
    public long mapTime;
    public long focusTime;
    public long bootDoneTime;
    public boolean skipFirstFocus;
    public boolean focused;

    public interface StageTimer {
        ConfigHmiVar.b getMax();

        ConfigHmiVar.b getMin();

        String getName();

        ConfigHmiVar.b getAvg();
    }

    public static void logLoadingOnce() {
        if (Build.VERSION.SDK_INT >= 18 || !Config.performanceCheck.c()) {
            return;
        }
        PerformanceMonitor performanceMonitor = (PerformanceMonitor) Adapter.getManager().a().a(PerformanceMonitor.class);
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
        boolean checkEnabled = Config.performanceCheck.c();
        if (ActivityHost.LifecycleEvent.OnApplicationInitiated != lifecycleEvent || !checkEnabled) {
            attach = false;
        }
        if (attach) {
            getManager().attachPlugin(this);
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
        ActivityCallbackDefaults.onViewInflated(this);
    }

    @Override
    public void onMapCreated() {
        MapCallbackDefaults.onMapCreated(this);
    }

    @Override
    public void onMapDestroyed() {
        MapCallbackDefaults.onMapDestroyed(this);
    }

    @Override
    public void onActivityStarted() {
        ActivityCallbackDefaults.onActivityStarted(this);
    }

    @Override
    public void onActivityResumed() {
        this.resumedTime = System.currentTimeMillis();
        this.resumeCount++;
    }

    @Override
    public void onActivityPaused() {
        ActivityCallbackDefaults.onActivityPaused(this);
    }

    @Override
    public void onActivityStopped() {
        ActivityCallbackDefaults.onActivityStopped(this);
    }

    @Override
    public void onActivityDestroyed() {
        this.activityCreatedTime = 0L;
    }

    @Override
    public void onUICreated() {
        MapCallbackDefaults.onUICreated(this);
    }

    @Override
    public void onUIDestroyed() {
        MapCallbackDefaults.onUIDestroyed(this);
    }

    @Override
    public void onMapSizeChanged(int width, int height) {
        MapCallbackDefaults.onMapSizeChanged(this, width, height);
    }

    @Override
    public void onUISizeChanged(int width, int height) {
        MapCallbackDefaults.onUISizeChanged(this, width, height);
    }

    @Override
    public void onCoverVisibleChange(boolean visible) {
        PluginStateDefaults.onCoverVisibleChange(this, visible);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus, MapStatusProvider.MapRenderStatus mapRenderStatus) {
        this.focused = hasFocus;
        long currentTimeMillis = System.currentTimeMillis();
        if (0 == this.focusTime) {
            this.focusTime = currentTimeMillis;
            debugLog("Loading(ms) Focused:" + (currentTimeMillis - this.activityCreatedTime));
            boolean bootDoneOnFocus = true;
            if (!Config.sync.c() && !Config.wndReuse.c()) {
                bootDoneOnFocus = false;
            }
            if (bootDoneOnFocus) {
                this.bootDoneTime = this.focusTime;
            }
        } else {
            this.focusTime = currentTimeMillis;
            if (mapRenderStatus != MapStatusProvider.MapRenderStatus.Destroyed) {
                recordTick(currentTimeMillis);
            }
        }
    }

    // measures the time from the last resume, from the second resume on
    public final void recordTick(long time) {
        long elapsed = time - this.resumedTime;
        if (this.resumeCount >= 2) {
            long lastResumed = this.resumedTime;
            if (lastResumed > 0 && elapsed > 0) {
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
    public void onMapDrawn() {
        long currentTimeMillis = System.currentTimeMillis();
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
        MapCallbackDefaults.onMapRedrawNeeded(this);
    }

    // only every second call is measured
    @Override
    public void onGFrameDrawn() {
        if (!this.skipFirstFocus) {
            this.skipFirstFocus = true;
            return;
        }
        if (0 == this.gFrameTime) {
            this.gFrameTime = System.currentTimeMillis();
            debugLog("Loading(ms) GFrame:" + (this.gFrameTime - this.activityCreatedTime));
        }
        this.skipFirstFocus = false;
    }

    public final long recordMax(ConfigHmiVar.b varConfig, long time) {
        long value = varConfig.b();
        if (value <= time) {
            varConfig.a(String.valueOf(time));
        } else {
            time = value;
        }
        return time;
    }

    public final long recordMin(ConfigHmiVar.b varConfig, long time) {
        long value = varConfig.a(Integer.MAX_VALUE);
        if (value >= time) {
            varConfig.a(String.valueOf(time));
        } else {
            time = value;
        }
        return time;
    }

    public final long recordAverage(ConfigHmiVar.b varConfig, long time) {
        int tick = ConfigHmiVar.c.a.b();
        long value = (varConfig.b() * (tick - 1)) + time;
        long average = value / tick;
        varConfig.a(String.valueOf(average));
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
        ActivityCallbackDefaults.onUiTouched(this, view, motionEvent);
    }

    @Override
    public void debugLog(String message) {
        PluginDefaults.debugLog(this, message);
    }

    @Override
    public String getPluginName() {
        return "SurfaceViewManagerPfm";
    }

    @Override
    public PluginManager getManager() {
        return PluginDefaults.getManager(this);
    }

    @Override
    public Handler getHandler() {
        return PluginDefaults.getHandler(this);
    }

    @Override
    public ActivityHost getActivityHost() {
        return PluginDefaults.getActivityHost(this);
    }

    @Override
    public MapController getMapController() {
        return PluginDefaults.getMapController(this);
    }

    @Override
    public MapStatusProvider getMapStatusProvider() {
        return PluginDefaults.getMapStatusProvider(this);
    }

    @Override
    public MapRenderer getMapRenderer() {
        return PluginDefaults.getMapRenderer(this);
    }

    @Override
    public View getView() {
        return PluginDefaults.getView(this);
    }

    @Override
    public void apply() {
        PluginStateDefaults.apply(this);
    }

    @Override
    public void refresh() {
        PluginStateDefaults.refresh(this);
    }

    @Override
    public void onSummaryRequested(boolean flag) {
        logOnceSummary();
    }

    @Override
    public void clear(boolean flag) {
        PluginStateDefaults.clear(this, flag);
    }

    @Override
    public void refresh(boolean flag) {
        PluginStateDefaults.refresh(this, flag);
    }

    @Override
    public void reset(boolean flag) {
        PluginStateDefaults.reset(this, flag);
    }

    @Override
    public void release() {
        PluginStateDefaults.release(this);
    }

    public final void logOnceSummary() {
        if (this.activityCreatedTime > 0) {
            if (this.bootDoneTime <= 0) {
                this.bootDoneTime = this.mapTime;
            }
            long bootElapsed = this.bootDoneTime - this.activityCreatedTime;
            long dexLoad = this.dexLoadTime;
            long boot = bootElapsed + dexLoad;
            long map = this.mapTime - this.activityCreatedTime;
            long gFrame = this.gFrameTime - this.activityCreatedTime;
            long focusedElapsed = this.focusTime - this.activityCreatedTime;
            long soLoad = this.activityCreatedTime - this.appCreatedTime;
            debugLog("Loading(ms) once: Boot:" + boot + ", Map:" + map + ", GFrame:" + gFrame + ", Focused:" + (focusedElapsed + dexLoad) + ", dex-Load:" + this.dexLoadTime + ", so-Load:" + soLoad);
            int tick = ConfigHmiVar.c.a.b();
            if (tick > 0) {
                logStage(bootStage, boot, tick);
                logStage(mapStage, map, tick);
                logStage(gFrameStage, gFrame, tick);
            }
            Config.a tickVar = ConfigHmiVar.c.a;
            tickVar.a(String.valueOf(tick + 1));
            ConfigHmiVar.setVarIntoHmi();
            this.activityCreatedTime = 0L;
        }
    }
}
