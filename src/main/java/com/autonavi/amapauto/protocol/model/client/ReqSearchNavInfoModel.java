package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80163 model: requestType after the base fields, in JSON and in a Parcel.
 */
public class ReqSearchNavInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqSearchNavInfoModel> CREATOR = new Parcelable.Creator<ReqSearchNavInfoModel>() {
        @Override
        public ReqSearchNavInfoModel createFromParcel(Parcel in) {
            return new ReqSearchNavInfoModel(in);
        }

        @Override
        public ReqSearchNavInfoModel[] newArray(int size) {
            return new ReqSearchNavInfoModel[size];
        }
    };

    public int requestType;

    public ReqSearchNavInfoModel() {
        setProtocolID(80163);
    }

    public ReqSearchNavInfoModel(Parcel in) {
        super(in);
        this.requestType = in.readInt();
    }

    public int getRequestType() {
        return this.requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.requestType);
    }
}
