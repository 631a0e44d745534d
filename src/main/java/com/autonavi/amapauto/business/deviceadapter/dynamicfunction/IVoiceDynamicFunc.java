package com.autonavi.amapauto.business.deviceadapter.dynamicfunction;

/**
 * The audio functions that a dynamically loaded function package offers: focus, stream type and
 * the system volume.
 */
public interface IVoiceDynamicFunc {
    int requestFocus(int streamType, int durationHint);

    void abandonFocus();

    int getAudioStreamType();

    int getSystemMaxVolume();

    int getSystemVolume();

    void setSystemVolume(int volume, int flags);
}
