package com.autonavi.amapauto.bootstrap;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import unnamed.SelfUpdateThread;

/**
 * The self-update service: started by SelfUpdateManager when an update waits, it runs the update
 * once on a SelfUpdateThread. It runs in the foreground, as a service started with
 * startForegroundService must.
 */
public class UpdateSevices extends Service {
    public SelfUpdateThread updateThread;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel("self_update", "SelfUpdate", NotificationManager.IMPORTANCE_MIN));
            startForeground(1, new Notification.Builder(this, "self_update")
                    .setSmallIcon(android.R.drawable.stat_sys_download).build());
        }
        if (updateThread == null) {
            updateThread = new SelfUpdateThread();
            updateThread.setContext(getApplicationContext());
            updateThread.start();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
