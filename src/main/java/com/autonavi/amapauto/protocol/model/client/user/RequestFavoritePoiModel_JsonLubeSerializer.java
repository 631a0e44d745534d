/*
 * Builds a JSONObject from a RequestFavoritePoiModel with the five header keys and the POI's
 * favorite type, name, address, type, id, dev flag and two coordinate pairs. It returns null for a
 * null model.
 */
package com.autonavi.amapauto.protocol.model.client.user;

import java.io.Serializable;

import org.json.JSONObject;

public final class RequestFavoritePoiModel_JsonLubeSerializer extends Object
		implements Serializable {

	public static JSONObject serialize(
			com.autonavi.amapauto.protocol.model.client.user.RequestFavoritePoiModel Node) {
		try {
			if (Node == null)
				return null;
			org.json.JSONObject bean = new org.json.JSONObject();
			bean.put("packageName", Node.getPackageName());
			bean.put("clientPackageName", Node.getClientPackageName());
			bean.put("callbackId", Node.getCallbackId());
			bean.put("timeStamp", Node.getTimeStamp());
			bean.put("var1", Node.getVar1());
			bean.put("favoriteType", Node.getFavoriteType());
			bean.put("poiName", Node.getPoiName());
			// Longitude and latitude go in as separate keys, and so do entryLon and entryLat. A
			// NaN or infinite number makes put throw, and that exception leaves serialize
			// unchanged.
			bean.put("longitude", Node.getLongitude());
			bean.put("latitude", Node.getLatitude());
			bean.put("entryLon", Node.getEntryLon());
			bean.put("entryLat", Node.getEntryLat());
			bean.put("poiAddress", Node.getPoiAddress());
			bean.put("isDev", Node.isDev());
			bean.put("poiType", Node.getPoiType());
			bean.put("poiId", Node.getPoiId());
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
