/*
 * Builds a RouteTMCSegment from a JSONObject, returning null for null input.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

public final class RouteTMCSegment_JsonLubeParser implements Serializable {
	public static RouteTMCSegment parse(JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		}
		RouteTMCSegment model = new RouteTMCSegment();

		// Each optX call falls back to the model's current value, so a missing or mistyped key
		// leaves the constructor default in place instead of failing.
		model.setClientPackageName(jsonObject.optString("clientPackageName",model.getClientPackageName()));
		model.setPackageName(jsonObject.optString("packageName",model.getPackageName()));
		model.setCallbackId(jsonObject.optInt("callbackId",model.getCallbackId()));
		model.setTimeStamp(jsonObject.optLong("timeStamp",model.getTimeStamp()));
		model.setVar1(jsonObject.optString("var1",model.getVar1()));
		model.setStatus(jsonObject.optInt("status",model.getStatus()));
		model.setNum(jsonObject.optInt("num",model.getNum()));
		// percent arrives as a double and is narrowed to float; the traffic fields below are read
		// whatever the data version.
		model.setPercent((float) jsonObject.optDouble("percent",model.getPercent()));
		model.setTrafficDistance(jsonObject.optInt("trafficDistance",model.getTrafficDistance()));
		model.setTrafficTime(jsonObject.optInt("trafficTime",model.getTrafficTime()));
		return model;
	}
}
