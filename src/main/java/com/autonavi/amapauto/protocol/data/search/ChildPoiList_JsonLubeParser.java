/*
 * Builds a ChildPoiList from JSON: the enteryList array is parsed through
 * EnteryList_JsonLubeParser, then the scalar fields are read from mixed-case keys such as Name,
 * Typecode, longitude and Latitude.
 */
package com.autonavi.amapauto.protocol.data.search;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChildPoiList_JsonLubeParser implements Serializable {
    public static ChildPoiList parse(JSONObject data) {
        if (data == null) {
            return null;
        }
        ChildPoiList instance = new ChildPoiList();
        // A missing or non-array enteryList leaves the field null rather than setting an empty
        // list.
        JSONArray enteryList = data.optJSONArray("enteryList");
        if (enteryList != null) {
            List<EnteryList> enteryList1 = new ArrayList<EnteryList>(enteryList.length());
            for (int i = 0, size = enteryList.length(); i < size; i++) {
                enteryList1.add(EnteryList_JsonLubeParser.parse(enteryList.optJSONObject(i)));
            }
            instance.enteryList = enteryList1;
        }
        // parsed but not stored on this model
        Biz_ext_JsonLubeParser.parse(data.optJSONObject("biz_ext"));
        // Key lookups are exact, so Name and name are different keys. A lowercase name key would
        // leave this field null.
        instance.name = data.optString("Name", instance.name);
        // optInt coerces numeric strings, so "350" gives 350, while a missing or non-numeric value
        // leaves 0.
        instance.distance = data.optInt("distance", instance.distance);
        instance.typeCode = data.optString("Typecode", instance.typeCode);
        instance.longitude = data.optDouble("longitude", instance.longitude);
        instance.latitude = data.optDouble("Latitude", instance.latitude);
        instance.address = data.optString("Address", instance.address);
        instance.tel = data.optString("Tel", instance.tel);
        instance.poiId = data.optString("Poiid", instance.poiId);
        instance.homecopType = data.optInt("homecopType", instance.homecopType);
        return instance;
    }
}
