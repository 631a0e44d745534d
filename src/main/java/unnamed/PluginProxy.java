package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * What a SurfaceViewManager does where it has nothing of its own: page, mode and draw events reach
 * no plugin, attaching keeps nothing, and a plugin is looked up among the attached ones.
 */
public final class PluginProxy {

    public static void dispatchEnterWarn(SurfaceViewManager manager) {
    }

    public static void dispatchMainPage(SurfaceViewManager manager) {
    }

    public static void dispatchChildPage(SurfaceViewManager manager) {
    }

    public static void dispatchForeground(SurfaceViewManager manager, boolean foreground) {
    }

    public static void dispatchStartFinish(SurfaceViewManager manager) {
    }

    public static void dispatchAutoModeDay(SurfaceViewManager manager) {
    }

    public static void dispatchAutoModeNight(SurfaceViewManager manager) {
    }

    public static void dispatchGuidingStart(SurfaceViewManager manager, int type) {
    }

    public static void dispatchGuidingStop(SurfaceViewManager manager, int type) {
    }

    public static void dispatchFirstDraw(SurfaceViewManager manager) {
    }

    public static void dispatchExscreenFirstDraw(SurfaceViewManager manager) {
    }

    public static void dispatchGframeFirstDraw(SurfaceViewManager manager) {
    }

    public static void dispatchMapRenderState(SurfaceViewManager manager, MapStatusProvider.MapRenderStatus status) {
    }

    public static void dispatchWindowFocusChanged(SurfaceViewManager manager, boolean hasWindowFocus, MapStatusProvider.MapRenderStatus status) {
    }

    public static void dispatchAttachPlugin(SurfaceViewManager manager, SurfacePlugin plugin) {
    }

    public static void dispatchDetachPlugin(SurfaceViewManager manager, SurfacePlugin plugin) {
    }

    public static List<SurfacePlugin> listPlugins(SurfaceViewManager manager) {
        return Collections.emptyList();
    }

    public static Object getPlugin(SurfaceViewManager manager, Class<?> clazz) {
        for (SurfacePlugin plugin : manager.getPluginsAttached()) {
            if (clazz.isInstance(plugin)) {
                return plugin;
            }
        }
        return null;
    }
}
