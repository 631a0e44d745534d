/*
 * Holds one cached positioning result with its status fields, and renders them as a compact
 * '@'-separated string.
 */
package com.amap.location.offline.model;

import com.amap.location.common.model.AmapLoc;

public class CachedLocation {
    public long time;
    /**
     * The constructor does not set this field or location, so startTime stays 0 and location stays
     * null until assigned.
     */
    public long startTime;
    public int status;
    public AmapLoc location;  //定位结果
    public int count;
    public boolean valid;
    public String provider;
    public int type;
    public int mode;
    public boolean flagged = false;

    public CachedLocation(boolean valid, String provider, long time, int type, int status, int mode, int count) {
        this.valid = valid;
        this.provider = provider;
        this.time = time;
        this.type = type;
        this.status = status;
        this.mode = mode;
        this.count = count;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{").append(valid).append("@").append(provider).append("@").append(type).append("@")
                .append(status).append("@").append(count).append("@")
                .append(flagged).append("@").append(startTime).append("@")
                .append(location != null? location.getLat() : 0.0).append("@")
                .append(location != null? location.getLon() : 0.0).append('}');
        return sb.toString();
    }
}
