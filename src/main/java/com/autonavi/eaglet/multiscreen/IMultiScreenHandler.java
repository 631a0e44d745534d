package com.autonavi.eaglet.multiscreen;

import android.view.Surface;

/**
 * The eaglet renderer's side of the external screens: it draws on each screen's surface and takes
 * its touches. Return values are the renderer's status codes (0 for success).
 */
public interface IMultiScreenHandler {
    int handleSurfaceCreated(int screenId, Surface surface, EagletViewInfo viewInfo);

    int handleSurfaceChanged(int screenId, Surface surface, EagletViewInfo viewInfo);

    int handleSurfaceDestroy(int screenId);

    void handleSurfaceStatusChanged(int screenId, int status);

    void handleTouchEvent(int screenId, int[] pointIds, float[] x, float[] y, int action);
}
