package unnamed;

import android.app.Activity;
import android.view.SurfaceView;
import android.view.View;

/**
 * What a MapRenderer does where it manages no surfaces: it keeps no cover, view or activity, and
 * has no surface ids (0).
 */
public final class SurfaceProviderDefaults {

    public static void attachCoverViewDefault(MapRenderer renderer, View coverView) {
    }

    public static View getCoverViewDefault(MapRenderer renderer) {
        return null;
    }

    public static int getUiSurfaceIdDefault(MapRenderer renderer) {
        return 0;
    }

    public static int getMapSurfaceIdDefault(MapRenderer renderer) {
        return 0;
    }

    public static SurfaceView getSurfaceViewDefault(MapRenderer renderer) {
        return null;
    }

    public static MapViewCbLinkView getMapViewCbLinkViewDefault(MapRenderer renderer) {
        return null;
    }

    public static UiViewCbLinkView getUiViewCbLinkViewDefault(MapRenderer renderer) {
        return null;
    }

    public static void attachActivityDefault(MapRenderer renderer, Activity activity) {
    }

    public static void resetDefault(MapRenderer renderer) {
    }
}
