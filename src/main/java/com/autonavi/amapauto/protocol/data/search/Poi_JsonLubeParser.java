/*
 * Builds a Poi from one JSON object. It passes the enteryList array to EnteryList_JsonLubeParser,
 * biz_ext to Biz_ext_JsonLubeParser and the childPoiList array to ChildPoiList_JsonLubeParser, and
 * reads the remaining scalars by key. Because each key is read independently, the parse order has
 * no effect on the result.
 */
package com.autonavi.amapauto.protocol.data.search;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Poi_JsonLubeParser implements Serializable {
    public static Poi parse(JSONObject data) {
        if (data == null) {
            return null;
        }
        Poi instance = new Poi();
        JSONArray enteryList = data.optJSONArray("enteryList");
        // A missing or non-array key leaves the list null, and an array entry that is not an
        // object becomes a null element.
        if (enteryList != null) {
            List<EnteryList> enteryList1 = new ArrayList<EnteryList>(enteryList.length());
            for (int i = 0, size = enteryList.length(); i < size; i++) {
                enteryList1.add(EnteryList_JsonLubeParser.parse(enteryList.optJSONObject(i)));
            }
            instance.enteryList = enteryList1;
        }
        // bizExt is null when biz_ext is absent or not an object, since the nested parser returns
        // null for null input.
        instance.bizExt = Biz_ext_JsonLubeParser.parse(data.optJSONObject("biz_ext"));
        instance.name = data.optString("Name", instance.name);
        instance.distance = data.optInt("distance", instance.distance);
        instance.typeCode = data.optString("Typecode", instance.typeCode);
        instance.longitude = data.optDouble("longitude", instance.longitude);
        // The key is spelled distaceToSearchLocation, which differs from the field name; only that
        // exact key fills distanceToSearchLocation.
        instance.distanceToSearchLocation = data.optInt("distaceToSearchLocation", instance.distanceToSearchLocation);
        JSONArray childPoiList = data.optJSONArray("childPoiList");
        if (childPoiList != null) {
            List<ChildPoiList> childPoiList1 = new ArrayList<ChildPoiList>(childPoiList.length());
            for (int i = 0, size = childPoiList.length(); i < size; i++) {
                childPoiList1.add(ChildPoiList_JsonLubeParser.parse(childPoiList.optJSONObject(i)));
            }
            instance.childPoiList = childPoiList1;
        }
        instance.address = data.optString("Address", instance.address);
        // Latitude is capitalized while longitude above is lowercase, and each key is looked up
        // exactly.
        instance.latitude = data.optDouble("Latitude", instance.latitude);
        instance.tel = data.optString("Tel", instance.tel);
        instance.poiId = data.optString("Poiid", instance.poiId);
        instance.homecopType = data.optInt("homecopType", instance.homecopType);
        return instance;
    }
}
