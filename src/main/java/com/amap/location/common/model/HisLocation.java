package com.amap.location.common.model;

import android.location.Location;

/**
 * A past position kept for the next network requests: lon and lat are degrees times INT_LATLNG,
 * radius the accuracy in metres; locType 1 is gps, 2 network. Stored one a line as
 * "time,locType,lon,lat,radius,retype,subretype".
 */
public class HisLocation {
    public static final int INT_LATLNG = 1000000;

    public long time;
    public int locType;
    public int lon;
    public int lat;
    public int radius;
    public int retype;
    public int subretype;

    public static HisLocation makeLocationByGpsLocation(Location location) {
        if (location == null || (location.getLatitude() == 0 && location.getLongitude() == 0)) {
            return null;
        }
        HisLocation his = new HisLocation();
        his.time = location.getTime();
        his.locType = 1;
        his.lon = (int) Math.round(location.getLongitude() * INT_LATLNG);
        his.lat = (int) Math.round(location.getLatitude() * INT_LATLNG);
        his.radius = (int) location.getAccuracy();
        return his;
    }

    public static HisLocation makeLocationByNetworkLocation(AmapLoc loc) {
        if (loc == null || (loc.getLat() == 0 && loc.getLon() == 0)) {
            return null;
        }
        HisLocation his = new HisLocation();
        his.time = loc.getTime();
        his.locType = 2;
        his.lon = (int) Math.round(loc.getLon() * INT_LATLNG);
        his.lat = (int) Math.round(loc.getLat() * INT_LATLNG);
        his.radius = loc.getAccuracy();
        try {
            his.retype = loc.getRetype() == null ? 0 : Integer.parseInt(loc.getRetype());
        } catch (NumberFormatException e) {
            his.retype = 0;
        }
        return his;
    }

    /**
     * Reads a line written by toString; null when it is malformed.
     */
    public static HisLocation makeLocationByText(String text) {
        try {
            String[] parts = text.split(",");
            HisLocation his = new HisLocation();
            his.time = Long.parseLong(parts[0]);
            his.locType = Integer.parseInt(parts[1]);
            his.lon = Integer.parseInt(parts[2]);
            his.lat = Integer.parseInt(parts[3]);
            his.radius = Integer.parseInt(parts[4]);
            his.retype = Integer.parseInt(parts[5]);
            his.subretype = Integer.parseInt(parts[6]);
            return his;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Metres between the two positions.
     */
    public float distanceTo(HisLocation other) {
        float[] result = new float[1];
        Location.distanceBetween((double) lat / INT_LATLNG, (double) lon / INT_LATLNG,
                (double) other.lat / INT_LATLNG, (double) other.lon / INT_LATLNG, result);
        return result[0];
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof HisLocation)) {
            return false;
        }
        HisLocation other = (HisLocation) o;
        return locType == other.locType && lon == other.lon && lat == other.lat && radius == other.radius;
    }

    @Override
    public int hashCode() {
        return ((locType * 31 + lon) * 31 + lat) * 31 + radius;
    }

    @Override
    public String toString() {
        return time + "," + locType + "," + lon + "," + lat + "," + radius + "," + retype + "," + subretype;
    }
}
