/*
 * Abstracts the location-service operations the GPS code needs: starting and stopping location
 * updates, provider queries, legacy GpsStatus and NMEA listeners, and the newer
 * OnNmeaMessageListener and GNSS status, measurement and navigation-message callbacks.
 * SystemGpsSource forwards each call to the platform LocationManager, and NmeaDispatcher uses the
 * NMEA add and remove pairs to attach one shared listener.
 */
package com.amap.location.gps;

import android.location.GnssMeasurementsEvent;
import android.location.GnssNavigationMessage;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.LocationListener;
import android.location.OnNmeaMessageListener;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public interface GpsSource {

    void requestLocationUpdates(String provider, long minTime, float minDistance, LocationListener listener, Looper looper);

    void removeUpdates(LocationListener listener);

    boolean isProviderEnabled(String provider);

    GpsStatus getGpsStatus(GpsStatus status);

    @Deprecated
    boolean addGpsStatusListener(GpsStatus.Listener listener);

    @Deprecated
    void removeGpsStatusListener(GpsStatus.Listener listener);

    @Deprecated
    boolean addLegacyNmeaListener(GpsStatus.NmeaListener nmeaListener, Looper looper);

    @Deprecated
    void removeLegacyNmeaListener(GpsStatus.NmeaListener nmeaListener);

    boolean addNmeaListener(OnNmeaMessageListener nmeaListener, Looper looper);

    void removeNmeaListener(OnNmeaMessageListener nmeaListener);

    boolean registerGnssStatusCallback(GnssStatus.Callback callback, Handler handler);

    void unregisterGnssStatusCallback(GnssStatus.Callback callback);

    boolean registerGnssMeasurementsCallback(GnssMeasurementsEvent.Callback callback);

    void unregisterGnssMeasurementsCallback(GnssMeasurementsEvent.Callback callback);

    boolean registerGnssNavigationMessageCallback(GnssNavigationMessage.Callback callback);

    void unregisterGnssNavigationMessageCallback(GnssNavigationMessage.Callback callback);

    List<String> getAllProviders();

    /**
     * Reports whether location updates are currently requested; in SystemGpsSource this turns true
     * after a successful requestLocationUpdates and false after any successful removeUpdates.
     */
    boolean isRequesting();
}
