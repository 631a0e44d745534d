/*
 * Converts an AR HUD TBT-info response into a JSONObject: the five base fields, the tbtExist flag
 * and the points as an array from TbtPointlist_JsonLubeSerializer; a null model yields null.
 */
package com.autonavi.amapauto.protocol.model.service;

import com.autonavi.amapauto.protocol.model.item.TbtPointlist;
import com.autonavi.amapauto.protocol.model.item.TbtPointlist_JsonLubeSerializer;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RspArHudTBTInfoOutputModel_JsonLubeSerializer implements Serializable {
	public static JSONObject serialize(RspArHudTBTInfoOutputModel object) {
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
			jsonObject.put("tbtExist",object.getTbtExist());
			// A null point list leaves the tbtPointlist key out altogether; an empty list still
			// writes an empty array.
			if (object.getTbtPointlist() != null) {
				JSONArray jsonArray = new JSONArray();
				for (TbtPointlist item : object.getTbtPointlist()) {
					// Null points are skipped, so the array's length counts only non-null items,
					// e.g. two for a list of three with one null.
					if (item == null) {
						continue;
					}
					jsonArray.put(TbtPointlist_JsonLubeSerializer.serialize(item));
				}
				jsonObject.put("tbtPointlist", jsonArray);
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
