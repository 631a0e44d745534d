/*
 * Converts an AR HUD guide-line response into a JSONObject: the five base fields, the guide-line
 * points as an array from GuideLinePointList_JsonLubeSerializer and the guideLineExist flag; null
 * input yields null.
 */
package com.autonavi.amapauto.protocol.model.service;

import com.autonavi.amapauto.protocol.model.item.GuideLinePointList;
import com.autonavi.amapauto.protocol.model.item.GuideLinePointList_JsonLubeSerializer;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RspArHudGuideLineOutputModel_JsonLubeSerializer implements Serializable {
	public static JSONObject serialize(RspArHudGuideLineOutputModel object) {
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
			// A null list omits the guideLinePointList key and an empty one writes an empty array;
			// guideLineExist is written either way, after the list.
			if (object.getGuideLinePointList() != null) {
				JSONArray jsonArray = new JSONArray();
				for (GuideLinePointList item : object.getGuideLinePointList()) {
					// Null points are dropped, so array indices need not match list indices.
					if (item == null) {
						continue;
					}
					jsonArray.put(GuideLinePointList_JsonLubeSerializer.serialize(item));
				}
				jsonObject.put("guideLinePointList", jsonArray);
			}
			jsonObject.put("guideLineExist",object.getGuideLineExist());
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
