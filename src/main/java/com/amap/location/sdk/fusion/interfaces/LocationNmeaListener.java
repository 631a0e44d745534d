/*
 * Adapts NmeaReceiver callbacks to a subclass hook: the held receiver forwards each timestamp and
 * NMEA sentence to onNmeaStringReceived, and getAmapNmeaListener hands that receiver to callers.
 */
package com.amap.location.sdk.fusion.interfaces;

import com.amap.location.system.gps.NmeaReceiver;

public abstract class LocationNmeaListener {

    public NmeaReceiver mAmapNmeaListener = new NmeaReceiver() {
        @Override
        public void onNmeaReceived(long timestamp, String nmea) {
            onNmeaStringReceived(timestamp, nmea);
        }
    };

    public abstract void onNmeaStringReceived(long timestamp, String nmea);

    public NmeaReceiver getAmapNmeaListener() {
        return mAmapNmeaListener;
    }

}
