/*
 * Android service that hands binding, start commands and destruction to a shared ServiceDelegate,
 * and keeps the latest Location in a static field any caller can read or replace. onCreate must
 * run before the other callbacks, because each of them uses the delegate it creates.
 */
package com.amap.api.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;

public class AMapService extends Service {
  public Context context;
  public ServiceDelegate serviceDelegate;
  public static Location latestLocation;

  public static Location getLatestLocation() {
    return latestLocation;
  }

  public static void setLatestLocation(Location location) {
    latestLocation = location;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return this.serviceDelegate.bind(intent);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    this.context = getApplicationContext();
    // Falls back to the service's own context so the delegate always gets a non-null context.
    if (this.context == null) {
      this.context = this;
    }
    this.serviceDelegate = ServiceDelegate.getInstance(this.context);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.serviceDelegate.destroy();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    this.serviceDelegate.startCommand(intent, flags, startId);
    // With START_NOT_STICKY, the system does not restart this service after killing it unless new
    // start intents are pending.
    return START_NOT_STICKY;
  }
}
