package com.autonavi.eaglet.multiscreen;

/**
 * One display mode of an external screen: the surface rectangle and the view origin in it.
 */
public class EagletViewModeInfo {
    public int mode;
    public int surfaceLeft;
    public int surfaceTop;
    public int surfaceWidth;
    public int surfaceHeight;
    public int viewLeft;
    public int viewTop;
}
