package com.autonavi.amapauto.protocol.model.client.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model: poiResult after the base fields, in JSON and in a Parcel.
 */
public class FrequentPoisResultModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<FrequentPoisResultModel> CREATOR = new Parcelable.Creator<FrequentPoisResultModel>() {
        @Override
        public FrequentPoisResultModel createFromParcel(Parcel in) {
            return new FrequentPoisResultModel(in);
        }

        @Override
        public FrequentPoisResultModel[] newArray(int size) {
            return new FrequentPoisResultModel[size];
        }
    };

    public String poiResult;

    public FrequentPoisResultModel() {
    }

    public FrequentPoisResultModel(Parcel in) {
        super(in);
        this.poiResult = in.readString();
    }

    public String getPoiResult() {
        return this.poiResult;
    }

    public void setPoiResult(String poiResult) {
        this.poiResult = poiResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.poiResult);
    }
}
