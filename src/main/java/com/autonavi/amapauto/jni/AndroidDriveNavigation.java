/*
 * Receives navigation callbacks from native code and forwards them: speed-limit events and road,
 * junction and camera info to IntelligentSpeedLimitService, HTTP sessions to a registered
 * callback, route link info to ChannelManager, and congestion-query coordinates to the
 * ListenerHolder listener. Each forward is dropped when its receiver is null, except the
 * speed-limit start protocol and the route link info. The native methods let Java query navigation
 * state and push speed-limit and restriction state back.
 */
package com.autonavi.amapauto.jni;

import com.autonavi.amapauto.jni.protocol.data.NzpRouteLinkInfoData;
import com.autonavi.amapauto.remotecontrol.HttpSession;
import com.autonavi.auto.autostart.IntelligentSpeedLimitService;

import unnamed.ChannelManager;
import unnamed.ListenerHolder;
import unnamed.Logger;
import unnamed.NewProtocolManager;
import unnamed.SpeedLimitStartModel;
import unnamed.ThreadUtil;

public class AndroidDriveNavigation {
    public static final String TAG = "AndroidDriveNavigation";
    /**
     * Null until setLinkHttpSessionCallback is called; sessions arriving before then are logged
     * and dropped.
     */
    public static LinkHttpSessionCallback linkHttpSessionCallback = null;

    public interface LinkHttpSessionCallback {
        void onSession(HttpSession httpSession);
    }

    public static native boolean isInNavi();

    public static native boolean isInSimulateNavi();

    public static native void nativeDriveRestrictionStateNotify(int i);

    public static native String nativeGetEndPoiInfo();

    public static native void nativeQueryCongestion(String str, double d, double d2);

    public static native boolean nativeSetISLState(boolean z);

    /**
     * Camera info is dropped when the service has no instance; the junction and road-class
     * notifiers follow the same rule.
     */
    public static void jniISLElecEyeInfoNotify(double lon, double lat, int dist, int speed) {
        Logger.debug(TAG, "jniISLElecEyeInfoNotify, lon={?}, lat={?}, dist={?}, speed={?}", Double.valueOf(lon), Double.valueOf(lat), Integer.valueOf(dist), Integer.valueOf(speed));
        if (IntelligentSpeedLimitService.getInstance() != null) {
            IntelligentSpeedLimitService.getInstance().reportElecEyeInfo(lon, lat, dist, speed);
        }
    }

    /**
     * State 1 sends the start protocol even with no service instance. State 2 starts the
     * background service. State 3 stops the service on the UI thread after 1000 ms. Any other
     * state is ignored.
     */
    public static void jniISLEventNotify(int state) {
        Logger.debug(TAG, "jniISLEventNotify, event = {?}", Integer.valueOf(state));
        switch (state) {
            case 1:
                NewProtocolManager.getInstance().sendProtocol(new SpeedLimitStartModel());
                return;
            case 2:
                if (IntelligentSpeedLimitService.getInstance() != null) {
                    IntelligentSpeedLimitService.getInstance().startBackgroundService();
                    return;
                }
                return;
            case 3:
                if (IntelligentSpeedLimitService.getInstance() != null) {
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again because the instance can change during the 1000 ms
                            // delay.
                            if (IntelligentSpeedLimitService.getInstance() != null) {
                                IntelligentSpeedLimitService.getInstance().stopSelf();
                            }
                        }
                    }, 1000L);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public static void jniISLJctWayInfoNotify(double lon, double lat, int junctionDist) {
        Logger.debug(TAG, "jniISLJctWayInfoNotify, lon={?}, lat={?}, dist={?}", Double.valueOf(lon), Double.valueOf(lat), Integer.valueOf(junctionDist));
        if (IntelligentSpeedLimitService.getInstance() != null) {
            IntelligentSpeedLimitService.getInstance().reportJunctionWayInfo(lon, lat, junctionDist);
        }
    }

    public static void jniISLRoadClassInfoNotify(String roadName, int roadClass) {
        Logger.debug(TAG, "jniISLRoadClassInfoNotify, roadName={?}, roadClass={?}", roadName, Integer.valueOf(roadClass));
        if (IntelligentSpeedLimitService.getInstance() != null) {
            IntelligentSpeedLimitService.getInstance().reportRoadClassInfo(roadName, roadClass);
        }
    }

    public static void jniLinkHttpSessionINNotify(HttpSession http) {
        Logger.debug(TAG, "jniLinkHttpSessionINNotify http:{?}", http == null ? "isnull" : http.toString());
        // The field is read once, so the null check and the call use the same reference even if
        // the callback is replaced meanwhile.
        LinkHttpSessionCallback callback = linkHttpSessionCallback;
        if (callback != null) {
            callback.onSession(http);
        }
    }

    public static void jniNzpRouteLinkInfoListNotify(NzpRouteLinkInfoData nzpRouteLinkInfoData) {
        Logger.debug(TAG, "jniNzpRouteLinkInfoListNotify nzpRouteLinkInfoData ", new Object[0]);
        // The data is stored in ChannelManager, not consumed here.
        ChannelManager.getSharedInstance().setNzpRouteLinkInfo(nzpRouteLinkInfoData);
    }

    /**
     * The congestion result is passed on as a location change, and dropped if no listener is
     * registered.
     */
    public static void jniQueryCongestionCallback(double lon, double lat) {
        if (ListenerHolder.getInstance().getListener() != null) {
            ListenerHolder.getInstance().getListener().onLocationChanged(lon, lat);
        }
    }

    public static void setLinkHttpSessionCallback(LinkHttpSessionCallback callback) {
        linkHttpSessionCallback = callback;
    }
}
