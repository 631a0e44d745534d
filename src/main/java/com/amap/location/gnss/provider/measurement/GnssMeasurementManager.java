/*
 * Shares one GNSS measurement registration on the GpsSource among many client callbacks. The
 * manager is itself the callback given to the GpsSource, and it posts each event or status to
 * every client entry. That entry's Handler then calls the client on the client's looper, or the
 * main looper if none was given. The platform registration and a PROVIDERS_CHANGED receiver start
 * with the first client and end with the last, and the receiver renews the registration when gps
 * is switched on. Add and remove lock the list so the first-client and last-client checks stay
 * tied to the registration calls.
 */
package com.amap.location.gnss.provider.measurement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.GnssMeasurementsEvent;
import android.location.GnssMeasurementsEvent.Callback;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.amap.location.common.log.Logger;
import com.amap.location.system.gps.LocationSettings;
import com.amap.location.gps.GpsSource;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GnssMeasurementManager extends Callback {
    public final List<GnssMeasurementEntry> listeners = new CopyOnWriteArrayList();
    public GpsSource provider;
    public Context context;
    public GpsProvidersChangedReceiver receiver = new GpsProvidersChangedReceiver(this);

    public GnssMeasurementManager(GpsSource provider, Context context) {
        this.provider = provider;
        this.context = context;
    }

    /**
     * Each measurement event is posted as message 1 to every client entry. The entries' handlers
     * deliver it on their own loopers, so this callback only queues and returns.
     */
    public void onGnssMeasurementsReceived(GnssMeasurementsEvent event) {
        synchronized (this.listeners) {
            Iterator iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                ((GnssMeasurementEntry) iterator.next()).dispatch(1, event);
            }
        }
    }

    /**
     * Status codes go out as message 2, boxed in msg.obj.
     */
    public void onStatusChanged(int status) {
        synchronized (this.listeners) {
            Iterator iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                ((GnssMeasurementEntry) iterator.next()).dispatch(2, Integer.valueOf(status));
            }
        }
    }

    /**
     * Matches by reference, not equals; both callers hold the listeners lock.
     */
    private GnssMeasurementEntry findEntry(final Callback callback) {
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            GnssMeasurementEntry entry = (GnssMeasurementEntry) iterator.next();
            if (entry.callback == callback) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Returns false for a null callback. For a known callback nothing changes, and the result is
     * true only if it was added with the same looper, with null counting as main. A new entry is
     * added before the size check, so a size of 1 means the list was empty. Only then are the
     * platform callback and receiver registered, and a failed registration removes the entry again
     * and returns false.
     */
    public boolean addListener(final Callback callback, Looper looper) {
        if (callback == null) {
            return false;
        }
        synchronized (this.listeners) {
            GnssMeasurementEntry entry = findEntry(callback);
            if (entry != null) {
                return entry.matches(callback, looper);
            }
            entry = new GnssMeasurementEntry(callback, looper);
            this.listeners.add(entry);
            if (this.listeners.size() == 1) {
                boolean added = this.provider.registerGnssMeasurementsCallback(this);
                if (!added) {
                    this.listeners.remove(entry);
                } else {
                    try {
                        this.context.registerReceiver(this.receiver, new IntentFilter("android.location.PROVIDERS_CHANGED"));
                    } catch (Exception e) {
                        Logger.error("gnssmeasurement", "", e);
                    }
                }
                return added;
            }
            return true;
        }
    }

    /**
     * Null or unknown callbacks are ignored. Removing the last entry unregisters the shared
     * platform callback and the receiver, and an exception from unregistering the receiver is
     * logged.
     */
    public void removeListener(Callback callback) {
        if (callback != null) {
            synchronized (this.listeners) {
                GnssMeasurementEntry entry = findEntry(callback);
                if (entry != null) {
                    boolean removed = this.listeners.remove(entry);
                    if (this.listeners.size() == 0 && removed) {
                        this.provider.unregisterGnssMeasurementsCallback(this);
                        try {
                            this.context.unregisterReceiver(this.receiver);
                        } catch (Exception e) {
                            Logger.error("gnssmeasurement", "", e);
                        }
                    }
                }
            }
        }
    }

    /**
     * Pairs one client callback with a Handler built once on its looper, so an entry's looper
     * never changes after creation.
     */
    public static class GnssMeasurementEntry {
        public Callback callback;
        public Handler handler;

        public static class GnssMeasurementHandler extends Handler {
            public GnssMeasurementsEvent.Callback callback;

            public GnssMeasurementHandler(GnssMeasurementsEvent.Callback callback, Looper looper) {
                super(looper);
                this.callback = callback;
            }

            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        this.callback.onGnssMeasurementsReceived((GnssMeasurementsEvent) msg.obj);
                        return;
                    case 2:
                        // The status arrives as the Integer that dispatch(2, ...) boxed into
                        // msg.obj.
                        this.callback.onStatusChanged(((Integer) msg.obj).intValue());
                        return;
                    default:
                        return;
                }
            }
        }

        public GnssMeasurementEntry(Callback callback, Looper looper) {
            this.callback = callback;
            if (looper == null) {
                looper = Looper.getMainLooper();
            }
            this.handler = new GnssMeasurementHandler(this.callback, looper);
        }

        /**
         * Requires both the same callback object and the same looper. For example, adding the same
         * callback twice with a null looper matches, because both calls resolve to the main
         * looper.
         */
        public boolean matches(Callback callback, Looper looper) {
            if (looper == null) {
                looper = Looper.getMainLooper();
            }
            return this.callback == callback && this.handler.getLooper() == looper;
        }

        /**
         * Takes a pooled message and sends it to this entry's handler, which runs the client later
         * on its own looper.
         */
        public void dispatch(int type, Object data) {
            Message msg = this.handler.obtainMessage();
            msg.what = type;
            msg.obj = data;
            msg.sendToTarget();
        }
    }

    /**
     * Its callback is the manager itself. On API 29 and later, broadcasts for providers other than
     * gps are ignored. When gps is enabled and clients remain, the manager is unregistered and
     * registered again, and a SecurityException is logged instead of thrown.
     */
    public class GpsProvidersChangedReceiver extends BroadcastReceiver {
        public Callback callback;

        public GpsProvidersChangedReceiver(Callback callback) {
            this.callback = callback;
        }

        public void onReceive(Context context, Intent intent) {
            if (Build.VERSION.SDK_INT >= 29) {
                Bundle bundle = intent.getExtras();
                if (bundle != null && !"gps".equals(bundle.getString("android.location.extra.PROVIDER_NAME"))) {
                    return;
                }
            }
            if (LocationSettings.getInstance(context).isProviderEnabled("gps")) {
                synchronized (GnssMeasurementManager.this.listeners) {
                    if (GnssMeasurementManager.this.listeners.size() > 0) {
                        try {
                            GnssMeasurementManager.this.provider.unregisterGnssMeasurementsCallback(this.callback);
                            GnssMeasurementManager.this.provider.registerGnssMeasurementsCallback(this.callback);
                        } catch (SecurityException e) {
                            Logger.warn("gnssmeasurement", "GpsProvidersChangedReceiver error");
                        }
                    }
                }
            }
        }
    }
}
