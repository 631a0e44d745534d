package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80157 model: requestType after the base fields, in JSON and in a Parcel.
 */
public class ReqGetMapOperateResultModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqGetMapOperateResultModel> CREATOR = new Parcelable.Creator<ReqGetMapOperateResultModel>() {
        @Override
        public ReqGetMapOperateResultModel createFromParcel(Parcel in) {
            return new ReqGetMapOperateResultModel(in);
        }

        @Override
        public ReqGetMapOperateResultModel[] newArray(int size) {
            return new ReqGetMapOperateResultModel[size];
        }
    };

    public int requestType;

    public ReqGetMapOperateResultModel() {
        setProtocolID(80157);
    }

    public ReqGetMapOperateResultModel(Parcel in) {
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
