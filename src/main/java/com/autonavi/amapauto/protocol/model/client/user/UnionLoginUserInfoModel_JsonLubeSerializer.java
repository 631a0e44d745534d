/*
 * Serializes a UnionLoginUserInfoModel into a JSONObject with the same keys as
 * RequestSilentAutoLoginModel_JsonLubeSerializer. It writes carLoginEnvironment from a field and
 * the five header keys, then the source app, account status, token, ids, name, avatar, device id
 * and number, request time, binding id and ack. Null in gives null out.
 */
package com.autonavi.amapauto.protocol.model.client.user;

import java.io.Serializable;

import org.json.JSONObject;

public final class UnionLoginUserInfoModel_JsonLubeSerializer extends Object
		implements Serializable {

	public static JSONObject serialize(
			com.autonavi.amapauto.protocol.model.client.user.UnionLoginUserInfoModel Node) {
		try {
			if (Node == null)
				return null;
			org.json.JSONObject bean = new org.json.JSONObject();
			// carLoginEnvironment is read straight from the field, while every other value comes
			// from a getter.
			bean.put("carLoginEnvironment", Node.carLoginEnvironment);
			bean.put("packageName", Node.getPackageName());
			bean.put("clientPackageName", Node.getClientPackageName());
			bean.put("callbackId", Node.getCallbackId());
			bean.put("timeStamp", Node.getTimeStamp());
			bean.put("var1", Node.getVar1());
			bean.put("sourceApp", Node.getSourceApp());
			bean.put("sourceAppName", Node.getSourceAppName());
			bean.put("accoundLoginStatus", Node.getAccoundLoginStatus());
			// A getter that returns null drops its key, so a model with no token yields an object
			// without sourceAccountToken.
			bean.put("sourceAccountToken", Node.getSourceAccountToken());
			bean.put("sourceAutoAccount", Node.getSourceAutoAccount());
			bean.put("sourceAccount", Node.getSourceAccount());
			bean.put("deviceId", Node.getDeviceId());
			bean.put("deviceNo", Node.getDeviceNo());
			bean.put("sourceAccountId", Node.getSourceAccountId());
			bean.put("sourceAccountName", Node.getSourceAccountName());
			bean.put("sourceAccountAvatar", Node.getSourceAccountAvatar());
			bean.put("userRequestTime", Node.getUserRequestTime());
			bean.put("bindingId", Node.getBindingId());
			bean.put("bingingAck", Node.getBingingAck());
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
