/*
 * Plain holder for a prompt's text and numeric sound settings, built from a JSON object string by
 * fromJson. Parsing is all-or-nothing: every key must be present with a readable value. Otherwise
 * the error is logged with the raw input and null comes back.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TbtSoundInfo {
    /**
     * Defaults only matter for objects built directly, because fromJson overwrites every field or
     * returns null.
     */
    public String text = "";
    public int sceneType = -1;
    public int naviType = 0;
    public int soundType = -1;
    public int subSoundType = 0;
    public int subCameraType = 255;
    public int subCategory = 0;
    public int maxValidDis = 0;
    public int minValidDis = 0;
    public int cruiseSoundType = 0;
    public int ringType = 0;
    public int isManualPlay = 0;
    public int manualRequestID = -1;
    public int soundFlag = 0;
    public int remDistOfGPoint = 0;
    public boolean isCameraOverSpeed = false;
    public int limitSpeed = 0;

    @Override
    public String toString() {
        return "TbtSoundInfo{" +
                "text='" + text + '\'' +
                ", sceneType=" + sceneType +
                ", naviType=" + naviType +
                ", soundType=" + soundType +
                ", subSoundType=" + subSoundType +
                ", subCameraType=" + subCameraType +
                ", subCategory=" + subCategory +
                ", maxValidDis=" + maxValidDis +
                ", minValidDis=" + minValidDis +
                ", cruiseSoundType=" + cruiseSoundType +
                ", ringType=" + ringType +
                ", isManualPlay=" + isManualPlay +
                ", manualRequestID=" + manualRequestID +
                ", soundFlag=" + soundFlag +
                ", remDistOfGPoint=" + remDistOfGPoint +
                ", isCameraOverSpeed=" + isCameraOverSpeed +
                ", limitSpeed=" + limitSpeed +
                '}';
    }

    public static TbtSoundInfo fromJson(String json) {
        // TextUtils.isEmpty covers both null and the empty string, and both give null.
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            JSONObject jsonObj = null;
            try {
                // Malformed text or a top level that is not an object makes the constructor throw;
                // that case is logged and returns null.
                jsonObj = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.log("TbtSoundInfo", "parse json load error:{?}", json);
                return null;
            }
            TbtSoundInfo tbtSoundInfo = new TbtSoundInfo();
            try {
                // getString, getInt and getBoolean throw when a key is missing or its value can't
                // be coerced. So one absent field, such as limitSpeed, discards the whole result
                // rather than keeping its default.
                tbtSoundInfo.text = jsonObj.getString("text");
                tbtSoundInfo.sceneType = jsonObj.getInt("sceneType");
                tbtSoundInfo.naviType = jsonObj.getInt("naviType");
                tbtSoundInfo.soundType = jsonObj.getInt("soundType");
                tbtSoundInfo.subSoundType = jsonObj.getInt("subSoundType");
                tbtSoundInfo.subCameraType = jsonObj.getInt("subCameraType");
                tbtSoundInfo.subCategory = jsonObj.getInt("subCategory");
                tbtSoundInfo.maxValidDis = jsonObj.getInt("maxValidDis");
                tbtSoundInfo.minValidDis = jsonObj.getInt("minValidDis");
                tbtSoundInfo.cruiseSoundType = jsonObj.getInt("cruiseSoundType");
                tbtSoundInfo.ringType = jsonObj.getInt("ringType");
                tbtSoundInfo.isManualPlay = jsonObj.getInt("isManualPlay");
                tbtSoundInfo.manualRequestID = jsonObj.getInt("manualRequestID");
                tbtSoundInfo.soundFlag = jsonObj.getInt("soundFlag");
                tbtSoundInfo.remDistOfGPoint = jsonObj.getInt("remDistOfGPoint");
                // Read as a boolean, unlike the int flags such as isManualPlay.
                tbtSoundInfo.isCameraOverSpeed = jsonObj.getBoolean("isCameraOverSpeed");
                tbtSoundInfo.limitSpeed = jsonObj.getInt("limitSpeed");
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.log("TbtSoundInfo", "parse json error:{?}", json);
                return null;
            }

            return tbtSoundInfo;
        }
    }
}
