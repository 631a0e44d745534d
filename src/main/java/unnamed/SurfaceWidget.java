/*
 * Surface-manager plugin for a cover widget. It holds no state and forwards almost every callback,
 * with itself as argument, to static helpers. ManagerAccess handles accessors, ConfigApplier
 * handles apply, reset, refresh, release and clear, and LifecycleDispatch and MapEventDispatch
 * handle activity, UI and map events. On application creation it copies the configured window id
 * and maximum frame count into TurboConfig and sets the widgetCover eaglet variable to 1. It
 * attaches itself to its SurfaceViewManager only on the OnApplicationInitiated event while
 * Config.widgetCover is true.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.autonavi.eaglet.surfacemng.Adapter;
import com.autonavi.eaglet.surfacemng.cfg.Config;
import com.autonavi.eaglet.surfacemng.cfg.VarBuilder;

public class SurfaceWidget implements SurfacePlugin {

    @Override
    public void onApplicationCreated(Context context) {
        applyWndConfig();
        applyCoverVariable();
    }

    /**
     * Any other lifecycle event, or a false widgetCover setting, leaves the plugin unattached.
     */
    @Override
    public void tryAttachPlugin(ActivityHost.LifecycleEvent event) {
        boolean attach = false;
        if (ActivityHost.LifecycleEvent.OnApplicationInitiated == event && Config.widgetCover.getBoolean()) {
            attach = true;
        }
        if (attach) {
            getSurfaceViewManager().attachPlugin(this);
        }
    }

    @Override
    public SurfaceViewManager getSurfaceViewManager() {
        // Every accessor is resolved through ManagerAccess with this plugin as the key, since the
        // widget keeps no references of its own.
        return ManagerAccess.getSurfaceViewManager(this);
    }

    @Override
    public void reset(boolean result) {
        // Flagged variants of reset, refresh, release and clear go to ConfigApplier's WithFlag
        // methods, while the no-argument variants below go to its Default methods.
        ConfigApplier.resetWithFlag(this, result);
    }

    @Override
    public View getView() {
        return ManagerAccess.getView(this);
    }

    @Override
    public void refresh(boolean result) {
        ConfigApplier.refreshWithFlag(this, result);
    }

    @Override
    public Handler getHandler() {
        return ManagerAccess.getHandler(this);
    }

    @Override
    public void release(boolean result) {
        ConfigApplier.releaseWithFlag(this, result);
    }

    @Override
    public MapRenderer getMapRenderer() {
        return ManagerAccess.getMapRenderer(this);
    }

    @Override
    public void clear(boolean result) {
        ConfigApplier.clearWithFlag(this, result);
    }

    @Override
    public void debugLog(String msg) {
        ManagerAccess.debugLog(this, msg);
    }

    @Override
    public void release() {
        ConfigApplier.releaseDefault(this);
    }

    @Override
    public void refresh() {
        ConfigApplier.refreshDefault(this);
    }

    @Override
    public String getName() {
        // Fixed name that identifies this plugin to its host.
        return "SurfaceViewManagerWidget";
    }

    @Override
    public void clear() {
        ConfigApplier.clearDefault(this);
    }

    @Override
    public MapStatusProvider getMapStatusProvider() {
        return ManagerAccess.getMapStatusProvider(this);
    }

    @Override
    public MapController getMapController() {
        return ManagerAccess.getMapController(this);
    }

    @Override
    public void reset() {
        ConfigApplier.resetDefault(this);
    }

    @Override
    public void apply() {
        ConfigApplier.applyDefault(this);
    }

    @Override
    public ActivityHost getActivityHost() {
        return ManagerAccess.getActivityHost(this);
    }

    @Override
    public void onActivityCreated() {
        LifecycleDispatch.dispatchActivityCreated(this);
    }

    @Override
    public void onActivityDestroyed() {
        LifecycleDispatch.dispatchActivityDestroyed(this);
    }

    @Override
    public void onActivityPaused() {
        LifecycleDispatch.dispatchActivityPaused(this);
    }

    @Override
    public void onActivityResumed() {
        LifecycleDispatch.dispatchActivityResumed(this);
    }

    @Override
    public void onActivityStarted() {
        LifecycleDispatch.dispatchActivityStarted(this);
    }

    @Override
    public void onActivityStopped() {
        LifecycleDispatch.dispatchActivityStopped(this);
    }

    @Override
    public void onCoverVisibleChange(boolean visible) {
        // Visibility changes reuse the flagged apply path, with the visibility as the flag.
        ConfigApplier.applyWithFlag(this, visible);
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
    public void onMapRedrawNeeded() {
        MapEventDispatch.dispatchMapRedrawNeeded(this);
    }

    @Override
    public void onMapSizeChanged(int width, int height) {
        MapEventDispatch.dispatchMapSizeChanged(this, width, height);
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
    public void onUISizeChanged(int width, int height) {
        MapEventDispatch.dispatchUISizeChanged(this, width, height);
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
    public void onWindowFocusChanged(boolean focused, MapStatusProvider.MapRenderStatus mapState) {
        // Focus changes also pass the current map render status to ConfigApplier.
        ConfigApplier.applyWithCallback(this, focused, mapState);
    }

    /**
     * Logs the TurboConfig values before and after, printing "none" when a key is unset, so the
     * overrides can be compared.
     */
    public final void applyWndConfig() {
        debugLog("origin wndId=" + Adapter.TurboConfig().getValue(Config.widgetWndId.name, "none") + ", maxFrame="
                + Adapter.TurboConfig().getValue(Config.widgetCoverMaxFrame.name, "none"));
        String wnd = Config.widgetWndId.getValue();
        int frame = Config.widgetCoverMaxFrame.getInt();
        // Only a non-empty configured window id overrides TurboConfig; null or "" keeps the
        // existing value.
        if (wnd != null && wnd.length() > 0) {
            Adapter.TurboConfig().setValue(Config.widgetWndId.name, wnd);
        }
        // A frame count of 0 or below keeps the existing value; e.g. 30 is written as the string
        // "30".
        if (frame > 0) {
            Adapter.TurboConfig().setValue(Config.widgetCoverMaxFrame.name, String.valueOf(frame));
        }
        debugLog("get new wndId=" + Adapter.TurboConfig().getValue(Config.widgetWndId.name, "none") + ", maxFrame="
                + Adapter.TurboConfig().getValue(Config.widgetCoverMaxFrame.name, "none"));
    }

    public final void applyCoverVariable() {
        // Set to 1 on every application creation, independent of whether tryAttachPlugin later
        // attaches.
        VarBuilder.setEagletVariable(Config.widgetCover.name, 1);
    }

}
