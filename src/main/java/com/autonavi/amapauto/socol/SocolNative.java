/*
 * Drives an optional socol plugin by reflection and starts an external socol service. init takes
 * the enabled flag from ChannelManager.isReady3, then loads
 * com.autonavi.amapauto.business.SocolPlugin and caches the class and its getInstance method. It
 * then calls bindService on the plugin instance. Each later wrapper checks the flag, fetches the
 * instance again through getInstance, looks up its target method by name and parameter types, and
 * invokes it. Any reflection failure is caught and logged rather than thrown. The native
 * declarations are implemented in native code.
 */
package com.autonavi.amapauto.socol;

import android.content.ComponentName;
import android.content.Intent;

import java.lang.reflect.Method;

import unnamed.ChannelManager;
import unnamed.NetworkParam;
import unnamed.Logger;
import unnamed.JniContext;

public class SocolNative {

    public static final String TAG = "SocolNative";

    /**
     * Set only by init and never cleared. Wrappers called before init therefore only log, and
     * calls made after uninit still reach the plugin.
     */
    public static boolean mIsSocolEnabled = false;

    public static Class<?> mSocolPlugin = null;
    public static Object mSocolPluginInstant = null;
    /**
     * Cached once by init and reused by every wrapper. If init throws before assigning it, a
     * wrapper's NullPointerException falls into that wrapper's catch and is only logged.
     */
    public static Method mGetInstanceMethod = null;

    public static void init() {
        Logger.debug(TAG, "[init]start");
        mIsSocolEnabled = ChannelManager.getSharedInstance().isReady3();
        Logger.debug(TAG, " [init]isSocolEnabled:{?}", mIsSocolEnabled);
        if (mIsSocolEnabled) {
            try {
                mSocolPlugin = Class.forName("com.autonavi.amapauto.business.SocolPlugin");
                mGetInstanceMethod = mSocolPlugin.getMethod("getInstance");
                mSocolPluginInstant = mGetInstanceMethod.invoke(new Object());
                // bindService is the first plugin call; uninit later calls onDestroy on the
                // instance that getInstance returns at that time.
                mSocolPlugin.getMethod("bindService").invoke(mSocolPluginInstant);
            } catch (Exception e) {
                Logger.debug(TAG, "[init]", e);
            }
        } else {
            Logger.debug(TAG, "[init]socol can not use");
        }
    }

    public static void uninit() {
        Logger.debug(TAG, "[uninit]");
        if (mIsSocolEnabled) {
            try {
                mSocolPluginInstant = mGetInstanceMethod.invoke(new Object());
                mSocolPlugin.getMethod("onDestroy").invoke(mSocolPluginInstant);
            } catch (Exception e) {
                Logger.debug(TAG, "[uninit]", e);
            }
        } else {
            Logger.debug(TAG, "[uninit] socol can not use");
        }
    }

    public static void setUploadPictureRequestResult(int code, int customerCode) {
        Logger.debug(TAG, "[setSocolUploadPicResult]code:{?};count:{?}", code, customerCode);
        if (mIsSocolEnabled) {
            try {
                mSocolPluginInstant = mGetInstanceMethod.invoke(new Object());
                // The lookup asks for primitive int parameters, and Method.invoke unboxes the
                // boxed arguments to match them.
                mSocolPlugin.getMethod("setUploadPictureRequestResult", int.class, int.class).invoke(mSocolPluginInstant, code, customerCode);
            } catch (Exception e) {
                Logger.debug(TAG, "[setSocolUploadPicResult]", e);
            }
        } else {
            Logger.debug(TAG, "[setSocolUploadPicResult] socol can not use");
        }
    }

    public static void onUpdateSocolText(String text) {
        Logger.debug(TAG, "[onSocolUpdateText]text:{?}", text);
        if (mIsSocolEnabled) {
            try {
                mSocolPluginInstant = mGetInstanceMethod.invoke(new Object());
                mSocolPlugin.getMethod("onUpdateSocolTextInfo", String.class).invoke(mSocolPluginInstant, text);
            } catch (Exception e) {
                Logger.debug(TAG, "[onSocolUpdateText]", e);
            }
        } else {
            Logger.debug(TAG, "[onSocolUpdateText] socol can not use");
        }
    }

    public static void dataTransmission(byte[] version, byte[] jsonStr, byte[] subParam, int columnInside, int xListSize,
                                        int row) {
        Logger.debug(TAG, "[dataTransmission]");
        if (mIsSocolEnabled) {
            try {
                mSocolPluginInstant = mGetInstanceMethod.invoke(new Object());
                // Parameter types must match the plugin method exactly: three byte arrays, then
                // three ints. Otherwise getMethod throws NoSuchMethodException, which is logged.
                mSocolPlugin.getMethod("dataTransmission", byte[].class, byte[].class, byte[].class, int.class, int.class,
                        int.class).invoke(mSocolPluginInstant, version, jsonStr, subParam, columnInside, xListSize, row);
            } catch (Exception e) {
                Logger.debug(TAG, "[dataTransmission]", e);
            }
        } else {
            Logger.debug(TAG, "[dataTransmission] socol can not use");
        }
    }

    public static void restart() {
        if (mIsSocolEnabled) {
            try {
                mSocolPluginInstant = mGetInstanceMethod.invoke(new Object());
                mSocolPlugin.getMethod("restartSocol").invoke(mSocolPluginInstant);
            } catch (Exception e) {
                Logger.debug(TAG, "[restart]", e);
            }
        } else {
            Logger.debug(TAG, "[restart] socol can not use");
        }
    }

    /**
     * Unlike the wrappers, this ignores the enabled flag. It always sends an explicit
     * start-service intent to com.socol.SocolService in package com.socol, with action
     * com.intent.action.SOCOL.
     */
    public static void notifyArStateChange() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.socol", "com.socol.SocolService"));
        intent.setAction("com.intent.action.SOCOL");
        String uuid = NetworkParam.getDiu();
        // A null or empty DIU is replaced by the fixed string AUTOAR== before it goes into the
        // Value extra.
        if (uuid == null || uuid.equals("")) {
            uuid = "AUTOAR==";
        }

        intent.putExtra("Value", uuid);
        JniContext.getInstance().getContext().startService(intent);
        Logger.debug(TAG, "notifyArStateChange uuid={?}", uuid);
    }

    public static native void nativeNotifyRunningState(int code);

    public static native void nativeOnPictureUpload();

    public static native void nativeOnPictureUploadFinish();

    public static native void nativeOnCloseSocolService();

    public static native void nativeOnRequestUnbindSocol();

    /**
     * These two values are read by SocolParamsProvider.queryBaseInfoCursor to fill its BASEINFO
     * row.
     */
    public static native String nativeGetTbtInitDeviceIdType();

    public static native boolean nativeGetSocolState();
}
