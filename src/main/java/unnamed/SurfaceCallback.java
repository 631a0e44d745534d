package unnamed;

import android.view.SurfaceHolder;

/**
 * Observes the surface of a map surface view.
 */
public interface SurfaceCallback {
    /**
     * Returns true when the change was handled, so the view skips its own handling.
     */
    boolean onSurfaceChanged(SurfaceHolder holder, int format, int width, int height);

    void onSurfaceCreated(SurfaceHolder holder);

    void onSurfaceDestroyed(SurfaceHolder holder);
}
