/*
 * Builds a PoiInfo from a JSON object using fixed key names, some capitalized such as Poiname and
 * Latitude, others snake_case such as poi_addr.
 */
package com.autonavi.amapauto.protocol.data;

import java.io.Serializable;

import org.json.JSONObject;

public final class PoiInfo_JsonLubeParser implements Serializable {
    public static PoiInfo parse(JSONObject data) {
        // A null input gives null rather than an empty PoiInfo.
        if (data == null) {
            return null;
        }
        PoiInfo instance = new PoiInfo();
        // Each opt call falls back to the field's current default, so a missing key leaves null
        // for strings and 0 for numbers.
        instance.name = data.optString("Poiname", instance.name);
        instance.address = data.optString("poi_addr", instance.address);
        instance.distance = data.optInt("poi_distance", instance.distance);
        instance.poiId = data.optString("Poiid", instance.poiId);
        instance.entryLatitude = data.optDouble("entry_latitude", instance.entryLatitude);
        instance.entryLongitude = data.optDouble("entry_longitude", instance.entryLongitude);
        instance.latitude = data.optDouble("Latitude", instance.latitude);
        instance.longitude = data.optDouble("Longitude", instance.longitude);
        instance.poiType = data.optString("poiType", instance.poiType);
        return instance;
    }
}
