/*
 * Converts a camera speed-info response into a JSONObject: the five common base fields, then the
 * camera type, state, limited and average speeds, the start, end and interval distances both as
 * numbers and as text, and the slat, slon, dlat and dlon values; null input yields null.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

public final class RspCameraSpeedInfoModel_JsonLubeSerializer implements Serializable {
	public static JSONObject serialize(RspCameraSpeedInfoModel object) {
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
			// Each text field goes through put as returned, so a null text removes its key instead
			// of writing JSON null.
			jsonObject.put("startDistanceText",object.getStartDistanceText());
			jsonObject.put("state",object.getState());
			jsonObject.put("slat",object.getSlat());
			jsonObject.put("dlat",object.getDlat());
			jsonObject.put("slon",object.getSlon());
			jsonObject.put("averageSpeed",object.getAverageSpeed());
			jsonObject.put("startDistance",object.getStartDistance());
			jsonObject.put("endDistance",object.getEndDistance());
			jsonObject.put("limitedSpeed",object.getLimitedSpeed());
			jsonObject.put("endDistanceText",object.getEndDistanceText());
			jsonObject.put("intervalDistanceText",object.getIntervalDistanceText());
			jsonObject.put("cameraType",object.getCameraType());
			jsonObject.put("dlon",object.getDlon());
			jsonObject.put("intervalDistance",object.getIntervalDistance());
			return jsonObject;
		} catch (Throwable throwable) {
			// Any failure from put, checked JSONException included, is rethrown unwrapped.
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		throw (T) throwable;
	}
}
