package com.autonavi.amapauto.protocol.model.client.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 30305 model: maxCount after the base fields, in JSON and in a Parcel.
 */
public class RequestHistoryPoiModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RequestHistoryPoiModel> CREATOR = new Parcelable.Creator<RequestHistoryPoiModel>() {
        @Override
        public RequestHistoryPoiModel createFromParcel(Parcel in) {
            return new RequestHistoryPoiModel(in);
        }

        @Override
        public RequestHistoryPoiModel[] newArray(int size) {
            return new RequestHistoryPoiModel[size];
        }
    };

    public int maxCount;

    public RequestHistoryPoiModel() {
        setProtocolID(30305);
    }

    public RequestHistoryPoiModel(Parcel in) {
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
