/*
 * Carries one point of interest (name, address, distance, id, entry and main coordinates, type)
 * between processes as a Parcelable, and can also go through Java serialization. The CREATOR
 * rebuilds instances through the Parcel constructor, which reads the fields in exactly the order
 * writeToParcel writes them.
 */
package com.autonavi.amapauto.protocol.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PoiInfo implements Parcelable, Serializable {
    public static final Creator<PoiInfo> CREATOR = new Creator<PoiInfo>() {
        public PoiInfo createFromParcel(Parcel source) {
            return new PoiInfo(source);
        }

        public PoiInfo[] newArray(int size) {
            return new PoiInfo[size];
        }
    };
    public String name;
    public String address;
    public int distance;
    public String poiId;
    public double entryLatitude;
    public double entryLongitude;
    public double latitude;
    public double longitude;
    public String poiType;

    public PoiInfo() {
    }

    /**
     * Reads are positional, so each read must match the write at the same position; reordering or
     * adding a field in only one of the two methods would shift every later value.
     */
    public PoiInfo(Parcel in) {
        name = in.readString();
        address = in.readString();
        distance = in.readInt();
        poiId = in.readString();
        entryLatitude = in.readDouble();
        entryLongitude = in.readDouble();
        latitude = in.readDouble();
        longitude = in.readDouble();
        poiType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeInt(distance);
        dest.writeString(poiId);
        dest.writeDouble(entryLatitude);
        dest.writeDouble(entryLongitude);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(poiType);

    }
}
