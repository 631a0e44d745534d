/*
 * Converts a RspRouteInfoContrastModel into an org.json JSONObject. The shared header fields go in
 * as flat keys, and the route list becomes a JSONArray with one entry per non-null Route, built by
 * Route_JsonLubeSerializer. Any throwable raised while building is passed up unchanged through
 * rethrow$.
 */
package com.autonavi.amapauto.protocol.model.service;

import com.autonavi.amapauto.protocol.model.item.Route;
import com.autonavi.amapauto.protocol.model.item.Route_JsonLubeSerializer;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * RspRouteInfoContrastModel JSON序列化类
 */
public final class RspRouteInfoContrastModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(RspRouteInfoContrastModel o) {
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

            // A null route list leaves the "route" key out entirely, while an empty list yields an
            // empty array.
            if (o.getRoute() != null) {
                JSONArray ja = new JSONArray();
                for (Route io : o.getRoute()) {
                    // Null entries are dropped, so a list of [r1, null, r2] produces a two-element
                    // array.
                    if (io != null) {
                        ja.put(Route_JsonLubeSerializer.serialize(io));
                    }
                }
                oo.put("route", ja);
            }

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
