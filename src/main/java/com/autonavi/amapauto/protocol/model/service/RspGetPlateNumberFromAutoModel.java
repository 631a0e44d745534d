package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, used by GetPlateNumberFromAutoAction.
 */
public class RspGetPlateNumberFromAutoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspGetPlateNumberFromAutoModel> CREATOR = new Parcelable.Creator<RspGetPlateNumberFromAutoModel>() {
        @Override
        public RspGetPlateNumberFromAutoModel createFromParcel(Parcel in) {
            return new RspGetPlateNumberFromAutoModel(in);
        }

        @Override
        public RspGetPlateNumberFromAutoModel[] newArray(int size) {
            return new RspGetPlateNumberFromAutoModel[size];
        }
    };

    public String plateNumber;

    public RspGetPlateNumberFromAutoModel() {
    }

    public RspGetPlateNumberFromAutoModel(Parcel in) {
        super(in);
        this.plateNumber = in.readString();
    }

    public String getPlateNumber() {
        return this.plateNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.plateNumber);
    }
}
