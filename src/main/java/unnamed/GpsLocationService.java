/*
 * Contract for a GPS location source that extends BaseLocationService. Callers register GpsStatus
 * listeners or GnssStatus callbacks, start and stop updates, switch the mode, and pass in
 * map-matching feedback and locale data. The nested enums name location outcomes and map the GPS
 * and network providers to IDs 1 and 2.
 */
package unnamed;

import android.location.GnssStatus;
import android.location.GpsStatus;

import com.autonavi.amapauto.location.model.LocMMFeedbackInfo;

public interface GpsLocationService extends BaseLocationService{

    void addGpsStatusListener(GpsStatus.Listener listener);

    void removeGpsStatusListener(GpsStatus.Listener listener);

    void addGnssStatusCallback(GnssStatus.Callback listener);
    void removeGnssStatusCallback(GnssStatus.Callback listener);

    boolean isProviderEnabled(int provider);

    GpsStatus getGpsStatus(GpsStatus status);

    void setLocationData(String locale, String country, String countryISO);

    void onMapMatchFeedbackUpdate(LocMMFeedbackInfo info);

    void reset();

    /**
     * 2 adds network positioning to GPS, 0 leaves GPS alone.
     */
    void setLocationMode(int mode);

    void start();

    void stop();

    enum LocationEvent {
        ON_LOCATION_OK,
        ON_LOCATION_FAIL,
        ON_LOCATION_GPS_OK,
        ON_LOCATION_GPS_FAIl;

        LocationEvent() {
        }
    }
    enum LocationProvider {
        PROVIDER_GPS(1),
        PROVIDER_NETWORK(2);
        /**
         * The initial 0 is always replaced by the constructor.
         */
        public int providerId = 0;

        LocationProvider(int providerId) {
            this.providerId = providerId;
        }

        public int getProviderId() {
            return this.providerId;
        }
    }

}
