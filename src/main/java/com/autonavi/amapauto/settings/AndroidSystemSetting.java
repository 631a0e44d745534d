/*
 * Bridges native code to Android system services: static methods open system settings screens,
 * report time and Wi-Fi values, and forward native callbacks for last-kilometre info and HTTP
 * responses to their helpers. Several launchers first call ChannelManager.hasValue with a code and
 * return without starting an activity when it reports true. Time-change reporting uses one shared
 * TimeBroadcastReceiver held in a static field. registerTimeChangeReceiver creates that receiver
 * and unRegisterTimeChangeReceiver clears it. Every time report ends in the native
 * notifyTimeChange.
 */
package com.autonavi.amapauto.settings;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.Settings;

import com.autonavi.amapauto.jni.protocol.data.HttpRequestParam;
import com.autonavi.amapauto.jni.protocol.data.HttpResponseData;
import com.autonavi.amapauto.jni.protocol.data.LastOneKmInfoData;

import unnamed.AutoNetworkUtil;
import unnamed.ChannelManager;
import unnamed.LastOneKmHelper;
import unnamed.TimeUtil;
import unnamed.HttpRequestManager;
import unnamed.Logger;
import unnamed.JniContext;

public class AndroidSystemSetting {

    public static final String TAG = "AndroidSystemSetting";

    /**
     * Non-null exactly between a register call and the next unregister call, so it also serves as
     * the registered flag; only those two methods assign it.
     */
    public static TimeBroadcastReceiver mTimeBroadcastReceiver;

    /**
     * Plain static flag with no synchronization; setNoaStatus writes it and getNoaStatus returns
     * it unchanged.
     */
    public static boolean mNoaIsStatus = false;

    public static boolean getNoaStatus() {
        return mNoaIsStatus;
    }

    public static void setNoaStatus(boolean isStatus) {
        Logger.debug(TAG, "setNoaStatus: noaIsStatus={?}", isStatus);
        mNoaIsStatus = isStatus;
    }

    public static void callSystemSetting() {
        try {
            // When the channel check for 10051 returns true, no settings screen is launched here.
            if (ChannelManager.getSharedInstance().hasValue(10051)) {
                Logger.debug(TAG, "channel disposed call system setting");
                return;
            }

            Logger.debug(TAG, "default call system setting");
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_SETTINGS);
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-Activity context;
            // any exception from startActivity is only logged by the catch below.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            JniContext.getInstance().getContext().startActivity(intent);
        } catch (Exception e) {
            Logger.debug(TAG, "callSystemSetting Exception ", e);
        }
    }

    /**
     * 打开Android系统GPS设置界面
     */
    public static void callSystemGPSSetting() {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            JniContext.getInstance().getContext().startActivity(intent);
        } catch (Exception e) {
            Logger.debug(TAG, "callSystemGPSSetting Exception ", e);
        }
    }

    public static void callSystemNetworkSetting() {
        Logger.debug(TAG, "callSystemNetworkSetting");
        ChannelManager.getSharedInstance().hasValue(10001);
    }

    public static void callApplicationDetailSetting() {
        try {
            if (ChannelManager.getSharedInstance().hasValue(10039)) {
                Logger.debug(TAG, "channel disposed call app detail seting");
                return;
            }

            Logger.debug(TAG, "default call app detail seting");
            Intent localIntent = new Intent();
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The package: URI selects this app's own details page, using the name from
            // JniContext.getPackageName2.
            Uri localUri = Uri.fromParts("package", JniContext.getInstance().getPackageName2(), null);
            localIntent.setData(localUri);
            JniContext.getInstance().getContext().startActivity(localIntent);

        } catch (Exception e) {
            Logger.debug(TAG, "callApplicationDetailSetting Exception ", e);
        }
    }

    public static void callSystemApp(int appType) {
        // Only appType 1 and 2 are handled, with codes 10007 and 10008; any other value does
        // nothing.
        switch (appType) {
            case 1:
                ChannelManager.getSharedInstance().hasValue(10007);
                break;

            case 2:
                ChannelManager.getSharedInstance().hasValue(10008);
                break;
        }
    }

    public static void registerTimeChangeReceiver() {
        // A true result for 10045 returns early, so the shared receiver is never created and no
        // initial report is sent.
        if (ChannelManager.getSharedInstance().hasValue(10045)) {
            Logger.debug(TAG, "[registerTimeChangeReceiver]notice: adapter custom timeChange receiver.");
            return;
        }
        if (null == mTimeBroadcastReceiver) {
            mTimeBroadcastReceiver = new TimeBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_DATE_CHANGED);// 设置日期变化
            filter.addAction(Intent.ACTION_TIME_CHANGED);// 设置时间变化
            try {
                // If registration throws, the exception is only logged. The field stays set and
                // the initial report below still runs, so a later call logs "already registered"
                // instead of retrying.
                JniContext.getInstance().getApplication().registerReceiver(mTimeBroadcastReceiver, filter);
            } catch (Exception e) {
                Logger.error(TAG, "[registerTimeChangeReceiver]Exception", e);
            }
            // Sends the current time and format once right away, so native code has a value before
            // any broadcast arrives.
            mTimeBroadcastReceiver.reportTimeState();
        } else {
            Logger.debug(TAG, "TimeBroadcastReceiver have already registered！");
        }
    }

    public static void unRegisterTimeChangeReceiver() {
        if (null != mTimeBroadcastReceiver) {
            try {
                JniContext.getInstance().getApplication().unregisterReceiver(mTimeBroadcastReceiver);
            } catch (Exception e) {
                Logger.error(TAG, "[unRegisterTimeChangeReceiver]unregisterReceiver", e);
            }
            // Cleared even when unregisterReceiver throws, so the next register call builds and
            // registers a fresh receiver.
            mTimeBroadcastReceiver = null;
        }
    }

    public static String getTime() {
        return TimeUtil.getSystemTime();
    }

    public static int getTimeType() {
        return TimeUtil.getTimeFormatFlag();
    }

    public static void jniDispatchLastOneKmInfo(LastOneKmInfoData lastOneKmInfo) {
        // lastOneKmInfo must be non-null, since toString is called on it before dispatch.
        Logger.debug(TAG, "[jniDispatchLastOneKmInfo]{?}", lastOneKmInfo.toString());
        LastOneKmHelper.dispatchLastOneKmInfo(lastOneKmInfo);
    }

    public static void jniHttpRequestCallback(HttpResponseData res) {
        Logger.debug(TAG, "[jniHttpRequestCallback] {?}", res.toString());
        // Same precondition: res is logged through toString before HttpRequestManager receives it.
        HttpRequestManager.getInstance().onResponse(res);
    }

    public static String getSystemWifiName() {
        Logger.debug(TAG, "[getSystemWifiName]start");
        // Stays null when Wi-Fi is not connected, so callers must handle a null name.
        String wifiName = null;
        boolean wifiConnect = AutoNetworkUtil.isWifiConnect(JniContext.getInstance().getContext());
        if (wifiConnect) {
            wifiName = AutoNetworkUtil.getConnectedWifiSsid();
            Logger.debug(TAG, "[getSystemWifiName]end, wifiName:{?}", wifiName);
        } else {
            Logger.debug(TAG, "[getSystemWifiName]end,wifi no connect,return null ");
        }
        return wifiName;
    }

    /**
     * Implemented in native code; TimeBroadcastReceiver.reportTimeState calls it with
     * TimeUtil.getSystemTime and TimeUtil.getTimeFormatFlag.
     */
    public static native void notifyTimeChange(String time, int timeType);

    public static native void nativeHttpRequest(HttpRequestParam request);
}
