package com.autonavi.amapauto.jni.deviceadapter;

/**
 * Whether native code shows the survey's invitation popup, and its texts.
 */
public class DevAdapterPopupInfo {
    public boolean isNeedPopup;
    public String title;
    public String content;
}
