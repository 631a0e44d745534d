/*
 * Multiplexes many LocationListeners onto one platform request per provider, with one
 * ProviderUpdater each for gps and passive. Adding or removing a listener recomputes the smallest
 * time and distance across that updater's listeners. When that pair changes, the updater
 * re-registers itself on the GpsSource using the main looper. Incoming callbacks land on the
 * updater, which fans them out to every LocationUpdate under the listeners lock. A
 * PROVIDERS_CHANGED receiver lives from the first listener to the last and renews the request when
 * gps is switched back on.
 */
package com.amap.location.gnss.provider.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationListener;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import com.amap.location.common.log.Logger;
import com.amap.location.system.gps.LocationSettings;
import com.amap.location.gps.GpsSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProviderRouter {
    public ProviderUpdater gpsProvider;
    public ProviderUpdater passiveProvider;

    public static class ProviderUpdater implements LocationListener {
        public GpsSource provider;
        public Context context;
        public String providerName;
        public Location lastLocation;
        public final List<LocationUpdate> listeners = new ArrayList();
        /**
         * Long.MAX_VALUE and Float.MAX_VALUE mean that no request is registered; refreshRequest
         * resets to them when the last listener leaves.
         */
        public long minTime = Long.MAX_VALUE;
        public float minDistance = Float.MAX_VALUE;
        public LocationProvidersReceiver receiver = new LocationProvidersReceiver(this);

        public class LocationProvidersReceiver extends BroadcastReceiver {
            public LocationListener listener;

            public LocationProvidersReceiver(LocationListener listener) {
                this.listener = listener;
            }

            /**
             * On API 29 and later the broadcast names the changed provider, and changes to
             * anything but gps are ignored; without extras it goes on. When gps is enabled and
             * listeners remain, the request is dropped and made again with the current combined
             * values. The listener here is the owning updater, so its own callbacks receive the
             * renewed updates.
             */
            public void onReceive(Context context, Intent intent) {
                if (Build.VERSION.SDK_INT >= 29) {
                    Bundle bundle = intent.getExtras();
                    if (bundle != null && !"gps".equals(bundle.getString("android.location.extra.PROVIDER_NAME"))) {
                        return;
                    }
                }
                if (LocationSettings.getInstance(context).isProviderEnabled("gps")) {
                    synchronized (ProviderUpdater.this.listeners) {
                        if (ProviderUpdater.this.listeners.size() > 0) {
                            ProviderUpdater.this.provider.removeUpdates(this.listener);
                            ProviderUpdater.this.provider.requestLocationUpdates(ProviderUpdater.this.providerName, ProviderUpdater.this.minTime, ProviderUpdater.this.minDistance, this.listener, Looper.getMainLooper());
                        }
                    }
                }
            }
        }

        public ProviderUpdater(String providerName, GpsSource provider, Context context) {
            this.provider = provider;
            this.providerName = providerName;
            this.context = context;
        }

        /**
         * Distance to the previous fix is Float.MAX_VALUE for the first fix or when distanceTo
         * throws. lastLocation moves forward only after every listener has been posted to, and
         * null fixes are dropped.
         */
        public void onLocationChanged(Location location) {
            if (location != null) {
                float distance = Float.MAX_VALUE;
                try {
                    if (this.lastLocation != null) {
                        distance = Math.abs(location.distanceTo(this.lastLocation));
                    }
                } catch (Exception e) {
                    Logger.warn("gpsmager", "location distanceTo error");
                }
                synchronized (this.listeners) {
                    for (LocationUpdate update : this.listeners) {
                        update.dispatchLocation(location, distance);
                    }
                }
                this.lastLocation = location;
            }
        }

        /**
         * Provider state and status changes fan out the same way, under the listeners lock, so add
         * and remove cannot change the list mid-loop.
         */
        public void onProviderDisabled(String provider) {
            synchronized (this.listeners) {
                for (LocationUpdate update : this.listeners) {
                    update.dispatchProviderState(provider, false);
                }
            }
        }

        public void onProviderEnabled(String provider) {
            synchronized (this.listeners) {
                for (LocationUpdate update : this.listeners) {
                    update.dispatchProviderState(provider, true);
                }
            }
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
            synchronized (this.listeners) {
                for (LocationUpdate update : this.listeners) {
                    update.dispatchStatus(provider, status, extras);
                }
            }
        }

        /**
         * Listeners are matched by identity. A known listener with new values is updated in place
         * and the request is recomputed. With the same values nothing happens, and a looper passed
         * again is ignored. As an example, a new 500 ms / 10 m listener beside an existing 1000 ms
         * / 0 m one makes the combined request 500 ms / 0 m.
         */
        public void addListener(long minTime, float minDistance, LocationListener listener, Looper looper) {
            synchronized (this.listeners) {
                for (LocationUpdate update : this.listeners) {
                    if (update.listener == listener) {
                        if (update.minTime != minTime || update.minDistance != minDistance) {
                            update.minTime = minTime;
                            update.minDistance = minDistance;
                            refreshRequest();
                            return;
                        }
                        return;
                    }
                }
                // The receiver is registered only on the step from empty to one listener, so
                // repeated adds do not register it twice.
                if (this.listeners.size() == 0) {
                    try {
                        this.context.registerReceiver(this.receiver, new IntentFilter("android.location.PROVIDERS_CHANGED"));
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                }
                this.listeners.add(new LocationUpdate(listener, minTime, minDistance, looper));
                refreshRequest();
            }
        }

        /**
         * Only the first entry for the listener is removed. The receiver is unregistered only when
         * this call removed something and left the list empty, so a call for an unknown listener
         * on an empty list leaves the receiver alone.
         */
        public void removeListener(LocationListener listener) {
            synchronized (this.listeners) {
                boolean hasAdd = false;
                Iterator iterator = this.listeners.iterator();
                while (iterator.hasNext()) {
                    LocationUpdate update = (LocationUpdate) iterator.next();
                    if (update.listener == listener) {
                        // The list is changed directly instead of through the iterator, and the
                        // break right after means the iterator is never advanced past that change.
                        this.listeners.remove(update);
                        refreshRequest();
                        hasAdd = true;
                        break;
                    }
                }
                if (this.listeners.size() == 0 && hasAdd) {
                    try {
                        this.context.unregisterReceiver(this.receiver);
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                }
            }
        }

        /**
         * Called with the listeners lock held. With no listeners it cancels updates and resets its
         * state. Otherwise it takes the smallest time and distance, so entries of 2000 ms / 5 m
         * and 1000 ms / 20 m give 1000 ms / 5 m, and it re-registers only when that pair differs
         * from the current one.
         */
        private void refreshRequest() {
            if (this.listeners.isEmpty()) {
                this.provider.removeUpdates(this);
                this.lastLocation = null;
                this.minTime = Long.MAX_VALUE;
                this.minDistance = Float.MAX_VALUE;
                return;
            }
            long maxTime = Long.MAX_VALUE;
            float maxDistance = Float.MAX_VALUE;
            for (LocationUpdate update : this.listeners) {
                maxTime = Math.min(maxTime, update.minTime);
                maxDistance = Math.min(maxDistance, update.minDistance);
            }
            if (this.minTime != maxTime || this.minDistance != maxDistance) {
                this.minTime = maxTime;
                this.minDistance = maxDistance;
                this.provider.removeUpdates(this);
                this.provider.requestLocationUpdates(this.providerName, this.minTime, this.minDistance, this, Looper.getMainLooper());
            }
        }
    }

    /**
     * Both updaters share one GpsSource and context and differ only in the provider name they
     * request.
     */
    public ProviderRouter(GpsSource provider, Context context) {
        this.gpsProvider = new ProviderUpdater("gps", provider, context);
        this.passiveProvider = new ProviderUpdater("passive", provider, context);
    }

    /**
     * A null listener, or a provider other than gps or passive, is ignored without error.
     */
    public void requestUpdates(String provider, long minTime, float minDistance, LocationListener listener, Looper looper) {
        if (listener != null) {
            ProviderUpdater updater = null;
            if ("gps".equals(provider)) {
                updater = this.gpsProvider;
            } else if ("passive".equals(provider)) {
                updater = this.passiveProvider;
            }
            if (updater != null) {
                updater.addListener(minTime, minDistance, listener, looper);
            }
        }
    }

    /**
     * The listener is removed from both updaters, because the caller does not say which provider
     * it used.
     */
    public void removeUpdates(LocationListener listener) {
        if (listener != null) {
            this.gpsProvider.removeListener(listener);
            this.passiveProvider.removeListener(listener);
        }
    }

    /**
     * Hands out the gps updater itself, so events fed into it fan out to the gps listeners.
     */
    public LocationListener getGpsListener() {
        return this.gpsProvider;
    }
}
