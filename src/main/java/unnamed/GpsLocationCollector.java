/*
 * Times the first GPS fix and reports it through analytics. The constructor records the start time
 * and reports code 0; startListening registers for gps updates, and the first gps-sourced location
 * reports code 1 with the elapsed seconds and unregisters. reportStart reports code 2 only while
 * no fix has arrived. Every report is formatted and logged by reportCollectionInfo.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.Locale;

public class GpsLocationCollector implements LocationListener {

    public LocationManager locationManager = null;
    public long minTimeMs = 1000L;
    public float minDistance = 0.0f;
    public boolean locationFound = false;
    public long startTime = 0;

    public GpsLocationCollector(Context context) {
        reportCode(0, 0);
        this.startTime = SystemClock.elapsedRealtime();
        this.locationFound = false;
        this.locationManager = (LocationManager) context.getSystemService("location");
    }

    public void reportStart() {
        if (!this.locationFound) {
            reportCode(2, 0);
            reportCollectionInfo(2, 2, 0);
        }
    }

    public void startListening() {
        try {
            // Failures such as a missing location permission are printed and swallowed, leaving no
            // updates.
            this.locationManager.requestLocationUpdates("gps", this.minTimeMs, this.minDistance, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopListening() {
        try {
            this.locationManager.removeUpdates(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Callbacks that still arrive after a fix only unregister again, so code 1 is reported
        // once.
        if (locationFound) {
            stopListening();
        } else if (location != null && "gps".equals(location.getProvider())) {
            locationFound = true;
            // Integer division truncates: 2500 ms reports as 2 seconds.
            reportCode( 1, (int) ((SystemClock.elapsedRealtime() - startTime) / 1000));
            stopListening();
        }
    }

    @Override
    public void onProviderEnabled(String str) {
    }

    @Override
    public void onProviderDisabled(String str) {
    }

    @Override
    public void onStatusChanged(String str, int i, Bundle bundle) {
    }

    public void reportCode(int code, int timeSec) {
        reportCollectionInfo(0, code, timeSec);
    }

    public static void reportCollectionInfo(int type, int status, int extra) {
        String msg;
        // Locale.US keeps the digits ASCII; e.g. type 0, status 1, extra 2 gives
        // [100000101][3][0][1][2].
        msg = String.format(Locale.US, "[%s][3][%d][%d][%d]", 100000101, type, status, extra);
        Logger.log("GpsLocationCollection", "collectionInfo = {?}", msg);
        Analytics.reportEvent("AUTO_GPS", 100000101, msg, 10);
    }
}
