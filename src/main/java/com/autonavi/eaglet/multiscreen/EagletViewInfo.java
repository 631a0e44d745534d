package com.autonavi.eaglet.multiscreen;

import java.util.List;

/**
 * The eaglet renderer's description of an external screen (copied from the engine's ViewInfo).
 */
public class EagletViewInfo {
    public String name;
    public String pluginName;
    public int id;
    public int left;
    public int top;
    public int width;
    public int height;
    public int dpi;
    public int type;
    public int eglAlphaSize;
    public boolean removeSurface;
    public int isSeparateRender;
    public boolean isMainScreenForegroundStopRender;
    public int createSurfaceWhenInit;
    public boolean isSynMultiScreenNotify;
    public List<EagletViewModeInfo> viewModeInfoList;
}
