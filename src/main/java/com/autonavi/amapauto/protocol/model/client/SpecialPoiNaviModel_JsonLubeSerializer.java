/*
 * Serializes a SpecialPoiNaviModel into a JSONObject in a fixed order: shared request fields, then
 * routing options, then an array of intermediate POIs, then the remaining strategy and count
 * fields. Each POI is converted by ProtocolPoi_JsonLubeSerializer. The whole build runs inside one
 * try, so any exception is rethrown unwrapped by sneakyThrow, including one raised by the nested
 * POI serializer.
 */
package com.autonavi.amapauto.protocol.model.client;

import com.autonavi.amapauto.protocol.model.item.ProtocolPoi;
import com.autonavi.amapauto.protocol.model.item.ProtocolPoi_JsonLubeSerializer;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SpecialPoiNaviModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(SpecialPoiNaviModel specialPoiNaviModel) {
        try {
            if (specialPoiNaviModel == null) {
                return null;
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("packageName", specialPoiNaviModel.getPackageName());
            jSONObject.put("clientPackageName", specialPoiNaviModel.getClientPackageName());
            jSONObject.put("callbackId", specialPoiNaviModel.getCallbackId());
            jSONObject.put("timeStamp", specialPoiNaviModel.getTimeStamp());
            jSONObject.put("var1", specialPoiNaviModel.getVar1());
            jSONObject.put("destType", specialPoiNaviModel.getDestType());
            jSONObject.put("directNavi", specialPoiNaviModel.getDirectNavi());
            jSONObject.put("strategy", specialPoiNaviModel.getStrategy());
            jSONObject.put("dev", specialPoiNaviModel.getDev());
            // The "midProtocolPois" key is written only when the list exists; a null list omits
            // it, while an empty list yields an empty array.
            if (specialPoiNaviModel.getMidProtocolPois() != null) {
                JSONArray jSONArray = new JSONArray();
                for (ProtocolPoi protocolPoi : specialPoiNaviModel.getMidProtocolPois()) {
                    // Null entries are skipped, so the array can be shorter than the source list:
                    // [poiA, null, poiB] becomes a two-element array.
                    if (protocolPoi != null) {
                        jSONArray.put(ProtocolPoi_JsonLubeSerializer.serialize(protocolPoi));
                    }
                }
                jSONObject.put("midProtocolPois", jSONArray);
            }
            jSONObject.put("newStrategy", specialPoiNaviModel.getNewStrategy());
            jSONObject.put("count", specialPoiNaviModel.getCount());
            return jSONObject;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
