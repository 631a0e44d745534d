/*
 * Carries a search result across process boundaries as a Parcelable. It adds one nested poiResult
 * to the shared fields that ProtocolBaseModel writes and reads, and
 * SearchResponseData_JsonLubeParser fills the same object from a JSONObject instead.
 */
package com.autonavi.amapauto.protocol.data.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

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
        super.writeToParcel(dest, flags);
        // Written after the base fields, so the Parcel constructor must read super first and
        // poiResult second.
        dest.writeParcelable(this.poiResult, flags);
    }

    public SearchResponseData(Parcel in) {
        super(in);
        this.poiResult = in.readParcelable(SearchPoiResult.class.getClassLoader());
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
