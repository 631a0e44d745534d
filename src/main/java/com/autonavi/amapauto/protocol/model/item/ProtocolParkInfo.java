/*
 * Describes one parking spot and marshals it through Android parcels on top of ProtocolBaseModel:
 * its list index, a version string, name, distance, price, point and entry coordinates, category,
 * space count and POI id. writeToParcel and the Parcel constructor share one order: base fields,
 * version string, index, name and distance, then a version-1 block and a version-2 POI id, both
 * gated on getDataVersion(). Fields are declared in no particular order, so only those two methods
 * define the wire layout.
 */
package com.autonavi.amapauto.protocol.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * 停车点信息
 */
public class ProtocolParkInfo extends ProtocolBaseModel {

    /**
     * Unmarshalling goes through the Parcel constructor, which must match writeToParcel field for
     * field.
     */
    public static final Parcelable.Creator<ProtocolParkInfo> CREATOR = new Parcelable.Creator<ProtocolParkInfo>() {
        @Override
        public ProtocolParkInfo createFromParcel(Parcel parcel) {
            return new ProtocolParkInfo(parcel);
        }

        @Override
        public ProtocolParkInfo[] newArray(int size) {
            return new ProtocolParkInfo[size];
        }
    };

    // 序号
    public int index;

    public int getIndex() {
        return index;
    }

    // 版本
    public String version = "1.0";

    public int getDistance() {
        return distance;
    }

    public double getEntry_latitude() {
        return entry_latitude;
    }

    public double getEntry_longitude() {
        return entry_longitude;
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

    public String getPoiid() {
        return poiid;
    }

    // 停车点名称
    public String name;
    // 停车点距离
    public int distance;

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setEntry_latitude(double entry_latitude) {
        this.entry_latitude = entry_latitude;
    }

    public void setEntry_longitude(double entry_longitude) {
        this.entry_longitude = entry_longitude;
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

    public void setPoiid(String poiid) {
        this.poiid = poiid;
    }

    // 停车点纬度
    public double latitude;
    // 停车点经度
    public double longitude;
    // 停车入口点纬度
    public double entry_latitude;
    // 停车入口点经度
    public double entry_longitude;

    /**
     * Model version 2 matches the highest gate in the parcel code.
     */
    @Override
    public int getModelVersion() {
        return 2;
    }

    public String getPrice() {
        return price;
    }

    public int getSpacenum() {
        return spacenum;
    }

    // 停车场价格
    public String price;

    // 搜索的poi的分类编号
    public String category;

    public void setPrice(String price) {
        this.price = price;
    }

    // 停车位数量
    public int spacenum;
    // PoiId
    public String poiid;

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * The version string is written right after the base fields and overwritten on read, so a
     * received instance carries the sender's string instead of "1.0". Inside the version-1 block,
     * entry longitude comes before entry latitude, and the reader keeps the same order; swapping
     * only one side would exchange the two values.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(version);
        parcel.writeInt(index);
        parcel.writeString(name);
        parcel.writeInt(distance);
        if (getDataVersion() >= 1) {
            parcel.writeString(price);
            parcel.writeDouble(latitude);
            parcel.writeDouble(longitude);
            parcel.writeDouble(entry_longitude);
            parcel.writeDouble(entry_latitude);
            parcel.writeString(category);
            parcel.writeInt(spacenum);
        }
        // For example, a parcel at data version 1 holds eleven fields after the base, and poiid
        // stays null on the reading side.
        if (getDataVersion() >= 2) {
            parcel.writeString(poiid);
        }
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSpacenum(int spacenum) {
        this.spacenum = spacenum;
    }

    public ProtocolParkInfo() {

    }

    /**
     * Reads in exactly the write order. At data version 0 only version, index, name and distance
     * are filled; price, category and poiid stay null, and the remaining numbers stay 0.
     */
    public ProtocolParkInfo(Parcel parcel) {
        super(parcel);
        version = parcel.readString();
        index = parcel.readInt();
        name = parcel.readString();
        distance = parcel.readInt();
        if (getDataVersion() >= 1) {
            price = parcel.readString();
            latitude = parcel.readDouble();
            longitude = parcel.readDouble();
            entry_longitude = parcel.readDouble();
            entry_latitude = parcel.readDouble();
            category = parcel.readString();
            spacenum = parcel.readInt();
        }
        if (getDataVersion() >= 2) {
            poiid = parcel.readString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
