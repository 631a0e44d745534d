/*
 * Converts between the app's protocol objects and JSON. It builds JsonParam envelopes (header,
 * result code, serialized data) from AIDL models or ProtocolBaseModel instances, parses
 * traffic-segment, parking and lane JSON strings into their data classes, and turns Bundle
 * contents into a JSONObject. The parsers read fields with opt getters, so a missing key gives 0,
 * false, NaN or an empty string instead of failing. toJsonValue and arrayToJson call each other to
 * convert nested arrays element by element.
 */
package unnamed;

import android.os.Bundle;

import com.autonavi.amapauto.jni.protocol.data.DriveWayData;
import com.autonavi.amapauto.jni.protocol.data.DriveWayItemData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.jni.protocol.data.JsonParam;
import com.autonavi.amapauto.jni.protocol.data.JsonResult;
import com.autonavi.amapauto.jni.protocol.data.NaviParkingData;
import com.autonavi.amapauto.jni.protocol.data.NaviParkingItemData;
import com.autonavi.amapauto.jni.protocol.data.TmcInfoData;
import com.autonavi.amapauto.jni.protocol.data.TmcSegmentData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonProtocolUtils {

    /**
     * Copies the header fields one by one; a null model gives a header with JsonHeader's default
     * values.
     */
    public static JsonHeader toJsonHeader(AidlJsonDataHandler.AidlJsonModel info) {
        JsonHeader header = new JsonHeader();
        if (info != null) {
            header.requestCode = info.requestCode;
            header.responseCode = info.responseCode;
            header.needResponse = info.needResponse;
            header.protocolId = info.protocolId;
            header.versionName = info.versionName;
            header.requestAuthor = info.requestAuthor;
            header.message = info.message;
            header.messageType = info.messageType;
            header.statusCode = info.statusCode;
        }
        return header;
    }

    public static TmcInfoData parseTmcInfo(JSONObject jSONObject) {
        TmcInfoData tmcInfoData = new TmcInfoData();
        tmcInfoData.number = jSONObject.optInt("number");
        tmcInfoData.status = jSONObject.optInt("status");
        tmcInfoData.distance = jSONObject.optInt("distance");
        // Scales the JSON percent by 1/100, so 45 becomes 0.45f; a missing key gives NaN.
        tmcInfoData.percent = (float) (jSONObject.optDouble("percent") / 100.0d);
        tmcInfoData.travelTime = jSONObject.optInt("travelTime");
        return tmcInfoData;
    }

    /**
     * Reads every field from the top-level "data" object. If the text is not valid JSON, the
     * JSONException is caught and a default TmcSegmentData is returned.
     */
    public static TmcSegmentData parseTmcSegment(String str) {
        TmcSegmentData tmcSegmentData = new TmcSegmentData();
        try {
            JSONObject optJSONObject = new JSONObject(str).optJSONObject("data");
            int optInt = optJSONObject.optInt("tmcEnabled");
            // Only the value 1 enables TMC; 0, a missing key or any other number disables it.
            if (optInt == 1) {
                tmcSegmentData.isTmcEnabled = true;
            } else {
                tmcSegmentData.isTmcEnabled = false;
            }
            tmcSegmentData.size = optJSONObject.optInt("size");
            tmcSegmentData.totalDistance = optJSONObject.optInt("totalDistance");
            // Keys and fields differ here: remainDistance fills resiDistance and finishDistance
            // fills finishDstance.
            tmcSegmentData.resiDistance = optJSONObject.optInt("remainDistance");
            tmcSegmentData.finishDstance = optJSONObject.optInt("finishDistance");
            JSONArray optJSONArray = optJSONObject.optJSONArray("tmcInfoList");
            // The list is set only when tmcInfoList is present; otherwise setTmcinfos is not
            // called.
            if (optJSONArray != null) {
                int length = optJSONArray.length();
                ArrayList arrayList = new ArrayList(length);
                for (int i = 0; i < length; i++) {
                    arrayList.add(parseTmcInfo(optJSONArray.optJSONObject(i)));
                }
                tmcSegmentData.setTmcinfos(arrayList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tmcSegmentData;
    }

    /**
     * Same layout as parseTmcSegment: a "data" object holding dialogueType (stored through
     * setDialogType), count and an optional protocolParkInfos array whose items go through
     * parseNaviParkingItem. Invalid JSON text returns the default object.
     */
    public static NaviParkingData parseNaviParking(String str) {
        NaviParkingData naviParkingData = new NaviParkingData();
        try {
            JSONObject optJSONObject = new JSONObject(str).optJSONObject("data");
            JSONArray optJSONArray = optJSONObject.optJSONArray("protocolParkInfos");
            naviParkingData.setDialogType(optJSONObject.optInt("dialogueType"));
            naviParkingData.setCount(optJSONObject.optInt("count"));
            if (optJSONArray != null) {
                int length = optJSONArray.length();
                ArrayList arrayList = new ArrayList(length);
                for (int i = 0; i < length; i++) {
                    arrayList.add(parseNaviParkingItem(optJSONArray.optJSONObject(i)));
                }
                naviParkingData.setParkingList(arrayList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return naviParkingData;
    }

    public static NaviParkingItemData parseNaviParkingItem(JSONObject jSONObject) {
        NaviParkingItemData naviParkingItemData = new NaviParkingItemData();
        naviParkingItemData.index = jSONObject.optInt("index");
        naviParkingItemData.name = jSONObject.optString("name");
        naviParkingItemData.distance = jSONObject.optInt("distance");
        naviParkingItemData.price = jSONObject.optString("price");
        naviParkingItemData.latitude = jSONObject.optDouble("latitude");
        naviParkingItemData.longitude = jSONObject.optDouble("longitude");
        // Entry coordinates use snake_case keys, and the space count uses lower-case "spacenum",
        // unlike the other keys.
        naviParkingItemData.entrylon = jSONObject.optDouble("entry_longitude");
        naviParkingItemData.entrylat = jSONObject.optDouble("entry_latitude");
        naviParkingItemData.category = jSONObject.optString("category");
        naviParkingItemData.spaceNum = jSONObject.optInt("spacenum");
        naviParkingItemData.poiid = jSONObject.optString("poiid");
        return naviParkingItemData;
    }


    /**
     * Reads the lane fields from the object returned by JsonHeader.parseJsonToJsonObj. The lane
     * list is always set and is empty when trafficLaneInfos is missing or empty. trafficLaneSize
     * is copied as given, not taken from the list length.
     */
    public static DriveWayData parseDriveWay(String str) {
        DriveWayData driveWayData = new DriveWayData();
        JSONObject parseJsonToJsonObj = JsonHeader.parseJsonToJsonObj(str);
        driveWayData.isEnable = parseJsonToJsonObj.optBoolean("trafficLaneEnabled");
        driveWayData.size = parseJsonToJsonObj.optInt("trafficLaneSize");
        List<DriveWayItemData> arrayList = new ArrayList();
        JSONArray optJSONArray = parseJsonToJsonObj.optJSONArray("trafficLaneInfos");
        if (optJSONArray != null && optJSONArray.length() > 0) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                DriveWayItemData driveWayItemData = new DriveWayItemData();
                driveWayItemData.number = optJSONObject.optInt("trafficLaneNo");
                driveWayItemData.laneBackIcon = optJSONObject.optInt("trafficLaneIcon");
                driveWayItemData.extFlag = optJSONObject.optInt("trafficLaneExtended");
                driveWayItemData.trafficLaneAdvised = optJSONObject.optBoolean("trafficLaneAdvised");
                driveWayItemData.trafficLaneExtendedNew = optJSONObject.optInt("trafficLaneExtendedNew");
                driveWayItemData.trafficLaneType = optJSONObject.optInt("trafficLaneType");
                arrayList.add(driveWayItemData);
            }
        }
        driveWayData.setDrivewayList(arrayList);
        return driveWayData;
    }

    /**
     * Wraps an incoming AIDL model as a reply: the header is copied from info with needResponse
     * overridden, the result code is 10000, and jsonData is info.toString(). Unlike toJsonHeader,
     * this needs a non-null info, because toString is called on it.
     */
    public static JsonParam buildResponseParam(AidlJsonDataHandler.AidlJsonModel info, int protocolId, boolean needResponse) {
        JsonParam param = new JsonParam();
        param.requestId = protocolId;
        param.jsonHeader = toJsonHeader(info);
        param.jsonHeader.needResponse = needResponse;
        param.jsonResult = new JsonResult();
        param.jsonResult.resultCode = 10000;
        param.jsonData = info.toString();
        return param;
    }

    /**
     * Shorter form that never asks for a response.
     */
    public static JsonParam buildJsonParam(int messageType, ProtocolBaseModel baseModel, int protocolId) {
        return buildJsonParamFull(messageType, baseModel, protocolId, false);
    }

    /**
     * Builds an outgoing envelope. The header takes protocolId from the model, status 200, the
     * caller's needResponse and the model's package name (null becomes ""). requestCode is the
     * protocolId argument as text. data is attached before toJsonString, so the serialized
     * jsonData includes the model's JSON.
     */
    public static JsonParam buildJsonParamFull(int messageType, ProtocolBaseModel baseModel, int protocolId, boolean needResponse) {
        JsonParam param = new JsonParam();
        param.requestId = protocolId;

        param.jsonHeader = new JsonHeader();
        param.jsonHeader.protocolId = baseModel.getProtocolID();
        param.jsonHeader.statusCode = 200;
        param.jsonHeader.needResponse = needResponse;
        String packageName = baseModel.getPackageName();
        param.jsonHeader.requestAuthor = packageName == null ? "" : packageName;

        // Message types
        if (messageType == 0) {
            // messageType 0 to 3 map to request, response, dispatch and requestsync; any other
            // value leaves JsonHeader's default.
            param.jsonHeader.messageType = "request";
        } else if (1 == messageType) {
            param.jsonHeader.messageType = "response";
        } else if (2 == messageType) {
            param.jsonHeader.messageType = "dispatch";
        } else if (3 == messageType) {
            param.jsonHeader.messageType = "requestsync";
        }

        param.jsonHeader.requestCode = String.valueOf(protocolId);
        param.jsonHeader.data = baseModel.toJsonObject();
        param.jsonData = param.jsonHeader.toJsonString();

        param.jsonResult = new JsonResult();
        param.jsonResult.resultCode = 10000;
        return param;
    }

    /**
     * Makes a value fit for org.json, checking in this order. null becomes JSONObject.NULL;
     * JSONArray, JSONObject and NULL pass through; a Collection becomes a JSONArray, an array goes
     * through arrayToJson and a Map becomes a JSONObject; boxed primitives and Strings pass
     * through. Any other java.* class, such as java.math.BigDecimal, becomes its toString text,
     * and anything else returns null. An exception during conversion is logged and also gives
     * null.
     */
    public static Object toJsonValue(Object obj) {
        if (obj == null) {
            return JSONObject.NULL;
        } else if (obj instanceof JSONArray) {
            return obj;
        } else {
            if (obj instanceof JSONObject) {
                return obj;
            } else if (obj.equals(JSONObject.NULL)) {
                return obj;
            } else {
                try {
                    if (obj instanceof Collection) {
                        return new JSONArray((Collection) obj);
                    } else if (obj.getClass().isArray()) {
                        return arrayToJson(obj);
                    } else if (obj instanceof Map) {
                        return new JSONObject((Map) obj);
                    } else if ((obj instanceof Boolean) || (obj instanceof Byte) || (obj instanceof Character) || (obj instanceof Double) || (obj instanceof Float) || (obj instanceof Integer) || (obj instanceof Long) || (obj instanceof Short) || (obj instanceof String)) {
                        return obj;
                    } else {
                        String name = obj.getClass().getPackage().getName();
                        if (name.startsWith("java.")) {
                            obj = obj.toString();
                            return obj;
                        }
                        return null;
                    }
                } catch (Exception e) {
                    Logger.logError("JsonBuilderUtils", e.getMessage(), e, new Object[0]);
                    return null;
                }
            }
        }
    }

    /**
     * Bundle转Json
     */
    public static JSONObject bundleToJson(Bundle bundle) {
        // A null bundle returns null. Each key is converted on its own. When toJsonValue returns
        // null, put removes the key, so unsupported types are dropped. A JSONException from one
        // key, such as a NaN Double, is logged and does not stop the others.
        if (bundle == null) {
            return null;
        }
        JSONObject jsonObj = new JSONObject();
        for (String key : bundle.keySet()) {
            try {
                jsonObj.put(key, toJsonValue(bundle.get(key)));
            } catch (JSONException e) {
                Logger.logError("JsonBuilderUtils", e.getMessage(), e, new Object[0]);
            }
        }
        return jsonObj;
    }

    /**
     * Returns null for a non-array. Reflection makes primitive arrays work too: int[]{1, 2}
     * becomes [1,2], each element boxed and passed through toJsonValue, which recurses into nested
     * arrays.
     */
    public static JSONArray arrayToJson(Object obj) {
        if (!obj.getClass().isArray()) {
            return null;
        }
        int length = Array.getLength(obj);
        JSONArray jsonArray = new JSONArray();
        for (int index = 0; index < length; index++) {
            jsonArray.put(toJsonValue(Array.get(obj, index)));
        }
        return jsonArray;
    }
}
