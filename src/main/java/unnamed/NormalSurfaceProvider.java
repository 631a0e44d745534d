package unnamed;

import android.app.Activity;
import android.view.SurfaceView;
import android.view.View;

/**
 * The map and UI surfaces as two SurfaceViews of the map activity's layout, found by their ids
 * when the activity is attached, with the cover view above them.
 */
public abstract class NormalSurfaceProvider implements MapRenderer {
    public View coverView;
    public SurfaceView mapSurfaceView;
    public MapViewCbLinkView mapView;
    public UiViewCbLinkView uiView;

    @Override
    public void attachActivity(Activity activity) {
        // Kept before the map view is made: binding it asks this provider for the surface view.
        mapSurfaceView = (SurfaceView) activity.findViewById(getMapSurfaceId());
        mapView = createMapView(activity);
        uiView = new UiViewCbLinkView((SurfaceView) activity.findViewById(getUiSurfaceId()));
    }

    public MapViewCbLinkView createMapView(Activity activity) {
        return new MapViewCbLinkView(mapSurfaceView);
    }

    @Override
    public void attachCoverView(View view) {
        coverView = view;
    }

    @Override
    public View getCoverView() {
        return coverView;
    }

    @Override
    public SurfaceView getSurfaceView() {
        return mapSurfaceView;
    }

    @Override
    public MapViewCbLinkView getMapViewCbLinkView() {
        return mapView;
    }

    @Override
    public UiViewCbLinkView getUiViewCbLinkView() {
        return uiView;
    }

    @Override
    public int getMapSurfaceId() {
        return 0;
    }

    @Override
    public void reset() {
        if (mapView != null) {
            mapView.removeAllCallbacks();
        }
        if (uiView != null) {
            uiView.removeAllCallbacks();
        }
        mapView = null;
        mapSurfaceView = null;
        uiView = null;
        coverView = null;
    }
}
