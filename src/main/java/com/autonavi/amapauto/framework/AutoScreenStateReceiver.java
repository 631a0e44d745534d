package com.autonavi.amapauto.framework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.autonavi.eaglet.surfacemng.cfg.ConfigEaglet;

/**
 * Lets the map stop rendering while the screen is off, and render again once it is on.
 */
public class AutoScreenStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            ConfigEaglet.enablePauseRender.set(1);
        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            ConfigEaglet.enablePauseRender.set(0);
        }
    }
}
