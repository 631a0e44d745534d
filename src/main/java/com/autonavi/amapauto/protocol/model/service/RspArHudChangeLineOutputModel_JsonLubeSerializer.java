/*
 * Converts an AR HUD change-line response into a JSONObject: the five common base fields, the
 * changeLineExist flag and, when present, the change-line points as an array built by
 * ChangeLinelist_JsonLubeSerializer; null input yields null.
 */
package com.autonavi.amapauto.protocol.model.service;

import com.autonavi.amapauto.protocol.model.item.ChangeLinelist;
import com.autonavi.amapauto.protocol.model.item.ChangeLinelist_JsonLubeSerializer;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RspArHudChangeLineOutputModel_JsonLubeSerializer implements Serializable {
	public static JSONObject serialize(RspArHudChangeLineOutputModel object) {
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
			jsonObject.put("changeLineExist",object.getChangeLineExist());
			// When the list is null the changeLinePointList key is left out entirely, while an
			// empty list gives an empty array, so readers must handle both.
			if (object.getChangeLinePointList() != null) {
				JSONArray jsonArray = new JSONArray();
				for (ChangeLinelist item : object.getChangeLinePointList()) {
					// Null entries are skipped, so the array can be shorter than the list: three
					// items with one null give two elements.
					if (item == null) {
						continue;
					}
					jsonArray.put(ChangeLinelist_JsonLubeSerializer.serialize(item));
				}
				jsonObject.put("changeLinePointList", jsonArray);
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
