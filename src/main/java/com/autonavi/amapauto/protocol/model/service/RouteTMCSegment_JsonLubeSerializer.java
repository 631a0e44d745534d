/*
 * Turns a RouteTMCSegment into a JSONObject with the five common base fields and all five segment
 * fields, returning null for null input.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

public final class RouteTMCSegment_JsonLubeSerializer implements Serializable {
	public static JSONObject serialize(RouteTMCSegment object) {
		try {
			if (object == null) {
				return null;
			}
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("packageName", object.getPackageName());
			jsonObject.put("clientPackageName",object.getClientPackageName());
			jsonObject.put("callbackId",object.getCallbackId());
			jsonObject.put("timeStamp",object.getTimeStamp());
			jsonObject.put("var1",object.getVar1());
			jsonObject.put("status",object.getStatus());
			jsonObject.put("num",object.getNum());
			// The float is widened to double by put, so a value such as 0.1f is stored as
			// 0.10000000149011612.
			jsonObject.put("percent",object.getPercent());
			jsonObject.put("trafficDistance",object.getTrafficDistance());
			jsonObject.put("trafficTime",object.getTrafficTime());
			return jsonObject;
		} catch (Throwable throwable) {
			// Any failure from put, such as JSONException for a non-finite percent, is rethrown
			// unchanged; the throw keyword is needed only because the compiler cannot see that
			// sneakyThrow never returns.
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		throw (T) throwable;
	}
}
