/*
 * Holds one saved favorite place and moves it across Android parcels on top of ProtocolBaseModel:
 * its address, distance, point and entry-point coordinates, name, phone, POI id and type, and
 * favorite folder type. writeToParcel and the Parcel constructor must keep exactly mirrored order:
 * base fields first via super, then the fixed fields, then the entry coordinates only when
 * getDataVersion() is at least 1, and favouriteType only when it is at least 2. CREATOR rebuilds
 * instances through that constructor, while the JSON parser and serializer use the no-argument
 * constructor and the accessors.
 */
package com.autonavi.amapauto.protocol.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

public class NewFavoriteData extends ProtocolBaseModel {

    /**
     * This Parcelable hook routes unmarshalling to the Parcel constructor, so any change to field
     * order belongs there and in writeToParcel together.
     */
    public static final Parcelable.Creator<NewFavoriteData> CREATOR = new Parcelable.Creator<NewFavoriteData>() {
        @Override
        public NewFavoriteData createFromParcel(Parcel parcel) {
            return new NewFavoriteData(parcel);
        }

        @Override
        public NewFavoriteData[] newArray(int size) {
            return new NewFavoriteData[size];
        }
    };
    // POI 的地址
    public String addr;
    // 距离
    public int distance;
    // 入口点纬度
    public double entryLatitude;
    // 入口点经度
    public double entryLongitude;
    // 收藏点的纬度
    public double latitude;
    // 收藏点的经度
    public double longitude;
    // 收藏点的名字
    public String name;
    // phone
    public String phone;
    // poiId
    public String poiId;
    // POI 类型
    public int poitype;
    //收藏夹类型
    public int favouriteType = -1;


    public NewFavoriteData() {

    }

    /**
     * Overrides the base model's version hook with 2, which is the highest level checked by the
     * parcel gates below.
     */
    @Override
    public int getModelVersion() {
        return 2;
    }

    public int getFavouriteType() {
        return favouriteType;
    }

    public void setPoitype(int poitype) {
        this.poitype = poitype;
    }

    public String getAddr() {
        return addr;
    }

    public int getDistance() {
        return distance;
    }

    public double getEntryLatitude() {
        return entryLatitude;
    }

    public double getEntryLongitude() {
        return entryLongitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPoiId() {
        return poiId;
    }

    public int getPoitype() {
        return poitype;
    }

    public void setAddr(String addr) {
        this.addr = addr;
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

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    /**
     * Debug text with one "name: value" line per field, including favouriteType, which stays -1
     * until set.
     */
    @Override
    public String toString() {
        return "addr: " + addr + "\ndistance: " + distance + "\nentryLatitude: " +
                entryLatitude +
                "\nentryLongitude: " + entryLongitude + "\nlatitude: " + latitude +
                "\nlongitude: " +
                longitude + "\nname: " + name + "\nphone: " + phone + "\npoiId: " + poiId + "\npoitype: " + poitype + "\nfavouriteType: " + favouriteType + "\n";
    }

    /**
     * The base model is written first because the Parcel constructor calls super(parcel) first and
     * must find the same bytes in the same place. Latitude and longitude go before name even
     * though the entry coordinates are declared earlier; only the order here and in the
     * constructor matters.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(addr);
        parcel.writeInt(distance);
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
        parcel.writeString(name);
        parcel.writeString(phone);
        parcel.writeString(poiId);
        parcel.writeInt(poitype);
        // Version-gated tail. At data version 0 only the eight fixed fields follow the base; at 1
        // the two entry doubles are added; at 2 favouriteType is added too. Write and read must
        // see the same version, or later values land in the wrong fields.
        if (getDataVersion() >= 1) {
            parcel.writeDouble(entryLatitude);
            parcel.writeDouble(entryLongitude);
        }
        if (getDataVersion() >= 2) {
            parcel.writeInt(favouriteType);
        }
    }

    public void setFavouriteType(int favouriteType) {
        this.favouriteType = favouriteType;
    }

    /**
     * Reads in the order writeToParcel wrote. Fields skipped by the gates keep their defaults: at
     * version 1 favouriteType stays -1, and at version 0 the entry coordinates also stay 0.0.
     */
    public NewFavoriteData(Parcel parcel) {
        super(parcel);
        addr = parcel.readString();
        distance = parcel.readInt();
        latitude = parcel.readDouble();
        longitude = parcel.readDouble();
        name = parcel.readString();
        phone = parcel.readString();
        poiId = parcel.readString();
        poitype = parcel.readInt();
        if (getDataVersion() >= 1) {
            entryLatitude = parcel.readDouble();
            entryLongitude = parcel.readDouble();
        }
        if (getDataVersion() >= 2) {
            favouriteType = parcel.readInt();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
