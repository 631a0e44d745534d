package com.autonavi.amapauto.widget.jni;

/**
 * Native widget UI calls into the engine.
 */
public class AndroidWidgetUI
{
    public static native void setMute(boolean isMute);
}
