/*
 * Static entry points, kept by @Keep, that register or unregister every sensor listener through
 * SensorRegistrar and declare a native hook for handing ArSensorInfo readings to native code.
 */
package com.autonavi.amapauto.ar.camera;

import androidx.annotation.Keep;

import com.autonavi.amapauto.ar.camera.model.ArSensorInfo;

import unnamed.SensorRegistrar;

@Keep
public class ArSensorManagerNative {

    /**
     * 注册所有传感器
     */
    public static boolean registSensorEvent() {
        return SensorRegistrar.registerAllSensorListener();
    }

    /**
     * 反注册所有传感器
     */
    public static boolean unRegistSensorEvent() {
        return SensorRegistrar.unregisterAllSensorListener();
    }

    public static native void notifySensorEvent(ArSensorInfo info);

}
