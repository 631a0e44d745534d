package com.autonavi.amapauto.protocol.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Protocol 80147 model: manufactureInfo after the base fields, in JSON and in a Parcel.
 */
public class RspGetManufactureInfoModel extends ProtocolBaseModel {
    public static final Parcelable.Creator<RspGetManufactureInfoModel> CREATOR = new Parcelable.Creator<RspGetManufactureInfoModel>() {
        @Override
        public RspGetManufactureInfoModel createFromParcel(Parcel in) {
            return new RspGetManufactureInfoModel(in);
        }

        @Override
        public RspGetManufactureInfoModel[] newArray(int size) {
            return new RspGetManufactureInfoModel[size];
        }
    };

    public int manufactureInfo;

    public RspGetManufactureInfoModel() {
        setProtocolID(80147);
    }

    public RspGetManufactureInfoModel(Parcel in) {
        super(in);
        this.manufactureInfo = in.readInt();
    }

    public int getManufactureInfo() {
        return this.manufactureInfo;
    }

    public void setManufactureInfo(int manufactureInfo) {
        this.manufactureInfo = manufactureInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.manufactureInfo);
    }
}
