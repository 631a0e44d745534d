/*
 * Serializes a RequestRouteExModel into a JSONObject. It writes the common header, then
 * actionType, strategy and dev. The start and end POIs are serialized as nested objects through
 * ProtocolPoi_JsonLubeSerializer, and the waypoint list becomes a JSON array. newStrategy and the
 * raw json value are written last. A null model returns null, and failures from any nested call
 * escape via rethrow$.
 */
package com.autonavi.amapauto.protocol.model.client;

import com.autonavi.amapauto.protocol.model.item.ProtocolPoi;
import com.autonavi.amapauto.protocol.model.item.ProtocolPoi_JsonLubeSerializer;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 请求路径规划
 */
public final class RequestRouteExModel_JsonLubeSerializer implements Serializable {

    /**
     * 进行RequestRouteExModel类的json序列化
     *
     * @param requestRouteExModel 待序列化的数据Model
     */
    public static JSONObject serialize(RequestRouteExModel requestRouteExModel) {
        JSONObject jsonObject = null;

        try {
            if (requestRouteExModel == null) {
                return null;
            }
            JSONObject jsonObject1 = new JSONObject();

            jsonObject1.put("packageName", requestRouteExModel.getPackageName());
            jsonObject1.put("clientPackageName", requestRouteExModel.getClientPackageName());
            jsonObject1.put("callbackId", requestRouteExModel.getCallbackId());
            jsonObject1.put("timeStamp", requestRouteExModel.getTimeStamp());
            jsonObject1.put("var1", requestRouteExModel.getVar1());

            jsonObject1.put("actionType", requestRouteExModel.getActionType());
            jsonObject1.put("strategy", requestRouteExModel.getStrategy());
            jsonObject1.put("dev", requestRouteExModel.getDev());
            // The nested serializer's result is stored as the value. If it is null, org.json drops
            // the key, so the output may lack startProtocolPoi or endProtocolPoi.
            jsonObject1.put("startProtocolPoi", ProtocolPoi_JsonLubeSerializer.serialize(requestRouteExModel.getStartProtocolPoi()));
            jsonObject1.put("endProtocolPoi", ProtocolPoi_JsonLubeSerializer.serialize(requestRouteExModel.getEndProtocolPoi()));

            // A null list leaves midProtocolPois out of the output entirely, while an empty list
            // still produces an empty array.
            if (requestRouteExModel.getMidProtocolPois() != null) {
                JSONArray jsonArray = new JSONArray();
                for (ProtocolPoi tmpItem : requestRouteExModel.getMidProtocolPois()) {
                    // Null entries are skipped, so the array can be shorter than the list. For
                    // example, waypoints [A, null, B] become a two-element array, and B's index
                    // shifts from 2 to 1.
                    if (tmpItem != null) {
                        jsonArray.put(ProtocolPoi_JsonLubeSerializer.serialize(tmpItem));
                    }
                }
                jsonObject1.put("midProtocolPois", jsonArray);
            }
            jsonObject1.put("newStrategy", requestRouteExModel.getNewStrategy());
            // The json value is put as-is, so a String stays a JSON string and is not parsed into
            // nested structure.
            jsonObject1.put("json", requestRouteExModel.getJson());

            jsonObject = jsonObject1;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }

        return jsonObject;
    }

    /**
     * 不声明地重新抛出受检异常
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
