package com.autonavi.amapauto.jni.config;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the engine's side of the adapter configuration (a Robolectric shadow of
 * AndroidAdapterConfiger, whose native methods otherwise answer null): the engine hands over its
 * voice config, here the defaults of AudioConfigData, and its cipher for the adapter files leaves
 * the bytes as they are.
 */
@Implements(AndroidAdapterConfiger.class)
public class ShadowAndroidAdapterConfiger {
    @Implementation
    protected static AudioConfigData nativeVoiceConfiger() {
        return new AudioConfigData();
    }

    @Implementation
    protected static byte[] nativeConfigDecrypt(byte[] data, int length, String key) {
        return data;
    }

    @Implementation
    protected static byte[] nativeConfigEncrypt(byte[] data, int length, String key) {
        return data;
    }
}
