/*
 * Hides a cover view over the map surface once the map is ready to show. Lifecycle and map
 * callbacks from SurfaceViewManager each decide, from startup state, page type and render status,
 * whether to request a hide and after what delay. Every request goes through postDelayCoverGone
 * and the single DelayedCoverGone runnable, so at most one hide is posted on the handler, and a
 * new request replaces it only when its delay is shorter. tryAttachPlugin reads the config fields
 * before attaching, and onActivityDestroyed cancels any pending hide and detaches.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.autonavi.eaglet.surfacemng.cfg.Config;

public class SurfaceCoverPlugin implements SurfacePlugin {
    /**
     * Shared runnable for every hide request; its pending fields tell postDelayCoverGone whether a
     * hide is already queued.
     */
    public final DelayedCoverGone delayedGone = new DelayedCoverGone();
    /**
     * When true, isCoverVisible treats a missing cover view as visible.
     */
    public boolean wndReuse;
    public boolean firstStartup;
    /**
     * Base hide delay in milliseconds from Config.coverDelay, used as or added to most hide
     * delays.
     */
    public int coverDelay;

    public final int adjustDelayForStartup(int waitCountDown) {
        // Applies only during first startup before init finishes: the main page waits 10000 ms and
        // other pages wait 18000 ms. In every other case the given value is returned unchanged.
        if (firstStartup && !isStartupFinished()) {
            if (getMapStatusProvider().isMainPage()) {
                waitCountDown = 10000;
                debugLog("1st, wait GFrameFirstDrew, hide in " + waitCountDown);
            } else {
                waitCountDown = 18000;
                debugLog("1st, safeguard hide in " + waitCountDown);
            }
        }
        return waitCountDown;
    }

    public final int adjustDelayForForeBack(int defaultCountDown) {
        // Before startup finishes on a non-main page, the delay drops to 500 ms; otherwise the
        // default passes through.
        if (!isStartupFinished() && !getMapStatusProvider().isMainPage()) {
            defaultCountDown = 500;
            debugLog("fore-back, in Active, hide in " + defaultCountDown);
        }
        return defaultCountDown;
    }

    @Override
    public void onForeground(boolean foreground) {
        if (foreground) return;
        if (!isGFrameFirstDrew2() || isSurfaceDestroyed())
            return;
        // Adds computeHideDelay while the map buffer has not swapped. For example, a coverDelay of
        // 300 with a plain fore-back delay of 2000 gives 2300 ms.
        int waitCountDown = coverDelay;
        if (!getMapStatusProvider().isMapBufferSwapped()) {
            waitCountDown += computeHideDelay();
        }
        postDelayCoverGone("onIndexFragmentForeground", waitCountDown);
    }

    @Override
    public void onAutoModeChanged(boolean dayOrNight) {
        debugLog("onDayNightChanged " + dayOrNight);
        // A day/night change asks for an immediate hide (delay 0), which runs synchronously when
        // called on the main thread.
        if (isStartupFinished() && isGFrameFirstDrew2()) {
            postDelayCoverGone("onDayNightChanged", 0);
        }
    }

    public void makeCoverVisible(boolean visible) {
        // The manager is told of the requested visibility before the null-view and same-state
        // checks, so it hears every call even when the view does not change.
        getSurfaceViewManager().onCoverVisibleChange(visible);
        if (getView() == null) {
            return;
        }
        if (isCoverVisible() == visible) {
            debugLog("makeCoverVisible: ignore the same visible= " + visible);
            return;
        }
        if (visible) {
            debugLog("Cover start ");
            getView().setVisibility(View.VISIBLE);
        } else {
            debugLog("Cover gone");
            getView().setVisibility(View.GONE);
        }
    }

    @Override
    public void onStartFinish() {
        debugLog("onMapFinishMsg: isResumed=" + getActivityHost().isResumed()
                + ", isStartupFinished=" + isStartupFinished() + ", isGFrameFirstDrew=" + isGFrameFirstDrew2());
        if (!firstStartup) {
            return;
        }
        // Hides only if the first frame is drawn and the activity is resumed; otherwise this
        // message posts nothing.
        if (isGFrameFirstDrew2() && getActivityHost().isResumed()) {
            postDelayCoverGone("onMapFinishMsg", coverDelay);
        }
    }

    @Override
    public void onGFrameFirstDraw() {
        debugLog("onGFrameFirstDraw");
        if (!firstStartup) {
            return;
        }
        if (!isCoverVisible()) {
            return;
        }
        boolean isResumed = getActivityHost().isResumed();
        if (isSurfaceDestroyed() || !isResumed) {
            debugLog("ignore hidden cover, isResume=" + isResumed + ",isSurfaceDestroyed=" + isSurfaceDestroyed());
            return;
        }
        // Order matters here. An already swapped buffer hides after coverDelay even on the main
        // page, and only after that check does the main page wait for the map-finish message.
        // Other pages hide only when the render status is Destroyed.
        if (getMapStatusProvider().isMapBufferSwapped()) {
            debugLog("MapBufferSwapped yet,  hide cover");
            postDelayCoverGone("onGFrameFirstDraw", coverDelay);
            return;
        }
        if (getMapStatusProvider().isMainPage()) {
            // 首页：等待 mapFinish 再隐藏封面
            debugLog("wait mapFinish to hide cover");
            return;
        }
        if (getMapStatusProvider().getMapRenderStatus() == MapStatusProvider.MapRenderStatus.Destroyed) {
            debugLog("in Activating Page");
            postDelayCoverGone("onGFrameFirstDraw", coverDelay);
        } else {
            debugLog("In Warn Page/Boot, wait mapFinish to hide cover");
        }
    }

    @Override
    public void onMapRenderSwapped() {
        if (!isStartupFinished() || !isGFrameFirstDrew2() || !getActivityHost().isResumed()) {
            return;
        }
        if (getMapStatusProvider().isMainPage()) {
            postDelayCoverGone("onMapRenderSwapped", coverDelay);
        } else {
            // Non-main pages wait an extra 500 ms; for example, a coverDelay of 300 gives 800 ms.
            postDelayCoverGone("onMapRenderSwapped", coverDelay + 500);
        }
    }

    public final int computeHideDelay() {
        int waitCountDown;
        // Starts from 2000 ms and adjusts it by phase: fore-back may drop it to 500, and activity
        // creation may raise it to 10000 or 18000. Guiding then doubles the result, so 10000
        // becomes 20000.
        if (!getActivityHost().isActivityCreating()) {
            // fore-back
            waitCountDown = adjustDelayForForeBack(2000);
        } else {
            // 1st, Activity 创建中
            waitCountDown = adjustDelayForStartup(2000);
        }
        if (getMapStatusProvider().isGuiding() || getMapStatusProvider().isGuidingLastFore()) {
            waitCountDown *= 2;
        }
        return waitCountDown;
    }

    public final boolean isGFrameFirstDrew2() {
        return getMapStatusProvider().isGFrameFirstDrew();
    }

    public boolean isInitFinished2() {
        return getMapStatusProvider().isInitFinished();
    }

    public final boolean isStartupFinished() {
        // Without firstStartup, startup counts as finished when the index fragment is in the
        // foreground; with it, startup is finished when the map status reports init finished.
        if (!firstStartup) {
            debugLog("isStartupFinished  isSupportFirstStartup=" + getMapStatusProvider().isIndexFragmentForeground());
            return getMapStatusProvider().isIndexFragmentForeground();
        }
        boolean result = isInitFinished2();
        if (!result) {
            debugLog("isStartupFinished=false");
        }
        return result;
    }

    public final boolean isSurfaceDestroyed() {
        // The surface counts as destroyed when the map view link's lifecycle status is Destroyed.
        return getMapRenderer().getMapViewCbLinkView().getStatus() == ActivityHost.LifecycleState.Destroyed;
    }

    public boolean isCoverVisible() {
        View coverView = getView();
        // With no cover view, wndReuse decides the answer. With a view, only VISIBLE counts, so
        // INVISIBLE is treated as hidden just like GONE.
        if (coverView == null) {
            if (wndReuse) {
                return true;
            } else {
                return false;
            }
        } else {
            if (getView().getVisibility() == View.VISIBLE) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void tryAttachPlugin(ActivityHost.LifecycleEvent currentEvent) {
        // Attaches only on the OnViewInflated event and only if the firstStartup or cover config
        // is on; every other event returns without reading config.
        boolean coverOrFirstStartup = Config.firstStartup.getBoolean() || Config.cover.getBoolean();
        if (ActivityHost.LifecycleEvent.OnViewInflated == currentEvent && coverOrFirstStartup) {
        }  else { return; }

        // The fields are filled before attachPlugin, so callbacks fired after attaching see the
        // configured values.
        wndReuse = Config.wndReuse.getBoolean();
        firstStartup = Config.firstStartup.getBoolean();
        coverDelay = Config.coverDelay.getInt();
        getSurfaceViewManager().attachPlugin(this);
    }

    @Override
    public void onChildPageChanged(boolean isHost) {
        // Only during an activity creation started by a widget jump intent, and after the first
        // frame, does a page change hide the cover.
        if (!getActivityHost().isActivityCreating() || !getActivityHost().isWidgetJumpIntent()) {
            return;
        }
        if (!isGFrameFirstDrew2())
            return;
        postDelayCoverGone("onPageChanged-widgetJump", coverDelay);
    }

    public void postDelayCoverGone(String flag, int delayMills) {
        // Requests are dropped when the cover is already hidden, or when a pending hide has a
        // delay no longer than this one. Delays are compared as given, not as time remaining: a
        // pending 500 beats a new 2000, while a pending 2000 is replaced by a new 500.
        if (!isCoverVisible()) {
            debugLog("postDelayCoverGone " + flag + ", cover visible= " + isCoverVisible());
            return;
        }
        if (delayedGone.canIgnore(flag, delayMills))
            return;

        // A zero delay on the main thread hides synchronously. A zero delay from another thread,
        // or any positive delay, goes through the handler after the queued runnable is removed, so
        // only one stays posted.
        if (delayMills == 0 && Thread.currentThread() == Looper.getMainLooper().getThread()) {
            debugLog("postDelayCoverGone imd in main thread");
            delayedGone.cancelAndRun(flag);
        } else {
            delayedGone.cancel();
            // schedule records the tag and delay before posting, so canIgnore sees the request as
            // pending until run or cancel clears it.
            delayedGone.schedule(flag, delayMills);
            getHandler().postDelayed(delayedGone, delayMills);
        }
    }

    @Override
    public void release() {
        ConfigApplier.releaseDefault(this);
    }

    @Override
    public void apply() {
        ConfigApplier.applyDefault(this);
    }

    @Override
    public String getName() {
        return "SurfaceViewManagerCover";
    }

    @Override
    public Handler getHandler() {
        return ManagerAccess.getHandler(this);
    }

    @Override
    public MapController getMapController() {
        return ManagerAccess.getMapController(this);
    }

    @Override
    public void debugLog(String msg) {
        ManagerAccess.debugLog(this, msg);
    }

    @Override
    public ActivityHost getActivityHost() {
        return ManagerAccess.getActivityHost(this);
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
    public SurfaceViewManager getSurfaceViewManager() {
        return ManagerAccess.getSurfaceViewManager(this);
    }

    @Override
    public MapStatusProvider getMapStatusProvider() {
        return ManagerAccess.getMapStatusProvider(this);
    }

    @Override
    public void refresh(boolean cover) {
        ConfigApplier.refreshWithFlag(this, cover);
    }

    @Override
    public void onCoverVisibleChange(boolean visible) {
        ConfigApplier.applyWithFlag(this, visible);
    }

    @Override
    public void onApplicationCreated(Context application) {
        LifecycleDispatch.dispatchApplicationCreated(this, application);
    }

    @Override
    public void onActivityCreated() {
        LifecycleDispatch.dispatchActivityCreated(this);
    }

    @Override
    public void onActivityResumed() {
        // With firstStartup, every resume schedules a hide; otherwise only resumes outside
        // activity creation do. Each waits computeHideDelay plus coverDelay.
        if (firstStartup) {
            postDelayCoverGone("onWindowFocusChanged", computeHideDelay() + coverDelay);
        } else if (!getActivityHost().isActivityCreating()) {
            // fore-back
            postDelayCoverGone("onWindowFocusChanged", computeHideDelay() + coverDelay);
        }
    }

    @Override
    public void onActivityPaused() {
        LifecycleDispatch.dispatchActivityPaused(this);
    }

    @Override
    public void onActivityDestroyed() {
        // Cancelling first removes the queued runnable before the plugin leaves the manager.
        delayedGone.cancel();
        getSurfaceViewManager().detachPlugin(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus, MapStatusProvider.MapRenderStatus renderState) { }

    @Override
    public void onMapDestroyed() {
        // A destroyed map drops any pending hide; nothing here schedules a new one.
        delayedGone.cancel();
    }

    @Override
    public void onUICreated() {
        // A fore-back return into a non-main page before init finishes also schedules a hide from
        // here.
        if (!getActivityHost().isActivityCreating() && !getMapStatusProvider().isInitFinished() && !getMapStatusProvider().isMainPage()) {
            debugLog("fore-back in Active Pager, postDelayCoverGone");
            postDelayCoverGone("onUICreated", computeHideDelay() + coverDelay);
        }
    }

    @Override
    public void onViewInflated() { }

    @Override
    public void onActivityStarted() { }

    @Override
    public void onActivityStopped() { }

    @Override
    public void onMapCreated() {
        MapEventDispatch.dispatchMapCreated(this);
    }

    @Override
    public void onMapSizeChanged(int width, int height) {
        MapEventDispatch.dispatchMapSizeChanged(this, width, height);
    }

    @Override
    public void onMapRedrawNeeded() {
        MapEventDispatch.dispatchMapRedrawNeeded(this);
    }

    @Override
    public void onUISizeChanged(int width, int height) {
        MapEventDispatch.dispatchUISizeChanged(this, width, height);
    }

    @Override
    public void onUIDestroyed() {
        MapEventDispatch.dispatchUIDestroyed(this);
    }

    @Override
    public void onUiTouched(View view, MotionEvent event) {
        LifecycleDispatch.dispatchUiTouched(this, view, event);
    }

    /** 延时隐藏封面的任务；同一时间只保留一个待执行的请求。 */
    public class DelayedCoverGone implements Runnable {
        /**
         * Non-null while a hide is queued; run and cancel reset it to null, and canIgnore relies
         * on that.
         */
        public String pendingTag;
        public int pendingDelay;

        /** 取消已排队的任务并立即执行。 */
        public void cancelAndRun(String flag) {
            // cancel runs first, so a copy still posted on the handler does not hide a second
            // time.
            cancel();
            pendingTag = flag;
            pendingDelay = 0;
            run();
        }

        public void schedule(String flag, int delayMills) {
            pendingTag = flag;
            pendingDelay = delayMills;
        }

        @Override
        public void run() {
            debugLog("Make Cover GONE : " + pendingTag + ", delay=" + pendingDelay + ", visible=" + isCoverVisible());
            makeCoverVisible(false);
            // Clearing after the hide lets the next request be accepted instead of ignored.
            pendingTag = null;
            pendingDelay = 0;
        }

        public boolean canIgnore(String flag, int delayMills) {
            if (pendingTag != null && (pendingDelay <= delayMills)) {
                debugLog("canIgnore fore: " + pendingTag + ", delay=" + pendingDelay + ", back=" + flag + ", delay=" + delayMills);
                return true;
            }
            return false;
        }
        public void cancel() {
            getHandler().removeCallbacks(this);
            pendingTag = null;
            pendingDelay = 0;
        }
    }
}
