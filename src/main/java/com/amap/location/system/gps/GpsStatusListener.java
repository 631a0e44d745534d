package com.amap.location.system.gps;

import java.util.List;

/**
 * Satellite status callbacks from LocationSettings, delivered on the looper given at registration.
 * event is 4 for a satellite report, as GpsStatus.GPS_EVENT_SATELLITE_STATUS.
 */
public abstract class GpsStatusListener {

    public abstract void onStarted();

    public abstract void onStopped();

    public abstract void onFirstFix(int ttffMillis);

    public abstract void onGpsStatusListener(int event, int svCount, float used, List<GpsSatellite> satellites);
}
