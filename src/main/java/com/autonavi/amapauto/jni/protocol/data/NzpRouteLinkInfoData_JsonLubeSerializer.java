/*
 * Builds JSON for a route's link data. pathid is always written. routeLinkInfos becomes an array,
 * with each element serialized by RouteLinkInfo_JsonLubeSerializer. A null input yields null.
 */
package com.autonavi.amapauto.jni.protocol.data;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NzpRouteLinkInfoData_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(NzpRouteLinkInfoData nzpRouteLinkInfoData) {
        try {
            if (nzpRouteLinkInfoData == null) {
                return null;
            }
            JSONObject jSONObject = new JSONObject();
            // A null list leaves the routeLinkInfos key out entirely, while an empty list gives an
            // empty array.
            if (nzpRouteLinkInfoData.getRouteLinkInfos() != null) {
                JSONArray jSONArray = new JSONArray();
                for (RouteLinkInfo routeLinkInfo : nzpRouteLinkInfoData.getRouteLinkInfos()) {
                    // Null elements are skipped, so the array can be shorter than the list; for
                    // example, three entries with one null give an array of two.
                    if (routeLinkInfo != null) {
                        jSONArray.put(RouteLinkInfo_JsonLubeSerializer.serialize(routeLinkInfo));
                    }
                }
                jSONObject.put("routeLinkInfos", jSONArray);
            }
            jSONObject.put("pathid", nzpRouteLinkInfoData.getPathid());
            return jSONObject;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows the caught throwable as it is, without wrapping it, even if it is a checked
     * exception.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
