package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, used by NaviFunctionCheckAction.
 */
public class RspNaviFunctionCheckModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspNaviFunctionCheckModel> CREATOR = new Parcelable.Creator<RspNaviFunctionCheckModel>() {
        @Override
        public RspNaviFunctionCheckModel createFromParcel(Parcel in) {
            return new RspNaviFunctionCheckModel(in);
        }

        @Override
        public RspNaviFunctionCheckModel[] newArray(int size) {
            return new RspNaviFunctionCheckModel[size];
        }
    };

    public String mapFeatures;
    public int requestType;

    public RspNaviFunctionCheckModel() {
    }

    public RspNaviFunctionCheckModel(Parcel in) {
        super(in);
        this.mapFeatures = in.readString();
        this.requestType = in.readInt();
    }

    public String getMapFeatures() {
        return this.mapFeatures;
    }

    public int getRequestType() {
        return this.requestType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mapFeatures);
        dest.writeInt(this.requestType);
    }
}
