/*
 * Holds one path id with its list of route link infos and converts itself to JSON through
 * JsonModelParser. The @Keep annotation stops shrinking tools from removing or renaming the class
 * and its members.
 */
package com.autonavi.amapauto.jni.protocol.data;

import androidx.annotation.Keep;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.JsonModelParser;
import unnamed.Logger;

@Keep
public class NzpRouteLinkInfoData {

    public long pathid;
    public ArrayList<RouteLinkInfo> routeLinkInfos;

    public long getPathid() {
        return this.pathid;
    }

    public void setPathid(long pathid) {
        this.pathid = pathid;
    }

    public ArrayList<RouteLinkInfo> getRouteLinkInfos() {
        return this.routeLinkInfos;
    }

    public void setRouteLinkInfos(ArrayList<RouteLinkInfo> routeLinkInfos) {
        this.routeLinkInfos = routeLinkInfos;
    }

    /**
     * Any Exception is logged with its stack trace and turned into a null result, so callers must
     * check for null instead of catching.
     */
    public JSONObject toJsonObject() {
        JSONObject jSONObject;
        try {
            jSONObject = JsonModelParser.toJsonObject(this);
        } catch (Exception e) {
            Logger.error("NzpRouteLinkInfoData", "toJsonObject failed!", e, new Object[0]);
            e.printStackTrace();
            jSONObject = null;
        }
        return jSONObject;
    }

    @Override
    public String toString() {
        // Each field goes on its own line, ending with a newline.
        return "pathid: " + this.pathid + "\n" + "routeLinkInfos: " + this.routeLinkInfos + "\n";
    }
}
