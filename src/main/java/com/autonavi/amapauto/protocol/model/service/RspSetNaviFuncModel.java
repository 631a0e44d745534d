package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, used by SetNaviFuncAction.
 */
public class RspSetNaviFuncModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspSetNaviFuncModel> CREATOR = new Parcelable.Creator<RspSetNaviFuncModel>() {
        @Override
        public RspSetNaviFuncModel createFromParcel(Parcel in) {
            return new RspSetNaviFuncModel(in);
        }

        @Override
        public RspSetNaviFuncModel[] newArray(int size) {
            return new RspSetNaviFuncModel[size];
        }
    };

    public RspSetNaviFuncModel() {
    }

    public RspSetNaviFuncModel(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
