package unnamed;

import android.app.Activity;

/**
 * With window reuse the map draws on the activity window's own surface
 * (SurfaceViewManagerReuse takes it); only the UI is a SurfaceView of the layout.
 */
public abstract class ReuseSurfaceProvider extends NormalSurfaceProvider {

    @Override
    public MapViewCbLinkView createMapView(Activity activity) {
        return new SurfaceViewManagerReuse();
    }
}
