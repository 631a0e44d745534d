/*
 * Drives the reused map surface through activity and map lifecycle callbacks and shows a splash
 * overlay while the JNI context reports its permission status. That flag, read in
 * onActivityCreated, gates the work: while it is set, the map create, destroy and size callbacks
 * only log, and onActivityStarted puts a full-window ImageView over the activity. onViewInflated
 * clears the flag and replays onMapCreated, and the splash is removed on the first drawn frame or
 * when the activity stops. Surface events are forwarded to runnables on the presenter, while
 * service accessors and config calls are delegated to ManagerAccess and ConfigApplier.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.autonavi.eaglet.surfacemng.Adapter;
import com.autonavi.eaglet.surfacemng.cfg.Config;

public class SurfaceSplashPlugin implements SurfacePlugin {
    /**
     * Non-null exactly while the splash is attached to the window manager; addSplash and
     * removeSplash both check it so repeated calls do nothing.
     */
    public ImageView splashView;
    /**
     * One shared instance, so removeCallbacks can find and cancel an earlier post of it.
     */
    public final Runnable removeSplashTask = this::removeSplash;
    public int mapHeight;
    public boolean lackOfPermission;
    /**
     * Set by onMapRenderCreated and cleared by onMapDestroyed; volatile so a write is visible to
     * reads on other threads. onActivityStopped uses it to detect a surface destroy that never
     * arrived.
     */
    public volatile boolean renderCreated;
    public int mapWidth;

    public SurfaceSplashPlugin() {
    }

    public final SurfaceViewManagerReuse getPresenter() {
        return (SurfaceViewManagerReuse) getMapRenderer().getMapViewCbLinkView();
    }

    @Override
    public void onActivityCreated() {
        // Read before takeSurface so the later map create, destroy and size callbacks see it.
        this.lackOfPermission = Adapter.JNIContext().getShowPermissionStatus();
        getPresenter().takeSurface();
    }

    @Override
    public void onActivityResumed() {

    }

    @Override
    public void onActivityPaused() {
        LifecycleDispatch.dispatchActivityPaused(this);
    }

    @Override
    public void onActivityDestroyed() {
        Adapter.JNIContext().removeLayoutListener(getSurfaceConfig().getSurfaceView());
    }

    @Override
    public void onForeground(boolean isForeground) {
        debugLog("onIndexFragmentForeground");
    }

    @Override
    public void onApplicationCreated(Context context) {

    }

    @Override
    public void onMapCreated() {
        // The size is stored even when the permission flag stops the rest, so onMapSizeChanged has
        // a baseline to compare with.
        this.mapWidth = getPresenter().getSurfaceWidth();
        this.mapHeight = getPresenter().getSurfaceHeight();
        if (this.lackOfPermission) {
            debugLog("onMapCreated lack of permission");
            return;
        }
        getPresenter().createdRunnable.run();
    }

    @Override
    public void onMapDestroyed() {
        if (this.lackOfPermission) {
            debugLog("onMapDestroyed lack of permission");
            return;
        }
        debugLog("onMapDestroyed");
        getPresenter().destroyedRunnable.run();
        // Skipped on the early return above, so with the flag set, renderCreated keeps its last
        // value.
        this.renderCreated = false;
    }

    @Override
    public void onUICreated() {
        MapEventDispatch.dispatchUICreated(this);
    }

    @Override
    public void onUIDestroyed() {
    }

    @Override
    public void onUISizeChanged(int width, int height) {
        MapEventDispatch.dispatchUISizeChanged(this, width, height);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus, MapStatusProvider.MapRenderStatus windowStatus) {
    }

    @Override
    public void onMapSizeChanged(int width, int height) {
        if (this.lackOfPermission) {
            debugLog("onMapSizeChanged lack of permission");
            return;
        }
        if (this.mapWidth != width || this.mapHeight != height) {
            this.mapWidth = width;
            this.mapHeight = height;
        }
        // The presenter's changed runnable runs on every call, whether or not the size differed.
        getPresenter().changedRunnable.run();
    }

    @Override
    public void onMapRenderCreated() {
        debugLog("onMapRenderCreated");
        this.renderCreated = true;
    }

    @Override
    public void onMapRenderSwapped() {
        debugLog("onMapRenderSwapped");
    }

    @Override
    public void onMapRedrawNeeded() {

    }

    @Override
    public void onGFrameFirstDraw() {
        debugLog("onGFrameFirstDraw: ");
        // Calling removeCallbacks before post keeps at most one pending removal when several
        // first-frame events arrive.
        if (this.splashView != null) {
            getHandler().removeCallbacks(this.removeSplashTask);
            getHandler().post(this.removeSplashTask);
        }
    }

    public final UiViewCbLinkView getSurfaceConfig() {
        return getMapRenderer().getUiViewCbLinkView();
    }

    @Override
    public void onCoverVisibleChange(boolean visible) {
        debugLog("onCoverVisibleChange " + visible);
    }

    @Override
    public void onViewInflated() {
        debugLog("onViewInflated mIsLackOfPermission=" + this.lackOfPermission);
        Adapter.JNIContext().addLayoutListener(getSurfaceConfig().getSurfaceView());
        if (this.lackOfPermission) {
            this.lackOfPermission = false;
            // Replays the map creation that was skipped while the flag was set, unless the
            // presenter has already been destroyed.
            if (ActivityHost.LifecycleState.Destroyed != getPresenter().getStatus()) {
                onMapCreated();
            }
        }
    }

    @Override
    public void onUiTouched(View view, MotionEvent event) {
        LifecycleDispatch.dispatchUiTouched(this, view, event);
    }

    public final void addSplash() {
        if (this.splashView != null) {
            debugLog("addSplash already");
            return;
        }
        Activity activity = getActivityHost().getActivity();
        Window window = activity.getWindow();
        // Prefers the "starting_bg_style" drawable. getIdentifier returns 0 when a name is absent,
        // which triggers the fallback name; if both are absent, getDrawable receives 0 and throws.
        int res = activity.getResources().getIdentifier("starting_bg_style", "drawable", activity.getPackageName());
        if (res == 0) {
            res = activity.getResources().getIdentifier("starting_bg", "drawable", activity.getPackageName());
        }
        Drawable splashDrawable = activity.getResources().getDrawable(res, activity.getTheme());
        this.splashView = new ImageView(activity);
        this.splashView.setBackground(splashDrawable);
        // Added through the window manager with the activity window's own layout attributes, so
        // the splash matches that window's size and flags.
        window.getWindowManager().addView(splashView, window.getAttributes());
        debugLog("addSplash");
    }

    @Override
    public void onActivityStarted() {
        if (this.lackOfPermission) {
            addSplash();
        }
    }

    @Override
    public void onActivityStopped() {
        // A render still marked created at stop means no surface destroy arrived, so the
        // presenter's destroy callback is run by hand with a null holder.
        if (this.renderCreated) {
            debugLog("Error: Not received onSurfaceDestroyed");
            getPresenter().surfaceCallback2.surfaceDestroyed(null);
        }
        // Cancels a queued removal and removes the splash at once, so no splash stays on the
        // window after stop.
        getHandler().removeCallbacks(this.removeSplashTask);
        this.removeSplashTask.run();
    }

    @Override
    public void refresh() {
        ConfigApplier.refreshDefault(this);
    }

    @Override
    public void refresh(boolean syncCall) {
        ConfigApplier.refreshWithFlag(this, syncCall);
    }

    @Override
    public void reset(boolean syncCall) {
        ConfigApplier.resetWithFlag(this, syncCall);
    }

    @Override
    public void apply() {
        ConfigApplier.applyDefault(this);
    }


    @Override
    public void clear(boolean syncCall) {
        ConfigApplier.clearWithFlag(this, syncCall);
    }

    @Override
    public String getName() {
        return "SurfaceViewManagerReuse";
    }

    @Override
    public void tryAttachPlugin(ActivityHost.LifecycleEvent lifecycleEvent) {
        // Attaches only on OnApplicationInitiated and only when window reuse is configured; the
        // three config values are set first, before attachPlugin.
        boolean allowWndReuse = Config.wndReuse.getBoolean();
        if (ActivityHost.LifecycleEvent.OnApplicationInitiated == lifecycleEvent && allowWndReuse) {
            Config.fitMapSize.setValue("true");
            Config.mapResumeOnViewCreate.setValue("true");
            Config.uiOffset.setValue("true");
            getSurfaceViewManager().attachPlugin(this);
        }
    }

    @Override
    public View getView() {
        return ManagerAccess.getView(this);
    }

    @Override
    public MapStatusProvider getMapStatusProvider() {
        return ManagerAccess.getMapStatusProvider(this);
    }

    @Override
    public ActivityHost getActivityHost() {
        return ManagerAccess.getActivityHost(this);
    }

    @Override
    public void debugLog(String message) {
        ManagerAccess.debugLog(this, message);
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
    public MapRenderer getMapRenderer() {
        return ManagerAccess.getMapRenderer(this);
    }

    @Override
    public MapController getMapController() {
        return ManagerAccess.getMapController(this);
    }

    public final void removeSplash() {
        // Does nothing when no splash is attached, so the stop path and the posted task may both
        // call it.
        if (this.splashView != null) {
            Activity activity = getActivityHost().getActivity();
            Window window = activity.getWindow();
            WindowManager windowManager = window.getWindowManager();
            windowManager.removeView(this.splashView);
            this.splashView = null;
            debugLog("removeSplash");
        }
    }
}
