/*
 * Converts a current-road-name dispatch response into a JSONObject with the five common base
 * fields and the curRoadName value; null input yields null.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

public final class RspCurrentRoadNameDispatchModel_JsonLubeSerializer implements Serializable {
	public static JSONObject serialize(RspCurrentRoadNameDispatchModel object) {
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
			// A null road name removes the curRoadName key instead of writing JSON null, so
			// readers see it absent.
			jsonObject.put("curRoadName",object.getCurRoadName());
			return jsonObject;
		} catch (Throwable throwable) {
			// Failures from put surface unwrapped, checked JSONException included.
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		throw (T) throwable;
	}
}
