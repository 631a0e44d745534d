/*
 * Carries one snapshot of turn-by-turn guidance between processes as a Parcelable protocol model:
 * road names, turn icons, camera and sapa data, route and segment distances and times, and
 * destination and via-point details. Values come in through the setters, which is how
 * GuideInfoModel_JsonLubeParser fills it from JSON, or through the Parcel constructor. They leave
 * through writeToParcel. Writer and reader share one positional layout: a fixed block that every
 * data version carries, then blocks gated on getDataVersion() from 1 to 13. Both sides must
 * therefore agree on the data version and keep fields in the same order. setIcon is the only
 * setter that changes its input, by passing it through mapIconType.
 */
package com.autonavi.amapauto.protocol.model.service;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

import unnamed.ProtocolVersionUtil;

/**
 * Inherits the header fields the JSON parser sets (client package name, package name, callback id,
 * time stamp, var1), plus getDataVersion() and the base Parcel handling that both directions call
 * first.
 */
public class GuideInfoModel extends ProtocolBaseModel {
    /**
     * Android rebuilds instances through this creator; createFromParcel hands the whole parcel to
     * the Parcel constructor, which reads the base header before the guidance fields.
     */
    public static final Parcelable.Creator<GuideInfoModel> CREATOR = new Parcelable.Creator<GuideInfoModel>() {
        @Override // android.os.Parcelable.Creator
        public GuideInfoModel createFromParcel(Parcel parcel) {
            return new GuideInfoModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public GuideInfoModel[] newArray(int i) {
            return new GuideInfoModel[i];
        }
    };
    public String addIcon;
    public double arrivePOILatitude;
    public double arrivePOILongitude;
    public String arrivePOIType;
    public int cameraID;
    public boolean cameraPenalty;
    /**
     * cameraSpeed, cameraType, cameraDist and cameraIndex start at -1 instead of Java's 0. A JSON
     * object without those keys keeps -1, because the parser passes each getter as the fallback. A
     * parcel always overwrites them, since all four sit in the fixed block.
     */
    public int cameraSpeed = -1;
    public int cameraType = -1;
    public int carDirection;
    public double carLatitude;
    public double carLongitude;
    public int curPointNum;
    public String curRoadName;
    public int curSegNum;
    public int curSpeed;
    public int currentRoadTotalDis;
    public String endPOIDistrictName;
    public double endPOILatitude;
    public double endPOILongitude;
    public String endPOIType;
    public String endPOIAddr;
    public String endPOICityName;
    public String endPOIName;
    public String etaText;
    public String exitDirectionInfo;
    public String exitNameInfo;
    public int icon;
    public String json;
    public String nextNextAddIcon;
    public String nextNextRoadName;
    public String nextRoadName;
    public int newIcon;
    public int roadType;
    public int roundAboutNum;
    public int roundAllNum;
    public int segRemainDis;
    public int segRemainTime;
    public int type;
    public String viaPOIArrivalTime;
    public int viaPOIdistance;
    public int viaPOItime;
    public int routeAllDis;
    public int routeAllTime;
    public int routeRemainDis;
    public int routeRemainTime;
    public int cameraDist = -1;
    public int limitedSpeed;
    public int trafficLightNum;
    public int cameraIndex = -1;
    public int nextNextTurnIcon;
    public int nextSegRemainDis;
    public int nextSegRemainTime;
    /**
     * The sapa distances and types start at -1, and the sapa names and *Auto strings start empty.
     * These are the values left when a JSON key is missing. nextSapaDist, nextSapaType,
     * nextSapaName and nextSapaDistAuto also keep them after reading a parcel whose data version
     * is below 1.
     */
    public int sapaDist = -1;
    public int sapaType = -1;
    public int sapaNum = 0;
    public String sapaName = "";
    public int nextSapaDist = -1;
    public int nextSapaType = -1;
    public String nextSapaName = "";
    public String routeRemainDistanceAuto = "";
    public String routeRemainTimeAuto = "";
    public String sapaDistAuto = "";
    public String nextSapaDistAuto = "";
    public String segRemainDisAuto = "";
    public int segAssistantAction = 0;
    public int roundaboutOutAngle = 0;
    public int nextRoadProgressPercent = 0;
    /**
     * turnIconWeight, turnIconHeight and the turnIcon bitmap travel in a parcel only from data
     * version 6. The JSON parser sets the two ints but never the bitmap.
     */
    public int turnIconWeight;
    public int turnIconHeight;
    public Bitmap turnIcon;
    public boolean nextRoadNOAOrNot;
    public boolean newCamera;
    public String nextSegRemainDisAuto;
    public int routeRemainTrafficLightNum;

    // Folds icon codes 21-28 into 11, 12, 17 and 18; other codes pass through.
    public final int mapIconType(int i) {
        if (i == 21 || i == 22 || i == 24) {
            return 11;
        }
        if (i == 23) {
            return 12;
        }
        if (i == 25 || i == 26 || i == 28) {
            return 17;
        }
        if (i == 27) {
            return 18;
        }
        // Any code outside 21 to 28 comes back unchanged, including 0 and negatives; for example,
        // 13 stays 13 and 29 stays 29.
        return i;
    }

    @Override // com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel, android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String getAddIcon() {
        return this.addIcon;
    }

    public String getArrivePOIType() {
        return this.arrivePOIType;
    }

    public int getCameraDist() {
        return this.cameraDist;
    }

    public int getCameraID() {
        return this.cameraID;
    }

    public int getCameraIndex() {
        return this.cameraIndex;
    }

    public boolean getCameraPenalty() {
        return this.cameraPenalty;
    }

    public int getCameraSpeed() {
        return this.cameraSpeed;
    }

    public int getCameraType() {
        return this.cameraType;
    }

    public int getCarDirection() {
        return this.carDirection;
    }

    public double getCarLatitude() {
        return this.carLatitude;
    }

    public double getCarLongitude() {
        return this.carLongitude;
    }

    public int getCurPointNum() {
        return this.curPointNum;
    }

    public int getCurSegNum() {
        return this.curSegNum;
    }

    public int getCurSpeed() {
        return this.curSpeed;
    }

    public String getCurRoadName() {
        return this.curRoadName;
    }

    public int getCurrentRoadTotalDis() {
        return this.currentRoadTotalDis;
    }

    public String getEndPOIAddr() {
        return this.endPOIAddr;
    }

    public String getEndPOICityName() {
        return this.endPOICityName;
    }

    public String getEndPOIDistrictName() {
        return this.endPOIDistrictName;
    }

    public double getEndPOILatitude() {
        return this.endPOILatitude;
    }

    public double getEndPOILongitude() {
        return this.endPOILongitude;
    }

    public String getEndPOIType() {
        return this.endPOIType;
    }

    public String getEndPOIName() {
        return this.endPOIName;
    }

    public String getEtaText() {
        return this.etaText;
    }

    public String getExitDirectionInfo() {
        return this.exitDirectionInfo;
    }

    public String getExitNameInfo() {
        return this.exitNameInfo;
    }

    public int getIcon() {
        return this.icon;
    }

    public String getJson() {
        return this.json;
    }

    public int getLimitedSpeed() {
        return this.limitedSpeed;
    }

    public String getNextNextAddIcon() {
        return this.nextNextAddIcon;
    }

    public String getNextNextRoadName() {
        return this.nextNextRoadName;
    }

    public int getNextNextTurnIcon() {
        return this.nextNextTurnIcon;
    }

    public String getNextRoadName() {
        return this.nextRoadName;
    }

    public boolean getNextRoadNOAOrNot() {
        return this.nextRoadNOAOrNot;
    }

    public int getNextRoadProgressPercent() {
        return this.nextRoadProgressPercent;
    }

    public int getNextSapaDist() {
        return this.nextSapaDist;
    }

    public String getNextSapaDistAuto() {
        return this.nextSapaDistAuto;
    }

    public String getNextSapaName() {
        return this.nextSapaName;
    }

    public int getNextSapaType() {
        return this.nextSapaType;
    }

    public int getNextSegRemainDis() {
        return this.nextSegRemainDis;
    }

    public String getNextSegRemainDisAuto() {
        return this.nextSegRemainDisAuto;
    }

    public int getNextSegRemainTime() {
        return this.nextSegRemainTime;
    }

    public int getNewIcon() {
        return this.newIcon;
    }

    public int getRoadType() {
        return this.roadType;
    }

    public int getRoundAboutNum() {
        return this.roundAboutNum;
    }

    public int getRoundAllNum() {
        return this.roundAllNum;
    }

    public int getRoundaboutOutAngle() {
        return this.roundaboutOutAngle;
    }

    public int getRouteAllDis() {
        return this.routeAllDis;
    }

    public int getRouteAllTime() {
        return this.routeAllTime;
    }

    public int getRouteRemainDis() {
        return this.routeRemainDis;
    }

    public String getRouteRemainDistanceAuto() {
        return this.routeRemainDistanceAuto;
    }

    public int getRouteRemainTime() {
        return this.routeRemainTime;
    }

    public String getRouteRemainTimeAuto() {
        return this.routeRemainTimeAuto;
    }

    public int getRouteRemainTrafficLightNum() {
        return this.routeRemainTrafficLightNum;
    }

    public int getSapaDist() {
        return this.sapaDist;
    }

    public String getSapaDistAuto() {
        return this.sapaDistAuto;
    }

    public int getSapaNum() {
        return this.sapaNum;
    }

    public String getSapaName() {
        return this.sapaName;
    }

    public int getSapaType() {
        return this.sapaType;
    }

    public int getSegAssistantAction() {
        return this.segAssistantAction;
    }

    public int getSegRemainDis() {
        return this.segRemainDis;
    }

    public String getSegRemainDisAuto() {
        return this.segRemainDisAuto;
    }

    public int getSegRemainTime() {
        return this.segRemainTime;
    }

    public int getTrafficLightNum() {
        return this.trafficLightNum;
    }

    public int getTurnIconHeight() {
        return this.turnIconHeight;
    }

    public int getTurnIconWeight() {
        return this.turnIconWeight;
    }

    public int getType() {
        return this.type;
    }

    public String getViaPOIArrivalTime() {
        return this.viaPOIArrivalTime;
    }

    public int getViaPOIdistance() {
        return this.viaPOIdistance;
    }

    public int getViaPOItime() {
        return this.viaPOItime;
    }

    @Override // com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel
    public int getModelVersion() {
        // Returns 13, the same number as the highest getDataVersion() gate in both writeToParcel
        // and the Parcel constructor.
        return 13;
    }

    @Override
    public String toString() {
        // Prints only part of the state. json, the endPOI, arrivePOI and via fields, etaText, the
        // turn icon data and most *Auto strings are left out, so this output cannot stand in for
        // the parcel or JSON contents.
        return "GuideInfoModel{type=" + this.type + ", cameraType=" + this.cameraType + ", cameraSpeed=" + this.cameraSpeed
                + ", cameraIndex=" + this.cameraIndex + ", limitedSpeed=" + this.limitedSpeed + ", curRoadName='"
                + this.curRoadName + "', nextRoadName='" + this.nextRoadName + "', exitNameInfo='" + this.exitNameInfo
                + "', exitDirectionInfo='" + this.exitDirectionInfo + "', cameraDist=" + this.cameraDist + ", icon="
                + this.icon + ", newIcon=" + this.newIcon + ", routeRemainDis=" + this.routeRemainDis
                + ", routeRemainTime=" + this.routeRemainTime + ", segRemainDis=" + this.segRemainDis
                + ", segRemainTime=" + this.segRemainTime + ", carDirection=" + this.carDirection + ", carLatitude="
                + this.carLatitude + ", carLongitude=" + this.carLongitude + ", curSegNum=" + this.curSegNum
                + ", curPointNum=" + this.curPointNum + ", roundAboutNum=" + this.roundAboutNum + ", roundAllNum="
                + this.roundAllNum + ", routeAllDis=" + this.routeAllDis + ", routeAllTime=" + this.routeAllTime
                + ", curSpeed=" + this.curSpeed + ", trafficLightNum=" + this.trafficLightNum + ", sapaDist="
                + this.sapaDist + ", sapaType=" + this.sapaType + ", sapaNum=" + this.sapaNum + ", sapaName='"
                + this.sapaName + "', roadType=" + this.roadType + ", nextSapaDist=" + this.nextSapaDist
                + ", nextSapaType=" + this.nextSapaType + ", nextSapaName=" + this.nextSapaName
                + ", nextSapaDistAuto=" + this.nextSapaDistAuto + ", roundaboutOutAngle=" + this.roundaboutOutAngle
                + ", cameraPenalty=" + this.cameraPenalty + ", nextRoadNOAOrNot=" + this.nextRoadNOAOrNot
                + ", newCamera=" + this.newCamera + ", cameraID=" + this.cameraID + ", addIcon=" + this.addIcon
                + ", nextNextAddIcon=" + this.nextNextAddIcon + "}";
    }

    @Override // com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel
    public void writeToParcel(Parcel parcel, int i) {
        // The base header must be written first, because the Parcel constructor calls
        // super(parcel) before reading anything of its own.
        super.writeToParcel(parcel, i);
        // Fixed block, written at every data version. Parcel data has no field tags, so the
        // constructor must read these same types in exactly this order; moving one line shifts
        // every later value.
        parcel.writeInt(this.type);
        parcel.writeString(this.curRoadName);
        parcel.writeString(this.nextRoadName);
        parcel.writeInt(this.cameraDist);
        parcel.writeInt(this.cameraType);
        parcel.writeInt(this.cameraSpeed);
        parcel.writeInt(this.cameraIndex);
        parcel.writeInt(this.icon);
        parcel.writeInt(this.newIcon);
        parcel.writeInt(this.routeRemainDis);
        parcel.writeInt(this.routeRemainTime);
        parcel.writeInt(this.segRemainDis);
        parcel.writeInt(this.segRemainTime);
        parcel.writeInt(this.carDirection);
        parcel.writeDouble(this.carLatitude);
        parcel.writeDouble(this.carLongitude);
        parcel.writeInt(this.limitedSpeed);
        parcel.writeInt(this.curSegNum);
        parcel.writeInt(this.curPointNum);
        parcel.writeInt(this.roundAboutNum);
        parcel.writeInt(this.roundAllNum);
        parcel.writeInt(this.routeAllDis);
        parcel.writeInt(this.routeAllTime);
        parcel.writeInt(this.curSpeed);
        parcel.writeInt(this.trafficLightNum);
        parcel.writeInt(this.sapaDist);
        parcel.writeInt(this.sapaType);
        parcel.writeInt(this.sapaNum);
        parcel.writeString(this.sapaName);
        parcel.writeInt(this.roadType);
        parcel.writeString(this.json);
        parcel.writeInt(this.currentRoadTotalDis);
        parcel.writeString(this.routeRemainDistanceAuto);
        parcel.writeString(this.routeRemainTimeAuto);
        parcel.writeString(this.nextNextRoadName);
        parcel.writeInt(this.nextNextTurnIcon);
        parcel.writeInt(this.nextSegRemainDis);
        parcel.writeInt(this.nextSegRemainTime);
        parcel.writeString(this.sapaDistAuto);
        parcel.writeString(this.segRemainDisAuto);
        // Each gate appends fields after the ones before it. For example, data version 2 writes
        // the fixed block, then the four nextSapa values, then the two exit strings, and nothing
        // more.
        if (getDataVersion() >= 1) {
            parcel.writeInt(this.nextSapaDist);
            parcel.writeInt(this.nextSapaType);
            parcel.writeString(this.nextSapaName);
            parcel.writeString(this.nextSapaDistAuto);
        }
        if (getDataVersion() >= 2) {
            parcel.writeString(this.exitNameInfo);
            parcel.writeString(this.exitDirectionInfo);
        }
        // The int written at data version 3 depends on ProtocolVersionUtil.isMajorVersionThree for
        // the client package name: roundaboutOutAngle when it returns true, segAssistantAction
        // otherwise.
        boolean isMajorVersionThree = ProtocolVersionUtil.isMajorVersionThree(getClientPackageName());
        if (getDataVersion() >= 3) {
            if (isMajorVersionThree) {
                parcel.writeInt(this.roundaboutOutAngle);
            } else {
                parcel.writeInt(this.segAssistantAction);
            }
        }
        // From data version 4, roundaboutOutAngle gets its own slot. With a major-version-three
        // client at version 4 or above it is written twice, and segAssistantAction is not written
        // at all.
        if (getDataVersion() >= 4) {
            parcel.writeInt(this.roundaboutOutAngle);
        }
        if (getDataVersion() >= 5) {
            parcel.writeString(this.etaText);
            parcel.writeInt(this.nextRoadProgressPercent);
        }
        if (getDataVersion() >= 6) {
            parcel.writeInt(this.turnIconWeight);
            parcel.writeInt(this.turnIconHeight);
            // writeValue stores a type tag ahead of the bitmap, so the reader can rebuild it with
            // readValue instead of a fixed-type read.
            parcel.writeValue(this.turnIcon);
        }
        if (getDataVersion() >= 7) {
            // Booleans go out as one byte, 1 or 0, and the reader treats any nonzero byte as true.
            parcel.writeByte((byte) (this.cameraPenalty ? 1 : 0));
            parcel.writeByte((byte) (this.nextRoadNOAOrNot ? 1 : 0));
        }
        if (getDataVersion() >= 8) {
            parcel.writeByte((byte) (this.newCamera ? 1 : 0));
            parcel.writeInt(this.cameraID);
        }
        if (getDataVersion() >= 9) {
            parcel.writeString(this.endPOIName);
            parcel.writeString(this.endPOIAddr);
            parcel.writeString(this.endPOIType);
            parcel.writeString(this.arrivePOIType);
            parcel.writeDouble(this.endPOILongitude);
            parcel.writeDouble(this.endPOILatitude);
            parcel.writeDouble(this.arrivePOILongitude);
            parcel.writeDouble(this.arrivePOILatitude);
            parcel.writeInt(this.viaPOItime);
            parcel.writeInt(this.viaPOIdistance);
        }
        if (getDataVersion() >= 10) {
            parcel.writeString(this.endPOICityName);
            parcel.writeString(this.endPOIDistrictName);
            parcel.writeString(this.viaPOIArrivalTime);
        }
        if (getDataVersion() >= 11) {
            parcel.writeString(this.addIcon);
            parcel.writeString(this.nextNextAddIcon);
        }
        if (getDataVersion() >= 12) {
            parcel.writeString(this.nextSegRemainDisAuto);
        }
        if (getDataVersion() >= 13) {
            parcel.writeInt(this.routeRemainTrafficLightNum);
        }
    }

    public GuideInfoModel() {
        // Every instance built without a parcel gets protocol ID 30407, including those built by
        // the JSON parser.
        setProtocolID(30407);
    }

    public void setAddIcon(String str) {
        this.addIcon = str;
    }

    public void setArrivePOILatitude(double d) {
        this.arrivePOILatitude = d;
    }

    public void setArrivePOILongitude(double d) {
        this.arrivePOILongitude = d;
    }

    public void setArrivePOIType(String str) {
        this.arrivePOIType = str;
    }

    public void setCameraDist(int i) {
        this.cameraDist = i;
    }

    public void setCameraID(int i) {
        this.cameraID = i;
    }

    public void setCameraIndex(int i) {
        this.cameraIndex = i;
    }

    public void setCameraPenalty(boolean z) {
        this.cameraPenalty = z;
    }

    public void setCameraSpeed(int i) {
        this.cameraSpeed = i;
    }

    public void setCameraType(int i) {
        this.cameraType = i;
    }

    public void setCarDirection(int i) {
        this.carDirection = i;
    }

    public void setCarLatitude(double d) {
        this.carLatitude = d;
    }

    public void setCarLongitude(double d) {
        this.carLongitude = d;
    }

    public void setCurPointNum(int i) {
        this.curPointNum = i;
    }

    public void setCurRoadName(String str) {
        this.curRoadName = str;
    }

    public void setCurSegNum(int i) {
        this.curSegNum = i;
    }

    public void setCurSpeed(int i) {
        this.curSpeed = i;
    }

    public void setCurrentRoadTotalDis(int i) {
        this.currentRoadTotalDis = i;
    }

    public void setEndPOIAddr(String str) {
        this.endPOIAddr = str;
    }

    public void setEndPOICityName(String str) {
        this.endPOICityName = str;
    }

    public void setEndPOIDistrictName(String str) {
        this.endPOIDistrictName = str;
    }

    public void setEndPOILatitude(double d) {
        this.endPOILatitude = d;
    }

    public void setEndPOILongitude(double d) {
        this.endPOILongitude = d;
    }

    public void setEndPOIName(String str) {
        this.endPOIName = str;
    }

    public void setEndPOIType(String str) {
        this.endPOIType = str;
    }

    public void setEtaText(String str) {
        this.etaText = str;
    }

    public void setExitDirectionInfo(String str) {
        this.exitDirectionInfo = str;
    }

    public void setExitNameInfo(String str) {
        this.exitNameInfo = str;
    }

    public void setIcon(int i) {
        // The stored icon is the mapped code: setIcon(25) stores 17, and getIcon() then returns
        // 17. The Parcel constructor assigns icon directly, so a value read from a parcel is
        // stored as it arrives.
        this.icon = mapIconType(i);
    }

    public void setJson(String str) {
        this.json = str;
    }

    public void setLimitedSpeed(int i) {
        this.limitedSpeed = i;
    }

    public void setNextNextAddIcon(String str) {
        this.nextNextAddIcon = str;
    }

    public void setNextNextRoadName(String str) {
        this.nextNextRoadName = str;
    }

    public void setNextNextTurnIcon(int i) {
        this.nextNextTurnIcon = i;
    }

    public void setNextRoadName(String str) {
        this.nextRoadName = str;
    }

    public void setNextSegRemainTime(int i) {
        this.nextSegRemainTime = i;
    }

    public void setNewIcon(int i) {
        this.newIcon = i;
    }

    public void setRoadType(int i) {
        this.roadType = i;
    }

    public void setRoundAboutNum(int i) {
        this.roundAboutNum = i;
    }

    public void setRoundAllNum(int i) {
        this.roundAllNum = i;
    }

    public void setRoundaboutOutAngle(int i) {
        this.roundaboutOutAngle = i;
    }

    public void setRouteAllDis(int i) {
        this.routeAllDis = i;
    }

    public void setRouteAllTime(int i) {
        this.routeAllTime = i;
    }

    public void setRouteRemainDis(int i) {
        this.routeRemainDis = i;
    }

    public void setRouteRemainTime(int i) {
        this.routeRemainTime = i;
    }

    public void setSegRemainDis(int i) {
        this.segRemainDis = i;
    }

    public void setSegRemainTime(int i) {
        this.segRemainTime = i;
    }

    public void setTrafficLightNum(int i) {
        this.trafficLightNum = i;
    }

    public void setType(int i) {
        this.type = i;
    }

    public void setViaPOIArrivalTime(String str) {
        this.viaPOIArrivalTime = str;
    }

    public void setViaPOIdistance(int i) {
        this.viaPOIdistance = i;
    }

    public void setViaPOItime(int i) {
        this.viaPOItime = i;
    }

    public boolean getNewCamera() {
        return this.newCamera;
    }

    public void setNewCamera(boolean z) {
        this.newCamera = z;
    }

    public void setNextSegRemainDis(int i) {
        this.nextSegRemainDis = i;
    }

    public void setNextRoadNOAOrNot(boolean z) {
        this.nextRoadNOAOrNot = z;
    }

    public void setNextSegRemainDisAuto(String str) {
        this.nextSegRemainDisAuto = str;
    }

    public void setNextRoadProgressPercent(int i) {
        this.nextRoadProgressPercent = i;
    }

    public void setNextSapaDist(int i) {
        this.nextSapaDist = i;
    }

    public void setNextSapaDistAuto(String str) {
        this.nextSapaDistAuto = str;
    }

    public void setNextSapaName(String str) {
        this.nextSapaName = str;
    }

    public void setNextSapaType(int i) {
        this.nextSapaType = i;
    }

    public void setRouteRemainTrafficLightNum(int i) {
        this.routeRemainTrafficLightNum = i;
    }

    public void setRouteRemainDistanceAuto(String str) {
        this.routeRemainDistanceAuto = str;
    }

    public void setRouteRemainTimeAuto(String str) {
        this.routeRemainTimeAuto = str;
    }

    public void setSapaDist(int i) {
        this.sapaDist = i;
    }

    public void setSapaDistAuto(String str) {
        this.sapaDistAuto = str;
    }

    public void setSapaNum(int i) {
        this.sapaNum = i;
    }

    public void setSapaName(String str) {
        this.sapaName = str;
    }

    public void setSapaType(int i) {
        this.sapaType = i;
    }

    public void setSegAssistantAction(int i) {
        this.segAssistantAction = i;
    }

    public void setSegRemainDisAuto(String str) {
        this.segRemainDisAuto = str;
    }

    public void setTurnIcon(Bitmap bitmap) {
        this.turnIcon = bitmap;
    }

    public void setTurnIconHeight(int i) {
        this.turnIconHeight = i;
    }

    public void setTurnIconWeight(int i) {
        this.turnIconWeight = i;
    }

    public double getArrivePOILatitude() {
        return this.arrivePOILatitude;
    }

    public double getArrivePOILongitude() {
        return this.arrivePOILongitude;
    }

    public GuideInfoModel(Parcel parcel) {
        // Must run before any read below: writeToParcel puts the base header ahead of these
        // fields, so the reads here start right after it.
        super(parcel);
        boolean z;
        // Resets defaults the field initializers already set. They matter for fields a low-version
        // parcel leaves out: at data version 0, nextSapaDist stays -1, nextSapaName stays empty
        // and segAssistantAction stays 0. The -1 camera and sapa defaults not listed here need no
        // reset, because the fixed block always reads them.
        this.sapaNum = 0;
        this.sapaName = "";
        this.nextSapaDist = -1;
        this.nextSapaType = -1;
        this.nextSapaName = "";
        this.routeRemainDistanceAuto = "";
        this.routeRemainTimeAuto = "";
        this.sapaDistAuto = "";
        this.nextSapaDistAuto = "";
        this.segRemainDisAuto = "";
        this.segAssistantAction = 0;
        this.roundaboutOutAngle = 0;
        this.nextRoadProgressPercent = 0;
        // Mirrors writeToParcel's fixed block field by field, with matching int, String and double
        // reads.
        this.type = parcel.readInt();
        this.curRoadName = parcel.readString();
        this.nextRoadName = parcel.readString();
        this.cameraDist = parcel.readInt();
        this.cameraType = parcel.readInt();
        this.cameraSpeed = parcel.readInt();
        this.cameraIndex = parcel.readInt();
        this.icon = parcel.readInt();
        this.newIcon = parcel.readInt();
        this.routeRemainDis = parcel.readInt();
        this.routeRemainTime = parcel.readInt();
        this.segRemainDis = parcel.readInt();
        this.segRemainTime = parcel.readInt();
        this.carDirection = parcel.readInt();
        this.carLatitude = parcel.readDouble();
        this.carLongitude = parcel.readDouble();
        this.limitedSpeed = parcel.readInt();
        this.curSegNum = parcel.readInt();
        this.curPointNum = parcel.readInt();
        this.roundAboutNum = parcel.readInt();
        this.roundAllNum = parcel.readInt();
        this.routeAllDis = parcel.readInt();
        this.routeAllTime = parcel.readInt();
        this.curSpeed = parcel.readInt();
        this.trafficLightNum = parcel.readInt();
        this.sapaDist = parcel.readInt();
        this.sapaType = parcel.readInt();
        this.sapaNum = parcel.readInt();
        this.sapaName = parcel.readString();
        this.roadType = parcel.readInt();
        this.json = parcel.readString();
        this.currentRoadTotalDis = parcel.readInt();
        this.routeRemainDistanceAuto = parcel.readString();
        this.routeRemainTimeAuto = parcel.readString();
        this.nextNextRoadName = parcel.readString();
        this.nextNextTurnIcon = parcel.readInt();
        this.nextSegRemainDis = parcel.readInt();
        this.nextSegRemainTime = parcel.readInt();
        this.sapaDistAuto = parcel.readString();
        this.segRemainDisAuto = parcel.readString();
        // Each gate mirrors the same gate in writeToParcel. Reading a block the writer skipped, or
        // skipping one it wrote, misaligns every later field.
        if (getDataVersion() >= 1) {
            this.nextSapaDist = parcel.readInt();
            this.nextSapaType = parcel.readInt();
            this.nextSapaName = parcel.readString();
            this.nextSapaDistAuto = parcel.readString();
        }
        if (getDataVersion() >= 2) {
            this.exitNameInfo = parcel.readString();
            this.exitDirectionInfo = parcel.readString();
        }
        // Whether the data-version-3 int is roundaboutOutAngle or segAssistantAction is decided by
        // ProtocolVersionUtil.isMajorVersionThree on the package name.
        boolean isMajorVersionThree = ProtocolVersionUtil.isMajorVersionThree(getPackageName());
        if (getDataVersion() >= 3) {
            if (isMajorVersionThree) {
                this.roundaboutOutAngle = parcel.readInt();
            } else {
                this.segAssistantAction = parcel.readInt();
            }
        }
        // At data version 4 or above, this read replaces any roundaboutOutAngle taken from the
        // version-3 slot.
        if (getDataVersion() >= 4) {
            this.roundaboutOutAngle = parcel.readInt();
        }
        if (getDataVersion() >= 5) {
            this.etaText = parcel.readString();
            this.nextRoadProgressPercent = parcel.readInt();
        }
        if (getDataVersion() >= 6) {
            this.turnIconWeight = parcel.readInt();
            this.turnIconHeight = parcel.readInt();
            // Reads the tagged value written by writeValue, using Bitmap's class loader, and casts
            // it back to Bitmap.
            this.turnIcon = (Bitmap) parcel.readValue(Bitmap.class.getClassLoader());
        }
        if (getDataVersion() >= 7) {
            this.cameraPenalty = parcel.readByte() != 0;
            this.nextRoadNOAOrNot = parcel.readByte() != 0;
        }
        if (getDataVersion() >= 8) {
            // Same byte-to-boolean rule as cameraPenalty: nonzero means true.
            if (parcel.readByte() != 0) {
                z = true;
            } else {
                z = false;
            }
            this.newCamera = z;
            this.cameraID = parcel.readInt();
        }
        // The order must match the writer: four strings, then the four doubles with each longitude
        // before its latitude, then viaPOItime before viaPOIdistance.
        if (getDataVersion() >= 9) {
            this.endPOIName = parcel.readString();
            this.endPOIAddr = parcel.readString();
            this.endPOIType = parcel.readString();
            this.arrivePOIType = parcel.readString();
            this.endPOILongitude = parcel.readDouble();
            this.endPOILatitude = parcel.readDouble();
            this.arrivePOILongitude = parcel.readDouble();
            this.arrivePOILatitude = parcel.readDouble();
            this.viaPOItime = parcel.readInt();
            this.viaPOIdistance = parcel.readInt();
        }
        if (getDataVersion() >= 10) {
            this.endPOICityName = parcel.readString();
            this.endPOIDistrictName = parcel.readString();
            this.viaPOIArrivalTime = parcel.readString();
        }
        if (getDataVersion() >= 11) {
            this.addIcon = parcel.readString();
            this.nextNextAddIcon = parcel.readString();
        }
        if (getDataVersion() >= 12) {
            this.nextSegRemainDisAuto = parcel.readString();
        }
        // The final gate; a parcel with data version 13 or above ends after this int.
        if (getDataVersion() >= 13) {
            this.routeRemainTrafficLightNum = parcel.readInt();
        }
    }
}
