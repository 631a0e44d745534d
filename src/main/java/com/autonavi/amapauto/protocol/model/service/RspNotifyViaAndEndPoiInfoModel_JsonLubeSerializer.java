/*
 * Flattens a via-point and end-point notify response model into one JSONObject: the five common
 * fields, the arrival point, the end POI, the nearest via POI and three via timing values. Every
 * value comes straight from a getter with no unit or coordinate conversion. Null input gives null,
 * and exceptions from getters or put are rethrown unchanged.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

public final class RspNotifyViaAndEndPoiInfoModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(RspNotifyViaAndEndPoiInfoModel object) {
        try {
            if (object == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            json.put("packageName", object.getPackageName());
            json.put("clientPackageName", object.getClientPackageName());
            json.put("callbackId", object.getCallbackId());
            json.put("timeStamp", object.getTimeStamp());
            json.put("var1", object.getVar1());
            // Coordinates are stored as separate latitude and longitude keys, not as a pair. If
            // they are doubles, a NaN or infinite value makes put throw.
            json.put("arrivePoiLatitude", object.getArrivePoiLatitude());
            json.put("arrivePoiLongitude", object.getArrivePoiLongitude());
            json.put("arrivePoiType", object.getArrivePoiType());
            json.put("endPoiAddr", object.getEndPoiAddr());
            json.put("endPoiCityName", object.getEndPoiCityName());
            json.put("endPoiDistrictName", object.getEndPoiDistrictName());
            json.put("endPoiLatitude", object.getEndPoiLatitude());
            json.put("endPoiLongitude", object.getEndPoiLongitude());
            json.put("endPoiName", object.getEndPoiName());
            json.put("endPoiType", object.getEndPoiType());
            // The nearest via POI block has provinceName and typeCode keys that the end POI block
            // does not, so the two blocks do not share one key pattern.
            json.put("nearestViaPoiAddr", object.getNearestViaPoiAddr());
            json.put("nearestViaPoiCityName", object.getNearestViaPoiCityName());
            json.put("nearestViaPoiDistrictName", object.getNearestViaPoiDistrictName());
            json.put("nearestViaPoiLatitude", object.getNearestViaPoiLatitude());
            json.put("nearestViaPoiLongitude", object.getNearestViaPoiLongitude());
            json.put("nearestViaPoiName", object.getNearestViaPoiName());
            json.put("nearestViaPoiProvinceName", object.getNearestViaPoiProvinceName());
            json.put("nearestViaPoiTypeCode", object.getNearestViaPoiTypeCode());
            // The three via timing values close the object. Their units are whatever the model
            // holds, since nothing here converts them.
            json.put("viaPoiArrivalTime", object.getViaPoiArrivalTime());
            json.put("viaPoiDistance", object.getViaPoiDistance());
            json.put("viaPoiTime", object.getViaPoiTime());

            return json;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
