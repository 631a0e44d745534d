/*
 * Holds one snapshot of turn-by-turn guidance state: current and next road names, maneuver icon
 * codes, remaining distances and times, two speed-camera slots, two sapa slots, car position and
 * destination or end-POI details. Producers fill the public fields directly or through the plain
 * setters, and consumers read them back through the getters. The one exception is the maneuver
 * icon, which getIcon and getOldIcon remap on every read rather than return raw. clear() puts most
 * fields back to their start values so one instance can be reused between updates, and toString
 * dumps a large subset of fields followed by the superclass text.
 */
package com.autonavi.amapauto.jni.protocol.data;

import android.graphics.Bitmap;

import unnamed.FuncConfig;

public class GuideInfoProtocolData extends ALResponeData {
    public static final String TAG = "GuideInfoProtocolData";
    public String addIcon;
    public double arrivePOILatitude;
    public double arrivePOILongitude;
    public String arrivePOIType;
    /**
     * Camera slots use -1 as their "no value" start, and clear() restores the same -1, so a check
     * for -1 behaves the same on a fresh object and a cleared one.
     */
    public int cameraDist = -1;
    public int cameraExtraDist = -1;
    /**
     * The "Extra" camera fields are a second, parallel camera slot with the same -1 start values
     * as the primary slot above.
     */
    public int cameraExtraIndex = -1;
    public boolean isCameraExtraPenalty;
    public int cameraExtraSpeed = -1;
    public int cameraExtraType = -1;
    public int cameraID;
    public int cameraIndex = -1;
    public boolean isCameraPenalty;
    /**
     * Double counterpart of the -1 camera defaults, reset to -1.0 by clear().
     */
    public double cameraSpacing = -1.0d;
    public int cameraSpeed = -1;
    public int cameraType = -1;
    public int carDirection;
    public double carLatitude;
    public double carLongitude;
    public int curPointNum;
    public String curRoadName;
    public int curSegNum;
    public int curSpeed;
    public String destAddress;
    public double destLatitude;
    public double destLongitude;
    public String destTitle;
    public String endPOIAddr;
    public String endPOICityName;
    public String endPOIDistrictName;
    public double endPOILatitude;
    public double endPOILongitude;
    public String endPOIName;
    public String endPOIType;
    public String etaText;
    public boolean existMapData;
    public String exitDirectionInfo;
    public String exitNameInfo;
    /**
     * Raw icon code as stored by setIcon. Reads go through getIcon (switchIcon remap) or
     * getOldIcon (convertIcon remap), so the raw value is only seen by direct field access and by
     * the "icon=" entry in toString.
     */
    public int icon;
    public boolean isImminent;
    public int limitedSpeed;
    public boolean newCamera;
    public boolean newExtraCamera;
    public String nextNextAddIcon;
    public String nextNextRoadName;
    public int nextNextTurnIcon;
    public String nextRoadName;
    public int nextRoadProgressPrecent;
    /**
     * The next sapa slot mirrors the current one: distance and type start at -1, while the name
     * and the preformatted distance text start as "".
     */
    public int nextSapaDist = -1;
    public String nextSapaDistAuto = "";
    public String nextSapaName = "";
    public int nextSapaType = -1;
    public int nextSegRemainDis;
    public String nextSegRemainDisAuto;
    public int nextSegRemainTime;
    /**
     * Raw icon bytes whose dimensions live in onlineIconWidth and onlineIconHeight. The three
     * fields are set independently, and clear() resets all three together.
     */
    public byte[] onlineIcon;
    public int onlineIconHeight;
    public int onlineIconWidth;
    public int requestCode;
    public boolean isNextRoadNOAOrNot;
    public int roadType;
    public int roundAboutNum;
    public int roundAllNum;
    public int routeAllDis;
    public int routeAllTime;
    public int routeRemainDis;
    public String routeRemainDistanceAuto = "";
    public int routeRemainTime;
    public String routeRemainTimeAuto = "";
    /**
     * Starts as null, unlike the other preformatted strings, which start as "". clear() does not
     * touch it, so it keeps its last value across clears.
     */
    public String routeRemainTimeString = null;
    public int routeRemainTrafficLightNum;
    public int sapaDist = -1;
    public String sapaDistAuto = "";
    public String sapaName = "";
    /**
     * Count for the sapa slots. It starts at 0, while the per-slot distance and type use -1.
     */
    public int sapaNum = 0;
    public int sapaType = -1;
    public int segAssistantAction = 0;
    public String segRemainDisAuto = "";
    public int segRemainDis;
    public int segRemainTime;
    public int trafficLightNum;
    public Bitmap turnIconBitmap;
    /**
     * -1 marks an unset snapshot. clear() restores it.
     */
    public int type = -1;
    public int viaPOIdistance;
    public String viaPOIArrivalTime;
    public int viaPOItime;
    /**
     * Not reset by clear(), so a value set during one guidance session survives a clear until it
     * is overwritten.
     */
    public int roundaboutOutAngle = 0;

    /**
     * Maps the integer codes 0, 1 and 2 to constants through fromValue only. The constructor
     * argument is not stored, so a constant cannot be turned back into its code from inside this
     * enum.
     */
    public enum DriveMode {
        NAVIGATION(0),
        SIMULATION(1),
        CRUISE(2);

        /**
         * The int is accepted only to match the constant declarations and is discarded. ordinal()
         * happens to equal it for all three constants.
         */
        private DriveMode(int i) {
        }

        /**
         * Decodes a raw mode code: fromValue(1) returns SIMULATION, and any code other than 0, 1
         * or 2, for example -1 or 3, returns null. Callers must handle null rather than expect an
         * exception.
         */
        public static DriveMode fromValue(int i) {
            if (i == 0) {
                return NAVIGATION;
            }
            if (i == 1) {
                return SIMULATION;
            }
            // Codes 0 and 1 have already returned, so this branch catches every remaining value
            // except 2.
            if (i != 2) {
                return null;
            }
            return CRUISE;
        }
    }

    /**
     * Folds the icon range 21–28 onto four older codes and passes every other value through
     * unchanged. For example 22 becomes 11, 23 becomes 12, 26 becomes 17, 27 becomes 18, and 5
     * stays 5. Only getOldIcon calls it, and it works on the raw icon, not on the switchIcon
     * result.
     */
    public int convertIcon() {
        int i = this.icon;
        // Three codes collapse onto 11, so the result cannot tell 21, 22 and 24 apart.
        if (i == 21 || i == 22 || i == 24) {
            return 11;
        }
        if (i == 23) {
            return 12;
        }
        // Mirrors the group above: 25, 26 and 28 go to 17 the way 21, 22 and 24 go to 11, and the
        // lone codes 23 and 27 map to 12 and 18.
        if (i == 25 || i == 26 || i == 28) {
            return 17;
        }
        return i == 27 ? 18 : i;
    }

    /**
     * Resets the per-update guidance fields so the instance can be refilled. Destination, end-POI,
     * arrive-POI and via-POI fields are left as they are, as are etaText, routeRemainTimeString,
     * nextRoadProgressPrecent, roundaboutOutAngle and requestCode, so they keep earlier values
     * until set again.
     */
    public void clear() {
        this.type = -1;
        this.existMapData = false;
        // Strings go back to "" rather than null, so after clear() their getters return empty
        // strings. Only fields the constructor left null, such as destTitle, can still read as
        // null.
        this.curRoadName = "";
        this.nextRoadName = "";
        this.exitNameInfo = "";
        this.exitDirectionInfo = "";
        // Every camera distance, type, speed and index goes back to the -1 sentinel, matching the
        // field initializers.
        this.cameraDist = -1;
        this.cameraType = -1;
        this.cameraSpeed = -1;
        this.cameraIndex = -1;
        this.cameraExtraDist = -1;
        this.cameraExtraType = -1;
        this.cameraExtraSpeed = -1;
        this.cameraExtraIndex = -1;
        this.newExtraCamera = false;
        this.cameraSpacing = -1.0d;
        // 0 is the start value for icon. getIcon passes 0 through switchIcon unchanged, and
        // getOldIcon also returns 0 because convertIcon only remaps 21–28.
        this.icon = 0;
        // The icon bytes and their dimensions are cleared together, so a cleared object never
        // reports a width or height without bytes.
        this.onlineIcon = null;
        this.onlineIconWidth = 0;
        this.onlineIconHeight = 0;
        // Only drops this object's reference to the bitmap. Nothing here recycles it, so any other
        // holder of the same Bitmap can keep using it.
        this.turnIconBitmap = null;
        this.routeRemainDis = 0;
        this.routeRemainTime = 0;
        this.segRemainDis = 0;
        this.segRemainTime = 0;
        this.carDirection = 0;
        this.carLatitude = 0.0d;
        this.carLongitude = 0.0d;
        this.limitedSpeed = 0;
        this.curSegNum = 0;
        this.curPointNum = 0;
        this.roundAboutNum = 0;
        this.roundAllNum = 0;
        this.routeAllDis = 0;
        this.routeAllTime = 0;
        this.curSpeed = 0;
        this.trafficLightNum = 0;
        // Both sapa slots return to -1 distance and type with an empty name, while the count goes
        // to 0.
        this.sapaDist = -1;
        this.sapaType = -1;
        this.sapaNum = 0;
        this.sapaName = "";
        this.nextSapaDist = -1;
        this.nextSapaType = -1;
        this.nextSapaName = "";
        this.roadType = 0;
        // The preformatted "Auto" texts return to "", the same value as their initializers.
        this.routeRemainDistanceAuto = "";
        this.routeRemainTimeAuto = "";
        this.nextNextRoadName = "";
        this.nextNextTurnIcon = 0;
        this.nextSegRemainDis = 0;
        this.nextSegRemainTime = 0;
        this.sapaDistAuto = "";
        this.nextSapaDistAuto = "";
        this.segRemainDisAuto = "";
        this.segAssistantAction = 0;
        this.isCameraPenalty = false;
        this.isCameraExtraPenalty = false;
        this.isImminent = false;
        this.isNextRoadNOAOrNot = false;
        this.newCamera = false;
        // cameraID returns to 0, the plain int default, unlike the -1 used by the other camera
        // fields.
        this.cameraID = 0;
        this.addIcon = "";
        this.nextNextAddIcon = "";
        this.nextSegRemainDisAuto = "";
        this.routeRemainTrafficLightNum = 0;
    }

    public String getAddIcon() {
        return this.addIcon;
    }

    public double getArrivePOILatitude() {
        return this.arrivePOILatitude;
    }

    public double getArrivePOILongitude() {
        return this.arrivePOILongitude;
    }

    public String getArrivePOIType() {
        return this.arrivePOIType;
    }

    public int getCameraDist() {
        return this.cameraDist;
    }

    public int getCameraExtraDist() {
        return this.cameraExtraDist;
    }

    public int getCameraExtraIndex() {
        return this.cameraExtraIndex;
    }

    public int getCameraExtraSpeed() {
        return this.cameraExtraSpeed;
    }

    public int getCameraExtraType() {
        return this.cameraExtraType;
    }

    public int getCameraID() {
        return this.cameraID;
    }

    public int getCameraIndex() {
        return this.cameraIndex;
    }

    public double getCameraSpacing() {
        return this.cameraSpacing;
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

    public String getCurRoadName() {
        return this.curRoadName;
    }

    public int getCurSegNum() {
        return this.curSegNum;
    }

    public int getCurSpeed() {
        return this.curSpeed;
    }

    public String getDestAddress() {
        return this.destAddress;
    }

    public double getDestLatitude() {
        return this.destLatitude;
    }

    public double getDestLongitude() {
        return this.destLongitude;
    }

    public String getDestTitle() {
        return this.destTitle;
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

    public String getEndPOIName() {
        return this.endPOIName;
    }

    public String getEndPOIType() {
        return this.endPOIType;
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

    /**
     * Returns the icon after the switchIcon remap, not the raw field. With the FuncConfig switch
     * on, a raw 65 reads back as 4; with it off, 65 reads back as 65.
     */
    public int getIcon() {
        return switchIcon(this.icon);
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

    public int getNextRoadProgressPrecent() {
        return this.nextRoadProgressPrecent;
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

    /**
     * Applies only the convertIcon folding to the raw icon and ignores the FuncConfig switch, so
     * with the switch on a raw 65 still reads 65 here while getIcon returns 4.
     */
    public int getOldIcon() {
        return convertIcon();
    }

    /**
     * Returns the stored array reference itself, so writes into the returned array change this
     * object's icon bytes.
     */
    public byte[] getOnlineIcon() {
        return this.onlineIcon;
    }

    public int getOnlineIconHeight() {
        return this.onlineIconHeight;
    }

    public int getOnlineIconWidth() {
        return this.onlineIconWidth;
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

    /**
     * May return null: the field starts null and clear() does not reset it.
     */
    public String getRouteRemainTimeString() {
        return this.routeRemainTimeString;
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

    public String getSapaName() {
        return this.sapaName;
    }

    public int getSapaNum() {
        return this.sapaNum;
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

    /**
     * Returns the same Bitmap instance that was stored, so a caller that recycles it affects this
     * object as well.
     */
    public Bitmap getTurnIconBitmap() {
        return this.turnIconBitmap;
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

    public boolean isCameraExtraPenalty() {
        return this.isCameraExtraPenalty;
    }

    public boolean isCameraPenalty() {
        return this.isCameraPenalty;
    }

    public boolean isExistMapData() {
        return this.existMapData;
    }

    public boolean isImminent() {
        return this.isImminent;
    }

    public boolean isNewCamera() {
        return this.newCamera;
    }

    public boolean isNewExtraCamera() {
        return this.newExtraCamera;
    }

    public boolean isNextRoadNOAOrNot() {
        return this.isNextRoadNOAOrNot;
    }

    public void setAddIcon(String addIcon) {
        this.addIcon = addIcon;
    }

    public void setArrivePOILatitude(double arrivePOILatitude) {
        this.arrivePOILatitude = arrivePOILatitude;
    }

    public void setArrivePOILongitude(double arrivePOILongitude) {
        this.arrivePOILongitude = arrivePOILongitude;
    }

    public void setArrivePOIType(String arrivePOIType) {
        this.arrivePOIType = arrivePOIType;
    }

    public void setCameraDist(int cameraDist) {
        this.cameraDist = cameraDist;
    }

    public void setCameraExtraDist(int cameraExtraDist) {
        this.cameraExtraDist = cameraExtraDist;
    }

    public void setCameraExtraIndex(int cameraExtraIndex) {
        this.cameraExtraIndex = cameraExtraIndex;
    }

    public void setCameraExtraPenalty(boolean isCameraExtraPenalty) {
        this.isCameraExtraPenalty = isCameraExtraPenalty;
    }

    public void setCameraExtraSpeed(int cameraExtraSpeed) {
        this.cameraExtraSpeed = cameraExtraSpeed;
    }

    public void setCameraExtraType(int cameraExtraType) {
        this.cameraExtraType = cameraExtraType;
    }

    public void setCameraID(int cameraID) {
        this.cameraID = cameraID;
    }

    public void setCameraIndex(int cameraIndex) {
        this.cameraIndex = cameraIndex;
    }

    public void setCameraPenalty(boolean isCameraPenalty) {
        this.isCameraPenalty = isCameraPenalty;
    }

    public void setCameraSpacing(double cameraSpacing) {
        this.cameraSpacing = cameraSpacing;
    }

    public void setCameraSpeed(int cameraSpeed) {
        this.cameraSpeed = cameraSpeed;
    }

    public void setCameraType(int cameraType) {
        this.cameraType = cameraType;
    }

    public void setCarDirection(int carDirection) {
        this.carDirection = carDirection;
    }

    public void setCarLatitude(double carLatitude) {
        this.carLatitude = carLatitude;
    }

    public void setCarLongitude(double carLongitude) {
        this.carLongitude = carLongitude;
    }

    public void setCurPointNum(int curPointNum) {
        this.curPointNum = curPointNum;
    }

    public void setCurRoadName(String curRoadName) {
        this.curRoadName = curRoadName;
    }

    public void setCurSegNum(int curSegNum) {
        this.curSegNum = curSegNum;
    }

    public void setCurSpeed(int curSpeed) {
        this.curSpeed = curSpeed;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public void setDestLatitude(double destLatitude) {
        this.destLatitude = destLatitude;
    }

    public void setDestLongitude(double destLongitude) {
        this.destLongitude = destLongitude;
    }

    public void setDestTitle(String destTitle) {
        this.destTitle = destTitle;
    }

    public void setEndPOIAddr(String endPOIAddr) {
        this.endPOIAddr = endPOIAddr;
    }

    public void setEndPOICityName(String endPOICityName) {
        this.endPOICityName = endPOICityName;
    }

    public void setEndPOIDistrictName(String endPOIDistrictName) {
        this.endPOIDistrictName = endPOIDistrictName;
    }

    public void setEndPOILatitude(double endPOILatitude) {
        this.endPOILatitude = endPOILatitude;
    }

    public void setEndPOILongitude(double endPOILongitude) {
        this.endPOILongitude = endPOILongitude;
    }

    public void setEndPOIName(String endPOIName) {
        this.endPOIName = endPOIName;
    }

    public void setEndPOIType(String endPOIType) {
        this.endPOIType = endPOIType;
    }

    public void setEtaText(String etaText) {
        this.etaText = etaText;
    }

    public void setExistMapData(boolean existMapData) {
        this.existMapData = existMapData;
    }

    public void setExitDirectionInfo(String exitDirectionInfo) {
        this.exitDirectionInfo = exitDirectionInfo;
    }

    public void setExitNameInfo(String exitNameInfo) {
        this.exitNameInfo = exitNameInfo;
    }

    /**
     * Stores the raw code. The remaps happen only on read, so changing the FuncConfig switch later
     * changes what getIcon returns for an icon that is already stored.
     */
    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setImminent(boolean isImminent) {
        this.isImminent = isImminent;
    }

    public void setLimitedSpeed(int limitedSpeed) {
        this.limitedSpeed = limitedSpeed;
    }

    public void setNewCamera(boolean newCamera) {
        this.newCamera = newCamera;
    }

    public void setNewExtraCamera(boolean newExtraCamera) {
        this.newExtraCamera = newExtraCamera;
    }

    public void setNextNextAddIcon(String nextNextAddIcon) {
        this.nextNextAddIcon = nextNextAddIcon;
    }

    public void setNextNextRoadName(String nextNextRoadName) {
        this.nextNextRoadName = nextNextRoadName;
    }

    public void setNextNextTurnIcon(int nextNextTurnIcon) {
        this.nextNextTurnIcon = nextNextTurnIcon;
    }

    public void setNextRoadNOAOrNot(boolean isNextRoadNOAOrNot) {
        this.isNextRoadNOAOrNot = isNextRoadNOAOrNot;
    }

    public void setNextRoadName(String nextRoadName) {
        this.nextRoadName = nextRoadName;
    }

    public void setNextRoadProgressPrecent(int nextRoadProgressPrecent) {
        this.nextRoadProgressPrecent = nextRoadProgressPrecent;
    }

    public void setNextSapaDist(int nextSapaDist) {
        this.nextSapaDist = nextSapaDist;
    }

    public void setNextSapaDistAuto(String nextSapaDistAuto) {
        this.nextSapaDistAuto = nextSapaDistAuto;
    }

    public void setNextSapaName(String nextSapaName) {
        this.nextSapaName = nextSapaName;
    }

    public void setNextSapaType(int nextSapaType) {
        this.nextSapaType = nextSapaType;
    }

    public void setNextSegRemainDis(int nextSegRemainDis) {
        this.nextSegRemainDis = nextSegRemainDis;
    }

    public void setNextSegRemainDisAuto(String nextSegRemainDisAuto) {
        this.nextSegRemainDisAuto = nextSegRemainDisAuto;
    }

    public void setNextSegRemainTime(int nextSegRemainTime) {
        this.nextSegRemainTime = nextSegRemainTime;
    }

    /**
     * Keeps the caller's array by reference. Width and height must be set separately through their
     * own setters to describe it.
     */
    public void setOnlineIcon(byte[] onlineIcon) {
        this.onlineIcon = onlineIcon;
    }

    public void setOnlineIconHeight(int onlineIconHeight) {
        this.onlineIconHeight = onlineIconHeight;
    }

    public void setOnlineIconWidth(int onlineIconWidth) {
        this.onlineIconWidth = onlineIconWidth;
    }

    public void setRoadType(int roadType) {
        this.roadType = roadType;
    }

    public void setRoundAboutNum(int roundAboutNum) {
        this.roundAboutNum = roundAboutNum;
    }

    public void setRoundAllNum(int roundAllNum) {
        this.roundAllNum = roundAllNum;
    }

    public void setRoundaboutOutAngle(int roundaboutOutAngle) {
        this.roundaboutOutAngle = roundaboutOutAngle;
    }

    public void setRouteAllDis(int routeAllDis) {
        this.routeAllDis = routeAllDis;
    }

    public void setRouteAllTime(int routeAllTime) {
        this.routeAllTime = routeAllTime;
    }

    public void setRouteRemainDis(int routeRemainDis) {
        this.routeRemainDis = routeRemainDis;
    }

    public void setRouteRemainDistanceAuto(String routeRemainDistanceAuto) {
        this.routeRemainDistanceAuto = routeRemainDistanceAuto;
    }

    public void setRouteRemainTime(int routeRemainTime) {
        this.routeRemainTime = routeRemainTime;
    }

    public void setRouteRemainTimeAuto(String routeRemainTimeAuto) {
        this.routeRemainTimeAuto = routeRemainTimeAuto;
    }

    public void setRouteRemainTimeString(String routeRemainTimeString) {
        this.routeRemainTimeString = routeRemainTimeString;
    }

    public void setRouteRemainTrafficLightNum(int routeRemainTrafficLightNum) {
        this.routeRemainTrafficLightNum = routeRemainTrafficLightNum;
    }

    public void setSapaDist(int sapaDist) {
        this.sapaDist = sapaDist;
    }

    public void setSapaDistAuto(String sapaDistAuto) {
        this.sapaDistAuto = sapaDistAuto;
    }

    public void setSapaName(String sapaName) {
        this.sapaName = sapaName;
    }

    public void setSapaNum(int sapaNum) {
        this.sapaNum = sapaNum;
    }

    public void setSapaType(int sapaType) {
        this.sapaType = sapaType;
    }

    public void setSegAssistantAction(int segAssistantAction) {
        this.segAssistantAction = segAssistantAction;
    }

    public void setSegRemainDis(int segRemainDis) {
        this.segRemainDis = segRemainDis;
    }

    public void setSegRemainDisAuto(String segRemainDisAuto) {
        this.segRemainDisAuto = segRemainDisAuto;
    }

    public void setSegRemainTime(int segRemainTime) {
        this.segRemainTime = segRemainTime;
    }

    public void setTrafficLightNum(int trafficLightNum) {
        this.trafficLightNum = trafficLightNum;
    }

    /**
     * Stores the reference only. clear() later drops it without touching the Bitmap.
     */
    public void setTurnIconBitmap(Bitmap turnIconBitmap) {
        this.turnIconBitmap = turnIconBitmap;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setViaPOIArrivalTime(String viaPOIArrivalTime) {
        this.viaPOIArrivalTime = viaPOIArrivalTime;
    }

    public void setViaPOIdistance(int viaPOIdistance) {
        this.viaPOIdistance = viaPOIdistance;
    }

    public void setViaPOItime(int viaPOItime) {
        this.viaPOItime = viaPOItime;
    }

    /**
     * Remaps 65 to 4 and 66 to 5 only while the FuncConfig flag KEY_IS_NEED_SWITCH_NEW_ICON_ID
     * reads true, with false passed as the default. Every other input, and every input while the
     * flag is off, is returned unchanged.
     */
    public int switchIcon(int i) {
        // The flag is looked up on every call rather than cached, so getIcon and toString follow
        // the current config value.
        if (FuncConfig.getInstance().getBoolean(FuncConfig.KEY_IS_NEED_SWITCH_NEW_ICON_ID, false)) {
            if (i == 65) {
                return 4;
            }
            if (i == 66) {
                return 5;
            }
        }
        return i;
    }

    /**
     * Builds a one-line dump in field order and appends super.toString() after the closing brace.
     * arrivePOI*, endPOIName, endPOIAddr, endPOIType, endPOILatitude, endPOILongitude,
     * viaPOIdistance, viaPOItime, requestCode and turnIconBitmap are not included.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GuideInfoProtocolData{");
        sb.append("type=");
        sb.append(this.type);
        sb.append(", existMapData=");
        sb.append(this.existMapData);
        // String fields are wrapped in single quotes so that empty strings, which clear()
        // produces, stay visible in the output, for example curRoadName=''.
        sb.append(", curRoadName='");
        sb.append(this.curRoadName);
        sb.append('\'');
        sb.append(", nextRoadName='");
        sb.append(this.nextRoadName);
        sb.append('\'');
        sb.append(", cameraDist=");
        sb.append(this.cameraDist);
        sb.append(", cameraType=");
        sb.append(this.cameraType);
        sb.append(", cameraSpeed=");
        sb.append(this.cameraSpeed);
        sb.append(", cameraIndex=");
        sb.append(this.cameraIndex);
        sb.append(", cameraExtraDist=");
        sb.append(this.cameraExtraDist);
        sb.append(", cameraExtraType=");
        sb.append(this.cameraExtraType);
        sb.append(", cameraExtraSpeed=");
        sb.append(this.cameraExtraSpeed);
        sb.append(", cameraExtraIndex=");
        sb.append(this.cameraExtraIndex);
        sb.append(", newExtraCamera=");
        sb.append(this.newExtraCamera);
        sb.append(", cameraSpacing=");
        sb.append(this.cameraSpacing);
        // This is the raw stored code. The remapped value is printed later under "switchIcon".
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", onlineIcon=");
        // The icon bytes are never dumped. Only their length is printed, or the text null when no
        // array is stored, which keeps the log line short.
        byte[] onlineIcon = this.onlineIcon;
        // Integer.valueOf boxes the length so that both branches of the conditional are objects,
        // and the call resolves to append(Object).
        sb.append(onlineIcon == null ? "null" : Integer.valueOf(onlineIcon.length));
        sb.append(", onlineIconWidth=");
        sb.append(this.onlineIconWidth);
        sb.append(", onlineIconHeight=");
        sb.append(this.onlineIconHeight);
        sb.append(", routeRemainDis=");
        sb.append(this.routeRemainDis);
        sb.append(", routeRemainTime=");
        sb.append(this.routeRemainTime);
        sb.append(", segRemainDis=");
        sb.append(this.segRemainDis);
        sb.append(", segRemainTime=");
        sb.append(this.segRemainTime);
        sb.append(", carDirection=");
        sb.append(this.carDirection);
        sb.append(", carLatitude=");
        sb.append(this.carLatitude);
        sb.append(", carLongitude=");
        sb.append(this.carLongitude);
        sb.append(", limitedSpeed=");
        sb.append(this.limitedSpeed);
        sb.append(", curSegNum=");
        sb.append(this.curSegNum);
        sb.append(", curPointNum=");
        sb.append(this.curPointNum);
        sb.append(", roundAboutNum=");
        sb.append(this.roundAboutNum);
        sb.append(", roundAllNum=");
        sb.append(this.roundAllNum);
        sb.append(", routeAllDis=");
        sb.append(this.routeAllDis);
        sb.append(", routeAllTime=");
        sb.append(this.routeAllTime);
        sb.append(", curSpeed=");
        sb.append(this.curSpeed);
        sb.append(", trafficLightNum=");
        sb.append(this.trafficLightNum);
        sb.append(", sapaDist=");
        sb.append(this.sapaDist);
        sb.append(", sapaType=");
        sb.append(this.sapaType);
        sb.append(", sapaNum=");
        sb.append(this.sapaNum);
        sb.append(", sapaName='");
        sb.append(this.sapaName);
        sb.append('\'');
        sb.append(", nextSapaDist=");
        sb.append(this.nextSapaDist);
        sb.append(", nextSapaType=");
        sb.append(this.nextSapaType);
        sb.append(", nextSapaName='");
        sb.append(this.nextSapaName);
        sb.append('\'');
        sb.append(", roadType=");
        sb.append(this.roadType);
        sb.append(", routeRemainDistanceAuto='");
        sb.append(this.routeRemainDistanceAuto);
        sb.append('\'');
        sb.append(", routeRemainTimeAuto='");
        sb.append(this.routeRemainTimeAuto);
        sb.append('\'');
        sb.append(", sapaDistAuto='");
        sb.append(this.sapaDistAuto);
        sb.append('\'');
        sb.append(", nextSapaDistAuto='");
        sb.append(this.nextSapaDistAuto);
        sb.append('\'');
        sb.append(", segRemainDisAuto='");
        sb.append(this.segRemainDisAuto);
        sb.append('\'');
        sb.append(", nextNextRoadName='");
        sb.append(this.nextNextRoadName);
        sb.append('\'');
        sb.append(", nextNextTurnIcon=");
        sb.append(this.nextNextTurnIcon);
        sb.append(", nextSegRemainDis=");
        sb.append(this.nextSegRemainDis);
        sb.append(", nextSegRemainTime=");
        sb.append(this.nextSegRemainTime);
        // Unlike the other strings this one can be null, and then it prints as 'null' inside the
        // quotes.
        sb.append(", routeRemainTimeString='");
        sb.append(this.routeRemainTimeString);
        sb.append('\'');
        sb.append(", nextRoadProgressPrecent=");
        sb.append(this.nextRoadProgressPrecent);
        sb.append(", etaText='");
        sb.append(this.etaText);
        sb.append('\'');
        sb.append(", segAssistantAction=");
        sb.append(this.segAssistantAction);
        sb.append(", roundaboutOutAngle=");
        sb.append(this.roundaboutOutAngle);
        sb.append(", destTitle='");
        sb.append(this.destTitle);
        sb.append('\'');
        sb.append(", destAddress='");
        sb.append(this.destAddress);
        sb.append('\'');
        sb.append(", destLatitude=");
        sb.append(this.destLatitude);
        sb.append(", destLongitude=");
        sb.append(this.destLongitude);
        sb.append(", isCameraPenalty=");
        sb.append(this.isCameraPenalty);
        sb.append(", isCameraExtraPenalty=");
        sb.append(this.isCameraExtraPenalty);
        sb.append(", isImminent=");
        sb.append(this.isImminent);
        sb.append(", isNextRoadNOAOrNot=");
        sb.append(this.isNextRoadNOAOrNot);
        sb.append(", newCamera=");
        sb.append(this.newCamera);
        sb.append(", cameraID=");
        sb.append(this.cameraID);
        // Calls getIcon, so the logged value depends on the FuncConfig flag at logging time. With
        // the flag on and a raw icon of 66, the output shows icon=66 and switchIcon=5.
        sb.append(", switchIcon=");
        sb.append(getIcon());
        // From here on string values are appended without surrounding quotes, so an empty value
        // appears as endPOICityName= with nothing after it.
        sb.append(", endPOICityName=");
        sb.append(this.endPOICityName);
        sb.append(", endPOIDistrictName=");
        sb.append(this.endPOIDistrictName);
        sb.append(", viaPOIArrivalTime=");
        sb.append(this.viaPOIArrivalTime);
        sb.append(", addIcon=");
        sb.append(this.addIcon);
        sb.append(", nextNextAddIcon=");
        sb.append(this.nextNextAddIcon);
        sb.append(", nextSegRemainDisAuto=");
        sb.append(this.nextSegRemainDisAuto);
        sb.append(", routeRemainTrafficLightNum=");
        sb.append(this.routeRemainTrafficLightNum);
        // Closes this class's part before the superclass text is added, so base-class fields
        // appear after the "} " separator.
        sb.append("} ");
        sb.append(super.toString());
        return sb.toString();
    }
}
