/*
 * Represents a child point under a Poi: name, distance, type code, coordinates, address, phone,
 * id, a list of EnteryList entrances and homecopType. For Parcel transport the entrance list is
 * written first and the scalar fields follow, and the Parcel constructor reads them back in the
 * same order.
 */
package com.autonavi.amapauto.protocol.data.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChildPoiList implements Parcelable, Serializable {

    public static final Creator<ChildPoiList> CREATOR = new Creator<ChildPoiList>() {
        public ChildPoiList createFromParcel(Parcel source) {
            return new ChildPoiList(source);
        }

        public ChildPoiList[] newArray(int size) {
            return new ChildPoiList[size];
        }
    };
    public int distance, homecopType;
    public double longitude, latitude;
    public String name, typeCode, address, tel, poiId;
    public List<EnteryList> enteryList;

    public ChildPoiList() {
    }

    public ChildPoiList(Parcel in) {
        // readList appends into this fresh list, and the ChildPoiList class loader resolves the
        // EnteryList elements. A list written as null comes back empty.
        this.enteryList = new ArrayList<EnteryList>();
        in.readList(this.enteryList, ChildPoiList.class.getClassLoader());
        this.name = in.readString();
        this.distance = in.readInt();
        this.typeCode = in.readString();
        // Longitude is read before latitude to match the write order. Swapping only one side would
        // exchange the two coordinates.
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.address = in.readString();
        this.tel = in.readString();
        this.poiId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.enteryList);
        dest.writeString(this.name);
        dest.writeInt(this.distance);
        dest.writeString(this.typeCode);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeString(this.address);
        dest.writeString(this.tel);
        dest.writeString(this.poiId);
    }
}
