package com.autonavi.amapauto.adapter.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.StorageMountReceivers;

/**
 * Tells the engine when external storage is mounted, and when it is unmounted, removed or ejected,
 * with the storage's path.
 */
public class SystemBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String path = intent.getData() == null ? null : intent.getData().getPath();
        StorageMountReceivers.notifyStorageMounted(Intent.ACTION_MEDIA_MOUNTED.equals(intent.getAction()), path);
    }
}
