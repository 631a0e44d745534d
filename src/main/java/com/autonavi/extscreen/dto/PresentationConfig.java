package com.autonavi.extscreen.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * What native code asks for when it opens an external screen. deviceId is the display id plus
 * 1000; 9999 stands for the display named by displayName. renderType 1 is a system presentation,
 * 2 a video stream.
 */
public class PresentationConfig {
    public int deviceId;
    public String displayName;
    public String pluginName;
    public int width;
    public int height;
    public int dpi;
    public int renderType;
    public int eglAlphaSize;
    public boolean removeSurface;
    public boolean isSeparateRender;
    public boolean isMainScreenForegroundStopRender;
    public int createSurfaceWhenInit;
    public boolean isSynMultiScreenNotify;
    public List<ViewModeInfo> viewModeInfoList = new ArrayList<>();

    public List<ViewModeInfo> getViewModeInfoList() {
        return viewModeInfoList;
    }

    @Override
    public String toString() {
        return "PresentationConfig{deviceId=" + deviceId + ", displayName=" + displayName + ", pluginName=" + pluginName
                + ", width=" + width + ", height=" + height + ", dpi=" + dpi + ", renderType=" + renderType
                + ", createSurfaceWhenInit=" + createSurfaceWhenInit + ", isSeparateRender=" + isSeparateRender
                + ", isSynMultiScreenNotify=" + isSynMultiScreenNotify + ", viewModeInfoList=" + viewModeInfoList + "}";
    }
}
