package com.autonavi.amapauto.protocol.data.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Response model for a search call, carrying the POI result alongside the common protocol fields.
 */
public class SearchResponseData extends ProtocolBaseModel {

    public SearchPoiResult poiResult;

    public SearchResponseData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the inherited base fields go into the parcel; poiResult is not written, so it is
        // lost when the object crosses a parcel.
        super.writeToParcel(dest, flags);
    }

    public SearchResponseData(Parcel in) {
        // Reads just what the base class wrote, keeping the read order matched to writeToParcel.
        super(in);
    }

    public static final Parcelable.Creator<SearchResponseData> CREATOR = new Parcelable.Creator<SearchResponseData>() {
        @Override
        public SearchResponseData createFromParcel(Parcel source) {
            return new SearchResponseData(source);
        }

        @Override
        public SearchResponseData[] newArray(int size) {
            return new SearchResponseData[size];
        }
    };
}
