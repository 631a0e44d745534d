/*
 * Connects native code to the Java floating-window components. Native code calls these static
 * methods to query, show and hide the floating window, to check or request the overlay permission,
 * to return to the app and to push guidance data; the native methods carry calls the other way.
 * Showing sets the controller's visible flag and starts the float service with the layout type
 * under "bundle_layout_type", which the service reads to build the window. Hiding undoes those
 * steps on the main handler. @Keep stops code shrinking from removing or renaming the class, and
 * native lookup by name depends on that.
 */
package com.autonavi.autofloat;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.autonavi.amapauto.jni.protocol.data.GuideInfoProtocolData;

import unnamed.JniContext;
import unnamed.FloatActionController;
import unnamed.FloatPermissionManager;
import unnamed.FloatWindowManager;
import unnamed.Logger;
import unnamed.MainHandler;

/**
 * 接收JNI回调处理类
 */
@Keep
public class FloatWindowManagerNative {
    public static final String TAG = "FloatWindowManagerNative";

    public static boolean existFloatWindowShown() {
        // Counts a window as shown if either the controller's visible flag is set or the manager
        // reports its window showing.
        boolean isHasShown = FloatActionController.getInstance().isVisible() || FloatWindowManager.getInstance()
                    .isShowing();
        Logger.log(TAG, "当前是否存在悬浮窗显示 from:JNI isHasShown:{?}", isHasShown);
        return isHasShown;
    }

    public static void showFloatWindow(final int windowtype) {
        //悬浮窗未启用时不显示
        if(!FloatWindowManager.sEnabled) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_layout_type", windowtype);
        // The flag is set before the service starts, so existFloatWindowShown already returns true
        // while the window is still being created.
        FloatActionController.getInstance().setVisible(true);
        Logger.log(TAG,"AL开启服务悬浮窗 showFloatWindow windowtype:{?} form JNI",windowtype);
        FloatActionController.getInstance().startFloatService(JniContext.getInstance().getContext(), bundle);
    }

    public static void hideFloatWindow() {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                FloatWindowManager.getInstance().removeFloatWindow();
                FloatActionController.getInstance().setVisible(false);
                FloatActionController.getInstance().stopFloatService(JniContext.getInstance().getContext());
            }
        };
        // Posted rather than run inline so removal happens on the main thread; this method
        // returns, and the log below is written, before the removal runs.
        MainHandler.getInstance().post(r);
        Logger.log(TAG,"AL关闭服务悬浮窗 hideFloatWindow from:JNI");
    }

    public static void jniShowFloatWindow(final int layoutType){
        int ret = nativeShowFloatWindow(layoutType);
        Logger.log(TAG,"nativeShowFloatWindow ret:{?}",ret);
    }


    public static boolean checkFloatPermission() {
        return FloatPermissionManager.getInstance().hasOverlayPermission(JniContext.getInstance().getContext());
    }

    public static void requestFloatPermission() {
        FloatPermissionManager.getInstance().requestOverlayPermission(JniContext.getInstance().getContext());
    }

    public static void backToAuto() {
        JniContext.getInstance().launchPendingAuto();
    }

    public static void handleCloseFloatWidnowSetting() {
        nativeCloseFloatWidnowSetting();
    }

    public static void dispatchFloatGuideInfo(boolean isArrByRoundCheck, GuideInfoProtocolData guideInfoProtocolData) {
        Logger.log(TAG,"dispatchFloatGuideInfo arrived:{?},GuideInfoProtocolData:{?}",isArrByRoundCheck,(guideInfoProtocolData==null?"is null":guideInfoProtocolData.toString()));
        FloatWindowManager.getInstance().onSyncGuideInfoChange(isArrByRoundCheck, guideInfoProtocolData);
    }


    /**
     * 通知原生层显示指定类型的悬浮窗
     */
    public static native int nativeShowFloatWindow(final int mFloatWindowType);



    public static native int nativeBackToAuto();


    /**
     * 关闭悬浮窗设置
     */
    public static native void nativeCloseFloatWidnowSetting();

    public static native void floatGuideInfoAcquire(int type);
}
