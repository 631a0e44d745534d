/*
 * Sends fixed extra commands to the gps provider through LocationManager.sendExtraCommand:
 * navigation start and stop, a GPS-timeout diagnostic, and an indoor, outdoor or unknown scene
 * hint. Every command is skipped until available is true and both locationManager and listener are
 * set. The timeout path also reads result keys that the provider may write back into the argument
 * Bundle, then logs them and passes them to ErrorReporter.
 */
package com.amap.location.sdk.gnss2;

import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;

import com.amap.location.common.TunnelDispatcher;
import com.amap.location.common.log.Logger;
import com.amap.location.system.gps.LocationSettings;
import com.amap.location.sdk.runtime.report.ErrorReporter;

public class OppoGnssHelper {
    public static OppoGnssHelper instance = new OppoGnssHelper();

    public volatile boolean available = false;
    public volatile LocationManager locationManager;
    public LocationSettings listener;

    /**
     * Reused for every command that carries no arguments.
     */
    public Bundle emptyBundle = new Bundle();

    public static synchronized OppoGnssHelper getInstance() {
        return instance;
    }

    private boolean isReady() {
        return available && (locationManager != null) && (listener != null);
    }

    public void sendNaviStart() {
        if (!isReady()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("adiu", TunnelDispatcher.getAdiu());
        sendCommand("gps", "send_navi_start", bundle);
    }

    public void sendNaviStop() {
        if (!isReady()) {
            return;
        }
        sendCommand("gps", "send_navi_stop", emptyBundle);
    }


    public void reportGpsTimeout() {
        if (!isReady()) {
            return;
        }
        String hashKey = TunnelDispatcher.getAdiu() + "#" + System.currentTimeMillis();
        String imei = TunnelDispatcher.getImei(null);
        // Identity hash of the object returned by listener.getListener(), included in both the
        // command and the logged detail.
        int lhash = System.identityHashCode(listener.getListener());
        Bundle bundle = new Bundle();
        bundle.putString("uuid", hashKey);
        bundle.putString("imei", imei);
        bundle.putInt("listenerHashcode", lhash);
        sendCommand("gps", "send_gps_timeout", bundle);

        // sendExtraCommand lets the provider fill the extras Bundle with results, so the same
        // bundle is read back. Any key it did not write stays -1.
        int sta = -1;
        int ifok = -1;
        int con = -1;
        int sys = -1;
        int chp = -1;
        try {
            sta = bundle.getInt("satellite_used", -1);
            ifok = bundle.getInt("interface_ok", -1);
            con = bundle.getInt("control_ok", -1);
            sys = bundle.getInt("system_ok", -1);
            chp = bundle.getInt("chip_ok", -1);
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        // With nothing written back, every value is -1, giving text such as
        // ",sta--1,int--1,con--1".
        String detailLog = "uuid-" + hashKey + ",listen-" + lhash + ",sta-" + sta + ",int-" + ifok + ",con-" + con + ",sys-" + sys + ",chp-" + chp;
        Logger.logInfo("oppognsshp", "report and callback with oppo：" + detailLog);
        ErrorReporter.report(100232, detailLog.getBytes());
    }

    /**
     * Evaluated once at class load as an exact, case-sensitive match on Build.MANUFACTURER. isOppo
     * does not depend on isReady.
     */
    public static final boolean oppoDevice = "OPPO".equals(Build.MANUFACTURER);

    public boolean isOppo(){
        return  oppoDevice;
    }

    public void reportScene(String type, int result) {
        if (!isReady()) {
            return;
        }
        // Examples: ("-1", 55) and ("-1", 101) are indoor, and ("3", -60) is outdoor. ("-1", -60)
        // and ("3", 55) fall through to unknown.
        boolean isIndoor = "-1".equals(type) && ((result >= 40 && result <= 100) || (result == 101));
        boolean isOutdoor = !"-1".equals(type) && (result <= -40 && result >= -100);

        if (isIndoor) {
            sendCommand("gps", "send_scene_indoor", emptyBundle);
        } else if (isOutdoor) {
            sendCommand("gps", "send_scene_outdoor", emptyBundle);
        } else {
            sendCommand("gps", "send_scene_unknow", emptyBundle);
        }
    }

    /**
     * Only SecurityException is caught, and the command's boolean result is ignored.
     */
    private void sendCommand(String provider, String command, Bundle bundle) {
        try {
            locationManager.sendExtraCommand(provider, command, bundle);
        } catch (SecurityException e) {
            Logger.logWarn("oppognsshp", "LocationManager sendExtraCommand error");
        }
    }
}
