/*
 * Receives date and time broadcasts for the receiver that AndroidSystemSetting registers. It
 * pushes the current time string and format flag to native code through
 * AndroidSystemSetting.notifyTimeChange.
 */
package com.autonavi.amapauto.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.TimeUtil;
import unnamed.Logger;

public class TimeBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "TimeBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {

        if (null == intent) {
            Logger.debug(TAG, "[onReceive] intent == null");
            return;
        }

        String action = intent.getAction();
        Logger.debug(TAG, "onReceive action={？}", action);
        // Only ACTION_TIME_CHANGED triggers a report; a date-change broadcast is logged and
        // nothing more.
        if (Intent.ACTION_DATE_CHANGED.equals(action)) { // 日期变化
        } else if (Intent.ACTION_TIME_CHANGED.equals(action)) { // 时间变化
            reportTimeState();
        }
    }

    /**
     * Also called once directly at registration; both values are read fresh on every call.
     */
    public void reportTimeState() {
        int timeType = TimeUtil.getTimeFormatFlag();
        String timeValue = TimeUtil.getSystemTime();

        Logger.debug(TAG, "notifyAL time={?}; type={?}", timeValue, timeType);
        AndroidSystemSetting.notifyTimeChange(timeValue, timeType); // 通知AL
    }
}
