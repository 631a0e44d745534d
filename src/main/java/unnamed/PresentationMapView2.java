/*
 * Hands one display's Surface to two native renderers, MultiScreenNative and MapSurfaceView, and
 * takes it back. attachSurface reports status 0, posts the multi-screen created and changed calls
 * to the main handler, and calls the MapSurfaceView hooks at once, taking size and render mode
 * from the presentation's view info. detachSurface reverses this with status 1, then releases the
 * Surface and clears the field, so a second detach does nothing.
 */
package unnamed;

import android.os.Handler;
import android.view.Surface;

import com.autonavi.amapauto.MapSurfaceView;
import com.autonavi.amapauto.jni.MultiScreenNative;

/**
 * @Description 地图 surface管理类
 */
public class PresentationMapView2 {

    public Surface surface = null;
    public int displayId;
    public ExtScreen presentation;
    public Handler handler;

    public PresentationMapView2(int id) {
        setDisplayId(id);
    }

    public final void setDisplayId(int id) {
        this.displayId = id;
    }

    public void attachSurface(final Surface surface, ExtScreen presen) {
        Logger.log("VedioPresentationMapView", " onSurfaceCreated：" + (surface == null ? "null" : surface.toString()) + " id=" + displayId);
        this.presentation = presen;
        this.surface = surface;
        handler = MainHandler.getHandler();
        // Without a main handler, neither the status nor the multi-screen created and changed
        // calls are sent, but the MapSurfaceView calls below still run.
        if (handler != null) {
            MultiScreenNative.onSurfaceStatus(displayId, 0);

            // The posted calls run later on the handler's thread, so the MapSurfaceView calls
            // below can reach native code first; the runnable reads displayId when it runs.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Logger.log("VedioPresentationMapView", "MultiScreenNative.surfaceCreated id={?}", displayId);
                    MultiScreenNative.onSurfaceCreated(displayId, surface, presentation.getViewInfo());
                    MultiScreenNative.onSurfaceChanged(displayId, surface, presentation.getViewInfo());
                }
            });
        }
        Logger.log("VedioPresentationMapView", "MapSurfaceView.nativeSurfaceCreated id={?}", displayId);
        MapSurfaceView.nativeSurfaceCreated(displayId, presentation.getViewInfo().isSeparateRender, surface);
        MapSurfaceView.nativesurfaceChanged(displayId, surface, 0, presentation.getViewInfo().width, presentation.getViewInfo().height);
    }

    public void detachSurface() {
        Logger.log("VedioPresentationMapView", " surfaceDestroyed");
        if (surface != null) {
            handler = MainHandler.getHandler();
            MultiScreenNative.onSurfaceStatus(displayId, 1);
            Logger.log("VedioPresentationMapView", "MultiScreenNative.surfaceDestroyed id = {?}, isSynMultiScreenNotify = {?}", displayId, presentation.getViewInfo().isSynMultiScreenNotify);

            // With isSynMultiScreenNotify the destroy call runs at once; otherwise it is posted
            // and may run after the Surface below has been released.
            if (presentation.getViewInfo().isSynMultiScreenNotify) {
                MultiScreenNative.onSurfaceDestroyed(displayId);
            } else {
                if (handler != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            MultiScreenNative.onSurfaceDestroyed(displayId);
                        }
                    });
                }
            }

            MapSurfaceView.nativeSurfaceDestroyed(displayId, surface);
            surface.release();
            surface = null;
        }
    }

}
