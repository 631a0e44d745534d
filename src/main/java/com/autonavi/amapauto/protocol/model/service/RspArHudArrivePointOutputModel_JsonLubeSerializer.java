/*
 * Converts an AR HUD arrive-point model into a JSONObject: the via-point type and coordinates and
 * the end-point coordinates first, then the five common base fields; null input yields null.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

public final class RspArHudArrivePointOutputModel_JsonLubeSerializer implements Serializable {
	public static JSONObject serialize(RspArHudArrivePointOutputModel object) {
		try {
			if (object == null) {
				return null;
			}
			JSONObject jsonObject = new JSONObject();
			// Point values are read straight from the model's fields rather than through getters,
			// so those fields must stay visible to this package.
			jsonObject.put("viaPointType", object.viaPointType);
			jsonObject.put("viaPointX", object.viaPointX);
			jsonObject.put("viaPointY", object.viaPointY);
			jsonObject.put("viaPointZ", object.viaPointZ);
			jsonObject.put("endPointX", object.endPointX);
			jsonObject.put("endPointY", object.endPointY);
			jsonObject.put("endPointZ", object.endPointZ);

			jsonObject.put("packageName", object.getPackageName());
			jsonObject.put("clientPackageName",object.getClientPackageName());
			jsonObject.put("callbackId",object.getCallbackId());
			jsonObject.put("timeStamp",object.getTimeStamp());
			jsonObject.put("var1",object.getVar1());

			return jsonObject;
		} catch (Throwable throwable) {
			// JSONException from put, for example on a non-finite double, reaches the caller
			// unwrapped.
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		throw (T) throwable;
	}
}
