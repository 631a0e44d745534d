/*
 * Represents one search result point: identity and address fields, distance values, coordinates,
 * its entrance list, child points, a Biz_ext and homecopType. For Parcel transport the fields are
 * written and read in one fixed sequence that interleaves lists and scalars, so writeToParcel and
 * the Parcel constructor must change together. Nested EnteryList and ChildPoiList entries go
 * through writeList and are rebuilt by their own CREATORs.
 */
package com.autonavi.amapauto.protocol.data.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Poi implements Parcelable, Serializable {
    public static final Creator<Poi> CREATOR = new Creator<Poi>() {
        public Poi createFromParcel(Parcel source) {
            return new Poi(source);
        }

        public Poi[] newArray(int size) {
            return new Poi[size];
        }
    };
    /**
     * distance and distanceToSearchLocation are separate values, and each is filled from its own
     * JSON key.
     */
    public int distance, homecopType, distanceToSearchLocation;
    public double longitude, latitude;
    public String name, typeCode, address, tel, poiId;
    public List<EnteryList> enteryList;
    public List<ChildPoiList> childPoiList;
    public Biz_ext bizExt;

    public Poi() {
    }

    public Poi(Parcel in) {
        // Both lists are allocated before readList appends into them. The Poi class loader
        // resolves the EnteryList and ChildPoiList element classes, and a list written as null
        // comes back empty.
        this.enteryList = new ArrayList<EnteryList>();
        in.readList(this.enteryList, Poi.class.getClassLoader());
        this.name = in.readString();
        this.distance = in.readInt();
        this.typeCode = in.readString();
        this.longitude = in.readDouble();
        // The int for distanceToSearchLocation sits between longitude and the child list; reading
        // it at any other position would misalign every later field.
        this.distanceToSearchLocation = in.readInt();
        this.childPoiList = new ArrayList<ChildPoiList>();
        in.readList(this.childPoiList, Poi.class.getClassLoader());
        this.address = in.readString();
        this.latitude = in.readDouble();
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
        dest.writeInt(this.distanceToSearchLocation);
        dest.writeList(this.childPoiList);
        dest.writeString(this.address);
        dest.writeDouble(this.latitude);
        dest.writeString(this.tel);
        dest.writeString(this.poiId);

    }
}
