package com.amap.location.offline.util;

import com.amap.location.common.model.AmapLoc;

public class LocationFormat {

    /**
     * "type@lon@lat@accuracy@time", or "null".
     */
    public static String toLogString(AmapLoc loc) {
        if (loc == null) {
            return "null";
        }
        return loc.getType() + "@" + loc.getLon() + "@" + loc.getLat() + "@" + loc.getAccuracy() + "@" + loc.getTime();
    }
}
