/*
 * Reads entry_longitude and entry_latitude into a new EnteryList. A null object returns null, and
 * a missing or non-numeric value keeps 0.0.
 */
package com.autonavi.amapauto.protocol.data.search;

import java.io.Serializable;

import org.json.JSONObject;

public final class EnteryList_JsonLubeParser implements Serializable {
    public static EnteryList parse(JSONObject data) {
        if (data == null) {
            return null;
        }
        EnteryList instance = new EnteryList();
        instance.entryLongitude = data.optDouble("entry_longitude", instance.entryLongitude);
        instance.entryLatitude = data.optDouble("entry_latitude", instance.entryLatitude);
        return instance;
    }
}
