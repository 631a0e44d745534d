/*
 * Bridges GNSS location results to a LocationListener2. start registers the internal
 * GnssDataSource with the GnssMeasurementHub under id 0. That data source reports to the callback
 * field, which passes each non-null location to dispatchLocation. start, isStarted and the
 * callback all check GnssConfig.softEnabled, so when it is off, start does nothing and incoming
 * locations are dropped.
 */
package com.amap.location.sdk.netparams;

import android.location.Location;

import com.amap.location.sdk.gnss.GnssConfig;
import com.amap.location.sdk.gnss.GnssDataSource;
import com.amap.location.sdk.gnss.GnssMeasurementHub;
import com.amap.location.sdk.gnss.LocationCallback;
import com.amap.location.sdk.provider.LocationListener2;

public class LocationForwarder extends LocationListenerBase {

    public GnssMeasurementHub requester;
    public GnssDataSource listenerHub;
    public boolean started = false;

    public LocationForwarder(GnssMeasurementHub requester,
            LocationListener2 listener) {
        super(listener);
        this.listenerHub = new GnssDataSource();
        // callback is a field initializer, which runs after super(listener) and before this
        // constructor body, so it is already non-null here.
        listenerHub.setCallback(callback);
        this.requester = requester;
    }

    public void start() {
        if (!GnssConfig.softEnabled) {
            return;
        }
        if (!started && requester != null) {
            requester.register(0, listenerHub);
        }
        // started becomes true even when requester is null, so isStarted can report true without
        // any registration.
        started = true;
    }

    public void stop() {
        if (started && requester != null) {
            requester.unregister(0);
        }
        started = false;
    }

    public boolean isStarted() {
        return GnssConfig.softEnabled && started;
    }

    public LocationCallback callback = new LocationCallback() {

        @Override
        public void onLocationChanged(int errCode, Location location) {
            if (!GnssConfig.softEnabled) {
                return;
            }
            if (location == null) {
                return;
            }

            dispatchLocation(location);
        }
    };
}
