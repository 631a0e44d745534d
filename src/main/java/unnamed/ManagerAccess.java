package unnamed;

import android.os.Handler;
import android.view.View;

import com.autonavi.eaglet.surfacemng.Adapter;
import com.autonavi.eaglet.surfacemng.cfg.Config;

/**
 * What the accessors of a SurfacePlugin return: the parts of the surface manager that Adapter
 * holds. Plugins call these from their accessors.
 */
public final class ManagerAccess {
    public static MapController getMapController(SurfacePlugin plugin) {
        return Adapter.getManager();
    }

    public static Handler getHandler(SurfacePlugin plugin) {
        return Adapter.getManager().getHandler();
    }

    public static ActivityHost getActivityHost(SurfacePlugin plugin) {
        return Adapter.getManager().getActivityState();
    }

    public static MapRenderer getMapRenderer(SurfacePlugin plugin) {
        return Adapter.getManager().getSurfaceProvider();
    }

    public static SurfaceViewManager getSurfaceViewManager(SurfacePlugin plugin) {
        return Adapter.getManager().getPluginHost();
    }

    public static MapStatusProvider getMapStatusProvider(SurfacePlugin plugin) {
        return Adapter.getManager().getRenderState();
    }

    public static View getView(SurfacePlugin plugin) {
        return Adapter.getManager().getSurfaceProvider().getCoverView();
    }

    /**
     * Logs under the plugin's name.
     */
    public static void debugLog(SurfacePlugin plugin, String msg) {
        Config.debugLog(plugin.getName(), msg);
    }
}
