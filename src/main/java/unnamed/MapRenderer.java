package unnamed;

import android.app.Activity;
import android.view.SurfaceView;
import android.view.View;

/**
 * Provides the map and UI surfaces of the map activity and the cover view above them.
 */
public interface MapRenderer {
    void attachActivity(Activity activity);

    void attachCoverView(View coverView);

    View getCoverView();

    SurfaceView getSurfaceView();

    MapViewCbLinkView getMapViewCbLinkView();

    UiViewCbLinkView getUiViewCbLinkView();

    int getMapSurfaceId();

    int getUiSurfaceId();

    void reset();
}
