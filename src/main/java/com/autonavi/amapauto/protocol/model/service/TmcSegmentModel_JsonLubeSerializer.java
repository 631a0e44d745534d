/*
 * Serializes a TmcSegmentModel into a JSONObject. The shared header keys and the tmcEnabled, size,
 * distance and time scalars become flat entries. tmcInfoList becomes a JSONArray with one object
 * per non-null item, built by TmcItemInfo_JsonLubeSerializer.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * TmcSegmentModel JSON序列化类
 */
public final class TmcSegmentModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(TmcSegmentModel o) {
        try {
            if (o == null) {
                return null;
            }

            JSONObject oo = new JSONObject();
            oo.put("packageName", o.getPackageName());
            oo.put("clientPackageName", o.getClientPackageName());
            oo.put("callbackId", o.getCallbackId());
            oo.put("timeStamp", o.getTimeStamp());
            oo.put("var1", o.getVar1());
            oo.put("tmcEnabled", o.getTmcEnabled());
            // size comes from getSize, not from the list length, so the two can differ in the
            // output.
            oo.put("size", o.getSize());
            oo.put("totalDistance", o.getTotalDistance());
            oo.put("remainDistance", o.getRemainDistance());
            oo.put("finishDistance", o.getFinishDistance());

            // A null list omits the key, and an empty list writes []; null items are skipped, so
            // after parsing [obj, 5, obj] only two objects come back out.
            if (o.getTmcInfoList() != null) {
                JSONArray ja = new JSONArray();
                for (TmcItemInfo io : o.getTmcInfoList()) {
                    if (io != null) {
                        ja.put(TmcItemInfo_JsonLubeSerializer.serialize(io));
                    }
                }
                oo.put("tmcInfoList", ja);
            }

            // These keys follow the array, but JSON readers look keys up by name, so the placement
            // does not matter.
            oo.put("totalTime", o.getTotalTime());
            oo.put("remainTime", o.getRemainTime());

            return oo;
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    // 原样抛出受检异常, 不做包装
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
