package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, used by GroupDestinationChangeAction.
 */
public class RspGroupDestinationChangeModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspGroupDestinationChangeModel> CREATOR = new Parcelable.Creator<RspGroupDestinationChangeModel>() {
        @Override
        public RspGroupDestinationChangeModel createFromParcel(Parcel in) {
            return new RspGroupDestinationChangeModel(in);
        }

        @Override
        public RspGroupDestinationChangeModel[] newArray(int size) {
            return new RspGroupDestinationChangeModel[size];
        }
    };

    public RspGroupDestinationChangeModel() {
    }

    public RspGroupDestinationChangeModel(Parcel in) {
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
