/*
 * Writes every field of a RspSearchNavInfoModel into one flat JSONObject: the shared header keys,
 * then the camera*, sapa* and toll* values under fixed key names that a reader must match exactly.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * RspSearchNavInfoModel JSON序列化类
 */
public final class RspSearchNavInfoModel_JsonLubeSerializer implements Serializable {
    /**
     * Returns null for a null model rather than an empty object.
     */
    public static JSONObject serialize(RspSearchNavInfoModel o) {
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
            // Values are passed through as the getters return them; if a getter returns a null
            // object, put removes the key instead of storing a JSON null, so the consumer must
            // treat a missing key as absent.
            oo.put("cameraDist", o.getCameraDist());
            oo.put("cameraID", o.getCameraID());
            oo.put("cameraPenalty", o.getCameraPenalty());
            oo.put("cameraSpeed", o.getCameraSpeed());
            oo.put("cameraType", o.getCameraType());
            oo.put("isOverspeed", o.getIsOverspeed());
            oo.put("sapaDist", o.getSapaDist());
            oo.put("sapaETA", o.getSapaETA());
            oo.put("sapaName", o.getSapaName());
            oo.put("sapaNum", o.getSapaNum());
            oo.put("sapaType", o.getSapaType());
            oo.put("tollDist", o.getTollDist());
            oo.put("tollETA", o.getTollETA());
            oo.put("tollName", o.getTollName());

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
