package com.amap.location.common.model;

/**
 * A position the SDK worked out. type tells from what ("file" a cell record, "wifioff" offline
 * wifi); coord 0 is WGS-84; accuracy in metres.
 */
public class AmapLoc {
    public double lat;
    public double lon;
    public int accuracy;
    public long time;
    public int coord;
    public String type;
    public String retype;
    /**
     * Set when another source confirmed the position, so it may calibrate stored records.
     */
    public boolean locationCorrect;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setCoord(int coord) {
        this.coord = coord;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRetype() {
        return retype;
    }

    public boolean isLocationCorrect() {
        return locationCorrect;
    }
}
