/*
 * Handles navigation events. Lane-info show and hide events are routed by scene when
 * AutoVersion.isAtLeast500 is true; on older versions they go to the widget utilities, the float
 * window and the channel manager together. Camera lists and navigation info are stored in static
 * NaviData fields, and a navigation-info update also sends the guide-info broadcast. Status and
 * traffic bar updates are only logged.
 */
package com.autonavi.amapauto.widget.jni;

import com.autonavi.amapauto.jni.protocol.data.GuideInfoProtocolData;

import java.util.List;

import unnamed.AutoVersion;
import unnamed.AutoWidgetManager;
import unnamed.ChannelManager;
import unnamed.FloatWindowManager;
import unnamed.Logger;
import unnamed.NaviData;
import unnamed.AutoWidgetUtils;

public class AndroidWidgetNavi
{
    public static final String TAG = "AndroidWidgetNavi";

    public static native boolean isInSimulateNavi();

    public static native void openTrafficDog(int enable);

    public static native boolean isInNavi();

    public static native boolean isInCruise();


    /**
     * On 500 or later, scene 0 clears the widget lane info and hides the float window, scene 1
     * sends null to the channel manager, and other scenes do nothing. Older versions do all three.
     */
    public static void onHideNaviLaneInfo(int scene)
    {
        if (AutoVersion.isAtLeast500())
        {
            Logger.d(TAG, "onHideNaviLaneInfo scene:{?}", scene);
            switch (scene)
            {
                case 0:
                    AutoWidgetUtils.clearLaneInfo();
                    FloatWindowManager.getInstance().onLaneInfoHide(true);
                    break;
                case 1:
                    ChannelManager.getSharedInstance().onLaneInfoUpdate(null);
                    break;
                default:
                    break;
            }
        } else
        {
            Logger.d(TAG, "onHideNaviLaneInfo");
            AutoWidgetUtils.clearLaneInfo();
            FloatWindowManager.getInstance().onLaneInfoHide(true);
            ChannelManager.getSharedInstance().onLaneInfoUpdate(null);
        }
    }

    public static void onNaviStatusChange(final int status)
    {
        Logger.d(TAG, "onNaviStatusChange status={?}", status);
    }

    public static void onShowNaviCamera(List<NaviCamera> naviCameras)
    {
        Logger.d(TAG, "onShowNaviCamera naviCameras={?}", naviCameras);
        // Stores the list as passed, replacing the previous one in the shared static field.
        NaviData.naviCameraList = naviCameras;
    }

    /**
     * This mirrors onHideNaviLaneInfo. Scene 0 feeds the widget and the float window, passing
     * true, and scene 1 feeds only the channel manager.
     */
    public static void onShowNaviLaneInfo(int scene, LaneInfo laneInfo)
    {
        if (AutoVersion.isAtLeast500())
        {
            Logger.d(TAG, "floatTest onShowNaviLaneInfo laneInfo:{?}, scene:{?}", laneInfo, scene);
            switch (scene)
            {
                case 0:
                    AutoWidgetUtils.onLaneInfoShow2(laneInfo);
                    FloatWindowManager.getInstance().showNaviLaneInfo(laneInfo, true);
                    break;
                case 1:
                    ChannelManager.getSharedInstance().onLaneInfoUpdate(laneInfo);
                    break;
                default:
                    break;
            }
        } else
        {
            Logger.d(TAG, "floatTest onShowNaviLaneInfo laneInfo={?}", laneInfo);
            AutoWidgetUtils.onLaneInfoShow2(laneInfo);
            FloatWindowManager.getInstance().showNaviLaneInfo(laneInfo, true);
            ChannelManager.getSharedInstance().onLaneInfoUpdate(laneInfo);
        }
    }

    public static void onTmcUpdate(List<LightBarItem> items, int total, int rest)
    {


        Logger.d(TAG, "onTmcUpdate items={?},total={?},rest={?}", items, total, rest);
    }

    public static void onUpdateNaviInfo(List<NaviInfo> nindex, GuideInfoProtocolData guideInfo)
    {
        // Both fields are replaced before sendGuideInfoBroadcast runs, so the stored list and
        // guide data come from the same update.
        NaviData.naviInfoList = nindex;
        NaviData.guideInfoData = guideInfo;
        AutoWidgetManager.getInstance().sendGuideInfoBroadcast();
    }
}
