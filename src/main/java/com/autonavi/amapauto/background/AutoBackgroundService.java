package com.autonavi.amapauto.background;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import unnamed.AutoBackgroundWorker;
import unnamed.DrawableIds;

/**
 * The service that AutoBackgroundWorker starts to load the map's background work while no screen
 * is shown: it runs the worker's work once, in the foreground from Android 8 on (as a service
 * started with startForegroundService must), until stop is called.
 */
public class AutoBackgroundService extends Service {

    public static void stop(Context context) {
        context.stopService(new Intent(context, AutoBackgroundService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel("AutoBackgroundService", "AutoBackgroundService", NotificationManager.IMPORTANCE_MIN));
            startForeground(1, new Notification.Builder(this, "AutoBackgroundService").setSmallIcon(DrawableIds.fy).build());
        }
        AutoBackgroundWorker.getInstance().doWork();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
