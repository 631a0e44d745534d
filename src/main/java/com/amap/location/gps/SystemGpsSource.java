/*
 * Wraps the platform LocationManager, obtained once in the constructor, so callers don't handle a
 * missing service, a missing permission or an API level below 24 themselves. Each method first
 * checks the manager for null and then, for the GNSS and OnNmeaMessageListener calls, the SDK
 * level; on failure it returns false or null, or does nothing. SecurityException is caught and
 * logged under the sysgps tag in every add, register and request method and in getGpsStatus. The
 * requesting flag is the one piece of state shared between calls, written by
 * requestLocationUpdates and removeUpdates and read by isRequesting.
 */
package com.amap.location.gps;

import android.content.Context;
import android.location.GnssMeasurementsEvent;
import android.location.GnssNavigationMessage;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.OnNmeaMessageListener;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.amap.location.common.log.Logger;

import java.util.List;

public class SystemGpsSource implements GpsSource {

    /**
     * Null when the context yields no location service; every method that uses it checks it first.
     */
    public LocationManager locationManager;

    /**
     * Volatile so isRequesting on another thread sees the latest write. It is one flag for all
     * listeners: a successful removeUpdates for any listener sets it to false.
     */
    public volatile boolean requesting;

    public SystemGpsSource(Context context) {
        this.requesting = false;
        // "location" is the value of Context.LOCATION_SERVICE.
        this.locationManager = (LocationManager) context.getSystemService("location");
    }

    @Override
    public void requestLocationUpdates(String provider, long minTime, float minDistance,
            LocationListener listener, Looper looper) {
        // The flag is set only after the platform call returns, so a SecurityException (no
        // location permission) or any other exception leaves requesting unchanged and is only
        // logged.
        try {
            if (this.locationManager != null) {
                this.locationManager.requestLocationUpdates(provider, minTime, minDistance, listener, looper);
                this.requesting = true;
            }
        } catch (SecurityException e) {
            Logger.error("sysgps", "req gps error");
        } catch (Exception e2) {
            Logger.error("sysgps", "req gps error: " + e2.toString());
        }
    }

    @Override
    public void removeUpdates(LocationListener listener) {
        if (this.locationManager != null) {
            // A failed removal is logged and leaves requesting as it was.
            try {
                this.locationManager.removeUpdates(listener);
                this.requesting = false;
            } catch (Exception e) {
                Logger.error("sysgps", "remove gps error");
            }
        }
    }

    @Override
    public boolean addGpsStatusListener(GpsStatus.Listener listener) {
        if (this.locationManager == null) {
            return false;
        }
        // Any exception, not just SecurityException, becomes false here.
        try {
            return this.locationManager.addGpsStatusListener(listener);
        } catch (SecurityException e) {
            Logger.error("sysgps", "add gps status error");
            return false;
        } catch (Exception e2) {
            Logger.exception("sysgps", "", e2);
            return false;
        }
    }

    @Override
    public void removeGpsStatusListener(GpsStatus.Listener listener) {
        if (this.locationManager != null) {
            this.locationManager.removeGpsStatusListener(listener);
        }
    }

    @Override
    public boolean addLegacyNmeaListener(GpsStatus.NmeaListener listener, Looper looper) {
        if (this.locationManager == null) {
            return false;
        }
        // Only SecurityException is caught here; other exceptions reach the caller.
        try {
            return this.locationManager.addNmeaListener(listener);
        } catch (SecurityException e) {
            Logger.error("sysgps", "addNmeaListener error");
            return false;
        }
    }

    @Override
    public void removeLegacyNmeaListener(GpsStatus.NmeaListener listener) {
        if (this.locationManager != null) {
            this.locationManager.removeNmeaListener(listener);
        }
    }

    @Override
    public boolean addNmeaListener(OnNmeaMessageListener nmeaListener, Looper looper) {
        if (this.locationManager == null) {
            return false;
        }
        try {
            // OnNmeaMessageListener exists from API 24; below that this returns false. A null
            // looper falls back to the main looper, so messages then arrive on the main thread.
            if (Build.VERSION.SDK_INT >= 24) {
                return this.locationManager.addNmeaListener(nmeaListener, new Handler(looper == null ? Looper.getMainLooper() : looper));
            }
            return false;
        } catch (SecurityException e) {
            Logger.error("sysgps", "rm nmea error");
        }
        return false;
    }

    @Override
    public void removeNmeaListener(OnNmeaMessageListener listener) {
        if (Build.VERSION.SDK_INT >= 24 && this.locationManager != null) {
            this.locationManager.removeNmeaListener(listener);
        }
    }

    @Override
    public boolean registerGnssStatusCallback(GnssStatus.Callback callback, Handler handler) {
        // GNSS status callbacks exist from API 24; the handler is passed through unchanged and
        // decides the thread the callback runs on.
        if (this.locationManager == null || Build.VERSION.SDK_INT < 24) {
            return false;
        }
        try {
            return this.locationManager.registerGnssStatusCallback(callback, handler);
        } catch (SecurityException e) {
            Logger.error("sysgps", "regist gnss callback error");
        }
        return false;
    }

    @Override
    public void unregisterGnssStatusCallback(GnssStatus.Callback callback) {
        // The SDK check mirrors the one in registration, so on older devices unregistering does
        // nothing.
        if (this.locationManager != null && Build.VERSION.SDK_INT >= 24) {
            this.locationManager.unregisterGnssStatusCallback(callback);
        }
    }

    @Override
    public boolean registerGnssMeasurementsCallback(GnssMeasurementsEvent.Callback callback) {
        if (this.locationManager == null) {
            return false;
        }
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                return this.locationManager.registerGnssMeasurementsCallback(callback);
            }
            return false;
        } catch (SecurityException e) {
            Logger.error("sysgps", "rm gnssMeasurement error");
        }
        return false;
    }

    @Override
    public void unregisterGnssMeasurementsCallback(GnssMeasurementsEvent.Callback callback) {
        if (this.locationManager != null && Build.VERSION.SDK_INT >= 24) {
            this.locationManager.unregisterGnssMeasurementsCallback(callback);
        }
    }

    @Override
    public boolean registerGnssNavigationMessageCallback(GnssNavigationMessage.Callback callback) {
        if (this.locationManager == null) {
            return false;
        }
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                return this.locationManager.registerGnssNavigationMessageCallback(callback);
            }
            return false;
        } catch (SecurityException e) {
            Logger.error("sysgps", "rm gnssNavigationMessage error");
            return false;
        }
    }

    @Override
    public void unregisterGnssNavigationMessageCallback(GnssNavigationMessage.Callback callback) {
        if (this.locationManager != null && Build.VERSION.SDK_INT >= 24) {
            this.locationManager.unregisterGnssNavigationMessageCallback(callback);
        }
    }

    @Override
    public boolean isProviderEnabled(String provider) {
        // Starts false so an exception from the platform call yields false instead of propagating.
        boolean enabled = false;
        if (this.locationManager == null) {
            return false;
        }
        try {
            enabled = this.locationManager.isProviderEnabled(provider);
        } catch (Exception e) {
            Logger.exception("sysgps", "", e);
        }
        return enabled;
    }

    @Override
    public GpsStatus getGpsStatus(GpsStatus status) {
        if (this.locationManager == null) {
            return null;
        }
        try {
            return this.locationManager.getGpsStatus(status);
        } catch (SecurityException e) {
            Logger.error("sysgps", "getGpsStatus error");
            return null;
        }
    }

    @Override
    public List<String> getAllProviders() {
        // Returns null, not an empty list, when no manager is available.
        return this.locationManager == null ? null : this.locationManager.getAllProviders();
    }

    @Override
    public boolean isRequesting() {
        return this.requesting;
    }
}
