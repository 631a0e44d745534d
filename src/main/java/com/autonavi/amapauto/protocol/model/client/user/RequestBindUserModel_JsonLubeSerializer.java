/*
 * Serializes a RequestBindUserModel into a JSONObject. It writes carLoginEnvironment read from a
 * field, the five common header keys, the source app, and the bind user's login id, name, avatar,
 * request time and device id. A null model returns null, and any thrown exception passes through
 * unchanged.
 */
package com.autonavi.amapauto.protocol.model.client.user;

import java.io.Serializable;

import org.json.JSONObject;

public final class RequestBindUserModel_JsonLubeSerializer extends Object
		implements Serializable {

	public static JSONObject serialize(
			com.autonavi.amapauto.protocol.model.client.user.RequestBindUserModel Node) {
		try {
			if (Node == null)
				return null;
			org.json.JSONObject bean = new org.json.JSONObject();
			// carLoginEnvironment is the one value read directly from a field, so if that field
			// lost its package visibility this line would have to use a getter instead.
			bean.put("carLoginEnvironment", Node.carLoginEnvironment);
			bean.put("packageName", Node.getPackageName());
			bean.put("clientPackageName", Node.getClientPackageName());
			bean.put("callbackId", Node.getCallbackId());
			bean.put("timeStamp", Node.getTimeStamp());
			bean.put("var1", Node.getVar1());
			bean.put("sourceApp", Node.getSourceApp());
			bean.put("sourceAppName", Node.getSourceAppName());
			bean.put("bindUserLoginId", Node.getBindUserLoginId());
			bean.put("bindUserLoginName", Node.getBindUserLoginName());
			bean.put("bindUserLoginAvata", Node.getBindUserLoginAvata());
			bean.put("bindUserRequestTime", Node.getBindUserRequestTime());
			bean.put("bindUserDeviceId", Node.getBindUserDeviceId());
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
