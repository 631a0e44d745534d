package com.autonavi.amapauto.framework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.ChannelManager;

/**
 * Hands the system's package added, removed and replaced events to the car's channel, which
 * watches the apps it works with.
 */
public class PackageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ChannelManager.getSharedInstance().handleIntent(context, intent);
    }
}
