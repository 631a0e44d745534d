/*
 * Callback contract exposing a render Surface plus start, stop and release controls.
 */
package unnamed;

import android.view.Surface;

public interface RenderSurfaceCallback {
    Surface getSurface();

    void start();

    void release();

    void stop();
}
