/*
 * Describes one history place on top of the base protocol model. It holds an identifier, a name, a
 * position and an entry position as doubles, a type code, an address, an integer distance and a
 * json string. It crosses processes as a Parcelable, with the base fields written and read before
 * its own ten fields. The JSON serializer in this package reads it only through the getters.
 */
package com.autonavi.amapauto.protocol.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

public class HistoryPoiInfo extends ProtocolBaseModel {
    public static final Creator<HistoryPoiInfo> CREATOR = new Creator<HistoryPoiInfo>() {
        public HistoryPoiInfo createFromParcel(Parcel in) {
            return new HistoryPoiInfo(in);
        }

        public HistoryPoiInfo[] newArray(int size) {
            return new HistoryPoiInfo[size];
        }
    };
    public String poiId;
    public String poiName;
    public double longitude;
    public double latitude;
    public double entryLongitude;
    public double entryLatitude;
    public String typeCode;
    public String address;
    public int distance;
    /**
     * Extra JSON text kept as a plain String. Nothing in this class parses it.
     */
    public String json;

    public int describeContents() {
        return 0;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getAddress() {
        return this.address;
    }

    public int getDistance() {
        return this.distance;
    }

    public double getEntryLatitude() {
        return this.entryLatitude;
    }

    public double getEntryLongitude() {
        return this.entryLongitude;
    }

    public String getJson() {
        return this.json;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public String getPoiId() {
        return this.poiId;
    }

    public String getPoiName() {
        return this.poiName;
    }

    public String getTypeCode() {
        return this.typeCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setEntryLatitude(double entryLatitude) {
        this.entryLatitude = entryLatitude;
    }

    public void setEntryLongitude(double entryLongitude) {
        this.entryLongitude = entryLongitude;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    /**
     * Wire order: the base fields, then poiId, poiName, longitude, latitude, entryLongitude,
     * entryLatitude, typeCode, address, distance and json. Longitude comes before latitude, and
     * the constructor must match this order; reading the pair the other way round swaps the
     * coordinates.
     */
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.poiId);
        dest.writeString(this.poiName);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.entryLongitude);
        dest.writeDouble(this.entryLatitude);
        dest.writeString(this.typeCode);
        dest.writeString(this.address);
        dest.writeInt(this.distance);
        dest.writeString(this.json);
    }

    /**
     * Leaves strings null and numbers at 0.
     */
    public HistoryPoiInfo() {
    }

    /**
     * Reads exactly the sequence writeToParcel writes, after the base constructor has consumed the
     * base fields.
     */
    public HistoryPoiInfo(Parcel in) {
        super(in);
        this.poiId = in.readString();
        this.poiName = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.entryLongitude = in.readDouble();
        this.entryLatitude = in.readDouble();
        this.typeCode = in.readString();
        this.address = in.readString();
        this.distance = in.readInt();
        this.json = in.readString();
    }
}
