package com.autonavi.amapauto.widget.jni;

/**
 * Frame rates that the engine renders the map at in each of its states.
 */
public class RenderFps {
    public int normalRenderFps;
    public int naviRenderFps;
    public int animationlRenderFps;
    public int gestureRenderFps;

    @Override
    public String toString() {
        return "RenderFps{normal=" + normalRenderFps + ", navi=" + naviRenderFps + ", animation="
                + animationlRenderFps + ", gesture=" + gestureRenderFps + "}";
    }
}
