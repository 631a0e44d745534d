package com.autonavi.amapauto.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AutoAudioManager;

/**
 * Passes the system's volume changes of the navigation's own stream on to AutoAudioManager.
 */
public class VolumeChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int streamType = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1);
        if (streamType == AutoAudioManager.getInstance().getStreamType()) {
            AutoAudioManager.getInstance().notifyVolumeChange(intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", 0));
        }
    }
}
