/*
 * Specialises LocationInstrument for GPS. It requests updates through the inherited
 * locationManager and latches the first fix that comes from the GPS provider. It reports
 * collection info with the whole seconds from startTime to that fix, or with a different status
 * when the instrument stops before any fix arrives.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.SystemClock;

public class GpsLocationInstrument extends LocationInstrument {

    public GpsLocationInstrument(Context context) {
        super(context);
    }

    @Override
    public void requestLocationUpdates(int gpsInterval, long timeout, float minDistance, LocationListener listener) {
        if (!enabled) return;
        Logger.debug("LocationInstrument", "LocationGpsInstrument requestLocationUpdates,provider={?}", gpsInterval);
        // With the network-location switch on, the caller's gpsInterval is passed through;
        // otherwise the fixed value 1 is passed in its place. Both paths are skipped when enabled
        // is false.
        if (FuncConfig.getInstance().getBoolean(FuncConfig.KEY_IS_USE_NETWORK_LOCATION, false)) {
            Logger.debug("LocationInstrument", "provider={?}", gpsInterval);
            locationManager.requestLocationUpdates(gpsInterval, timeout, minDistance, listener);
        } else {
            locationManager.requestLocationUpdates(1, timeout, minDistance, listener);
        }
    }

    @Override
    public void stopInstrument() {
        // Stopping before any GPS fix reports status 2 with 0 seconds; after a fix, nothing is
        // reported here.
        if (!locationFound) {
            GpsLocationCollector.reportCollectionInfo(1, 2, 0);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        super.onLocationChanged(location);
        if (location != null && LocationManager.GPS_PROVIDER.equals(location.getProvider())) {
            // locationFound makes the elapsed-time report fire once. For example, a startTime of
            // 1000 ms and a fix at 13500 ms reports 12 after integer division. tryFinish runs for
            // every GPS fix, and non-GPS locations reach only the base handler.
            if (!locationFound) {
                locationFound = true;
                GpsLocationCollector.reportCollectionInfo(1, 1, (int) ((SystemClock.elapsedRealtime() - startTime) / 1000));
            }
            LocationCollector.getInstance().tryFinish();
        }
    }

}
