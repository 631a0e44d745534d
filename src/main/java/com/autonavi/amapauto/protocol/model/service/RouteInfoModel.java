package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.item.ProtocolPoi;
import com.autonavi.amapauto.protocol.model.item.ProtocolRouteInfo;

import java.util.ArrayList;

/**
 * Model of protocol 30005, used by ProtocolDistributeManager, ProtocolModelUtils, RouteInfoAction and RouteInfoAction2.
 */
public class RouteInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RouteInfoModel> CREATOR = new Parcelable.Creator<RouteInfoModel>() {
        @Override
        public RouteInfoModel createFromParcel(Parcel in) {
            return new RouteInfoModel(in);
        }

        @Override
        public RouteInfoModel[] newArray(int size) {
            return new RouteInfoModel[size];
        }
    };

    public int count;
    public int midPoisNum;
    public ArrayList<ProtocolPoi> viaPoiList;
    public ArrayList<ProtocolRouteInfo> routeInfoList;
    public String fromPoiName;
    public String fromPoiAddr;
    public double fromPoiLongitude;
    public double fromPoiLatitude;
    public String fromPoiType;
    public String toPoiName;
    public String toPoiAddr;
    public double toPoiLongitude;
    public double toPoiLatitude;
    public String toPoiType;
    public String endPoiId;
    public double arrivePOILatitude;
    public double arrivePOILongitude;
    public String arrivePoiType;
    public int routePreference;

    public RouteInfoModel() {
        setProtocolID(30005);
    }

    public RouteInfoModel(Parcel in) {
        super(in);
        this.count = in.readInt();
        this.midPoisNum = in.readInt();
        this.viaPoiList = in.createTypedArrayList(ProtocolPoi.CREATOR);
        this.routeInfoList = in.createTypedArrayList(ProtocolRouteInfo.CREATOR);
        this.fromPoiName = in.readString();
        this.fromPoiAddr = in.readString();
        this.fromPoiLongitude = in.readDouble();
        this.fromPoiLatitude = in.readDouble();
        this.fromPoiType = in.readString();
        this.toPoiName = in.readString();
        this.toPoiAddr = in.readString();
        this.toPoiLongitude = in.readDouble();
        this.toPoiLatitude = in.readDouble();
        this.toPoiType = in.readString();
        this.endPoiId = in.readString();
        this.arrivePOILatitude = in.readDouble();
        this.arrivePOILongitude = in.readDouble();
        this.arrivePoiType = in.readString();
        this.routePreference = in.readInt();
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMidPoisNum(int midPoisNum) {
        this.midPoisNum = midPoisNum;
    }

    public ArrayList<ProtocolPoi> getViaPoiList() {
        return this.viaPoiList;
    }

    public void setViaPoiList(ArrayList<ProtocolPoi> viaPoiList) {
        this.viaPoiList = viaPoiList;
    }

    public ArrayList<ProtocolRouteInfo> getRouteInfoList() {
        return this.routeInfoList;
    }

    public void setRouteInfoList(ArrayList<ProtocolRouteInfo> routeInfoList) {
        this.routeInfoList = routeInfoList;
    }

    public String getFromPoiName() {
        return this.fromPoiName;
    }

    public void setFromPoiName(String fromPoiName) {
        this.fromPoiName = fromPoiName;
    }

    public String getFromPoiAddr() {
        return this.fromPoiAddr;
    }

    public void setFromPoiAddr(String fromPoiAddr) {
        this.fromPoiAddr = fromPoiAddr;
    }

    public double getFromPoiLongitude() {
        return this.fromPoiLongitude;
    }

    public void setFromPoiLongitude(double fromPoiLongitude) {
        this.fromPoiLongitude = fromPoiLongitude;
    }

    public double getFromPoiLatitude() {
        return this.fromPoiLatitude;
    }

    public void setFromPoiLatitude(double fromPoiLatitude) {
        this.fromPoiLatitude = fromPoiLatitude;
    }

    public String getFromPoiType() {
        return this.fromPoiType;
    }

    public void setFromPoiType(String fromPoiType) {
        this.fromPoiType = fromPoiType;
    }

    public String getToPoiName() {
        return this.toPoiName;
    }

    public void setToPoiName(String toPoiName) {
        this.toPoiName = toPoiName;
    }

    public String getToPoiAddr() {
        return this.toPoiAddr;
    }

    public void setToPoiAddr(String toPoiAddr) {
        this.toPoiAddr = toPoiAddr;
    }

    public double getToPoiLongitude() {
        return this.toPoiLongitude;
    }

    public void setToPoiLongitude(double toPoiLongitude) {
        this.toPoiLongitude = toPoiLongitude;
    }

    public double getToPoiLatitude() {
        return this.toPoiLatitude;
    }

    public void setToPoiLatitude(double toPoiLatitude) {
        this.toPoiLatitude = toPoiLatitude;
    }

    public String getToPoiType() {
        return this.toPoiType;
    }

    public void setToPoiType(String toPoiType) {
        this.toPoiType = toPoiType;
    }

    public String getEndPoiId() {
        return this.endPoiId;
    }

    public double getArrivePOILatitude() {
        return this.arrivePOILatitude;
    }

    public void setArrivePOILatitude(double arrivePOILatitude) {
        this.arrivePOILatitude = arrivePOILatitude;
    }

    public double getArrivePOILongitude() {
        return this.arrivePOILongitude;
    }

    public void setArrivePOILongitude(double arrivePOILongitude) {
        this.arrivePOILongitude = arrivePOILongitude;
    }

    public String getArrivePoiType() {
        return this.arrivePoiType;
    }

    public void setArrivePoiType(String arrivePoiType) {
        this.arrivePoiType = arrivePoiType;
    }

    public void setRoutePreference(int routePreference) {
        this.routePreference = routePreference;
    }

    @Override
    public int getModelVersion() {
        return 6;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.count);
        dest.writeInt(this.midPoisNum);
        dest.writeTypedList(this.viaPoiList);
        dest.writeTypedList(this.routeInfoList);
        dest.writeString(this.fromPoiName);
        dest.writeString(this.fromPoiAddr);
        dest.writeDouble(this.fromPoiLongitude);
        dest.writeDouble(this.fromPoiLatitude);
        dest.writeString(this.fromPoiType);
        dest.writeString(this.toPoiName);
        dest.writeString(this.toPoiAddr);
        dest.writeDouble(this.toPoiLongitude);
        dest.writeDouble(this.toPoiLatitude);
        dest.writeString(this.toPoiType);
        dest.writeString(this.endPoiId);
        dest.writeDouble(this.arrivePOILatitude);
        dest.writeDouble(this.arrivePOILongitude);
        dest.writeString(this.arrivePoiType);
        dest.writeInt(this.routePreference);
    }
}
