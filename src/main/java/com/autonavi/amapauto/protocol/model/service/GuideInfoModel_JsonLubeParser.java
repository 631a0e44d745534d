/*
 * Builds a GuideInfoModel from a JSON object, one key at a time, through the model's setters. Each
 * opt call falls back to the model's own getter, so a missing key leaves the default from the
 * no-argument constructor and the field initializers. It fills the base header keys first, then
 * the guidance fields. Only setIcon changes the value it receives.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

public final class GuideInfoModel_JsonLubeParser implements Serializable {
    /**
     * Returns null for a null input instead of throwing, so callers must null-check the result.
     */
    public static GuideInfoModel parse(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        // The no-argument constructor stamps the protocol ID and supplies the fallback defaults,
        // such as -1 for cameraDist and empty strings for the sapa names.
        GuideInfoModel guideInfoModel = new GuideInfoModel();
        // Base header fields. Each absent key keeps whatever the new model already returns for it.
        guideInfoModel.setClientPackageName(jSONObject.optString("clientPackageName", guideInfoModel.getClientPackageName()));
        guideInfoModel.setPackageName(jSONObject.optString("packageName", guideInfoModel.getPackageName()));
        guideInfoModel.setCallbackId(jSONObject.optInt("callbackId", guideInfoModel.getCallbackId()));
        guideInfoModel.setTimeStamp(jSONObject.optLong("timeStamp", guideInfoModel.getTimeStamp()));
        guideInfoModel.setVar1(jSONObject.optString("var1", guideInfoModel.getVar1()));
        // The getter passed as fallback holds the constructor default. A missing "cameraDist"
        // keeps -1, and a missing "curRoadName" keeps null, because that field has no initializer.
        guideInfoModel.setType(jSONObject.optInt("type", guideInfoModel.getType()));
        guideInfoModel.setCurRoadName(jSONObject.optString("curRoadName", guideInfoModel.getCurRoadName()));
        guideInfoModel.setNextRoadName(jSONObject.optString("nextRoadName", guideInfoModel.getNextRoadName()));
        guideInfoModel.setCameraDist(jSONObject.optInt("cameraDist", guideInfoModel.getCameraDist()));
        guideInfoModel.setCameraType(jSONObject.optInt("cameraType", guideInfoModel.getCameraType()));
        guideInfoModel.setCameraSpeed(jSONObject.optInt("cameraSpeed", guideInfoModel.getCameraSpeed()));
        guideInfoModel.setCameraIndex(jSONObject.optInt("cameraIndex", guideInfoModel.getCameraIndex()));
        // Goes through setIcon, so an "icon" of 22 is stored as 11 and 27 as 18.
        guideInfoModel.setIcon(jSONObject.optInt("icon", guideInfoModel.getIcon()));
        guideInfoModel.setNewIcon(jSONObject.optInt("newIcon", guideInfoModel.getNewIcon()));
        guideInfoModel.setRouteRemainDis(jSONObject.optInt("routeRemainDis", guideInfoModel.getRouteRemainDis()));
        guideInfoModel.setRouteRemainTime(jSONObject.optInt("routeRemainTime", guideInfoModel.getRouteRemainTime()));
        guideInfoModel.setSegRemainDis(jSONObject.optInt("segRemainDis", guideInfoModel.getSegRemainDis()));
        guideInfoModel.setSegRemainTime(jSONObject.optInt("segRemainTime", guideInfoModel.getSegRemainTime()));
        guideInfoModel.setCarDirection(jSONObject.optInt("carDirection", guideInfoModel.getCarDirection()));
        // Coordinates are read as doubles; an absent key leaves the field at 0.0.
        guideInfoModel.setCarLatitude(jSONObject.optDouble("carLatitude", guideInfoModel.getCarLatitude()));
        guideInfoModel.setCarLongitude(jSONObject.optDouble("carLongitude", guideInfoModel.getCarLongitude()));
        guideInfoModel.setLimitedSpeed(jSONObject.optInt("limitedSpeed", guideInfoModel.getLimitedSpeed()));
        guideInfoModel.setCurSegNum(jSONObject.optInt("curSegNum", guideInfoModel.getCurSegNum()));
        guideInfoModel.setCurPointNum(jSONObject.optInt("curPointNum", guideInfoModel.getCurPointNum()));
        guideInfoModel.setRoundAboutNum(jSONObject.optInt("roundAboutNum", guideInfoModel.getRoundAboutNum()));
        guideInfoModel.setRoundAllNum(jSONObject.optInt("roundAllNum", guideInfoModel.getRoundAllNum()));
        guideInfoModel.setRouteAllDis(jSONObject.optInt("routeAllDis", guideInfoModel.getRouteAllDis()));
        guideInfoModel.setRouteAllTime(jSONObject.optInt("routeAllTime", guideInfoModel.getRouteAllTime()));
        guideInfoModel.setCurSpeed(jSONObject.optInt("curSpeed", guideInfoModel.getCurSpeed()));
        guideInfoModel.setTrafficLightNum(jSONObject.optInt("trafficLightNum", guideInfoModel.getTrafficLightNum()));
        guideInfoModel.setSapaDist(jSONObject.optInt("sapaDist", guideInfoModel.getSapaDist()));
        // The nextSapa fields are set here whatever the data version, but writeToParcel sends them
        // only from data version 1.
        guideInfoModel.setNextSapaDist(jSONObject.optInt("nextSapaDist", guideInfoModel.getNextSapaDist()));
        guideInfoModel.setSapaType(jSONObject.optInt("sapaType", guideInfoModel.getSapaType()));
        guideInfoModel.setNextSapaType(jSONObject.optInt("nextSapaType", guideInfoModel.getNextSapaType()));
        guideInfoModel.setSapaNum(jSONObject.optInt("sapaNum", guideInfoModel.getSapaNum()));
        guideInfoModel.setSapaName(jSONObject.optString("sapaName", guideInfoModel.getSapaName()));
        guideInfoModel.setNextSapaName(jSONObject.optString("nextSapaName", guideInfoModel.getNextSapaName()));
        guideInfoModel.setRoadType(jSONObject.optInt("roadType", guideInfoModel.getRoadType()));
        guideInfoModel.setCurrentRoadTotalDis(jSONObject.optInt("currentRoadTotalDis", guideInfoModel.getCurrentRoadTotalDis()));
        guideInfoModel.setRouteRemainDistanceAuto(jSONObject.optString("routeRemainDistanceAuto", guideInfoModel.getRouteRemainDistanceAuto()));
        guideInfoModel.setRouteRemainTimeAuto(jSONObject.optString("routeRemainTimeAuto", guideInfoModel.getRouteRemainTimeAuto()));
        guideInfoModel.setSapaDistAuto(jSONObject.optString("sapaDistAuto", guideInfoModel.getSapaDistAuto()));
        guideInfoModel.setNextSapaDistAuto(jSONObject.optString("nextSapaDistAuto", guideInfoModel.getNextSapaDistAuto()));
        guideInfoModel.setSegRemainDisAuto(jSONObject.optString("segRemainDisAuto", guideInfoModel.getSegRemainDisAuto()));
        guideInfoModel.setNextNextRoadName(jSONObject.optString("nextNextRoadName", guideInfoModel.getNextNextRoadName()));
        guideInfoModel.setNextNextTurnIcon(jSONObject.optInt("nextNextTurnIcon", guideInfoModel.getNextNextTurnIcon()));
        guideInfoModel.setNextSegRemainDis(jSONObject.optInt("nextSegRemainDis", guideInfoModel.getNextSegRemainDis()));
        guideInfoModel.setNextSegRemainTime(jSONObject.optInt("nextSegRemainTime", guideInfoModel.getNextSegRemainTime()));
        guideInfoModel.setExitNameInfo(jSONObject.optString("exitNameInfo", guideInfoModel.getExitNameInfo()));
        guideInfoModel.setExitDirectionInfo(jSONObject.optString("exitDirectionInfo", guideInfoModel.getExitDirectionInfo()));
        // Both segAssistantAction and roundaboutOutAngle are taken from JSON, while the parcel's
        // data-version-3 slot carries only one of them.
        guideInfoModel.setSegAssistantAction(jSONObject.optInt("segAssistantAction", guideInfoModel.getSegAssistantAction()));
        guideInfoModel.setRoundaboutOutAngle(jSONObject.optInt("roundaboutOutAngle", guideInfoModel.getRoundaboutOutAngle()));
        guideInfoModel.setEtaText(jSONObject.optString("etaText", guideInfoModel.getEtaText()));
        // The JSON key is spelled "nextRoadProgressPrecent". That exact key must be present for
        // this field to change from 0.
        guideInfoModel.setNextRoadProgressPercent(jSONObject.optInt("nextRoadProgressPrecent", guideInfoModel.getNextRoadProgressPercent()));
        guideInfoModel.setJson(jSONObject.optString("json", guideInfoModel.getJson()));
        // Only the two size ints come from JSON. The turnIcon bitmap has no key, so it stays null
        // on a parsed model.
        guideInfoModel.setTurnIconWeight(jSONObject.optInt("turnIconWeight", guideInfoModel.getTurnIconWeight()));
        guideInfoModel.setTurnIconHeight(jSONObject.optInt("turnIconHeight", guideInfoModel.getTurnIconHeight()));
        // The three flags use optBoolean and keep false when absent.
        guideInfoModel.setCameraPenalty(jSONObject.optBoolean("cameraPenalty", guideInfoModel.getCameraPenalty()));
        guideInfoModel.setNextRoadNOAOrNot(jSONObject.optBoolean("nextRoadNOAOrNot", guideInfoModel.getNextRoadNOAOrNot()));
        guideInfoModel.setNewCamera(jSONObject.optBoolean("newCamera", guideInfoModel.getNewCamera()));
        guideInfoModel.setCameraID(jSONObject.optInt("cameraID", guideInfoModel.getCameraID()));
        // The destination and via-point fields are read even though a parcel carries them only
        // from data version 9 or 10.
        guideInfoModel.setEndPOIName(jSONObject.optString("endPOIName", guideInfoModel.getEndPOIName()));
        guideInfoModel.setEndPOIAddr(jSONObject.optString("endPOIAddr", guideInfoModel.getEndPOIAddr()));
        guideInfoModel.setEndPOIType(jSONObject.optString("endPOIType", guideInfoModel.getEndPOIType()));
        guideInfoModel.setEndPOILongitude(jSONObject.optDouble("endPOILongitude", guideInfoModel.getEndPOILongitude()));
        guideInfoModel.setEndPOILatitude(jSONObject.optDouble("endPOILatitude", guideInfoModel.getEndPOILatitude()));
        guideInfoModel.setArrivePOIType(jSONObject.optString("arrivePOIType", guideInfoModel.getArrivePOIType()));
        guideInfoModel.setArrivePOILongitude(jSONObject.optDouble("arrivePOILongitude", guideInfoModel.getArrivePOILongitude()));
        guideInfoModel.setArrivePOILatitude(jSONObject.optDouble("arrivePOILatitude", guideInfoModel.getArrivePOILatitude()));
        guideInfoModel.setViaPOItime(jSONObject.optInt("viaPOItime", guideInfoModel.getViaPOItime()));
        guideInfoModel.setViaPOIdistance(jSONObject.optInt("viaPOIdistance", guideInfoModel.getViaPOIdistance()));
        guideInfoModel.setEndPOICityName(jSONObject.optString("endPOICityName", guideInfoModel.getEndPOICityName()));
        guideInfoModel.setEndPOIDistrictName(jSONObject.optString("endPOIDistrictName", guideInfoModel.getEndPOIDistrictName()));
        guideInfoModel.setViaPOIArrivalTime(jSONObject.optString("viaPOIArrivalTime", guideInfoModel.getViaPOIArrivalTime()));
        guideInfoModel.setAddIcon(jSONObject.optString("addIcon", guideInfoModel.getAddIcon()));
        guideInfoModel.setNextNextAddIcon(jSONObject.optString("nextNextAddIcon", guideInfoModel.getNextNextAddIcon()));
        guideInfoModel.setNextSegRemainDisAuto(jSONObject.optString("nextSegRemainDisAuto", guideInfoModel.getNextSegRemainDisAuto()));
        // The last key, routeRemainTrafficLightNum, matches the field carried only in the
        // data-version-13 block.
        guideInfoModel.setRouteRemainTrafficLightNum(jSONObject.optInt("routeRemainTrafficLightNum", guideInfoModel.getRouteRemainTrafficLightNum()));
        // The returned model holds every parsed field. Which of them reach another process depends
        // on the data version checked in writeToParcel.
        return guideInfoModel;
    }
}
