package unnamed;

import android.view.Surface;

/**
 * Hands the map surface that the surface manager shows to native rendering.
 */
public interface MapViewAdapter {
    void onSurfaceCreated(Surface surface);

    void onSurfaceChanged(Surface surface, int width, int height);

    void onSurfaceRedrawNeeded(Surface surface);

    void onSurfaceDestroyed(Surface surface);

    void setSurfaceCallback(SurfaceCallback surfaceCallback);

    void notifyState(int state);

    void setSurfaceSize(int width, int height);
}
