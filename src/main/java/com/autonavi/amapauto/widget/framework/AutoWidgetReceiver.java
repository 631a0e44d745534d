/*
 * Receives widget broadcasts and turns each action string into an analytics report plus an app
 * action. Those actions are nearby search, zoom, going home or to the company, setting a
 * destination, launching the app and toggling mute. onReceive stores the incoming context in
 * mContext and then calls dispatchAction. dispatchWidgetType reads the intent's "type" extra and
 * passes it with a per-action code to reportWidgetStatus. Several helpers read mContext, so they
 * depend on onReceive having stored it first.
 */
package com.autonavi.amapauto.widget.framework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.autonavi.amapauto.widget.jni.AndroidWidgetMap;

import unnamed.Analytics;
import unnamed.AmapSchemaHelper;
import unnamed.JniContext;
import unnamed.AutoWidgetManager;
import unnamed.Logger;
import unnamed.TrafficBarManager;
import unnamed.WidgetStatistics;

public class AutoWidgetReceiver extends BroadcastReceiver
{

    private static final String TAG = "AutoWidgetReceiver";
    /**
     * Replaced on every onReceive; dealAudioSwitch, zoomIn, zoomOut, refreshWidgetState,
     * setDestination and dispatchAction all read it.
     */
    public Context mContext;

    /**
     * Inverts the mute flag held by AutoWidgetManager. For example, false becomes true, which
     * triggers setMute(true) and then onReset. Finally it sends a UI-switch broadcast restricted
     * to the package returned by getPackageName2.
     */
    public final void dealAudioSwitch()
    {
        WidgetStatistics.reportAutoNaviStart();
        boolean isMute = AutoWidgetManager.getInstance().isMute();
        Logger.d(TAG, "dealAudioSwitch before switch isMuted=" + isMute);
        isMute = !isMute;
        Logger.d(TAG, "dealAudioSwitch after switch isMuted=" + isMute);

        AutoWidgetManager.getInstance().setMute(isMute);
        if (isMute)
        {
            //如果关闭的话，取消wiget页面的播报内容
            AutoWidgetManager.getInstance().onReset();
        }
        Intent intent = new Intent("com.autonavi.amapauto.AUTO_WIDGET_AUDIO_UI_SWITCH");
        intent.setPackage(JniContext.getInstance().getPackageName2());
        mContext.sendBroadcast(intent);
    }

    public final void goHome(Context context)
    {
        Logger.d(TAG, "goHome");
        WidgetStatistics.onWidgetUpdate(context);
        AmapSchemaHelper.goSettingHome(context);
    }

    public final void goCompany(Context context)
    {
        Logger.d(TAG, "goCompany");
        WidgetStatistics.onWidgetRemoved(context);
        AmapSchemaHelper.goSettingCompany(context);
    }

    public final void zoomOut()
    {
        WidgetStatistics.onWidgetTouch(mContext);
        AndroidWidgetMap.zoomOut();
    }


    public final void zoomIn()
    {
        WidgetStatistics.onWidgetEnabledState(mContext);
        AndroidWidgetMap.zoomIn();
    }

    /**
     * Navigation is checked before cruise, so the reported state is 2 if both are true, 1 in
     * cruise only and 0 otherwise; the app is launched in every case.
     */
    public final void refreshWidgetState()
    {
        if (AutoWidgetManager.getInstance().isInNavi())
        {
            WidgetStatistics.reportWidgetState(2, mContext);

        } else if (AutoWidgetManager.getInstance().isCruise())
        {
            WidgetStatistics.reportWidgetState(1, mContext);
        } else
        {
            WidgetStatistics.reportWidgetState(0, mContext);
        }
        AmapSchemaHelper.launchAuto(mContext);

    }

    public final void setDestination()
    {
        WidgetStatistics.onWidgetDisabled(mContext);
        AmapSchemaHelper.goSetDestination(mContext);
    }

    /**
     * Reports only when the intent carries an int "type" extra, because a missing extra yields the
     * -1 default. For example, type=7 with a type argument of 3 calls reportWidgetStatus(7, 3).
     */
    public final void dispatchWidgetType(Intent intent, int type)
    {
        if (intent != null)
        {
            int typeExtra = intent.getIntExtra("type", -1);
            Logger.d(TAG, "type={?}", typeExtra);
            if (typeExtra != -1)
            {
                reportWidgetStatus(typeExtra, type);
            }
        }
    }

    /**
     * Mode 1 reports code 4 and then goes to the company, mode 0 goes home and then reports code
     * 3, and any other mode does nothing.
     */
    public final void goHomeOrCompany(Context context, Intent intent)
    {
        int mode = TrafficBarManager.getInstance().getMode();
        switch (mode)
        {
            case 1:
                dispatchWidgetType(intent, 4);
                goCompany(context);
                break;
            case 0:
                goHome(context);
                dispatchWidgetType(intent, 3);
                break;
            default:
                break;
        }
    }

    public final void dispatchAction(String action, Intent intent)
    {
        // A null or empty action returns before any report is sent.
        if (TextUtils.isEmpty(action))
        {
            return;
        }

        switch (action)
        {
            case "com.autonavi.amapauto.AUTO_WIDGET_ADD_OIL":
                Logger.d(TAG, "AUTO_WIDGET_ADD_OIL_ACTION");
                dispatchWidgetType(intent, 2);
                WidgetStatistics.onWidgetResized(mContext);
                // Both nearby searches pass the same 0.0, 0.0, 0 arguments and differ only in the
                // keyword: 加油站 (gas station) here and 停车场 (parking lot) for the park action.
                AmapSchemaHelper.searchNearbyPoi(mContext, "加油站", 0.0, 0.0, 0);
                break;
            case "com.autonavi.amapauto.AUTO_WIDGET_PARK":
                Logger.d(TAG, "AUTO_WIDGET_PARK_ACTION");
                dispatchWidgetType(intent, 1);
                WidgetStatistics.onWidgetOptionsChanged(mContext);
                AmapSchemaHelper.searchNearbyPoi(mContext, "停车场", 0.0, 0.0, 0);
                break;
            case "com.autonavi.amapauto.AUTO_WIDGET_ZOOM_IN":
                Logger.d(TAG, "zoom_in");
                dispatchWidgetType(intent, 11);
                zoomIn();
                break;
            case "com.autonavi.amapauto.AUTO_WIDGET_ZOOM_OUT":
                Logger.d(TAG, "zoom_out");
                dispatchWidgetType(intent, 10);
                zoomOut();
                break;
            case "com.autonavi.amapauto.AUTO_WIDGET_GO_HOME_OR_COMPANY":
                goHomeOrCompany(mContext, intent);
                break;
            case "com.autonavi.amapauto.AUTO_WIDGET_GO_HOME":
                Logger.d(TAG, "go_home");
                dispatchWidgetType(intent, 3);
                goHome(mContext);

                break;
            case "com.autonavi.amapauto.AUTO_WIDGET_GO_COMPANY":
                Logger.d(TAG, "go_company");
                dispatchWidgetType(intent, 4);
                goCompany(mContext);
                break;
            case "com.autonavi.amapauto.AUTO_WIDGET_SET_DESTINATION":
                //是设置目的地按钮
                Logger.d(TAG, "AUTO_WIDGET_SET_DESTINATION_ACTION");
                dispatchWidgetType(intent, 0);
                setDestination();

                break;

            case "com.autonavi.amapauto.AUTO_WIDGET_MAIN_MAP":
                Logger.d(TAG, "AUTO_WIDGET_ENTER_MAIN_MAP_ACTION");

                boolean isInCruise = AutoWidgetManager.getInstance().isCruise();
                boolean isInNavi = AutoWidgetManager.getInstance().isInNavi();
                // Cruise is tested first. The code is 12 in cruise, 5 when neither cruising nor
                // navigating, and keeps 8 only when navigating without cruise.
                int dispatchWidgetType = 8;

                if (isInCruise)
                {
                    //在巡航的状态下
                    dispatchWidgetType = 12;
                } else if (!isInNavi)
                {
                    //不再巡航和导航的状态下
                    dispatchWidgetType = 5;
                }
                dispatchWidgetType(intent, dispatchWidgetType);
                refreshWidgetState();

                break;
            case "com.autonavi.amapauto.AUTO_WIDGET_AUDIO_LOGIC_SWITCH":
                Logger.d(TAG, "AUTO_WIDGET_AUDIO_LOGIC_SWITCH");
                dispatchWidgetType(intent, 7);
                dealAudioSwitch();
                break;

            // Any unrecognised action is reported with code 6 and then handled like the main-map
            // action by refreshWidgetState.
            default:
                Logger.d(TAG, "default");
                dispatchWidgetType(intent, 6);
                refreshWidgetState();
                break;
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent)
    {

        if (context == null || intent == null)
        {
            Logger.d(TAG, "[onReceive] context == null ||intent == null");
            return;
        }
        // Stored before dispatch because the action handlers read mContext rather than taking the
        // context as an argument.
        mContext = context;
        Logger.d(TAG, "AutoWidgetReceiver onReceive");
        final String action = intent.getAction();
        Logger.d(TAG, "AutoWidgetReceiver action " + action);
        dispatchAction(action, intent);

    }

    public final void reportWidgetStatus(int widgetId, int actionType)
    {
        // The event id appears both as the numeric argument and inside the payload. For example,
        // widgetId 7 and actionType 3 give "[100000262][5][7][3][0][0][0]".
        Analytics.report("AUTO_BASE",
                         100000262,
                         String.format("[100000262][5][%d][%d][%d][%d][%d]", widgetId, actionType, 0, 0, 0),
                         10);
    }

}
