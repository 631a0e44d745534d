/*
 * Static bridge for external screens: each Java method logs its arguments and forwards them to
 * MultiScreenManager or ChannelManager, while three methods are declared native. @Keep stops code
 * shrinking from removing or renaming the class and its members.
 */
package com.autonavi.extscreen;

import androidx.annotation.Keep;

import com.autonavi.extscreen.dto.PresentationConfig;

import unnamed.ChannelManager;
import unnamed.MultiScreenManager;
import unnamed.Logger;

@Keep
public class ExtScreenNative {

    public static final String TAG = "ExtScreenNative";
    /**
     * Values for the surfaceType argument of controlSurfaceVisibility.
     */
    public static final int MAP_SURFACE_TYPE = 0;
    public static final int UI_SURFACE_TYPE = 1;

    /**
     * 动态显示屏增加。
     *@param presentationConfig 动态显示屏配置实体类
     **/
    public static void createExternalScreen(PresentationConfig presentationConfig) {
        // A null config throws NullPointerException here, before anything is forwarded.
        Logger.log(TAG, "createExternalScreen presentationConfig:{?}", new Object[]{presentationConfig.toString()});
        MultiScreenManager.getInstance().createExtScreen(presentationConfig);
    }

    /**
     * 切换屏幕模式。
     **/
    public static void changeScreenMode(int windowId) {
        Logger.log(TAG, "changeScreenMode mode={?}", new Object[]{windowId});
        // The argument is logged as a mode but passed to dismiss as a window id.
        ChannelManager.getSharedInstance().dismiss(windowId);
    }

    /**
     * 控制surface的显示与隐藏
     *@param windowId 屏幕的windowId
     *@param surfaceType surface的类型，mapView或uiView
     *@param isVisi surface是否显示
     **/
    public static void controlSurfaceVisibility(int windowId, int surfaceType, boolean isVisi) {
        Logger.log(TAG, "controlSurfaceVisivility windowId={?},surfaceType={?},show={?}",
                new Object[]{windowId, surfaceType, isVisi});
        // Passes the window id, surface type and visibility flag on unchanged.
        MultiScreenManager.getInstance().updateScreen(windowId, surfaceType, isVisi);
    }

    /**
     * 销毁外屏Screen。
     *@param windowId id
     **/
    public static void destoryExternalScreen(int windowId) {
        Logger.log(TAG, "destoryExternalScreen id={?}", new Object[]{windowId});
        MultiScreenManager.getInstance().stopRenderScreen(windowId);
    }

    /**
     * c++加载配置
     **/
    public static native boolean accquirePresentationConfig(PresentationConfig presentationConfig);
    /**
     * 通知c++，投影尺寸发生变化
     **/

    public static native void notifyProjectionSizeChange(int windowId);
    /**
     * 通知c++更改UI样式
     **/
    public static native void notifyUIstyleChange(int windowId);

}
