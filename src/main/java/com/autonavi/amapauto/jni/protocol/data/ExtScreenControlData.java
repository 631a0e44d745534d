package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine data used by AndroidProtocolExe, ExtScreenControlEvent and ExternalScreenControlAction.
 */
public class ExtScreenControlData {
    public int windowId;
    public int viewMode;
    public int crossControl;
    public int miniMap;
    public int fullView;
    public int configMode;
    public int level;
    public int levelStatus;
    public int dayNightMode;

    public int getWindowId() {
        return this.windowId;
    }

    public void setWindowId(int windowId) {
        this.windowId = windowId;
    }

    public int getViewMode() {
        return this.viewMode;
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    public int getCrossControl() {
        return this.crossControl;
    }

    public void setCrossControl(int crossControl) {
        this.crossControl = crossControl;
    }

    public int getMiniMap() {
        return this.miniMap;
    }

    public void setMiniMap(int miniMap) {
        this.miniMap = miniMap;
    }

    public int getFullView() {
        return this.fullView;
    }

    public void setFullView(int fullView) {
        this.fullView = fullView;
    }

    public int getConfigMode() {
        return this.configMode;
    }

    public void setConfigMode(int configMode) {
        this.configMode = configMode;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevelStatus() {
        return this.levelStatus;
    }

    public void setDayNightMode(int dayNightMode) {
        this.dayNightMode = dayNightMode;
    }
}
