package com.autonavi.eaglet.multiscreen;

import android.view.Surface;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the eaglet renderer's multi-screen handler (the renderer is not here): it keeps
 * each external screen's surface, description and status, and draws nothing.
 */
public class MultiScreenRenderer implements IMultiScreenHandler {
    public final Map<Integer, Surface> surfaces = new ConcurrentHashMap<>();
    public final Map<Integer, EagletViewInfo> viewInfos = new ConcurrentHashMap<>();
    public final Map<Integer, Integer> statuses = new ConcurrentHashMap<>();

    @Override
    public int handleSurfaceCreated(int screenId, Surface surface, EagletViewInfo viewInfo) {
        return handleSurfaceChanged(screenId, surface, viewInfo);
    }

    @Override
    public int handleSurfaceChanged(int screenId, Surface surface, EagletViewInfo viewInfo) {
        if (surface == null) {
            return -1;
        }
        surfaces.put(screenId, surface);
        if (viewInfo != null) {
            viewInfos.put(screenId, viewInfo);
        }
        return 0;
    }

    @Override
    public int handleSurfaceDestroy(int screenId) {
        viewInfos.remove(screenId);
        return surfaces.remove(screenId) != null ? 0 : -1;
    }

    @Override
    public void handleSurfaceStatusChanged(int screenId, int status) {
        statuses.put(screenId, status);
    }

    @Override
    public void handleTouchEvent(int screenId, int[] pointIds, float[] x, float[] y, int action) {
    }
}
