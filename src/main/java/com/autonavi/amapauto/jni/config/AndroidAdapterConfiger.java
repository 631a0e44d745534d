/*
 * Two-way configuration bridge. Its native methods let Java read config values by int key and
 * encrypt or decrypt config bytes. The jni-prefixed methods look values up in ChannelManager, or
 * in DysmorphismInfoProvider for four edge keys. jniInitChannelValue picks the channel id and
 * starts ChannelManager, and jniNotifyAudioConfiger hands an AudioConfigData to AutoAudioManager.
 */
package com.autonavi.amapauto.jni.config;

import android.text.TextUtils;

import unnamed.AutoAudioManager;
import unnamed.ChannelManager;
import unnamed.DysmorphismInfoProvider;
import unnamed.FuncConfig;
import unnamed.Logger;

public class AndroidAdapterConfiger {
    public static final String TAG = "AndroidAdapterConfiger";

    public static native byte[] nativeConfigDecrypt(byte[] bArr, int i, String str);

    public static native byte[] nativeConfigEncrypt(byte[] bArr, int i, String str);

    public static native boolean nativeGetBooleanValue(int i);

    public static native float nativeGetFloatValue(int i);

    public static native int nativeGetIntValue(int i);

    public static native String nativeGetStringValue(int i);

    public static native AudioConfigData nativeVoiceConfiger();

    /**
     * Reads the value from native code; unlike jniGetIntValue, it does not consult ChannelManager.
     */
    public static int getIntValue(int key) {
        return nativeGetIntValue(key);
    }

    public static boolean jniGetBooleanValue(int key) {
        // The result is ChannelManager's hasValue answer for the key.
        boolean isEquals = ChannelManager.getSharedInstance().hasValue(key);
        Logger.log("AndroidAdapterConfiger", "jniGetBooleanValue key:{?} value:{?}", Integer.valueOf(key), Boolean.valueOf(isEquals));
        return isEquals;
    }

    public static int jniGetIntValue(int key) {
        int value;
        switch (key) {
            // Keys 30001 to 30004 map to the left, top, right and bottom of
            // DysmorphismInfoProvider's info; every other key, such as 30007, falls through to
            // ChannelManager.
            case 30001:
                value = DysmorphismInfoProvider.getInstance().getInfo().getLeft();
                break;
            case 30002:
                value = DysmorphismInfoProvider.getInstance().getInfo().getTop();
                break;
            case 30003:
                value = DysmorphismInfoProvider.getInstance().getInfo().getRight();
                break;
            case 30004:
                value = DysmorphismInfoProvider.getInstance().getInfo().getBottom();
                break;
            default:
                value = ChannelManager.getSharedInstance().getIntValue(key);
                break;
        }
        Logger.log("AndroidAdapterConfiger", "jniGetIntValue key:{?} value:{?}", Integer.valueOf(key), Integer.valueOf(value));
        return value;
    }

    public static float jniGetFloatValue(int key) {
        float value = ChannelManager.getSharedInstance().getFloatValue(key);
        Logger.log("AndroidAdapterConfiger", "jniGetFloatValue key:{?} value:{?}", Integer.valueOf(key), Float.valueOf(value));
        return value;
    }

    public static String jniGetStringValue(int key) {
        String value = ChannelManager.getSharedInstance().getStringValue(key);
        Logger.log("AndroidAdapterConfiger", "jniGetStringValue key:{?} value:{?}", Integer.valueOf(key), value);
        return value;
    }

    public static void jniNotifyAudioConfiger(AudioConfigData data) {
        AutoAudioManager.getInstance().updateAudioConfigData(data);
    }

    public static String jniInitChannelValue(String channelId) {
        // The channelId argument is only logged; the id actually used comes from FuncConfig.
        Logger.log("AndroidAdapterConfiger", "jniInitChannelValue HMI channelId:{?} ", channelId);
        String realChannelId = FuncConfig.getInstance().getChannelId();
        // TextUtils.isEmpty is true for null and for an empty string, so either case falls back to
        // the main channel id.
        if (TextUtils.isEmpty(realChannelId)) {
            realChannelId = FuncConfig.getInstance().getMainChannelId();
        }
        String channel = ChannelManager.getSharedInstance().initChannelId(realChannelId);
        Logger.log("AndroidAdapterConfiger", "jniInitChannelValue channelId:{?} realChannelId:{?}", realChannelId, channel);
        // startup runs only after initChannelId has set the channel, and the caller gets the
        // string that initChannelId returned.
        ChannelManager.getSharedInstance().startup();
        return channel;
    }
}
