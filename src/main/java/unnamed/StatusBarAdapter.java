/*
 * Makes the activity window draw under the status and navigation bars when configuration allows.
 * onActivityCreated decides statusBarAdapted and naviBarAdapted from Config switches, the window's
 * own flags, the stored DysmorphismInfo and the screen widths. adaptStatusBar then sets bar
 * colours and system UI flags and raises the bar sizes stored in DysmorphismInfo. onViewInflated
 * pulls the cover view under the bars with negative margins, which onCoverVisibleChange undoes
 * from the saved params. It also posts and cancels clearing of the startup background, reapplies
 * the light status bar flag on day/night changes, and passes other events to dispatch helpers.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.autonavi.eaglet.surfacemng.Adapter;
import com.autonavi.eaglet.surfacemng.cfg.Config;
import com.autonavi.eaglet.surfacemng.cfg.ThemeLoader;
import com.autonavi.eaglet.surfacemng.cfg.VarBuilder;

public class StatusBarAdapter implements SurfacePlugin {

    /**
     * Colours are parsed in onApplicationCreated. They stay 0 (fully transparent) when the config
     * value is empty or fails to parse, and are only applied to bars that were adapted.
     */
    public int statusBarColor = 0;
    public int naviBarColor = 0;

    /**
     * statusbar是否适配成功
     */
    public boolean statusBarAdapted;

    /**
     * berbar是否适配成功
     */
    public boolean naviBarAdapted;

    /**
     * Read by applyTransparentUI to add SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; starts as day mode until
     * onAutoModeChanged reports otherwise.
     */
    public boolean dayMode = true;

    /**
     * 调整Cover边距前保存的LayoutParams
     */
    public FrameLayout.LayoutParams savedLayoutParams;

    /**
     * Set after the startup background has been cleared; while it is false, onStartFinish may post
     * cleanStartupBgTask and onActivityStopped cancels it. Reset in onActivityDestroyed.
     */
    public boolean coverShown;

    /**
     * Set by onUICreated the first time a bar is adapted, and reset in onActivityDestroyed.
     */
    public boolean startupBgCleaned;

    /**
     * Null until the first isStatusBarCustomized call, then holds that first answer.
     * onActivityDestroyed doesn't reset it, so later windows reuse it.
     */
    public Boolean statusBarAttrCached;

    public Boolean drawSysBarCache;

    /**
     * DysmorphismInfo split on commas and read once by isDysmorphic. Index 1 holds the status bar
     * size and index 3 the navigation bar size, as adaptSystemBarConfig uses them.
     */
    public String[] dysmorphismParts;

    /**
     * 清理启动背景的Runnable
     */
    public final Runnable cleanStartupBgTask = new Runnable() {
        @Override
        public void run() {
            try {
                // Removing the window background drawable is the cleanup. On any exception (for
                // example no activity) the error is only logged and coverShown stays false, so
                // onStartFinish may post the task again.
                getActivityHost().getActivity().getWindow().setBackgroundDrawable(null);
                coverShown = true;
                debugLog("end to clean startup bg");
            } catch (Exception e) {
                debugLog("error in clean startup bg " + e);
            }
        }
    };

    @Override
    public void apply() {
        ConfigApplier.applyDefault(this);
    }

    /**
     * adapter cover layout when cover layout problem
     *
     * @param window
     */
    public final void adjustCoverLayout(Window window) {
        ViewGroup.LayoutParams lp = getView().getLayoutParams();
        if (!(lp instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        boolean layoutInStatusBar = isLayoutInStatusBar(window);
        boolean layoutInNaviBar = isNaviBarLayout(window);
        debugLog("layoutInStatusBar=" + layoutInStatusBar + ", layoutInNaviBar=" + layoutInNaviBar);
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) getView().getLayoutParams();
        // The current params are copied only when a margin is about to change, so
        // onCoverVisibleChange has something to restore. When the window already lays out under
        // both bars, nothing is saved and the margins stay as they were.
        if (!layoutInStatusBar || !layoutInNaviBar) {
            savedLayoutParams = new FrameLayout.LayoutParams(getView().getLayoutParams());
        }
        if (!layoutInStatusBar) {
            // A negative margin the size of the bar pulls the cover up beneath it; e.g.
            // statusBarHeight 24 gives topMargin -24.
            flp.topMargin = -1 * ScreenMetrics.statusBarHeight;
            debugLog("adjust cover topMargin=" + flp.topMargin);
        }
        if (!layoutInNaviBar) {
            if (isSameScreenWidth()) {//主副屏幕是同一块，才做底部栏适配
                flp.bottomMargin = -1 * ScreenMetrics.navigationBarHeight;
                debugLog("adjust cover bottomMargin=" + flp.bottomMargin);
            }
        }
        getView().setLayoutParams(flp);
    }

    /**
     * native侧的view是否布局到底部栏之后
     *
     * @param window
     * @return
     */
    public final boolean isNaviBarLayout(Window window) {
        // True once the decor view's flags ask for layout under the navigation bar, which
        // applyTransparentUI sets when naviBarAdapted is true.
        return ((window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) != 0);
    }

    /**
     * native侧的view是否在状态栏之后
     *
     * @param window
     * @return
     */
    public final boolean isLayoutInStatusBar(Window window) {
        // Same check for the status bar, using SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, which
        // applyTransparentUI sets when statusBarAdapted is true.
        return ((window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0);
    }

    /**
     * 适配状态栏和底部栏
     *
     * @param window
     */
    public final void adaptStatusBar(Window window) {
        // Window.setStatusBarColor and setNavigationBarColor need API 21; older devices only get
        // the flags and the config update below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (statusBarAdapted) {
                window.setStatusBarColor(statusBarColor);
            }
            if (naviBarAdapted) {
                window.setNavigationBarColor(naviBarColor);
            }
        }
        // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the window doesn't draw the bar colours set
        // above.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // applyTransparentUI must run first: adaptSystemBarConfig reads the layout flags it sets
        // and raises no stored size without them.
        applyTransparentUI();
        adaptSystemBarConfig(window);
        debugLog("adapterStatusBar: after adapter");
    }

    /**
     * window是否自行绘制系统栏背景或透明底部栏
     *
     * @param window
     * @return
     */
    public final boolean isSysBarDrawn(Window window) {
        int drawSysBar = window.getAttributes().flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
        int naviBarTranslated = window.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        debugLog("drawSysBar=" + (drawSysBar != 0) + ", naviBarTranslated=" + (naviBarTranslated != 0));
        // Only the first call computes the result. Later calls log the current flags but return
        // the cached value, even if the window has changed.
        if (drawSysBarCache == null) {
            drawSysBarCache = (drawSysBar != 0 || naviBarTranslated != 0);
        }
        return drawSysBarCache;
    }

    /**
     * 检查当前window是否自行配置了状态栏
     */
    public final boolean isStatusBarCustomized(Window window) {
        debugLog("getAttributes=" + Integer.toHexString(window.getAttributes().flags));
        ThemeLoader.SystemUiFlags.logFlags(window.getAttributes().flags);
        int fullScreen = window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN;
        int statusBarTranslated = window.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        debugLog("fullScreen=" + (fullScreen != 0) + ", statusBarTranslated=" + (statusBarTranslated != 0));
        // Only FLAG_TRANSLUCENT_STATUS decides the result; FLAG_FULLSCREEN is logged but ignored,
        // and the first answer is cached.
        if (statusBarAttrCached == null) {
            statusBarAttrCached = (statusBarTranslated != 0);
        }
        debugLog("isStatusBarAttrCustomized=" + statusBarAttrCached);
        return statusBarAttrCached;
    }

    /**
     * 切换白天/夜间模式
     *
     * @param isDayMode
     */
    @Override
    public void onAutoModeChanged(boolean isDayMode) {
        debugLog("mIsDayMode=" + isDayMode);
        this.dayMode = isDayMode;
        // dayMode is always stored, but the flags are only reapplied, through the plugin's
        // handler, when the status bar is adapted. With just the navigation bar adapted, the new
        // mode waits for the next applyTransparentUI call.
        if (statusBarAdapted) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    StatusBarAdapter.this.applyTransparentUI();
                }
            });
        }
    }

    /**
     * 设置透明的系统UI可见性
     */
    public final void applyTransparentUI() {
        debugLog("setTransparentUIVisibility begin");
        Window window = getActivityHost().getActivity().getWindow();
        // Example: status bar adapted in day mode plus navigation bar adapted gives
        // LAYOUT_FULLSCREEN | LAYOUT_STABLE | LIGHT_STATUS_BAR | LAYOUT_HIDE_NAVIGATION; night
        // mode drops LIGHT_STATUS_BAR.
        int visibility = 0;
        if (statusBarAdapted) {
            visibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (dayMode) { //暗白适配
                visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        if (naviBarAdapted) {
            visibility |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        // With neither bar adapted, the decor view's existing visibility is left as it is instead
        // of being cleared to 0.
        if (visibility != 0) {
            window.getDecorView().setSystemUiVisibility(visibility);
        }
        debugLog("setTransparentUIVisibility end mIsDayMode=" + dayMode);
    }

    /**
     * 计划执行启动背景清理，当前页面处于resumed状态才执行
     */
    @Override
    public void onStartFinish() {
        // If the page isn't resumed nothing is posted, and this method doesn't retry later.
        if (!getActivityHost().isResumed()) {
            return;
        }
        // Posting only while coverShown is false keeps the clean from being queued after it has
        // already run.
        if (!coverShown && Config.cleanStartupBg.getBoolean()) {
            getHandler().post(this.cleanStartupBgTask);
        }
    }

    @Override
    public void onCoverVisibleChange(boolean visible) {
        debugLog("onCoverVisibleChange " + visible);
        // Restores the params saved by adjustCoverLayout on either visibility change, then drops
        // them so later calls do nothing.
        if (savedLayoutParams != null && getView() != null) {
            getView().setLayoutParams(savedLayoutParams);
            savedLayoutParams = null;
        }
    }

    @Override
    public void onViewInflated() {
        if (Config.resBackDoor.getBoolean()) {
            applyThemeCover();
        }
        Window window = getActivityHost().getActivity().getWindow();
        boolean adapted = statusBarAdapted;
        // Cover margins follow only the adapterRes and adapterLogo switches, not statusBarAdapted
        // or naviBarAdapted.
        if (isAdapterEnabled()) {
            adjustCoverLayout(window);
        }
    }

    /**
     * 资源适配和Logo适配是否都已开启
     */
    public final boolean isAdapterEnabled() {
        return Config.adapterRes.getBoolean() && Config.adapterLogo.getBoolean();
    }

    @Override
    public void onActivityCreated() {
        Window window = getActivityHost().getActivity().getWindow();
        boolean needEnable = isFillStatusBar();
        boolean needEnable2 = isFillNaviBar();
        statusBarAdapted = needEnable && !isStatusBarCustomized(window) && !isDysmorphic();
        // These window checks run before adaptStatusBar adds FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
        // Because isSysBarDrawn caches its first answer, that added flag doesn't turn off
        // navigation bar adaptation for later activities. When a fill switch is off, && skips the
        // remaining checks, so the caches and dysmorphismParts may still be empty.
        naviBarAdapted = needEnable2 && !isSysBarDrawn(window) && isSameScreenWidth();
        if (statusBarAdapted || naviBarAdapted) {
            debugLog("onActivityCreated " + getActivityHost().getActivity());
            adaptStatusBar(window);
        }
    }

    /**
     * 清空状态标识
     */
    @Override
    public void onActivityDestroyed() {
        // Only these flags are reset; the cached window checks and dysmorphismParts keep their
        // values.
        this.coverShown = false;
        this.startupBgCleaned = false;
    }

    /**
     * 界面停止了，取消尚未执行的启动背景清理
     */
    @Override
    public void onActivityStopped() {
        if (!coverShown && Config.cleanStartupBg.getBoolean()) {
            //尚未执行清理，但界面消失，则停止清理
            getHandler().removeCallbacks(this.cleanStartupBgTask);
        }
    }

    @Override
    public void onUICreated() {
        if ((statusBarAdapted || naviBarAdapted) && !startupBgCleaned) {
            debugLog("onUICreated " + getActivityHost().getActivity());
            startupBgCleaned = true;
        }
    }

    @Override
    public void debugLog(String msg) {
        ManagerAccess.debugLog(this, msg);
    }

    @Override
    public void onActivityStarted() {
        LifecycleDispatch.dispatchActivityStarted(this);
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
    public void onApplicationCreated(Context context) {
        // Each colour has its own try, so a bad status bar value doesn't block the navigation bar
        // one. "#FF000000" parses to opaque black, while an unparsable string is logged and leaves
        // the field unchanged.
        String color = "";
        try {
            color = Config.colorStatusBar.getValue();
            if (color != null && color.length() > 0) {
                statusBarColor = Color.parseColor(color);
            }
        } catch (Exception e) {
            debugLog(e.toString());
        }
        try {
            color = Config.colorNaviBar.getValue();
            if (color != null && color.length() > 0) {
                naviBarColor = Color.parseColor(color);
            }
        } catch (Exception e) {
            debugLog(e.toString());
        }
    }

    @Override
    public void onUIDestroyed() {
        MapEventDispatch.dispatchUIDestroyed(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus, MapStatusProvider.MapRenderStatus renderStatus) {
        ConfigApplier.applyWithCallback(this, hasFocus, renderStatus);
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
    public void onMapRedrawNeeded() {
        MapEventDispatch.dispatchMapRedrawNeeded(this);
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
    public void onUiTouched(View target, MotionEvent event) {
        LifecycleDispatch.dispatchUiTouched(this, target, event);
    }

    @Override
    public void tryAttachPlugin(ActivityHost.LifecycleEvent event) {
        //是否应该注入插件
        boolean suggestion = Config.adapterRes.getBoolean()
                || Config.resBackDoor.getBoolean()
                || Config.cleanStartupBg.getBoolean();
        // Attaches only on OnApplicationInitiated, and only if adapterRes, resBackDoor or
        // cleanStartupBg is on; any other event is ignored.
        boolean attach = event == ActivityHost.LifecycleEvent.OnApplicationInitiated && suggestion;
        if (attach) {
            getSurfaceViewManager().attachPlugin(this);
        }
    }

    @Override
    public void refresh() {
        ConfigApplier.refreshDefault(this);
    }

    @Override
    public void reset(boolean flag) {
        ConfigApplier.resetWithFlag(this, flag);
    }

    public final boolean isFillStatusBar(){
        return Config.adapterRes.getBoolean() && Config.fillStatusBar.getBoolean();
    }

    public final boolean isFillNaviBar(){
        return Config.adapterRes.getBoolean() && Config.fillNaviBar.getBoolean();
    }

    public final boolean isSameScreenWidth(){
        // Compares only the x size of the main and secondary screens.
        return ScreenMetrics.mainScreenSize.x == ScreenMetrics.viceScreenSize.x;
    }

    @Override
    public void refresh(boolean flag) {
        ConfigApplier.refreshWithFlag(this, flag);
    }

    @Override
    public String getName() {
        return "SurfaceViewManagerRes";
    }

    @Override
    public void release() {
        ConfigApplier.releaseDefault(this);
    }

    @Override
    public void release(boolean flag) {
        ConfigApplier.releaseWithFlag(this, flag);
    }

    @Override
    public void clear() {
        ConfigApplier.clearDefault(this);
    }

    public final boolean isDysmorphic() {
        boolean have;
        try {
            if (dysmorphismParts == null){
                // Read once with the default "0,0,0,0"; the split array stays cached even if
                // indexing it fails below.
                String dysmorphismInfo = Adapter.TurboConfig().getValue("DysmorphismInfo", "0,0,0,0");
                debugLog("old DysmorphismInfo=" + dysmorphismInfo);
                dysmorphismParts = dysmorphismInfo.split(",");
            }
            // Any value other than "0" at index 1 counts as dysmorphic; e.g. "0,80,0,0" gives
            // true. A missing index (such as "0" split into one part) or any other exception also
            // returns true, which turns status bar adaptation off.
            boolean status_bar_adaption_type = "0".equals(dysmorphismParts[1]);
            have = !status_bar_adaption_type;
        } catch (Exception e) {
            debugLog(e.toString());
            have = true;
        }
        return have;
    }

    /**
     * 按照系统栏实际尺寸更新DysmorphismInfo配置
     */
    public void adaptSystemBarConfig(Window window) {
        debugLog("adapterSystemBarFuncConfig");
        try {
            boolean layoutInStatusBar = isLayoutInStatusBar(window);
            boolean layoutInNaviBar = isNaviBarLayout(window);
            debugLog("layoutInStatusBar=" + layoutInStatusBar + ", layoutInNaviBar=" + layoutInNaviBar);
            boolean update = false;
            int statusBarY = ScreenMetrics.statusBarHeight;
            int navigationBarY = ScreenMetrics.navigationBarHeight;
            // Loads dysmorphismParts here when onActivityCreated skipped isDysmorphic because
            // fillStatusBar was off.
            if (dysmorphismParts == null) {
                isDysmorphic();
            }
            int status_bar_y = Integer.parseInt(dysmorphismParts[1]);
            int navigation_bar_y = Integer.parseInt(dysmorphismParts[3]);
            // A stored size only grows to the measured bar height, and only for a bar the window
            // lays out under. E.g. stored 0 and statusBarHeight 24 become 24 with an update, while
            // a stored 30 is kept.
            if (layoutInStatusBar && status_bar_y < statusBarY) {
                status_bar_y = statusBarY;
                update = true;
            }
            if (layoutInNaviBar && navigation_bar_y < navigationBarY) {
                navigation_bar_y = navigationBarY;
                update = true;
            }
            if (update) {
                // Indices 0 and 2 are written back unchanged. The cached dysmorphismParts is not
                // refreshed, so isDysmorphic keeps using the values read before this write.
                String newDysmorphismInfo = dysmorphismParts[0] + "," + status_bar_y + "," + dysmorphismParts[2] + "," + navigation_bar_y;
                VarBuilder.setEagletVariable("sm_is_verDevelop", 1);
                // The config writes are bracketed by setting sm_func_config_write_enable to 1 and
                // back to 0.
                VarBuilder.setEagletVariable("sm_func_config_write_enable", 1);
                // The status bar switches are only written when the status bar was adapted.
                if (statusBarAdapted) {
                    Adapter.TurboConfig().setValue("isOpenSystemStatusBar", "1");
                    Adapter.TurboConfig().setValue("ShowStatusBar", "1");
                }
                Adapter.TurboConfig().setValue("isNeedForcedToSpecialScreen", "1");

                Adapter.TurboConfig().setValue("DysmorphismInfo", newDysmorphismInfo);
                VarBuilder.setEagletVariable("sm_func_config_write_enable", 0);
                debugLog("new DysmorphismInfo=" + Adapter.TurboConfig().getValue("DysmorphismInfo", "0,0,0,0"));
            }
        } catch (Exception e) {
            debugLog(e.toString());
        }
    }

    public final void applyThemeCover() {
        // Each link is checked before use; the drawable is only set on API 16 and above, where
        // View.setBackground exists.
        if (getView() != null
                && getView().getParent() != null
                && Config.resBackDoor.getBoolean()
                && ThemeLoader.ThemeHolder.getRootBuilder() != null
                && ThemeLoader.ThemeHolder.getRootBuilder().coverDrawable != null) {
            debugLog("ThemeLoader cover=" + ThemeLoader.ThemeHolder.getRootBuilder().coverDrawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                getView().setBackground(ThemeLoader.ThemeHolder.getRootBuilder().coverDrawable);
            }
        }
    }

    @Override
    public SurfaceViewManager getSurfaceViewManager() {
        return ManagerAccess.getSurfaceViewManager(this);
    }

    @Override
    public View getView() {
        return ManagerAccess.getView(this);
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

    @Override
    public MapStatusProvider getMapStatusProvider() {
        return ManagerAccess.getMapStatusProvider(this);
    }

    @Override
    public ActivityHost getActivityHost() {
        return ManagerAccess.getActivityHost(this);
    }

}
