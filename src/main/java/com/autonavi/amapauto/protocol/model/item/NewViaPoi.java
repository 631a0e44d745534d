/*
 * Carries one route waypoint and marshals it through Android parcels on top of ProtocolBaseModel:
 * its address, point and entry coordinates, name, city and district, POI id, type and a status
 * int. writeToParcel and the Parcel constructor walk the fields in the same order: base fields via
 * super, then seven fixed fields, then the POI id and entry coordinates only when getDataVersion()
 * is at least 1, and midPOIStatus only at 2 or more. CREATOR hands parcels to that constructor,
 * while the JSON parser and serializer use the no-argument constructor and the accessors.
 */
package com.autonavi.amapauto.protocol.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * 路点
 */
public class NewViaPoi extends ProtocolBaseModel {

    /**
     * This is the unmarshalling entry point. It delegates to the Parcel constructor, so field
     * order is defined only by that constructor and writeToParcel.
     */
    public static final Parcelable.Creator<NewViaPoi> CREATOR = new Parcelable.Creator<NewViaPoi>() {
        @Override
        public NewViaPoi createFromParcel(Parcel parcel) {
            return new NewViaPoi(parcel);
        }

        @Override
        public NewViaPoi[] newArray(int size) {
            return new NewViaPoi[size];
        }
    };
    // 途经点 POI 的地址
    public String midAddr;
    // 入口点纬度
    public double midEntryLatitude;
    // 入口点经度
    public double midEntryLongitude;
    // 途经点的纬度
    public double midLat;
    // 途经点的经度
    public double midLon;
    // 途经点的名字
    public String midName;
    // 城市名称
    public String midPOICityName;
    // 行政区名称
    public String midPOIDistrictName;
    // POIId
    public String midPoiid;
    // 兴趣点类型
    public String midPOIType;

    /**
     * This field travels in a parcel only at data version 2 or above; below that, the reader
     * leaves it at 0.
     */
    public int midPOIStatus;

    public NewViaPoi() {

    }

    /**
     * Reports model version 2, which matches the top gate in the parcel code.
     */
    @Override
    public int getModelVersion() {
        return 2;
    }

    public String getMidAddr() {
        return midAddr;
    }

    public double getMidEntryLatitude() {
        return midEntryLatitude;
    }

    public double getMidEntryLongitude() {
        return midEntryLongitude;
    }

    public double getMidLat() {
        return midLat;
    }

    public double getMidLon() {
        return midLon;
    }

    public String getMidName() {
        return midName;
    }

    public String getMidPOICityName() {
        return midPOICityName;
    }

    public String getMidPOIDistrictName() {
        return midPOIDistrictName;
    }

    public int getMidPOIStatus() {
        return midPOIStatus;
    }

    public String getMidPOIType() {
        return midPOIType;
    }

    public String getMidPoiid() {
        return midPoiid;
    }

    public void setMidAddr(String midAddr) {
        this.midAddr = midAddr;
    }

    public void setMidEntryLongitude(double midEntryLongitude) {
        this.midEntryLongitude = midEntryLongitude;
    }

    public void setMidLat(double midLat) {
        this.midLat = midLat;
    }

    public void setMidLon(double midLon) {
        this.midLon = midLon;
    }

    public void setMidPOIType(String midPOIType) {
        this.midPOIType = midPOIType;
    }

    public void setMidPoiid(String midPoiid) {
        this.midPoiid = midPoiid;
    }

    public void setMidEntryLatitude(double midEntryLatitude) {
        this.midEntryLatitude = midEntryLatitude;
    }

    public void setMidName(String midName) {
        this.midName = midName;
    }

    public void setMidPOICityName(String midPOICityName) {
        this.midPOICityName = midPOICityName;
    }

    public void setMidPOIDistrictName(String midPOIDistrictName) {
        this.midPOIDistrictName = midPOIDistrictName;
    }

    public void setMidPOIStatus(int midPOIStatus) {
        this.midPOIStatus = midPOIStatus;
    }

    /**
     * Debug text with one "name: value" line per field, ending with midPOIStatus.
     */
    @Override
    public String toString() {
        return "midAddr: " + midAddr + "\nmidEntryLatitude: " + midEntryLatitude +
                "\nmidEntryLongitude: " + midEntryLongitude + "\nmidLat: " + midLat +
                "\nmidLon: " + midLon + "\nmidName: " + midName + "\nmidPOICityName: " +
                midPOICityName + "\nmidPOIDistrictName: " + midPOIDistrictName +
                "\nmidPoiid: " + midPoiid + "\nmidPOIType: " + midPOIType +
                "\nmidPOIStatus: " + midPOIStatus + "\n";
    }

    /**
     * The base model must be written before any waypoint field, because the reading constructor
     * calls super(parcel) first. midPoiid travels only in the version-1 block, so a version-0
     * parcel does not carry it.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(midAddr);
        parcel.writeDouble(midLat);
        parcel.writeDouble(midLon);
        parcel.writeString(midName);
        parcel.writeString(midPOICityName);
        parcel.writeString(midPOIDistrictName);
        parcel.writeString(midPOIType);
        if (getDataVersion() >= 1) {
            parcel.writeString(midPoiid);
            parcel.writeDouble(midEntryLatitude);
            parcel.writeDouble(midEntryLongitude);
        }
        // For example, at data version 1 the parcel carries the seven fixed fields plus the POI id
        // and two entry doubles, but not the status.
        if (getDataVersion() >= 2) {
            parcel.writeInt(midPOIStatus);
        }
    }

    /**
     * Mirrors writeToParcel step by step; changing the type or order on one side only would shift
     * every later read. Gated fields that are skipped keep their defaults: null POI id, 0.0 entry
     * coordinates and 0 status.
     */
    public NewViaPoi(Parcel parcel) {
        super(parcel);
        midAddr = parcel.readString();
        midLat = parcel.readDouble();
        midLon = parcel.readDouble();
        midName = parcel.readString();
        midPOICityName = parcel.readString();
        midPOIDistrictName = parcel.readString();
        midPOIType = parcel.readString();
        if (getDataVersion() >= 1) {
            midPoiid = parcel.readString();
            midEntryLatitude = parcel.readDouble();
            midEntryLongitude = parcel.readDouble();
        }
        if (getDataVersion() >= 2) {
            midPOIStatus = parcel.readInt();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
