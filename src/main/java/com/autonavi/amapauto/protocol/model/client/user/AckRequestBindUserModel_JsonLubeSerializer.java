/*
 * Turns an AckRequestBindUserModel into a JSONObject by copying each getter's value under a fixed
 * key, and returns null for a null model. Any throwable raised while the object is built leaves
 * through rethrow$ unchanged, so serialize declares no exceptions.
 */
package com.autonavi.amapauto.protocol.model.client.user;

import java.io.Serializable;

import org.json.JSONObject;

public final class AckRequestBindUserModel_JsonLubeSerializer extends Object
		implements Serializable {

	public static JSONObject serialize(
			com.autonavi.amapauto.protocol.model.client.user.AckRequestBindUserModel Node) {
		try {
			if (Node == null)
				return null;
			org.json.JSONObject bean = new org.json.JSONObject();
			// JSONObject.put removes the key when the value is null, so a getter that returns null
			// leaves that key out of the object instead of writing a JSON null.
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
			bean.put("hasBindAutoUserId", Node.getHasBindAutoUserId());
			bean.put("isBindAck", Node.getIsBindAck());
			return bean;
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(
			Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so no check runs at runtime and the original
		// throwable is thrown as is.
		throw (T) thrown;
	}
}
