package com.autonavi.amapauto.protocol.model.client.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30013 model: maxCount after the base fields, in JSON and in a Parcel.
 */
public class FrequentPoisModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<FrequentPoisModel> CREATOR = new Parcelable.Creator<FrequentPoisModel>() {
        @Override
        public FrequentPoisModel createFromParcel(Parcel in) {
            return new FrequentPoisModel(in);
        }

        @Override
        public FrequentPoisModel[] newArray(int size) {
            return new FrequentPoisModel[size];
        }
    };

    public int maxCount;

    public FrequentPoisModel() {
        setProtocolID(30013);
    }

    public FrequentPoisModel(Parcel in) {
        super(in);
        this.maxCount = in.readInt();
    }

    public int getMaxCount() {
        return this.maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.maxCount);
    }
}
