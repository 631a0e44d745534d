package com.autonavi.amapauto.business.deviceadapter.dynamicfunction;

import android.media.AudioManager;

/**
 * What the app offers a dynamically loaded function package: DynamicFuncManager hands an
 * AutoProxyImpl to it through DynamicFuncImplProxy.setAutoProxy.
 */
public interface IAutoProxy {
    void logD(String tag, String message, Object... args);

    void logE(String tag, String message, Throwable throwable, Object... args);

    int getStreamType();

    void onStreamVolumeChange(int volume);

    AudioManager.OnAudioFocusChangeListener createAutoAudioFocusChangedListener();

    void setNaviMute(int mode, boolean mute);

    void setAccOn(boolean accOn);

    int getAutoWavPlayerId();

    void setHeadLampStatus(int status);
}
