/*
 * Wraps one client LocationListener with its requested minimum time and distance, and relays
 * events to it on a chosen looper. The dispatch methods may be called from any thread. Each one
 * posts a message whose what code (1 location, 2 status, 3 provider enabled, 4 provider disabled)
 * the handler turns back into the matching listener callback on the looper's thread. A null looper
 * falls back to the main looper.
 */
package com.amap.location.gnss.provider.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.amap.location.common.log.Logger;

public class LocationUpdate {
    public LocationListener listener;
    public long minTime;
    public float minDistance;
    public Handler handler;

    public LocationUpdate(LocationListener listener, long minTime, float minDistance, Looper looper) {
        this.listener = listener;
        this.minTime = minTime;
        this.minDistance = minDistance;
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        this.handler = new Handler(looper) {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // The fix is copied before delivery, so each listener gets its own
                        // Location instead of the single instance the router posts to every
                        // listener.
                        Location location = new Location((Location) msg.obj);
                        LocationUpdate.this.listener.onLocationChanged(location);
                        return;
                    case 2:
                        LocationUpdate.this.listener.onStatusChanged((String) msg.obj, msg.arg1, msg.getData());
                        return;
                    case 3:
                        LocationUpdate.this.listener.onProviderEnabled((String) msg.obj);
                        return;
                    case 4:
                        LocationUpdate.this.listener.onProviderDisabled((String) msg.obj);
                        return;
                    default:
                        return;
                }
            }
        };
    }

    /**
     * Posts only while the looper's thread is alive. For a dead thread it logs a warning instead,
     * and any exception from posting is swallowed.
     */
    public void dispatchLocation(Location location, float lastDistance) {
        try {
            if (isLooperAlive(this.handler.getLooper())) {
                this.handler.obtainMessage(1, location).sendToTarget();
            } else {
                Logger.warn("ContentValues", "dis loc error as thread is dead:" + describeLooper(this.handler.getLooper()));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Joins the thread name and id with '#', so a thread named main with id 1 gives main#1;
     * without a looper or thread it gives unknow.
     */
    public String describeLooper(Looper looper) {
        if (looper == null || looper.getThread() == null) {
            return "unknow";
        }
        return looper.getThread().getName() + "#" + looper.getThread().getId();
    }

    public void dispatchStatus(String provider, int status, Bundle extras) {
        try {
            Message msg = this.handler.obtainMessage(2, provider);
            msg.arg1 = status;
            msg.sendToTarget();
        } catch (Exception e) {
        }
    }

    public void dispatchProviderState(String provider, boolean enable) {
        try {
            this.handler.obtainMessage(enable ? 3 : 4, provider).sendToTarget();
        } catch (Exception e) {
        }
    }

    /**
     * Returns false for a missing looper or thread, so dispatchLocation treats both cases as a
     * dead thread.
     */
    public boolean isLooperAlive(Looper looper) {
        return (looper == null || looper.getThread() == null) ? false : looper.getThread().isAlive();
    }
}
