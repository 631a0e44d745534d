/*
 * Rebuilds a TmcSegmentModel from a JSONObject. Scalar keys are read with opt calls that fall back
 * to the fresh model's own values, so missing or mistyped keys never throw. The tmcInfoList array
 * is then parsed element by element through TmcItemInfo_JsonLubeParser.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * TmcSegmentModel JSON反序列化类
 */
public final class TmcSegmentModel_JsonLubeParser implements Serializable {
    public static TmcSegmentModel parse(JSONObject o) {
        if (o == null) {
            return null;
        }

        TmcSegmentModel ret = new TmcSegmentModel();

        ret.setClientPackageName(o.optString("clientPackageName", ret.getClientPackageName()));
        ret.setPackageName(o.optString("packageName", ret.getPackageName()));
        ret.setCallbackId(o.optInt("callbackId", ret.getCallbackId()));
        ret.setTimeStamp(o.optLong("timeStamp", ret.getTimeStamp()));
        ret.setVar1(o.optString("var1", ret.getVar1()));
        ret.setTmcEnabled(o.optInt("tmcEnabled", ret.getTmcEnabled()));
        ret.setSize(o.optInt("size", ret.getSize()));
        ret.setTotalDistance(o.optInt("totalDistance", ret.getTotalDistance()));
        ret.setRemainDistance(o.optInt("remainDistance", ret.getRemainDistance()));
        ret.setTotalTime(o.optInt("totalTime", ret.getTotalTime()));
        ret.setRemainTime(o.optInt("remainTime", ret.getRemainTime()));
        ret.setFinishDistance(o.optInt("finishDistance", ret.getFinishDistance()));

        JSONArray ia = o.optJSONArray("tmcInfoList");
        // Without a tmcInfoList array the list setter is skipped, leaving the constructor's list
        // in place.
        if (ia != null) {
            int length = ia.length();
            ArrayList<TmcItemInfo> list = new ArrayList<>(length);

            for (int i = 0; i < length; i++) {
                // optJSONObject gives null for an element that is not an object, and the item
                // parser returns null for null, so that slot holds null; [obj, 5, obj] becomes
                // three entries with a null in the middle.
                list.add(TmcItemInfo_JsonLubeParser.parse(ia.optJSONObject(i)));
            }

            ret.setTmcInfoList(list);
        }

        return ret;
    }
}
