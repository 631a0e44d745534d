/*
 * Fans out host lifecycle, map-render and UI events to a set of surface plugins. The constructor
 * creates a fixed list of declared plugins, some only on newer API levels. A declared plugin gets
 * callbacks only once it is in the attached list, and within this class only attachPlugin adds to
 * that list. Some hooks (application created, activity created, view inflated, foreground, first
 * GFrame draw) first offer each unattached declared plugin a chance to attach. Every hook then
 * passes the event to the attached plugins in the order they were attached.
 */
package com.autonavi.eaglet.surfacemng;

import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Keep;

import com.autonavi.eaglet.surfacemng.cfg.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ActivityHost;
import unnamed.Api24Plugin;
import unnamed.DummySurfaceManager;
import unnamed.FenceSurfacePlugin;
import unnamed.MapStatusProvider;
import unnamed.PerformanceMonitor;
import unnamed.PluginProxy;
import unnamed.StatusBarAdapter;
import unnamed.SurfaceCoverPlugin;
import unnamed.SurfaceFitManager;
import unnamed.SurfacePlugin;
import unnamed.SurfaceSplashPlugin;
import unnamed.SurfaceViewManager;
import unnamed.SurfaceViewManagerSyncPlugin;
import unnamed.SurfaceWidget;

@Keep
public class PluginManager implements SurfaceViewManager {
    public static final String TAG = "SurfaceViewManagerPlg";
    /**
     * Filled once in the constructor; its order is the order in which tryAttachPlugin offers
     * plugins a chance to attach.
     */
    public final List<SurfacePlugin> mPluginsDeclared = new ArrayList<SurfacePlugin>();
    /**
     * A copy-on-write list, so a plugin can attach or detach while a dispatch loop runs: each loop
     * walks a snapshot taken when it starts, without ConcurrentModificationException, and the
     * change applies from the next event.
     */
    public final List<SurfacePlugin> mPluginsAttached = new CopyOnWriteArrayList<SurfacePlugin>();

    /**
     * Declaration order only sets the order of attach offers; the order of callbacks follows the
     * order in which plugins are actually attached.
     */
    public PluginManager() {
        // 性能记录插件
        declarePlugin(PerformanceMonitor.class);

        // 闪屏适配控制
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            declarePlugin(SurfaceSplashPlugin.class);
        }

        declarePlugin(SurfaceWidget.class);

        declarePlugin(StatusBarAdapter.class);

        // dummy surface控制
        declarePlugin(DummySurfaceManager.class);

        // 调整surfaceview的大小和位置
        declarePlugin(SurfaceFitManager.class);

        // 同步插件
        declarePlugin(SurfaceViewManagerSyncPlugin.class);

        // 遮罩插件
        declarePlugin(SurfaceCoverPlugin.class);

        declarePlugin(FenceSurfacePlugin.class);

        // Api Level 24插件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            declarePlugin(Api24Plugin.class);
        }
    }

    private void debugLog(String msg) {
        Config.debugLog(TAG, msg);
    }

    /**
     * newInstance needs an accessible no-argument constructor. Any failure, including a
     * ClassCastException when the class is not a SurfacePlugin, is printed and swallowed, so that
     * plugin is just missing from the declared list.
     */
    private <T> void declarePlugin(Class<T> pluginClass) {
        try {
            mPluginsDeclared.add((SurfacePlugin) pluginClass.newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looked up through Adapter on every call instead of being cached, so it returns whatever
     * render-state object the manager holds at that moment.
     */
    private MapStatusProvider getINavigationState() {
        return Adapter.getManager().getRenderState();
    }

    /**
     * 尝试检查并添加插件
     */
    private void tryAttachPlugin(ActivityHost.LifecycleEvent event) {
        // Plugins that are already attached are skipped; each remaining one gets the event and
        // decides from it whether to attach.
        for (SurfacePlugin plugin : mPluginsDeclared) {
            if (!mPluginsAttached.contains(plugin)) {
                plugin.tryAttachPlugin(event);
            }
        }
    }

    @Override
    public void AUTO_MODE_DAY() {
        for (SurfacePlugin plugin : mPluginsAttached) {
            plugin.onAutoModeChanged(true);
        }
    }

    @Override
    public void AUTO_MODE_NIGHT() {
        for (SurfacePlugin plugin : mPluginsAttached) {
            plugin.onAutoModeChanged(false);
        }
    }

    @Override
    public void CHILD_PAGE() {
        for (SurfacePlugin plugin : mPluginsAttached) {
            plugin.onChildPageChanged(true);
        }
    }

    @Override
    public void ENTER_WARN() {
        for (SurfacePlugin plugin : mPluginsAttached) {
            plugin.onEnterWarn();
        }
    }

    @Override
    public void EXSCREEN_FIRST_DRAW() {
        debugLog("EXSCREEN_FIRST_DRAW");
    }

    @Override
    public void FIRST_DRAW() {
        debugLog("FIRST_DRAW");
    }

    @Override
    public void FOREGROUND(boolean foreground) {
        if (foreground) {
            // Attach offers happen only on entering the foreground; going to the background only
            // passes false to the attached plugins.
            tryAttachPlugin(ActivityHost.LifecycleEvent.OnIndexForeground);
        }
        for (SurfacePlugin plugin : mPluginsAttached) {
            plugin.onForeground(foreground);
        }
    }

    @Override
    public void GFRAME_FIRST_DRAW() {
        // The attach offer runs before the loop, so any plugin attached during it is already in
        // the snapshot that receives onGFrameFirstDraw.
        tryAttachPlugin(ActivityHost.LifecycleEvent.OnGFrameFirstDraw);
        for (SurfacePlugin plugin : mPluginsAttached) {
            plugin.onGFrameFirstDraw();
        }
    }

    @Override
    public void GUIDING_START(int type) {
        debugLog("GUIDING_START");
    }

    @Override
    public void GUIDING_STOP(int type) {
        for (SurfacePlugin plugin : mPluginsAttached) {
            plugin.onGuidingChanged(false);
        }
    }

    @Override
    public void INFO_MAPRENDER_STATE(MapStatusProvider.MapRenderStatus mapRenderStatus) {
        // The constant is compared against the argument, so a null status matches neither branch
        // and is ignored, as is every status other than Created and Swapped.
        if (MapStatusProvider.MapRenderStatus.Created == mapRenderStatus) {
            for (SurfacePlugin plugin : mPluginsAttached) {
                plugin.onMapRenderCreated();
            }

        } else if (MapStatusProvider.MapRenderStatus.Swapped == mapRenderStatus) {
            for (SurfacePlugin plugin : mPluginsAttached) {
                plugin.onMapRenderSwapped();
            }
        }
    }

    @Override
    public void MAIN_PAGE() {
        for (SurfacePlugin plugin : mPluginsAttached) {
            plugin.onChildPageChanged(false);
        }
    }

    @Override
    public void START_FINISH() {
        for (SurfacePlugin plugin : mPluginsAttached) {
            plugin.onStartFinish();
        }
    }

    @Override
    public void attachPlugin(SurfacePlugin plugin) {
        // The contains check turns a repeated attach into a no-op, so a plugin is not listed twice
        // and only the first attach is logged.
        if (!mPluginsAttached.contains(plugin)) {
            mPluginsAttached.add(plugin);
            debugLog("attach " + plugin.getName());
        }
    }

    @Override
    public void detachPlugin(SurfacePlugin plugin) {
        // remove uses equals, the same test as contains, so detaching a plugin that is not
        // attached changes nothing and logs nothing.
        if (mPluginsAttached.contains(plugin)) {
            mPluginsAttached.remove(plugin);
            debugLog("detach " + plugin.getName());
        }
    }

    @Override
    public List<SurfacePlugin> getPluginsAttached() {
        // Returns the live list, not a copy, so anything a caller adds or removes changes which
        // plugins receive later events.
        return mPluginsAttached;
    }

    @Override
    public void onActivityCreated() {

        // As at the other attach points, the offer comes before the dispatch, so plugins attached
        // by it also get onActivityCreated.
        tryAttachPlugin(ActivityHost.LifecycleEvent.OnActivityCreated);

        for (SurfacePlugin plugin : mPluginsAttached) {
            plugin.onActivityCreated();
        }
    }

    @Override
    public void onActivityDestroyed() {

        for (SurfacePlugin plugin : mPluginsAttached) {
            plugin.onActivityDestroyed();
        }
    }

    @Override
    public void onActivityPaused() {

        for (SurfacePlugin plugin : mPluginsAttached) {
            plugin.onActivityPaused();
        }
    }

    @Override
    public void onActivityResumed() {

        for (SurfacePlugin plugin : mPluginsAttached) {
            plugin.onActivityResumed();
        }
    }

    @Override
    public void onActivityStarted() {

        for (SurfacePlugin plugin : mPluginsAttached) {
            plugin.onActivityStarted();
        }
    }

    @Override
    public void onActivityStopped() {

        for (SurfacePlugin plugin : mPluginsAttached) {
            plugin.onActivityStopped();
        }
    }

    @Override
    public void onApplicationCreated(Context context) {

        tryAttachPlugin(ActivityHost.LifecycleEvent.OnApplicationInitiated);

        for (SurfacePlugin plugin : mPluginsAttached) {
            plugin.onApplicationCreated(context);
        }
    }

    @Override
    public void onCoverVisibleChange(boolean shown) {

        for (SurfacePlugin plugin : mPluginsAttached) {
            plugin.onCoverVisibleChange(shown);
        }
    }

    @Override
    public void onMapCreated() {

        for (SurfacePlugin plugin : mPluginsAttached) {
            plugin.onMapCreated();
        }
    }

    @Override
    public void onMapDestroyed() {

        // The shared render status is set to Destroyed before the plugins are notified, so the
        // status is updated first.
        getINavigationState().setMapRenderStatus(MapStatusProvider.MapRenderStatus.Destroyed);

        for (SurfacePlugin plugin : mPluginsAttached) {
            plugin.onMapDestroyed();
        }
    }

    @Override
    public void onMapRedrawNeeded() {

        for (SurfacePlugin plugin : mPluginsAttached) {
            plugin.onMapRedrawNeeded();
        }
    }

    @Override
    public void onMapSizeChanged(int sizeX, int sizeY) {

        for (SurfacePlugin plugin : mPluginsAttached) {
            plugin.onMapSizeChanged(sizeX, sizeY);
        }
    }

    @Override
    public void onUICreated() {

        for (SurfacePlugin plugin : mPluginsAttached) {
            plugin.onUICreated();
        }
    }

    @Override
    public void onUIDestroyed() {

        // The check only adds a log line; plugins are notified either way.
        if (!getINavigationState().isIndexFragmentForeground()) {
            debugLog("onUIDestroyed isIndexFragmentForeground=false");
        }

        for (SurfacePlugin plugin : mPluginsAttached) {
            plugin.onUIDestroyed();
        }
    }

    @Override
    public void onUISizeChanged(int sizeX, int sizeY) {

        for (SurfacePlugin plugin : mPluginsAttached) {
            plugin.onUISizeChanged(sizeX, sizeY);
        }
    }

    @Override
    public void onUiTouched(View view, MotionEvent motionEvent) {

        for (SurfacePlugin plugin : mPluginsAttached) {
            plugin.onUiTouched(view, motionEvent);
        }
    }

    @Override
    public void onViewInflated() {

        tryAttachPlugin(ActivityHost.LifecycleEvent.OnViewInflated);

        for (SurfacePlugin plugin : mPluginsAttached) {
            plugin.onViewInflated();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean foreground,
                                     MapStatusProvider.MapRenderStatus mapRenderStatus) {
        debugLog("onWindowFocusChanged: " + foreground);

        for (SurfacePlugin plugin : mPluginsAttached) {
            plugin.onWindowFocusChanged(foreground, mapRenderStatus);
        }
    }

    @Override
    public <T> T getPlugin(Class<T> T) {
        // Passes this manager and the requested class to PluginProxy; the cast to T is unchecked,
        // so a wrong result shows up as a ClassCastException where the caller assigns it.
        return (T) PluginProxy.getPlugin(this, T);
    }
}
