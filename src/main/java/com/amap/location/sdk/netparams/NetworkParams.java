/*
 * Reads network request parameters by calling static getters by name through ReflectionUtils, so
 * there is no compile-time link to the classes that provide them. Each method follows the same
 * steps: it invokes the getter, logs any exception, and converts a non-null result with
 * String.valueOf. Only the fallback used on failure or a null result differs. getSession and
 * getSpm return null, getAosChannel returns a fixed channel string, and the remaining getters
 * return an empty string.
 */
package com.amap.location.sdk.netparams;

import com.amap.location.common.log.Logger;
import com.amap.location.common.util.ReflectionUtils;

/**
 * 网络参数
 */
public class NetworkParams {
    /**
     * 获取session
     */
    public static String getSession() {
        Object object = null;
        try {
            // Any exception thrown by the reflective call is logged and leaves object null, so the
            // method falls through to its fallback.
            object = ReflectionUtils.invokeStaticMethod("com.amap.bundle.network.request.param.NetworkParam", "getSession");
        } catch (Exception e) {
            Logger.error(e);
        }
        // String.valueOf turns a non-String return value into its toString form, while null stays
        // null rather than becoming an empty string.
        return object == null ? null : String.valueOf(object);
    }

    /**
     * 获取spm信息
     */
    public static String getSpm() {
        Object object = null;
        try {
            object = ReflectionUtils.invokeStaticMethod("com.amap.bundle.network.request.param.NetworkParam", "getSpm");
        } catch (Exception e) {
            Logger.error(e);
        }
        return object == null ? null : String.valueOf(object);
    }

    /**
     * 获取渠道信息
     */
    public static String getAosChannel() {
        Object object = null;
        try {
            // This getter targets a different class from all the others in this file.
            object = ReflectionUtils.invokeStaticMethod("com.autonavi.server.aos.serverkey", "getAosChannel");
        } catch (Exception e) {
            Logger.error(e);
        }
        // Unlike the other getters, a missing value here yields a non-empty default string rather
        // than null or empty.
        return object == null ? "amap7a" : String.valueOf(object);
    }

    public static String getDip() {
        Object object = null;
        try {
            object = ReflectionUtils.invokeStaticMethod("com.amap.bundle.network.request.param.NetworkParam", "getDip");
        } catch (Exception e) {
            Logger.error(e);
        }
        // The empty-string fallback lets callers use the value without a null check; getDiv
        // through getCifa repeat this pattern.
        return object == null ? "" : String.valueOf(object);
    }

    public static String getDiv() {
        Object object = null;
        try {
            object = ReflectionUtils.invokeStaticMethod("com.amap.bundle.network.request.param.NetworkParam", "getDiv");
        } catch (Exception e) {
            Logger.error(e);
        }
        return object == null ? "" : String.valueOf(object);
    }

    public static String getDibv() {
        Object object = null;
        try {
            object = ReflectionUtils.invokeStaticMethod("com.amap.bundle.network.request.param.NetworkParam", "getDibv");
        } catch (Exception e) {
            Logger.error(e);
        }
        return object == null ? "" : String.valueOf(object);
    }

    public static String getDic() {
        Object object = null;
        try {
            object = ReflectionUtils.invokeStaticMethod("com.amap.bundle.network.request.param.NetworkParam", "getDic");
        } catch (Exception e) {
            Logger.error(e);
        }
        return object == null ? "" : String.valueOf(object);
    }

    public static String getMac() {
        Object object = null;
        try {
            object = ReflectionUtils.invokeStaticMethod("com.amap.bundle.network.request.param.NetworkParam", "getMac");
        } catch (Exception e) {
            Logger.error(e);
        }
        return object == null ? "" : String.valueOf(object);
    }

    public static String getIsn() {
        Object object = null;
        try {
            object = ReflectionUtils.invokeStaticMethod("com.amap.bundle.network.request.param.NetworkParam", "getIsn");
        } catch (Exception e) {
            Logger.error(e);
        }
        return object == null ? "" : String.valueOf(object);
    }

    public static String getCifa() {
        Object object = null;
        try {
            object = ReflectionUtils.invokeStaticMethod("com.amap.bundle.network.request.param.NetworkParam", "getCifa");
        } catch (Exception e) {
            Logger.error(e);
        }
        return object == null ? "" : String.valueOf(object);
    }
}
