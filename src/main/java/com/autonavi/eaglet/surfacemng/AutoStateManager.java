package com.autonavi.eaglet.surfacemng;

import unnamed.MapStatusProvider;

/**
 * The map's render state as the surface manager sees it: the render status it was last given
 * (and whether the map buffer has been swapped since the last reset) and the last navigation
 * status code that GAdaAndroid passed on. Page, guidance and first-draw flags stay false: nothing
 * in this program reports them.
 */
public class AutoStateManager implements MapStatusProvider {
    public MapRenderStatus mapRenderStatus = MapRenderStatus.Destroyed;
    public boolean bufferSwapped;
    public int lastState;

    @Override
    public MapRenderStatus getMapRenderStatus() {
        return mapRenderStatus;
    }

    @Override
    public void setMapRenderStatus(MapRenderStatus status) {
        mapRenderStatus = status;
        if (status == MapRenderStatus.Swapped) {
            bufferSwapped = true;
        }
    }

    @Override
    public boolean isMapBufferSwapped() {
        return bufferSwapped;
    }

    @Override
    public void onStateChange(int state) {
        lastState = state;
    }

    @Override
    public void reset() {
        mapRenderStatus = MapRenderStatus.Destroyed;
        bufferSwapped = false;
        lastState = 0;
    }

    @Override
    public boolean isGFrameFirstDrew() {
        return false;
    }

    @Override
    public boolean isGuiding() {
        return false;
    }

    @Override
    public boolean isGuidingLastFore() {
        return false;
    }

    @Override
    public boolean isIndexFragmentForeground() {
        return false;
    }

    @Override
    public boolean isInitFinished() {
        return false;
    }

    @Override
    public boolean isMainPage() {
        return false;
    }

    @Override
    public boolean isWarnChecked() {
        return false;
    }
}
