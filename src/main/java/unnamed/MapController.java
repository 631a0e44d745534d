package unnamed;

import android.os.Handler;

/**
 * The surface manager as its plugins and views reach it through Adapter.getManager().
 */
public interface MapController {
    Handler getHandler();

    ActivityHost getActivityState();

    MapStatusProvider getRenderState();

    MapRenderer getSurfaceProvider();

    SurfaceViewManager getPluginHost();

    void reset();
}
