package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80181 model: requestType after the base fields, in JSON and in a Parcel.
 */
public class ReqGetODDInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqGetODDInfoModel> CREATOR = new Parcelable.Creator<ReqGetODDInfoModel>() {
        @Override
        public ReqGetODDInfoModel createFromParcel(Parcel in) {
            return new ReqGetODDInfoModel(in);
        }

        @Override
        public ReqGetODDInfoModel[] newArray(int size) {
            return new ReqGetODDInfoModel[size];
        }
    };

    public int requestType;

    public ReqGetODDInfoModel() {
        setProtocolID(80181);
    }

    public ReqGetODDInfoModel(Parcel in) {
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
