package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80166 model: requestType after the base fields, in JSON and in a Parcel.
 */
public class ReqNaviFunctionCheckModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<ReqNaviFunctionCheckModel> CREATOR = new Parcelable.Creator<ReqNaviFunctionCheckModel>() {
        @Override
        public ReqNaviFunctionCheckModel createFromParcel(Parcel in) {
            return new ReqNaviFunctionCheckModel(in);
        }

        @Override
        public ReqNaviFunctionCheckModel[] newArray(int size) {
            return new ReqNaviFunctionCheckModel[size];
        }
    };

    public int requestType;

    public ReqNaviFunctionCheckModel() {
        setProtocolID(80166);
    }

    public ReqNaviFunctionCheckModel(Parcel in) {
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
