package com.autonavi.amapauto.jni;

import com.autonavi.extscreen.dto.ViewModeInfo;

import java.util.List;

/**
 * The view of one screen as native code sees it: id, place, size and how its surface renders.
 */
public class ViewInfo {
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
    /**
     * 1 when the screen renders apart from the main one; native code takes it as the surface type.
     */
    public int isSeparateRender;
    public boolean isMainScreenForegroundStopRender;
    public int createSurfaceWhenInit;
    /**
     * When set, surface events go to native code at once, on the calling thread.
     */
    public boolean isSynMultiScreenNotify;
    public List<ViewModeInfo> viewModeInfoList;

    @Override
    public String toString() {
        return "ViewInfo{name=" + name + ", id=" + id + ", left=" + left + ", top=" + top + ", width=" + width
                + ", height=" + height + ", dpi=" + dpi + ", type=" + type + ", isSeparateRender=" + isSeparateRender
                + ", isSynMultiScreenNotify=" + isSynMultiScreenNotify + "}";
    }
}
