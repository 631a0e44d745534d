/*
 * Holds one city name and its count, and writes and reads both to a Parcel in a fixed order;
 * SuggestionCityDetail_JsonLubeParser fills it from JSON instead.
 */
package com.autonavi.amapauto.protocol.data.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SuggestionCityDetail implements Serializable, Parcelable{
    public String cityName;
    public int cityNum;

    public SuggestionCityDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads cityName then cityNum, so this write order must stay the
        // same.
        dest.writeString(this.cityName);
        dest.writeInt(this.cityNum);
    }

    public SuggestionCityDetail(Parcel in) {
        this.cityName = in.readString();
        this.cityNum = in.readInt();
    }

    /**
     * Used by Android to recreate the object from a Parcel.
     */
    public static final Creator<SuggestionCityDetail> CREATOR = new Creator<SuggestionCityDetail>() {
        @Override
        public SuggestionCityDetail createFromParcel(Parcel source) {
            return new SuggestionCityDetail(source);
        }

        @Override
        public SuggestionCityDetail[] newArray(int size) {
            return new SuggestionCityDetail[size];
        }
    };
}
