/*
 * One entrance coordinate pair, longitude then latitude, for Parcel and Java serialization. The
 * two doubles are read in the order they are written, so changing only one side would swap the
 * coordinates.
 */
package com.autonavi.amapauto.protocol.data.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class EnteryList implements Serializable, Parcelable {
    public static final Creator<EnteryList> CREATOR = new Creator<EnteryList>() {
        public EnteryList createFromParcel(Parcel source) {
            return new EnteryList(source);
        }

        public EnteryList[] newArray(int size) {
            return new EnteryList[size];
        }
    };
    /**
     * Unset coordinates stay 0.0, which is also what the JSON parser leaves when a key is absent.
     */
    public double entryLongitude, entryLatitude;

    public EnteryList() {
    }

    public EnteryList(Parcel in) {
        this.entryLongitude = in.readDouble();
        this.entryLatitude = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.entryLongitude);
        dest.writeDouble(this.entryLatitude);
    }
}
