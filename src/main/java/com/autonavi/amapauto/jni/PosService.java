/*
 * Bridges positioning between Java and native code. Some static wrappers forward init, sign data
 * and dead-reckoning calibration straight to native methods. The other methods answer with data
 * from app-side helpers: location-related info, mount angle, and map-match feedback relayed to the
 * location service. setSignInfo also keeps the latest sign data in a static field, but only while
 * the protocol test switch is on; that field is the only state the class holds.
 */
package com.autonavi.amapauto.jni;

import android.text.TextUtils;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.location.model.LocGnss;
import com.autonavi.amapauto.location.model.LocMMFeedbackInfo;
import com.autonavi.amapauto.location.model.LocModeType;
import com.autonavi.amapauto.location.model.LocMountAngle;
import com.autonavi.amapauto.location.model.LocSignData;
import com.autonavi.amapauto.location.model.PosWorkPath;

import unnamed.ChannelManager;
import unnamed.GpsLocationService;
import unnamed.JniContext;
import unnamed.LocationModeHelper;
import unnamed.Logger;
import unnamed.ProtocolTestConfig;

public class PosService {

    /**
     * Holds the last non-null sign data passed to setSignInfo, and only while
     * ProtocolTestConfig.protocolEnabled is set; it is never cleared here.
     */
    public static LocSignData mCILocSignData;

    /**
     * 初始化JNI服务
     *
     * @param posWorkPath 定位工作路径
     * @param locModeType 定位类型
     */
    public static long init(PosWorkPath posWorkPath, LocModeType locModeType) {
        // The returned long comes straight from nativeInit; nothing here stores it, so the caller
        // has to keep it.
        return nativeInit(posWorkPath, locModeType);
    }

    public static native long nativeInit(PosWorkPath posWorkPath, LocModeType locModeType);

    public static native void nativeSetNmeaInfo(String str, long j);

    public static native void nativeSetSignInfo(LocSignData locSignData);

    public static native void nativeDrCalibration(int i);

    public static void setSignInfo(LocSignData locSignData) {
        // Storing the sign data and logging its time happen only when the protocol switch is on.
        // The native call below runs in every case, null input included.
        if (ProtocolTestConfig.protocolEnabled && locSignData != null) {
            mCILocSignData = locSignData;
            LocGnss locGnss = locSignData.gnss;
            if (locGnss != null) {
                // Logs the GNSS fix time as year-month-day-hour-minute-second, one placeholder per
                // field.
                Logger.log("PosService", "LocSignData time:{?}-{?}-{?}-{?}-{?}-{?}", new Object[] { Integer.valueOf(locGnss.year), Integer.valueOf(locGnss.month), Integer.valueOf(locGnss.day), Integer.valueOf(locGnss.hour), Integer.valueOf(locGnss.minute), Integer.valueOf(locGnss.second) });
            }
        }
        nativeSetSignInfo(locSignData);
    }

    public static String getLocRelatedInfo() {
        String i = LocationModeHelper.readRelatedInfo();
        Logger.log("PosService", "getLocRelatedInfo = {?}", new Object[] { i });
        // An empty or null result sends auto status 318. The same value is still returned to the
        // caller.
        if (TextUtils.isEmpty(i)) {
            AndroidProtocolExe.sendAutoStatus(318);
        }
        return i;
    }

    public static LocMountAngle getMountAngleInfo() {
        Logger.log("PosService", "getMountAngleInfo", new Object[0]);
        // The mount angle comes from the shared ChannelManager instance; this method adds only a
        // log line.
        return ChannelManager.getSharedInstance().getMountAngle();
    }

    public static void onMapMatchFeedbackUpdate(Object paramObject) {
        // The unchecked cast throws ClassCastException for anything other than LocMMFeedbackInfo.
        // A null argument passes the cast but fails at toString in the log call.
        LocMMFeedbackInfo locMMFeedbackInfo = (LocMMFeedbackInfo)paramObject;
        Logger.log("PosService", "onMapMatchFeedbackUpdate:locMMFeedbackInfo={?}", new Object[] { locMMFeedbackInfo.toString() });
        GpsLocationService locationService = JniContext.getInstance().getLocationService();
        // Feedback is dropped without notice when JniContext has no location service.
        if (locationService != null)
            locationService.onMapMatchFeedbackUpdate(locMMFeedbackInfo);
    }

    public static void drCalibration(int paramInt) {
        Logger.log("PosService", "drCalibration type={?}", new Object[] { Integer.valueOf(paramInt) });
        // The calibration type is logged and passed to native unchanged.
        nativeDrCalibration(paramInt);
    }
}
