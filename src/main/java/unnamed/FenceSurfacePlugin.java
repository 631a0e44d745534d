/*
 * Holds the lock from LockManager while the map starts up, when the fence config is on, and
 * releases it on the first map frame or when the index fragment comes to the foreground. The lock
 * is taken once both the map size and the UI size have been reported for the first time, if the
 * index fragment is not in the foreground and init is not finished. The plugin attaches itself
 * only on OnApplicationInitiated and detaches on activity destroy, which also clears the size
 * flags. Most other callbacks are handed to the shared dispatch and config helpers.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.autonavi.eaglet.surfacemng.cfg.Config;

public class FenceSurfacePlugin implements SurfacePlugin {
	/**
	 * Re-read from Config.fence on each tryAttachPlugin call; every acquire and release path
	 * checks it.
	 */
	public boolean fenceEnabled;
	/**
	 * Marks a held lock; volatile, so a write on one thread is visible to callbacks on another.
	 */
	public volatile boolean waiting;
	/**
	 * Together with uiSizeReady, records the first size report; onActivityDestroyed clears both so
	 * the next activity checks the fence again.
	 */
	public boolean mapSizeReady;
	public boolean uiSizeReady;
	// 最长等待时间
	public static int initMaxWait = Config.mapInitMaxWait.getInt();

	@Override
	public ActivityHost getActivityHost() {
		return ManagerAccess.getActivityHost(this);
	}

	@Override
	public void onApplicationCreated(Context app) {
		LifecycleDispatch.dispatchApplicationCreated(this, app);
	}

	@Override
	public void apply() {
		ConfigApplier.applyDefault(this);
	}

	@Override
	public void clear() {
	}

	@Override
	public void onMapRenderCreated() {
	}

	@Override
	public void refresh() {
		ConfigApplier.refreshDefault(this);
	}

	@Override
	public void onGFrameFirstDraw() {
		// Releases only while waiting is true; a first draw with no lock held does nothing.
		if (fenceEnabled) {
			if (waiting) {
				debugLog("onGFrameFirstDraw, release lock");
				releaseLock();
			}
		}
	}

	@Override
	public void onForeground(boolean isForeground) {
		if (fenceEnabled) {
			if (waiting) {
				debugLog("onIndexFragmentForeground, release lock");
				releaseLock();
			}
		}
	}

	public void acquireLock() {
		// waiting is set before lock is called, so if lock blocks, the release callbacks already
		// see true.
		waiting = true;
		LockManager.getInstance().lock(initMaxWait);
	}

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
		MapEventDispatch.dispatchUIDestroyed(this);
	}

	@Override
	public void onMapDestroyed() {
		MapEventDispatch.dispatchMapDestroyed(this);
	}

	@Override
	public void onActivityCreated() {
	}

	@Override
	public void onActivityStarted() {
	}

	@Override
	public void onActivityResumed() {
		LifecycleDispatch.dispatchActivityResumed(this);
	}

	@Override
	public void onActivityPaused() {
		LifecycleDispatch.dispatchActivityPaused(this);
	}

	@Override
	public void onActivityStopped() {
	}

	@Override
	public void onActivityDestroyed() {
		// Detaching and clearing the flags makes a later attach start the fence check from
		// scratch.
		getSurfaceViewManager().detachPlugin(this);
		mapSizeReady = false;
		uiSizeReady = false;
	}

	@Override
	public void onMapSizeChanged(int mapWidth, int mapHeight) {
		debugLog("onMapSizeChanged");
		// Only the first map size report counts; later resizes skip the fence check.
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

	public void checkFence() {
		// Because each size callback calls this only once, the lock is taken on whichever size
		// arrives second. For example, the map size arrives first with uiSizeReady false, so
		// nothing happens; the UI size then arrives and the lock is taken.
		if (!getMapStatusProvider().isIndexFragmentForeground()
				&& !getMapStatusProvider().isInitFinished() && uiSizeReady
				&& mapSizeReady) {
			debugLog("onFence");
			acquireLock();
		}
	}

	@Override
	public void onMapRedrawNeeded() {
		MapEventDispatch.dispatchMapRedrawNeeded(this);
	}

	@Override
	public void onUiTouched(View view, MotionEvent event) {
		LifecycleDispatch.dispatchUiTouched(this, view, event);
	}

	@Override
	public void onViewInflated() {
		LifecycleDispatch.dispatchViewInflated(this);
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
		// Reads the flag on every event but attaches only for OnApplicationInitiated with the
		// fence on, setting mapResumeOnViewCreate to true before attaching.
		fenceEnabled = Config.fence.getBoolean();
		if (ActivityHost.LifecycleEvent.OnApplicationInitiated == event && fenceEnabled) {
			if (fenceEnabled) {
				Config.mapResumeOnViewCreate.setValue("true");
			}
			getSurfaceViewManager().attachPlugin(this);
		}
	}

	@Override
	public MapStatusProvider getMapStatusProvider() {
		return ManagerAccess.getMapStatusProvider(this);
	}

	@Override
	public void clear(boolean forceOrInit) {
		ConfigApplier.clearWithFlag(this, forceOrInit);
	}

	@Override
	public void refresh(boolean isVisible) {
		ConfigApplier.refreshWithFlag(this, isVisible);
	}

	@Override
	public void reset(boolean enabled) {
		ConfigApplier.resetWithFlag(this, enabled);
	}

	@Override
	public Handler getHandler() {
		return ManagerAccess.getHandler(this);
	}

	@Override
	public SurfaceViewManager getSurfaceViewManager() {
		return ManagerAccess.getSurfaceViewManager(this);
	}

	@Override
	public MapRenderer getMapRenderer() {
		return ManagerAccess.getMapRenderer(this);
	}

	@Override
	public MapController getMapController() {
		return ManagerAccess.getMapController(this);
	}

	@Override
	public View getView() {
		return ManagerAccess.getView(this);
	}

	@Override
	public String getName() {
		return "SurfaceViewManagerFence";
	}

	@Override
	public void debugLog(String content) {
		ManagerAccess.debugLog(this, content);
	}

}
