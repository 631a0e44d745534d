/*
 * Builds a JSONObject from a CarVehicleInfoModel. It writes the five common header keys, then the
 * vehicle keys read through the m-prefixed getters, and it returns null for a null model.
 */
package com.autonavi.amapauto.protocol.model.client.user;

import java.io.Serializable;

import org.json.JSONObject;

public final class CarVehicleInfoModel_JsonLubeSerializer extends Object
		implements Serializable {

	public static JSONObject serialize(
			com.autonavi.amapauto.protocol.model.client.user.CarVehicleInfoModel Node) {
		try {
			if (Node == null)
				return null;
			org.json.JSONObject bean = new org.json.JSONObject();
			bean.put("packageName", Node.getPackageName());
			bean.put("clientPackageName", Node.getClientPackageName());
			bean.put("callbackId", Node.getCallbackId());
			bean.put("timeStamp", Node.getTimeStamp());
			bean.put("var1", Node.getVar1());
			// Each key string is emitted exactly as written here, separately from the getter's
			// name, so editing a literal changes the key a reader of the JSON must look up.
			bean.put("mBrand", Node.getmBrand());
			bean.put("mModel", Node.getmModel());
			bean.put("mEngineNo", Node.getmEngineNo());
			bean.put("mVin", Node.getmVin());
			bean.put("mWeight", Node.getmWeight());
			bean.put("mMaxBatteryEnerygy", Node.getmMaxBatteryEnerygy());
			bean.put("mEnergyUnit", Node.getmEnergyUnit());
			bean.put("mPowerType", Node.getmPowerType());
			return bean;
		} catch (Throwable undeclared$) {
			// Because the call sits after throw, the compiler knows this path cannot fall through,
			// and rethrow$ itself never returns.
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
