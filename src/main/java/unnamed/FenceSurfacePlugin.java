package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.autonavi.eaglet.surfacemng.cfg.Config;

public class FenceSurfacePlugin implements SurfacePlugin {
	public boolean fenceEnabled;
	/**
	 * Volatile because the flag is written on lock and unlock and read in the callbacks that
	 * release the lock.
	 */
	public volatile boolean waiting;
	public boolean mapSizeReady;
	public boolean uiSizeReady;
	// 最长等待时间
	public static int initMaxWait = Config.mapInitMaxWait.getInt();

	@Override
	public ActivityHost getPluginEvent() {
		return SurfacePluginDefaults.getPluginEvent(this);
	}

	@Override
	public void onApplicationCreated(Context app) {
		ActivityListenerDefaults.onApplicationCreated(this, app);
	}

	@Override
	public void onViewHook() {
		ConfigApplier.applyDefault(this);
	}

	@Override
	public void onUIHook() {
	}

	@Override
	public void onMapCreatedHook() {
	}

	@Override
	public void onMapStateSync() {
		ConfigApplier.refreshDefault(this);
	}

	@Override
	public void onGFrameFirstDraw() {
		if (fenceEnabled) {
			if (waiting) {
				debugLog("onGFrameFirstDraw, release lock");
				releaseLock();
			}
		}
	}

	@Override
	public void onIndexFragmentForeground(boolean isForeground) {
		if (fenceEnabled) {
			if (waiting) {
				debugLog("onIndexFragmentForeground, release lock");
				releaseLock();
			}
		}
	}

	/**
	 * Waits at most initMaxWait, as passed to LockManager.
	 */
	public void acquireLock() {
		waiting = true;
		LockManager.getInstance().lock(initMaxWait);
	}

	/**
	 * The flag is cleared after unlock, so a callback arriving during unlock may call release a
	 * second time.
	 */
	public void releaseLock() {
		LockManager.getInstance().unlock();
		waiting = false;
	}

	@Override
	public void onUICreated() {
	}

	@Override
	public void onMapCreated() {
	}

	@Override
	public void onUIDestroyed() {
		SurfaceListenerDefaults.onUIDestroyed(this);
	}

	@Override
	public void onMapDestroyed() {
		SurfaceListenerDefaults.onMapDestroyed(this);
	}

	@Override
	public void onActivityCreated() {
	}

	@Override
	public void onActivityStarted() {
	}

	@Override
	public void onActivityResumed() {
		ActivityListenerDefaults.onActivityResumed(this);
	}

	@Override
	public void onActivityPaused() {
		ActivityListenerDefaults.onActivityPaused(this);
	}

	@Override
	public void onActivityStopped() {
	}

	@Override
	public void onActivityDestroyed() {
		getPluginManager().detachPlugin(this);
		mapSizeReady = false;
		uiSizeReady = false;
	}

	@Override
	public void onMapSizeChanged(int mapWidth, int mapHeight) {
		debugLog("onMapSizeChanged");
		// Only the first size event counts; both flags are cleared again when the activity is
		// destroyed.
		if (!mapSizeReady) {
			mapSizeReady = true;
			if (fenceEnabled) {
				checkFence();
			}
		}
	}

	@Override
	public void onUISizeChanged(int viewWidth, int viewHeight) {
		debugLog("onUISizeChanged");
		if (!uiSizeReady) {
			uiSizeReady = true;
			if (fenceEnabled) {
				checkFence();
			}
		}
	}

	/**
	 * Locks only after both sizes are known and while the index screen is neither in the
	 * foreground nor done initialising; the first frame draw or index foreground releases it.
	 */
	public void checkFence() {
		if (!getFenceView().isIndexFragmentForeground()
				&& !getFenceView().isInitFinished() && uiSizeReady
				&& mapSizeReady) {
			debugLog("onFence");
			acquireLock();
		}
	}

	@Override
	public void onMapRedrawNeeded() {
		SurfaceListenerDefaults.onMapRedrawNeeded(this);
	}

	@Override
	public void onUiTouched(View view, MotionEvent event) {
		ActivityListenerDefaults.onUiTouched(this, view, event);
	}

	@Override
	public void onViewInflated() {
		ActivityListenerDefaults.onViewInflated(this);
	}

	@Override
	public void onCoverVisibleChange(boolean isVisible) {
		ConfigApplier.applyWithFlag(this, isVisible);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus,
			MapStatusProvider.MapRenderStatus renderStatus) {
		ConfigApplier.applyWithCallback(this, hasFocus, renderStatus);
	}

	@Override
	public void tryAttachPlugin(ActivityHost.LifecycleEvent event) {
		// The config is read on every event, but attaching happens only on application init and
		// only when the fence is enabled.
		fenceEnabled = Config.fence.getBoolean();
		if (ActivityHost.LifecycleEvent.OnApplicationInitiated == event && fenceEnabled) {
			if (fenceEnabled) {
				Config.mapResumeOnViewCreate.setValue("true");
			}
			getPluginManager().attachPlugin(this);
		}
	}

	@Override
	public MapStatusProvider getFenceView() {
		return SurfacePluginDefaults.getFenceView(this);
	}

	@Override
	public void setStateFlag(boolean forceOrInit) {
		ConfigApplier.clearWithFlag(this, forceOrInit);
	}

	@Override
	public void setUIVisible(boolean isVisible) {
		ConfigApplier.refreshWithFlag(this, isVisible);
	}

	@Override
	public void setPluginEnabled(boolean enabled) {
		ConfigApplier.resetWithFlag(this, enabled);
	}

	@Override
	public Handler getHandler() {
		return SurfacePluginDefaults.getHandler(this);
	}

	@Override
	public SurfaceViewManager getPluginManager() {
		return SurfacePluginDefaults.getPluginManager(this);
	}

	@Override
	public MapRenderer getTouchTarget() {
		return SurfacePluginDefaults.getTouchTarget(this);
	}

	@Override
	public MapController getMapController() {
		return SurfacePluginDefaults.getMapController(this);
	}

	@Override
	public View getMapView() {
		return SurfacePluginDefaults.getMapView(this);
	}

	@Override
	public String getPluginName() {
		return "SurfaceViewManagerFence";
	}

	@Override
	public void debugLog(String content) {
		SurfacePluginDefaults.debugLog(this, content);
	}

}
