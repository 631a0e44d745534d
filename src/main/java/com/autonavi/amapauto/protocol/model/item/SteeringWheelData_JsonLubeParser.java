/*
 * Builds a SteeringWheelData from a JSONObject, or returns null for a null object. A missing or
 * non-numeric key keeps the zero the instance was built with.
 */
package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;

import org.json.JSONObject;

public final class SteeringWheelData_JsonLubeParser implements Serializable {

    public static SteeringWheelData parse(JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            return null;
        }

        // The class has no no-argument constructor, so it is built with zeros. The float 0f widens
        // to 0.0, which gives the fallbacks for the calls below.
        SteeringWheelData localSteeringWheelData = new SteeringWheelData(0f, 0);
        localSteeringWheelData.setClientPackageName(paramJSONObject.optString("clientPackageName", localSteeringWheelData.getClientPackageName()));
        localSteeringWheelData.setPackageName(paramJSONObject.optString("packageName", localSteeringWheelData.getPackageName()));
        localSteeringWheelData.setCallbackId(paramJSONObject.optInt("callbackId", localSteeringWheelData.getCallbackId()));
        localSteeringWheelData.setTimeStamp(paramJSONObject.optLong("timeStamp", localSteeringWheelData.getTimeStamp()));
        localSteeringWheelData.setVar1(paramJSONObject.optString("var1", localSteeringWheelData.getVar1()));
        // {"angularSpeed":3} with no steerAngle key, for example, yields steerAngle 0.0 and
        // angularSpeed 3.
        localSteeringWheelData.setSteerAngle(paramJSONObject.optDouble("steerAngle", localSteeringWheelData.getSteerAngle()));
        localSteeringWheelData.setAngularSpeed(paramJSONObject.optInt("angularSpeed", localSteeringWheelData.getAngularSpeed()));
        return localSteeringWheelData;
    }
}
