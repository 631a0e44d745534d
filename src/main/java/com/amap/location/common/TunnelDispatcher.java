package com.amap.location.common;

import android.content.Context;
import android.os.Build;

import com.amap.location.sdk.netparams.NetworkParams;

import java.util.Locale;
import java.util.UUID;

/**
 * The identity and client details that the SDK's requests and reports carry.
 */
public class TunnelDispatcher {
    public static volatile String adiu;

    /**
     * The app's device id: the host's when it set one, else one made for this process.
     */
    public static synchronized String getAdiu() {
        String deviceId = CommonUtils.getDeviceId();
        if (deviceId != null && !deviceId.isEmpty()) {
            return deviceId;
        }
        if (adiu == null) {
            adiu = UUID.randomUUID().toString().replace("-", "");
        }
        return adiu;
    }

    /**
     * The SDK does not read the phone's IMEI; the host may set it as the SDK's IMSI.
     */
    public static String getImei(Context context) {
        String imsi = CommonUtils.getImsi();
        return imsi == null ? "" : imsi;
    }

    /**
     * The host's network channel and session, "channel|session".
     */
    public static String getRemark(Context context) {
        String session = NetworkParams.getSession();
        return NetworkParams.getAosChannel() + "|" + (session == null ? "" : session);
    }

    public static String getLocale(Context context) {
        Locale locale = context == null ? Locale.getDefault() : context.getResources().getConfiguration().getLocales().get(0);
        return locale.toLanguageTag();
    }

    public static String getSessionInfo(Context context) {
        return NetworkParams.getSpm();
    }

    public static String getClientInfo() {
        return "android:" + Build.VERSION.SDK_INT + ":" + Build.MODEL;
    }

    public static String getEncoding() {
        return "UTF-8";
    }

    /**
     * The host device's ids (div, dibv, dic) joined by '|'.
     */
    public static String getExtraRemark() {
        return NetworkParams.getDiv() + "|" + NetworkParams.getDibv() + "|" + NetworkParams.getDic();
    }
}
