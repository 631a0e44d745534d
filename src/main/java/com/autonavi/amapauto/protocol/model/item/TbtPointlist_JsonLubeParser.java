/*
 * Builds a TbtPointlist from a JSONObject, or returns null for a null object. A missing or
 * non-numeric key keeps the zero default.
 */
package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;

import org.json.JSONObject;

public final class TbtPointlist_JsonLubeParser implements Serializable {


    public static TbtPointlist parse(JSONObject paramJSONObject)

    {
        if (paramJSONObject == null) {
            return null;
        }
        // The fresh instance's zeros serve as the fallbacks for every opt call below.
        TbtPointlist localTbtPointlist = new TbtPointlist();
        localTbtPointlist.setClientPackageName(paramJSONObject.optString("clientPackageName", localTbtPointlist.getClientPackageName()));
        localTbtPointlist.setPackageName(paramJSONObject.optString("packageName", localTbtPointlist.getPackageName()));
        localTbtPointlist.setCallbackId(paramJSONObject.optInt("callbackId", localTbtPointlist.getCallbackId()));
        localTbtPointlist.setTimeStamp(paramJSONObject.optLong("timeStamp", localTbtPointlist.getTimeStamp()));
        localTbtPointlist.setVar1(paramJSONObject.optString("var1", localTbtPointlist.getVar1()));
        // JSON numbers are read as doubles, then narrowed to float, so precision can be lost. 0.1
        // becomes the nearest float, 0.1f. The float fallback widens to double for optDouble.
        localTbtPointlist.setHeading((float) paramJSONObject.optDouble("tbtPointHeading", localTbtPointlist.getHeading()));
        localTbtPointlist.setX(paramJSONObject.optDouble("tbtPointX", localTbtPointlist.getX()));
        localTbtPointlist.setY(paramJSONObject.optDouble("tbtPointY", localTbtPointlist.getY()));
        localTbtPointlist.setZ(paramJSONObject.optDouble("tbtPointZ", localTbtPointlist.getZ()));
        return localTbtPointlist;
    }
}
