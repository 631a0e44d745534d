/*
 * Holds static handlers for cruise-mode events, plus a native isCruise query. Each handler logs
 * the event and forwards it to the widget or float-window managers. Road-name and facility updates
 * reach the widget only while a widget is showing and AutoWidgetManager reports cruise. The car
 * angle is forwarded only while isTwoXThreeWidgetAdded is true. Lane info always goes to the float
 * window. The status change is only logged.
 */
package com.autonavi.amapauto.widget.jni;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import unnamed.AutoWidgetManager;
import unnamed.FloatWindowManager;
import unnamed.Logger;
import unnamed.WidgetLifeCycleManager;
import unnamed.AutoWidgetUtils;

public class AndroidWidgetCruise
{
    public static final String TAG = "AndroidWidgetCruise";

    public static native boolean isCruise();

    public static void onCarPositionAngleChanged(final int carAngle)
    {
        Logger.d(TAG, "onCarPositionAngleChanged carAngle={?}", carAngle);
        // The angle is dropped unless isTwoXThreeWidgetAdded is true.
        if (WidgetLifeCycleManager.isTwoXThreeWidgetAdded())
        {
            AutoWidgetManager.getInstance().onCarAngleChange(carAngle);
        }
    }

    public static void onCruiseRoadNameChange(String roadName)
    {
        Logger.d(TAG, "onCruiseRoadNameChange roadName={?}", roadName);
        // Both conditions are required; a road name arriving outside cruise or with no widget
        // showing is only logged.
        if (AutoWidgetUtils.isWidgetShowing() && AutoWidgetManager.getInstance().isCruise())
        {
            Logger.d(TAG, "onCruiseRoadNameChange inCruise");
            AutoWidgetManager.getInstance().getTmcManager().setName(roadName);
        }
    }

    public static void onCruiseStatusChange(int cruiseStatus)
    {
        Logger.d(TAG, "onCruiseStatusChange cruiseStatus={?}", cruiseStatus);
    }

    public static void onHideCruiseLaneInfo()
    {
        Logger.d(TAG, "onHideCruiseLaneInfo");
        AutoWidgetUtils.clearLaneInfo();
        // Passes false here, while the navigation lane-info handlers pass true to the same
        // float-window calls.
        FloatWindowManager.getInstance().onLaneInfoHide(false);
    }

    public static void onShowCruiseLaneInfo(LaneInfo info)
    {
        // info is dereferenced here, so it must be non-null; Arrays.toString prints "null" for any
        // null array field.
        Logger.d(TAG, "floatTest type={?} onShowCruiseLaneInfo frontLane={?},backLane={?},tollGate={?},extFlags={?}",
                 info.type,
                 Arrays.toString(info.frontLane),
                 Arrays.toString(info.backLane),
                 Arrays.toString(info.tollGate),
                 Arrays.toString(info.extFlags));
        if (WidgetLifeCycleManager.isWidgetAdded())
        {
            AutoWidgetUtils.onLaneInfoShow2(info);
        }
        // The float window is updated whether or not a widget is added.
        FloatWindowManager.getInstance().showNaviLaneInfo(info, false);
    }

    public static void onUpdateCruiseFacility(List<CruiseFacilityInfo> cruiseFacilityInfos)
    {
        // The raw iterator only logs each entry; a null list throws NullPointerException here
        // before any forwarding.
        Iterator iterator = cruiseFacilityInfos.iterator();

        while (iterator.hasNext())
        {
            CruiseFacilityInfo cruiseFacilityInfo = (CruiseFacilityInfo) iterator.next();
            Logger.d(TAG, "onUpdateCruiseFacility {?}", cruiseFacilityInfo);
        }
        // The full list is forwarded only while a widget is showing and cruise is active.
        if (AutoWidgetUtils.isWidgetShowing() && AutoWidgetManager.getInstance().isCruise())
        {
            Logger.d(TAG, "onUpdateCruiseFacility inCruise");
            AutoWidgetManager.getInstance().onCruiseFacilityUpdate(cruiseFacilityInfos);
        }
    }
}
