/*
 * Serializes a LogoutUserModel into a JSONObject: the five common header keys, then the logout
 * user's phone and id and the source app's two identifiers. A null model gives null.
 */
package com.autonavi.amapauto.protocol.model.client.user;

import java.io.Serializable;

import org.json.JSONObject;

public final class LogoutUserModel_JsonLubeSerializer extends Object
		implements Serializable {

	public static JSONObject serialize(
			com.autonavi.amapauto.protocol.model.client.user.LogoutUserModel Node) {
		try {
			if (Node == null)
				return null;
			org.json.JSONObject bean = new org.json.JSONObject();
			bean.put("packageName", Node.getPackageName());
			bean.put("clientPackageName", Node.getClientPackageName());
			bean.put("callbackId", Node.getCallbackId());
			bean.put("timeStamp", Node.getTimeStamp());
			bean.put("var1", Node.getVar1());
			// These four values are copied as returned, so a null phone or id leaves its key
			// absent rather than failing the call.
			bean.put("logoutUserPhone", Node.getLogoutUserPhone());
			bean.put("sourceApp", Node.getSourceApp());
			bean.put("sourceAppName", Node.getSourceAppName());
			bean.put("logoutUserId", Node.getLogoutUserId());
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
