/*
 * Wraps a list of PoiInfo together with a count for passing through a Parcel. The count is stored
 * on its own, and nothing here keeps it equal to the list size.
 */
package com.autonavi.amapauto.protocol.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PoiResult implements Parcelable, Serializable {

    public static final Creator<PoiResult> CREATOR = new Creator<PoiResult>() {
        public PoiResult createFromParcel(Parcel source) {
            return new PoiResult(source);
        }

        public PoiResult[] newArray(int size) {
            return new PoiResult[size];
        }
    };
    public List<PoiInfo> pois;
    public int count;

    public PoiResult(List<PoiInfo> pis, int count) {
        this.pois = pis;
        this.count = count;
    }

    public List<PoiInfo> getPois() {
        return pois;
    }

    public void setPois(List<PoiInfo> pois) {
        this.pois = pois;
    }

    /**
     * The list is created first because readList appends into an existing list, and a list written
     * as null comes back empty. The class loader lets the parcel resolve the PoiInfo elements.
     */
    public PoiResult(Parcel in) {
        this.pois = new ArrayList<PoiInfo>();
        in.readList(this.pois, PoiResult.class.getClassLoader());
        this.count = in.readInt();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, list then count, must match the Parcel constructor.
        dest.writeList(pois);
        dest.writeInt(count);
    }
}
