/*
 * Plain record of a favourite place: address, distance, latitude, longitude, name, phone,
 * identifier and type, with getters, setters, a text dump and Parcelable support. Unlike most
 * models here it does not extend the base protocol model. It therefore carries no package name,
 * callback id or timestamp, and its parcel holds only its own eight fields. toString and both JSON
 * helpers use the lowercase key "poitype" for the poiType field.
 */
package com.autonavi.amapauto.protocol.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Implements both Serializable and Parcelable, so the same object can travel through Java
 * serialization as well as Binder parcels.
 */
@Deprecated
public class FavoriteData implements Serializable, Parcelable {
    public static final Creator<FavoriteData> CREATOR = new Creator<FavoriteData>() {
        public FavoriteData createFromParcel(Parcel in) {
            return new FavoriteData(in);
        }

        public FavoriteData[] newArray(int size) {
            return new FavoriteData[size];
        }
    };
    /**
     * Any of the String fields may be null. Parcel writeString and readString carry null across
     * unchanged.
     */
    public String addr;
    public int distance;
    public double latitude;
    public double longitude;
    public String name;
    public String phone;
    public String poiId;
    public int poiType;

    /**
     * Leaves strings null and numbers at 0. The JSON parser relies on these values as its
     * fallbacks.
     */
    public FavoriteData() {
    }

    public String getAddr() {
        return this.addr;
    }

    public int getDistance() {
        return this.distance;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public String getName() {
        return this.name;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getPoiId() {
        return this.poiId;
    }

    public int getPoiType() {
        return this.poiType;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("addr: ").append(this.addr).append("\n");
        stringBuilder.append("distance: ").append(this.distance).append("\n");
        stringBuilder.append("latitude: ").append(this.latitude).append("\n");
        stringBuilder.append("longitude: ").append(this.longitude).append("\n");
        stringBuilder.append("name: ").append(this.name).append("\n");
        stringBuilder.append("phone: ").append(this.phone).append("\n");
        stringBuilder.append("poiId: ").append(this.poiId).append("\n");
        stringBuilder.append("poitype: ").append(this.poiType).append("\n");
        return stringBuilder.toString();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format: a string, an int, two doubles, three strings and an int.
     * The Parcel constructor must read the same types in the same order. Swapping latitude and
     * longitude on only one side would silently swap them on the receiving side.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.addr);
        dest.writeInt(this.distance);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.poiId);
        dest.writeInt(this.poiType);
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setPoiType(int poiType) {
        this.poiType = poiType;
    }

    /**
     * Reads field for field what writeToParcel writes. No super call is involved, because the
     * parent is Object.
     */
    public FavoriteData(Parcel in) {
        this.addr = in.readString();
        this.distance = in.readInt();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.name = in.readString();
        this.phone = in.readString();
        this.poiId = in.readString();
        this.poiType = in.readInt();
    }
}
