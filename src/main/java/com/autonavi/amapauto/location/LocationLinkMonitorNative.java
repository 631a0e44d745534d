/*
 * Two-way bridge between Java and native location-link monitoring. The four report methods call
 * locLinkMonitor with a type code (0 system GPS, 1 Wi-Fi, 2 satellites, 3 NMEA) and fill the
 * arguments they do not use with -1. getSwitchState answers native queries about device switches
 * by reading LocationStateMonitor.
 */
package com.autonavi.amapauto.location;

import unnamed.LocationStateMonitor;
import unnamed.Logger;

public class LocationLinkMonitorNative {

    public static void wifiResultMonitor(int wifiNum) {
        // For example, wifiResultMonitor(4) sends (1, 4, -1, -1, -1).
        locLinkMonitor(1, wifiNum, -1, -1, -1);
    }

    public static void nmeaMonitor(long nmeaTime) {
        locLinkMonitor(3, -1, -1, -1, nmeaTime);
    }

    public static void sysGpsMonitor() {
        locLinkMonitor(0, -1, -1, -1, -1);
    }

    public static void statelliteMonitor(int signalNum, int weakNum) {
        // Only the two satellite counts are filled; the Wi-Fi count and the NMEA time are sent as
        // -1.
        locLinkMonitor(2, -1, signalNum, weakNum, -1);
    }

    /**
     * Type codes 3 and 4, and any unknown code, fall to the default and return 0, which cannot be
     * told apart from a real state of 0.
     */
    public static int getSwitchState(int swithType) {
        Logger.debug("LocationLinkMonitorNative", "getSwitchState,swithType={?}", new Object[]{Integer.valueOf(swithType)});
        switch (swithType) {
            case 0:
                return LocationStateMonitor.getInstance().getGpsProviderState();
            case 1:
                return LocationStateMonitor.getInstance().getAirplaneModeState();
            case 2:
                return LocationStateMonitor.getInstance().getWifiState();
            case 5:
                return LocationStateMonitor.getInstance().hasLocationPermission();
            case 6:
                return LocationStateMonitor.getInstance().getNetworkState();
            case 7:
                return LocationStateMonitor.getInstance().getGpsState();
            case 8:
                return LocationStateMonitor.getInstance().getCellState();
            case 9:
                // The boolean is mapped to 1 or 0 so that every case returns an int.
                return LocationStateMonitor.getInstance().isLocationModeOn() ? 1 : 0;
            default:
                return 0;
        }
    }

    public static native void locLinkMonitor(int monitorType, int wifiNum, int signalNum, int weakNum, long nmeaTime);

    public static native void switchState(int switchType, int state);
}
