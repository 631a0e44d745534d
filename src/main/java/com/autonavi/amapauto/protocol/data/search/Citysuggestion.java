/*
 * Holds a city count and a list of SuggestionCityDetail entries for Parcel and Java serialization.
 * The count goes first in the Parcel and the list second, in both writeToParcel and the Parcel
 * constructor.
 */
package com.autonavi.amapauto.protocol.data.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Citysuggestion implements Serializable, Parcelable {
    public static final Creator<Citysuggestion> CREATOR = new Creator<Citysuggestion>() {
        public Citysuggestion createFromParcel(Parcel source) {
            return new Citysuggestion(source);
        }

        public Citysuggestion[] newArray(int size) {
            return new Citysuggestion[size];
        }
    };
    public List<SuggestionCityDetail> suggestionCityDetails;
    /**
     * cityCount is carried as its own value and is not derived from the list size.
     */
    public int cityCount;

    public Citysuggestion() {
    }

    public Citysuggestion(Parcel in) {
        this.cityCount = in.readInt();
        // The list must exist before readList appends to it. A list written as null on the sending
        // side arrives as an empty list.
        this.suggestionCityDetails = new ArrayList<SuggestionCityDetail>();
        in.readList(this.suggestionCityDetails, Citysuggestion.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.cityCount);
        dest.writeList(this.suggestionCityDetails);
    }
}
