package com.autonavi.amapauto.jni.protocol.data;

import java.util.ArrayList;

/**
 * Engine data used by NzpRouteLinkInfoData.
 */
public class RouteLinkInfo {
    public ArrayList<NzpGeoPoint> geoPointArrayList;
    public int laneNum;
    public int length;
    public int level;
    public long linkId;
    public int mainRoadSeparated;
    public ArrayList<PassingPointItem> passingPointArrayList;
    public String roadName;
    public int sideRoad;
    public int speedLimit;
    public int turnKind;
    public int viaduct;
    public int wayPoint;
    public int formWay;

    public ArrayList<NzpGeoPoint> getGeoPointArrayList() {
        return this.geoPointArrayList;
    }

    public int getLaneNum() {
        return this.laneNum;
    }

    public int getLength() {
        return this.length;
    }

    public int getLevel() {
        return this.level;
    }

    public long getLinkId() {
        return this.linkId;
    }

    public int getMainRoadSeparated() {
        return this.mainRoadSeparated;
    }

    public ArrayList<PassingPointItem> getPassingPointArrayList() {
        return this.passingPointArrayList;
    }

    public String getRoadName() {
        return this.roadName;
    }

    public int getSideRoad() {
        return this.sideRoad;
    }

    public int getSpeedLimit() {
        return this.speedLimit;
    }

    public int getTurnKind() {
        return this.turnKind;
    }

    public int getViaduct() {
        return this.viaduct;
    }

    public int getWayPoint() {
        return this.wayPoint;
    }

    public int getFormWay() {
        return this.formWay;
    }
}
