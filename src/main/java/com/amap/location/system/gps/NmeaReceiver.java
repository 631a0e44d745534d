package com.amap.location.system.gps;

/**
 * Receives NMEA sentences from LocationSettings, on the looper given at registration.
 */
public interface NmeaReceiver {

    void onNmeaReceived(long timestamp, String nmea);
}
