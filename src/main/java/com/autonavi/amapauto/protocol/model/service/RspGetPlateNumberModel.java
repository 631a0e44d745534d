package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Model of protocol 80149, used by GetPlateNumberDisAction and ProtocolDistributeManager.
 */
public class RspGetPlateNumberModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspGetPlateNumberModel> CREATOR = new Parcelable.Creator<RspGetPlateNumberModel>() {
        @Override
        public RspGetPlateNumberModel createFromParcel(Parcel in) {
            return new RspGetPlateNumberModel(in);
        }

        @Override
        public RspGetPlateNumberModel[] newArray(int size) {
            return new RspGetPlateNumberModel[size];
        }
    };

    public RspGetPlateNumberModel() {
        setProtocolID(80149);
    }

    public RspGetPlateNumberModel(Parcel in) {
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
