/*
 * Turns a ProtocolViaPOIInfo into a JSONObject using the same keys the parser reads, so a round
 * trip keeps every field except version, which neither side handles. A null input returns null.
 * Any exception, including the checked JSONException, is rethrown unchanged through sneakyThrow,
 * so the method needs no throws clause.
 */
package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;

import org.json.JSONObject;

public final class ProtocolViaPOIInfo_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(ProtocolViaPOIInfo protocolViaPOIInfo) {
        try {
            if (protocolViaPOIInfo == null)
                return null;
            JSONObject localJSONObject = new JSONObject();
            // JSONObject.put with a null value removes the key rather than storing null. A string
            // field that was never set is therefore left out, and the parser then falls back to
            // the default null.
            localJSONObject.put("packageName", protocolViaPOIInfo.getPackageName());
            localJSONObject.put("clientPackageName", protocolViaPOIInfo.getClientPackageName());
            localJSONObject.put("callbackId", protocolViaPOIInfo.getCallbackId());
            localJSONObject.put("timeStamp", protocolViaPOIInfo.getTimeStamp());
            localJSONObject.put("var1", protocolViaPOIInfo.getVar1());
            localJSONObject.put("viaPOIName", protocolViaPOIInfo.getName());
            localJSONObject.put("viaPOIAddr", protocolViaPOIInfo.getAddress());
            // put(String, double) rejects NaN and infinite values with a JSONException. A NaN
            // longitude, for example, ends the call with that exception.
            localJSONObject.put("viaPOILongitude", protocolViaPOIInfo.getLongitude());
            localJSONObject.put("viaPOILatitude", protocolViaPOIInfo.getLatitude());
            localJSONObject.put("json", protocolViaPOIInfo.getJson());
            localJSONObject.put("viaPOIType", protocolViaPOIInfo.getType());
            localJSONObject.put("viaEntryLatitude", protocolViaPOIInfo.getEntryLatitude());
            localJSONObject.put("viaEntryLongitude", protocolViaPOIInfo.getEntryLongitude());
            localJSONObject.put("viaPoiid", protocolViaPOIInfo.getPoiId());
            localJSONObject.put("viaPOIDistance", protocolViaPOIInfo.getDistance());
            localJSONObject.put("viaPOIPhone", protocolViaPOIInfo.getPhone());
            return localJSONObject;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the throwable unchanged, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable passes through as is.
        // The declared RuntimeException return only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
