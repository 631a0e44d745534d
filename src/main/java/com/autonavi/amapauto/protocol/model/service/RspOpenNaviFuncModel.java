package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, used by OpenNaviFuncAction.
 */
public class RspOpenNaviFuncModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspOpenNaviFuncModel> CREATOR = new Parcelable.Creator<RspOpenNaviFuncModel>() {
        @Override
        public RspOpenNaviFuncModel createFromParcel(Parcel in) {
            return new RspOpenNaviFuncModel(in);
        }

        @Override
        public RspOpenNaviFuncModel[] newArray(int size) {
            return new RspOpenNaviFuncModel[size];
        }
    };

    public RspOpenNaviFuncModel() {
    }

    public RspOpenNaviFuncModel(Parcel in) {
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
