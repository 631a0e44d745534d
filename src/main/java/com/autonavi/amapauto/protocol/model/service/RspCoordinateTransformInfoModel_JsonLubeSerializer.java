/*
 * Converts a coordinate-transform response into a JSONObject with the five common base fields, the
 * latitude and longitude values and the latlongType written between them; a null model yields
 * null.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

public final class RspCoordinateTransformInfoModel_JsonLubeSerializer implements Serializable {
	public static JSONObject serialize(RspCoordinateTransformInfoModel object) {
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
			jsonObject.put("latitudeValue",object.getLatitudeValue());
			jsonObject.put("latlongType",object.getLatlongType());
			jsonObject.put("longitudeValue",object.getLongitudeValue());
			return jsonObject;
		} catch (Throwable throwable) {
			// A non-finite latitude or longitude, if these are doubles, makes put throw
			// JSONException, which reaches the caller unwrapped.
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		throw (T) throwable;
	}
}
