/*
 * Converts an AR HUD route-info response into a JSONObject: the five base fields, the routeExist
 * flag and the route points as an array from RoutePointlist_JsonLubeSerializer; a null model
 * yields null.
 */
package com.autonavi.amapauto.protocol.model.service;

import com.autonavi.amapauto.protocol.model.item.RoutePointlist;
import com.autonavi.amapauto.protocol.model.item.RoutePointlist_JsonLubeSerializer;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RspArHudRouteInfoOutputModel_JsonLubeSerializer implements Serializable {
	public static JSONObject serialize(RspArHudRouteInfoOutputModel object) {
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
			jsonObject.put("routeExist",object.getRouteExist());
			// Without a list the routePointlist key is absent, not null or empty; with an empty
			// list it holds an empty array.
			if (object.getRoutePointlist() != null) {
				JSONArray jsonArray = new JSONArray();
				for (RoutePointlist item : object.getRoutePointlist()) {
					// Null items are skipped rather than written as JSON null, so a list of four
					// with one null serializes to three elements.
					if (item == null) {
						continue;
					}
					jsonArray.put(RoutePointlist_JsonLubeSerializer.serialize(item));
				}
				jsonObject.put("routePointlist", jsonArray);
			}
			return jsonObject;
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		throw (T) throwable;
	}
}
