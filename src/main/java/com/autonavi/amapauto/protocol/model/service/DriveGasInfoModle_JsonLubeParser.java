/*
 * Builds a DriveGasInfoModle from a JSONObject, or returns null for null input. Each field uses
 * the new model's current value as the opt fallback, so an absent or non-numeric "dialogueType"
 * leaves it at 0.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

public final class DriveGasInfoModle_JsonLubeParser implements Serializable {
   public static DriveGasInfoModle parse(JSONObject object) {
      if(object == null) {
         return null;
      } else {
         DriveGasInfoModle modle = new DriveGasInfoModle();
         modle.setClientPackageName(object.optString("clientPackageName", modle.getClientPackageName()));
         modle.setPackageName(object.optString("packageName", modle.getPackageName()));
         modle.setCallbackId(object.optInt("callbackId", modle.getCallbackId()));
         modle.setTimeStamp(object.optLong("timeStamp", modle.getTimeStamp()));
         modle.setVar1(object.optString("var1", modle.getVar1()));
         modle.setDialogueType(object.optInt("dialogueType", modle.getDialogueType()));
         return modle;
      }
   }
}
