package com.autonavi.amapauto.protocol.model.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol model, used by ManufactureInfoAction2.
 */
public class RspGetManufactureInfoFromAutoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspGetManufactureInfoFromAutoModel> CREATOR = new Parcelable.Creator<RspGetManufactureInfoFromAutoModel>() {
        @Override
        public RspGetManufactureInfoFromAutoModel createFromParcel(Parcel in) {
            return new RspGetManufactureInfoFromAutoModel(in);
        }

        @Override
        public RspGetManufactureInfoFromAutoModel[] newArray(int size) {
            return new RspGetManufactureInfoFromAutoModel[size];
        }
    };

    public String manufactureInfo;

    public RspGetManufactureInfoFromAutoModel() {
    }

    public RspGetManufactureInfoFromAutoModel(Parcel in) {
        super(in);
        this.manufactureInfo = in.readString();
    }

    public String getManufactureInfo() {
        return this.manufactureInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.manufactureInfo);
    }
}
