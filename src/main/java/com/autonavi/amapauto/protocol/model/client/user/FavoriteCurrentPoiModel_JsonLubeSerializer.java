/*
 * Serializes a FavoriteCurrentPoiModel into a JSONObject. Six POI values are read straight from
 * public fields and the rest through getters; null in gives null out, and any failure propagates
 * unchanged.
 */
package com.autonavi.amapauto.protocol.model.client.user;

import java.io.Serializable;

import org.json.JSONObject;

public final class FavoriteCurrentPoiModel_JsonLubeSerializer extends Object
		implements Serializable {

	public static JSONObject serialize(
			com.autonavi.amapauto.protocol.model.client.user.FavoriteCurrentPoiModel Node) {
		try {
			if (Node == null)
				return null;
			org.json.JSONObject bean = new org.json.JSONObject();
			bean.put("poiId", Node.poiId);
			bean.put("poiName", Node.poiName);
			bean.put("addr", Node.addr);
			bean.put("phone", Node.phone);
			// If lat or lon is a NaN or infinite number, JSONObject.put throws, and the catch
			// below rethrows that exception to the caller instead of returning a partial object.
			bean.put("lat", Node.lat);
			bean.put("lon", Node.lon);
			bean.put("packageName", Node.getPackageName());
			bean.put("clientPackageName", Node.getClientPackageName());
			bean.put("callbackId", Node.getCallbackId());
			bean.put("timeStamp", Node.getTimeStamp());
			bean.put("var1", Node.getVar1());
			bean.put("isFavoriteSuccess", Node.getIsFavoriteSuccess());
			return bean;
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(
			Throwable thrown) throws T {
		throw (T) thrown;
	}
}
