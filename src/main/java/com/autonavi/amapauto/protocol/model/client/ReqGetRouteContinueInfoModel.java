package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80164 model: requestType after the base fields, in JSON and in a Parcel.
 */
public class ReqGetRouteContinueInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqGetRouteContinueInfoModel> CREATOR = new Parcelable.Creator<ReqGetRouteContinueInfoModel>() {
        @Override
        public ReqGetRouteContinueInfoModel createFromParcel(Parcel in) {
            return new ReqGetRouteContinueInfoModel(in);
        }

        @Override
        public ReqGetRouteContinueInfoModel[] newArray(int size) {
            return new ReqGetRouteContinueInfoModel[size];
        }
    };

    public int requestType;

    public ReqGetRouteContinueInfoModel() {
        setProtocolID(80164);
    }

    public ReqGetRouteContinueInfoModel(Parcel in) {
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
